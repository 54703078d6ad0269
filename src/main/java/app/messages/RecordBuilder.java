package app.messages;

/** Builder for UserRecord: label is the handle (bit 1, required), then userId, duration, rate, total and password (bits 2 to 32). */
public final class RecordBuilder extends H3.p1_2 {
    public int bitField0_;
    public java.io.Serializable label = "";
    public int userId;
    public int duration;
    public double rate;
    public int total;
    public java.io.Serializable password = "";

    public RecordBuilder() {
        super(null);
    }

    public RecordBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return ValueAltProto.vehicleInfoAccessor.c(UserRecord.class, RecordBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ValueAltProto.vehicleInfoDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return UserRecord.DEFAULT_INSTANCE;
    }

    /** The name (field 1, the handle), as the vehicle request's owner carries the new vehicle's name. */
    public final void setName(String value) {
        label = value;
        bitField0_ |= 1;
        L();
    }

    @Override
    public final UserRecord a() {
        return (UserRecord) super.a();
    }

    @Override
    public final UserRecord l() {
        UserRecord message = new UserRecord(this);
        message.memoizedIsInitialized = -1;
        message.handle = label;
        message.userId = userId;
        message.duration = duration;
        message.rate = rate;
        message.total = total;
        message.password = password;
        message.bitField0_ = bitField0_;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFromMessage(UserRecord other) {
        if (other == UserRecord.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0_ & 1) != 0) {
            bitField0_ |= 1;
            label = other.handle;
        }
        if ((other.bitField0_ & 2) != 0) {
            bitField0_ |= 2;
            userId = other.userId;
        }
        if ((other.bitField0_ & 4) != 0) {
            bitField0_ |= 4;
            duration = other.duration;
        }
        if ((other.bitField0_ & 8) != 0) {
            bitField0_ |= 8;
            rate = other.rate;
        }
        if ((other.bitField0_ & 16) != 0) {
            bitField0_ |= 16;
            total = other.total;
        }
        if ((other.bitField0_ & 32) != 0) {
            bitField0_ |= 32;
            password = other.password;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof UserRecord) {
            mergeFromMessage((UserRecord) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(UserRecord.PARSER, input, extensionRegistry);
    }
}
