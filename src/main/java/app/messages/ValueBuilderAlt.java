/*
 * Builds BytesMessage instances from one value field, tracked by bit 1 of bits. l() copies value
 * into a fresh BytesMessage with bitField0_ set to 1 or 0 according to that bit. a() and o()
 * refuse a result whose m() is false by throwing what H3.a_2.z returns. mergeFrom takes value from
 * a source only when hasValue() is true, then merges the source's unknown fields. parseAndMerge
 * reads a message from input and merges it, and when parsing fails it first merges any partial
 * message.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class ValueBuilderAlt extends H3.p1_2 {
    /**
     * Only bit 1 is used; it marks value as present.
     */
    public int bits;
    /**
     * Serializable, so mergeFrom can store the source's value object just as it finds it.
     */
    public Serializable value;

    public ValueBuilderAlt() {
        super(null);
        // Starting at "" keeps l() from copying a null after this constructor.
        this.value = "";
        BytesMessage defaultInstance = BytesMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object value) {
        super.M_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // C swaps in the new unknown-field set, whereas x() merges through I().
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object value) {
        super.D_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (ValueBuilderAlt) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = ValueAltProto.valueAltTable;
        // Each call passes the message and builder classes to the same static table again.
        table.c(BytesMessage.class, ValueBuilderAlt.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object value) {
        super.M_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final BytesMessage l() {
        BytesMessage bytesMessage = new BytesMessage(this);
        bytesMessage.memoizedIsInitialized = -1;
        // Example: bits 0 leaves setBits at 0, so the built message reports no value even though
        // it carries "".
        int setBits = 1;
        if ((this.bits & 1) == 0) {
            setBits = 0;
        }
        // Copied regardless of bit 1; bitField0_ alone says whether it counts.
        bytesMessage.value = this.value;
        bytesMessage.bitField0_ = setBits;
        K();
        return bytesMessage;
    }

    public final void mergeFrom(BytesMessage bytesMessage) {
        // Merging the default instance changes nothing, not even unknown fields.
        if (bytesMessage == BytesMessage.DEFAULT_INSTANCE) {
            return;
        }
        // A source without value leaves the current one in place.
        if (bytesMessage.hasValue()) {
            this.bits |= 1;
            this.value = bytesMessage.value;
            L();
        }
        I(bytesMessage.l);
        L();
    }

    // Merges the parsed message, or the partial one when parsing fails.
    public final void parseAndMerge(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            BytesMessage unfinished = null;
            BytesMessage parsed;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (BytesMessage) BytesMessage.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Takes the partial message from e.j, then rethrows the unwrapped exception.
                    unfinished = (BytesMessage) e.j;
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Fields read before the failure survive in this builder before the error
                // continues.
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw e;
            }
            mergeFrom(parsed);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.O1_2 a() {
        BytesMessage bytesMessage = l();
        // Checks the built message, not the builder, before handing it out.
        if (!bytesMessage.m()) {
            throw H3.a_2.z(bytesMessage);
        }
        return bytesMessage;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (ValueBuilderAlt) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return BytesMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return ValueAltProto.valueAltDescriptor;
    }

    @Override
    public final boolean m() {
        // Presence of value alone decides completeness.
        return (this.bits & 1) != 0;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object value) {
        super.D_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        BytesMessage bytesMessage = l();
        if (!bytesMessage.m()) {
            throw H3.a_2.z(bytesMessage);
        }
        return bytesMessage;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // BytesMessage gets the typed merge, and any other type falls back to super.v.
        if (other instanceof BytesMessage) {
            mergeFrom((BytesMessage) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof BytesMessage) {
            mergeFrom((BytesMessage) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public ValueBuilderAlt(H3.q1_2 builderParent) {
        super(builderParent);
        // Child builders also start value as "".
        this.value = "";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is what gets thrown.
        throw (T) thrown;
    }
}
