package app.messages;

/** Builder for RequestInfo, holding the fields it writes. */
public final class OwnerInfo extends H3.p1_2 {
    public int bitField0_;
    public int count;
    public java.io.Serializable label_ = "";
    public java.io.Serializable secondary_ = "";
    public long id;
    public long size;

    public OwnerInfo() {
        super(null);
    }

    public OwnerInfo(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return TrackPartnerDeviceName.TrackPartnerDeviceName_fieldAccessorTable.c(RequestInfo.class, OwnerInfo.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackPartnerDeviceName.TrackPartnerDeviceName_descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return RequestInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        return l().m();
    }

    @Override
    public final RequestInfo a() {
        return (RequestInfo) super.a();
    }

    @Override
    public final RequestInfo l() {
        RequestInfo message = new RequestInfo(this);
        message.count = count;
        message.label_ = label_;
        message.secondary_ = secondary_;
        message.id = id;
        message.size = size;
        message.bitField0_ = bitField0_;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom2(RequestInfo other) {
        if (other == RequestInfo.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0_ & 1) != 0) {
            bitField0_ |= 1;
            count = other.count;
        }
        if ((other.bitField0_ & 2) != 0) {
            bitField0_ |= 2;
            label_ = other.label_;
        }
        if ((other.bitField0_ & 4) != 0) {
            bitField0_ |= 4;
            secondary_ = other.secondary_;
        }
        if ((other.bitField0_ & 8) != 0) {
            bitField0_ |= 8;
            id = other.id;
        }
        if ((other.bitField0_ & 16) != 0) {
            bitField0_ |= 16;
            size = other.size;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof RequestInfo) {
            mergeFrom2((RequestInfo) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(RequestInfo.PARSER, input, extensionRegistry);
    }
}
