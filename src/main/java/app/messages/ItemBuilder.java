/*
 * Accumulates a single optional int, value_, and builds GetFileRequest messages from it. Bit 1 of
 * bitField0_ records whether value_ has been set. Merging copies the value only when the source
 * has one and also merges the source's l. Stream merges go through GetFileRequest.PARSER and keep
 * the partial data from e.j when parsing fails. The builder counts as ready only once the value is
 * set, and a() and o() throw if the built message's m() is false.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class ItemBuilder extends H3.p1_2 {
    /**
     * Only bit 1 is read or written here; it is the presence flag for value_.
     */
    public int bitField0_;
    public int value_;

    public ItemBuilder() {
        super(null);
        // Ensures the message class is initialized.
        GetFileRequest defaultInstance = GetFileRequest.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object val) {
        super.M_4(field, val);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object val) {
        super.D_4(field, val);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (ItemBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = StorageProto.getFileRequestFieldAccessorTable;
        table.c(GetFileRequest.class, ItemBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object val) {
        super.M_4(field, val);
        return this;
    }

    @Override
    public final GetFileRequest a() {
        GetFileRequest result = this.l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final GetFileRequest l() {
        // Copies value_ and its presence bit only when the bit is set. With bitField0_ = 1 and
        // value_ = 7, the result gets value_ 7 and bitField0_ 1. With bitField0_ = 0, the result's
        // bitField0_ is 0 and its value_ stays as the constructor left it.
        GetFileRequest result = new GetFileRequest(this);
        result.memoizedIsInitialized = -1;
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 1;
        if ((from_bitField0_ & 1) != 0) {
            result.value_ = this.value_;
        } else {
            to_bitField0_ = 0;
        }
        result.bitField0_ = to_bitField0_;
        this.K();
        return result;
    }

    public final void mergeFrom(GetFileRequest other) {
        if (other == GetFileRequest.DEFAULT_INSTANCE) {
            return;
        }
        // If other has no value, this builder's value and bit stay as they are, so a merge never
        // clears a value that was already set.
        if (other.hasValue()) {
            int value = other.value_;
            this.bitField0_ |= 1;
            this.value_ = value;
            this.L();
        }
        this.I(other.l);
        this.L();
    }

    public final void mergeFrom(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            GetFileRequest parsedMessage = null;
            GetFileRequest parsed;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (GetFileRequest) GetFileRequest.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // parsedMessage is assigned before the throw so the outer handler can merge
                    // what was parsed before the failure.
                    parsedMessage = (GetFileRequest) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                if (parsedMessage != null) {
                    // The partial data stays in this builder even though the exception still
                    // propagates to the caller.
                    this.mergeFrom(parsedMessage);
                }
                throw e;
            }
            this.mergeFrom(parsed);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (ItemBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return GetFileRequest.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return StorageProto.getFileRequestDescriptor;
    }

    @Override
    public final boolean m() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object val) {
        super.D_4(field, val);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        // o() is the checked build and gives exactly the same result as a().
        return a();
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof GetFileRequest) {
            this.mergeFrom((GetFileRequest) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof GetFileRequest) {
            this.mergeFrom((GetFileRequest) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    public ItemBuilder(H3.q1_2 parent) {
        super(parent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
