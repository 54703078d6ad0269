package app.messages;

/** Builder for AuthResponse, holding the fields it writes. */
public final class AuthResponseBuilder extends H3.p1_2 {
    public int bitField;
    public Object token = "";
    public int userId;
    public Profile session;

    public AuthResponseBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return AuthResponse.accessorTable.c(AuthResponse.class, AuthResponseBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return AuthResponse.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return AuthResponse.DEFAULT_INSTANCE;
    }

    @Override
    public final AuthResponse a() {
        return (AuthResponse) super.a();
    }

    @Override
    public final AuthResponse l() {
        AuthResponse message = new AuthResponse(this);
        message.token = token;
        message.userId = userId;
        message.session = session;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(AuthResponse other) {
        if (other == AuthResponse.DEFAULT_INSTANCE)
            return;
        int bits = other.bitField;
        if ((bits & 1) != 0)
            token = other.token;
        if ((bits & 2) != 0)
            userId = other.userId;
        if ((bits & 4) != 0)
            session = other.session;
        bitField |= bits;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof AuthResponse)
            mergeFrom((AuthResponse) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(AuthResponse.PARSER, input, extensionRegistry);
    }
}
