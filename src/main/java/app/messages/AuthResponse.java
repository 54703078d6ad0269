package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * The answer to a password change (BatteryInfo's authResponse): the new session token (field 1), the user's id (2)
 * and the user's profile (session, 3).
 */
public final class AuthResponse extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"Token", "UserId", "Session"});
    public static final AuthResponse DEFAULT_INSTANCE = new AuthResponse();
    public static final AuthResponseParser PARSER = new AuthResponseParser();

    /** Bit 1 << (n - 1) marks field n. */
    public int bitField;
    /** A String or undecoded H3.j_2 bytes. */
    public volatile Object token = "";
    public int userId;
    public Profile session;
    public byte memoizedIsInitialized = -1;

    public AuthResponse() {
    }

    public AuthResponse(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasToken() {
        return (bitField & 1) != 0;
    }

    public final String getToken() {
        Object value = token;
        if (value instanceof String)
            return (String) value;
        H3.j_2 bytes = (H3.j_2) value;
        String text = bytes.n();
        if (bytes.j())
            token = text;
        return text;
    }

    public final Profile getSession() {
        return session == null ? Profile.DEFAULT_INSTANCE : session;
    }

    @Override
    public final AuthResponseBuilder e() {
        AuthResponseBuilder builder = new AuthResponseBuilder();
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
            size += H3.C1_2.u(1, token);
        if ((bitField & 2) != 0)
            size += H3.n_2.z(2, userId);
        if ((bitField & 4) != 0)
            size += H3.n_2.C(3, getSession());
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0)
            H3.C1_2.B(output, 1, token);
        if ((bitField & 2) != 0)
            output.T(2, userId);
        if ((bitField & 4) != 0)
            output.V(3, getSession());
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1)
            memoizedIsInitialized = (byte) ((bitField & 4) == 0 || getSession().m() ? 1 : 0);
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof AuthResponse))
            return super.equals(o);
        AuthResponse other = (AuthResponse) o;
        return bitField == other.bitField && (!hasToken() || getToken().equals(other.getToken()))
            && userId == other.userId && ((bitField & 4) == 0 || getSession().equals(other.getSession()))
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        if (hasToken())
            hash = Strings.combineHash(hash, 37, 1, 53) + getToken().hashCode();
        if ((bitField & 2) != 0)
            hash = Strings.combineHash(hash, 37, 2, 53) + userId;
        if ((bitField & 4) != 0)
            hash = Strings.combineHash(hash, 37, 3, 53) + getSession().hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(AuthResponse.class, AuthResponseBuilder.class);
    }
}
