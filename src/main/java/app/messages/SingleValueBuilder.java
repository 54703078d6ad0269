/*
 * Builds a Request holding one int value, tracked by bit 1 of bitField0. Values arrive by merging
 * another Request or by parsing one from a stream through Request.PARSER. l() copies the value
 * into a new Request only when its bit is set, and a() and o() refuse to return a Request whose
 * m() is false.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class SingleValueBuilder extends H3.p1_2 {

    /**
     * Bit 1 is set once value_ holds a merged value; no other bit is used.
     */
    public int bitField0;
    public int value_;

    public SingleValueBuilder() {
        super(null);
        // Touches the default instance so the message class is initialized.
        Request defaultInstance = Request.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (SingleValueBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        // Passes Request and this builder class to c on the shared table on every call, then
        // returns the table.
        H3.B1_2 tmp = UserServiceProto.handleRequestFieldAccessorTable;
        tmp.c(Request.class, SingleValueBuilder.class);
        return tmp;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final Request l() {
        Request request = new Request(this);
        request.memoizedIsInitialized = -1;
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        // An unset value leaves request.value at its default and presenceBits at 0.
        if ((from_bitField0_ & 1) != 0) {
            request.value = this.value_;
            to_bitField0_ |= 1;
        }

        request.presenceBits = to_bitField0_;
        this.K();
        return request;
    }

    /**
     * Only a set value in other overwrites value_; an unset one leaves the builder unchanged, and
     * merging the default instance is skipped entirely.
     */
    public final void mergeFrom(Request other) {
        if (other != Request.DEFAULT_INSTANCE) {
            if (other.hasValue()) {
                int value = other.value;
                this.bitField0 |= 1;
                this.value_ = value;
                this.L();
            }

            // Unknown fields of other are merged after the declared field.
            this.I(other.l);
            this.L();
        }
    }

    /**
     * Parses a Request from the stream and merges it. If parsing fails, the partial Request
     * carried on the exception is merged by the finally block before the result of e.f() is
     * thrown, so a value read before the error is kept.
     */
    public final void mergeFromStream(H3.m_2 stream, H3.l1_2 registryLite) {
        try {
            Request parsedMessage = null;

            try {
                parsedMessage = (Request) Request.PARSER.a(stream, registryLite);
            } catch (InvalidProtocolBufferException e) {
                Request unfinishedMessage = (Request) e.j;
                parsedMessage = unfinishedMessage;
                throw e.f();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

        } catch (Throwable t) {
            throw SingleValueBuilder.rethrow(t);
        }
    }

    @Override
    public final H3.O1_2 a() {
        Request result = this.l();
        // Throws the value from H3.a_2.z instead of returning when value was never set.
        if (!result.m()) {
            throw H3.a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 stream, H3.l1_2 registryLite) {
        this.mergeFromStream(stream, registryLite);

        return this;
    }

    @Override
    public final Object clone() {
        return (SingleValueBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return Request.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return UserServiceProto.handleRequestDescriptor;
    }

    /**
     * Complete exactly when value_ has been set.
     */
    @Override
    public final boolean m() {
        return (this.bitField0 & 1) == 0 ? false : true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        Request result = this.l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 stream, H3.l1_2 registryLite) {
        this.mergeFromStream(stream, registryLite);

        return this;
    }

    /**
     * A Request is merged field by field; any other message type goes to the superclass v.
     */
    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Request) {
            this.mergeFrom((Request) other);
        } else {
            super.v(other);
        }

        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof Request) {
            this.mergeFrom((Request) other);
        } else {
            super.v(other);
        }

    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    /**
     * Unlike the no-argument constructor, this one attaches to parent and does not touch
     * Request.DEFAULT_INSTANCE.
     */
    public SingleValueBuilder(H3.q1_2 parent) {
        super(parent);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
