/*
 * Builds ProjectEntry messages from four fields whose presence is tracked in bitField0: bit 1
 * size, 2 label, 4 timestamp, 8 duration. mergeFrom copies only the fields the source reports as
 * present. mergeFromStream parses with ProjectEntry.PARSER and merges even a partly parsed message
 * before rethrowing. l() turns the current state into a message without checks, while a() and o()
 * throw when the built message's m() is false. This builder's own m() requires size and label, and
 * the one-letter overrides funnel into these methods, returning this for chaining.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class LongPairBuilder extends H3.p1_2 {
    public int bitField0;
    public int size;
    public long timestamp;
    public long duration;
    public Serializable label;

    public LongPairBuilder() {
        super(null);
        this.label = "";
        ProjectEntry messageLite = ProjectEntry.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (LongPairBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = ServiceDescriptors.storepathSpaceFields;
        table.c(ProjectEntry.class, LongPairBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final ProjectEntry l() {
        ProjectEntry messageLite = new ProjectEntry(this);
        // -1 is the value the m() methods in this document treat as not yet computed, so the new
        // message checks itself afresh.
        messageLite.memoizedIsInitialized = -1;
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        // size, timestamp and duration are copied only when set, but label is always copied and
        // bit 2 only records its presence. For bitField0 = 5, size and timestamp are copied, label
        // keeps its value ("" from the constructor if never set) and bitField becomes 5.
        if ((from_bitField0 & 1) == 1) {
            to_bitField0 = 1;
            messageLite.size = this.size;
        }
        if ((from_bitField0 & 2) == 2) {
            to_bitField0 |= 2;
        }
        messageLite.label = this.label;
        if ((from_bitField0 & 4) == 4) {
            messageLite.timestamp = this.timestamp;
            to_bitField0 |= 4;
        }
        if ((from_bitField0 & 8) == 8) {
            messageLite.duration = this.duration;
            to_bitField0 |= 8;
        }
        messageLite.bitField = to_bitField0;
        K();
        return messageLite;
    }

    public final void mergeFrom(ProjectEntry other) {
        // Merging the default instance changes nothing, so it returns before touching bits or
        // unknown fields.
        if (other == ProjectEntry.DEFAULT_INSTANCE) {
            return;
        }
        // Fields present in other overwrite this builder's values; absent ones leave them as they
        // are.
        if (other.hasSize()) {
            this.bitField0 |= 1;
            this.size = other.size;
            L();
        }
        if (other.hasLabel()) {
            this.bitField0 |= 2;
            this.label = other.label;
            L();
        }
        if (other.hasTimestamp()) {
            this.bitField0 |= 4;
            this.timestamp = other.timestamp;
            L();
        }
        if (other.hasDuration()) {
            this.bitField0 |= 8;
            this.duration = other.duration;
            L();
        }
        I(other.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            ProjectEntry parsedMessage = null;
            try {
                // lets the checked exception be caught below
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                parsedMessage = (ProjectEntry) ProjectEntry.PARSER.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The parser stores the partly read message in j, so it is recovered here for the
                // finally block.
                parsedMessage = (ProjectEntry) e.j;
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so whatever was read, including a partial
                // message from e.j, is merged before any exception leaves.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.O1_2 a() {
        ProjectEntry messageLite = l();
        if (messageLite.m()) {
            return messageLite;
        }
        throw H3.a_2.z(messageLite);
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (LongPairBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return ProjectEntry.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return ServiceDescriptors.storepathSpaceService;
    }

    @Override
    public final boolean m() {
        // Only size and label are required: for bitField0 = 3 this is true, for 1 or 13 it is
        // false.
        return ((this.bitField0 & 1) == 1) && ((this.bitField0 & 2) == 2);
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        ProjectEntry messageLite = l();
        if (messageLite.m()) {
            return messageLite;
        }
        throw H3.a_2.z(messageLite);
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Only a ProjectEntry takes the field-by-field path; any other message goes to super.v.
        if (other instanceof ProjectEntry) {
            mergeFrom((ProjectEntry) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof ProjectEntry) {
            mergeFrom((ProjectEntry) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public LongPairBuilder(H3.q1_2 parent) {
        super(parent);
        this.label = "";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
