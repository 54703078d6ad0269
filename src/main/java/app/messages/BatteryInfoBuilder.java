package app.messages;

/** Builder for BatteryInfo, the answer to a connection request, with its fields and presence bits. */
public final class BatteryInfoBuilder extends H3.p1_2 {
    public int bitField;
    public long serverTime;
    public AnnouncementFilter authInfo;
    public AuthResponse authResponse;
    public Object sessionKey = "";

    public BatteryInfoBuilder() {
        super(null);
    }

    public BatteryInfoBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return BatteryInfo.accessorTable.c(BatteryInfo.class, BatteryInfoBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return BatteryInfo.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return BatteryInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final BatteryInfo a() {
        return (BatteryInfo) super.a();
    }

    @Override
    public final BatteryInfo l() {
        BatteryInfo message = new BatteryInfo(this);
        message.bitField = bitField;
        message.serverTime = serverTime;
        message.authInfo = authInfo;
        message.authResponse = authResponse;
        message.sessionKey = sessionKey;
        K();
        return message;
    }

    /** Present scalars overwrite; present nested answers merge into the ones held. */
    public final void mergeFrom(BatteryInfo other) {
        if (other == BatteryInfo.DEFAULT_INSTANCE) {
            return;
        }
        int set = other.bitField;
        if ((set & 1) != 0) {
            serverTime = other.serverTime;
        }
        if ((set & 2) != 0) {
            authInfo = (AnnouncementFilter) mergedMessage((bitField & 2) != 0 ? authInfo : null, other.authInfo);
        }
        if ((set & 4) != 0) {
            authResponse = (AuthResponse) mergedMessage((bitField & 4) != 0 ? authResponse : null, other.authResponse);
        }
        if ((set & 8) != 0) {
            sessionKey = other.sessionKey;
        }
        bitField |= set;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof BatteryInfo) {
            mergeFrom((BatteryInfo) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(BatteryInfo.PARSER, input, extensionRegistry);
    }
}
