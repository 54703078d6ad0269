package app.messages;

import H3.B1_2;
import H3.N1_2;
import H3.O1_2;
import H3.S0_2;
import H3.Z0_2;
import H3.a_2;
import H3.c_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;
import H3.p1_2;
import H3.q1_2;
import H3.InvalidProtocolBufferException;

import java.io.Serializable;

/**
 * Builder for Note. Bit 1 marks size, 2 index, 4 title and 8 description as set, and all four must
 * be set before a() or o() will return a message.
 */
public final class PageHeader extends p1_2 {
    public int bitField;
    public int size;
    public int index;
    public Serializable title;
    public Serializable description;

    public PageHeader() {
        super(null);
        // Both text fields start as empty strings rather than null, so l() never copies a null
        // into the built message.
        this.title = "";
        this.description = "";
        // Touches the default instance so the message class is initialized.
        Note defaultInstance = Note.DEFAULT_INSTANCE;
    }

    @Override
    public final a_2 A(Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final a_2 C(l2 unknownFields) {
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final p1_2 D_4(Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final p1_2 E_4() {
        return (PageHeader) super.E_4();
    }

    @Override
    public final B1_2 H() {
        B1_2 table = WrapperDescriptors.costCodeAccessors;
        table.c(Note.class, PageHeader.class);
        return table;
    }

    @Override
    public final p1_2 M_4(Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final Note l() {
        Note result = new Note(this);
        // Starts the built message's initialized check at -1, the not-yet-computed marker.
        result.memoizedIsInitialized = -1;
        int bits = this.bitField;
        int to;
        // Only fields marked as set are copied, and only their bits are carried over into the
        // message's bitField.
        if ((bits & 1) != 0) {
            result.id = this.size;
            to = 1;
        } else {
            to = 0;
        }
        if ((bits & 2) != 0) {
            result.type = this.index;
            to |= 2;
        }
        if ((bits & 4) != 0) {
            to |= 4;
        }
        // The title and description are copied whatever their bits say, so an unset field carries
        // its empty-string default.
        result.name = this.title;
        // Example: with bitField 13 (bits 1, 4 and 8), the message gets bitField 13, and its index
        // is not copied from the builder.
        int toBits = (bits & 8) != 0 ? to | 8 : to;
        result.description = this.description;
        result.bitField = toBits;
        this.K();
        return result;
    }

    public final void mergeFrom(Note other) {
        // Merging the shared default instance changes nothing, so the field loop is skipped.
        if (other == Note.DEFAULT_INSTANCE) {
            return;
        }
        // Only fields set on the other message overwrite this builder; unset fields keep their
        // current values.
        if (other.hasId()) {
            int otherSize = other.id;
            this.bitField |= 1;
            this.size = otherSize;
            this.L();
        }
        if (other.hasType()) {
            int otherIndex = other.type;
            this.bitField |= 2;
            this.index = otherIndex;
            this.L();
        }
        if (other.hasName()) {
            this.bitField |= 4;
            this.title = other.name;
            this.L();
        }
        if (other.hasDescription()) {
            this.bitField |= 8;
            this.description = other.description;
            this.L();
        }
        this.I(other.l);
        this.L();
    }

    /**
     * Parses one Note and merges it in. If parsing fails partway, whatever was read before the
     * failure is still merged, and then the error is rethrown.
     */
    public final void mergeFromStream(m_2 input, l1_2 extensionRegistry) {
        try {
            Note message = null;
            Note parsed;
            try {
                try {
                    // Lets the catch below compile when the parser declares no checked exception.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (Note) Note.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message is taken from the exception before it is rethrown,
                    // so the outer handler can merge it.
                    message = (Note) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                if (message != null) {
                    this.mergeFrom(message);
                }
                throw e;
            }
            this.mergeFrom(parsed);
        } catch (Throwable e) {
            // Rethrows the original throwable unchanged without declaring it, so a parse failure
            // still reaches the caller.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final O1_2 a() {
        Note result = this.l();
        // The result is built first and then checked, so the builder's state is already consumed
        // when this throws.
        if (!result.m()) {
            throw a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final N1_2 b(m_2 input, l1_2 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (PageHeader) super.E_4();
    }

    @Override
    public final c_2 d() {
        return Note.DEFAULT_INSTANCE;
    }

    @Override
    public final S0_2 f() {
        return WrapperDescriptors.costCodeDescriptor;
    }

    @Override
    public final boolean m() {
        int bits = this.bitField;
        // All four bits are required; for example, bitField 7 with no description fails this
        // check.
        return (bits & 1) != 0 && (bits & 2) != 0 && (bits & 4) != 0 && (bits & 8) != 0;
    }

    @Override
    public final a_2 n(Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final c_2 o() {
        Note result = this.l();
        if (!result.m()) {
            throw a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final c_2 p() {
        // Builds the message without the required-field check that a() and o() apply.
        return this.l();
    }

    @Override
    public final a_2 t_4(m_2 input, l1_2 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 u(c_2 message) {
        if (message instanceof Note) {
            this.mergeFrom((Note) message);
            return this;
        } else {
            super.v(message);
            return this;
        }
    }

    @Override
    public final void v(c_2 message) {
        if (message instanceof Note) {
            this.mergeFrom((Note) message);
        } else {
            super.v(message);
        }

    }

    @Override
    public final a_2 x(l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    public PageHeader(q1_2 parent) {
        super(parent);
        this.title = "";
        this.description = "";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
