package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * The answer to a connection request (DeviceStatsSnapshot field 4): the server time in milliseconds (field 1), the
 * login answer (authInfo, 2), the password-change answer (authResponse, 3) and the update information of an update
 * check (sessionKey, 4).
 */
public final class BatteryInfo extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor,
        new String[] {"ServerTime", "AuthInfo", "AuthResponse", "SessionKey"});
    public static final BatteryInfo DEFAULT_INSTANCE = new BatteryInfo();
    public static final BatteryInfoParser PARSER = new BatteryInfoParser();

    /** Bit 1 << (n - 1) marks field n. */
    public int bitField;
    public long serverTime;
    public AnnouncementFilter authInfo;
    public AuthResponse authResponse;
    /** A String or undecoded H3.j_2 bytes. */
    public volatile Object sessionKey = "";
    public byte memoizedIsInitialized = -1;

    public BatteryInfo() {
    }

    public BatteryInfo(H3.p1_2 builder) {
        super(builder);
    }

    public final AnnouncementFilter getAuthInfo() {
        return authInfo == null ? AnnouncementFilter.DEFAULT_INSTANCE : authInfo;
    }

    public final boolean hasAuthResponse() {
        return (bitField & 4) != 0;
    }

    public final AuthResponse getAuthResponse() {
        return authResponse == null ? AuthResponse.DEFAULT_INSTANCE : authResponse;
    }

    public final boolean hasSessionKey() {
        return (bitField & 8) != 0;
    }

    public final String getSessionKey() {
        Object value = sessionKey;
        if (value instanceof String)
            return (String) value;
        H3.j_2 bytes = (H3.j_2) value;
        String text = bytes.n();
        if (bytes.j())
            sessionKey = text;
        return text;
    }

    @Override
    public final BatteryInfoBuilder e() {
        BatteryInfoBuilder builder = new BatteryInfoBuilder();
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int c() {
        if (k != -1)
            return k;
        int size = 0;
        if ((bitField & 1) != 0)
            size += H3.n_2.B(1, serverTime);
        if ((bitField & 2) != 0)
            size += H3.n_2.C(2, getAuthInfo());
        if ((bitField & 4) != 0)
            size += H3.n_2.C(3, getAuthResponse());
        if ((bitField & 8) != 0)
            size += H3.C1_2.u(4, sessionKey);
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0)
            output.a0(1, serverTime);
        if ((bitField & 2) != 0)
            output.V(2, getAuthInfo());
        if ((bitField & 4) != 0)
            output.V(3, getAuthResponse());
        if ((bitField & 8) != 0)
            H3.C1_2.B(output, 4, sessionKey);
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1)
            memoizedIsInitialized = (byte) (((bitField & 2) == 0 || getAuthInfo().m())
                && (!hasAuthResponse() || getAuthResponse().m()) ? 1 : 0);
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof BatteryInfo))
            return super.equals(o);
        BatteryInfo other = (BatteryInfo) o;
        return bitField == other.bitField && serverTime == other.serverTime
            && ((bitField & 2) == 0 || getAuthInfo().equals(other.getAuthInfo()))
            && (!hasAuthResponse() || getAuthResponse().equals(other.getAuthResponse()))
            && (!hasSessionKey() || getSessionKey().equals(other.getSessionKey()))
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        if ((bitField & 1) != 0)
            hash = Strings.combineHash(hash, 37, 1, 53) + H3.G1_2.b(serverTime);
        if ((bitField & 2) != 0)
            hash = Strings.combineHash(hash, 37, 2, 53) + getAuthInfo().hashCode();
        if (hasAuthResponse())
            hash = Strings.combineHash(hash, 37, 3, 53) + getAuthResponse().hashCode();
        if (hasSessionKey())
            hash = Strings.combineHash(hash, 37, 4, 53) + getSessionKey().hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(BatteryInfo.class, BatteryInfoBuilder.class);
    }
}
