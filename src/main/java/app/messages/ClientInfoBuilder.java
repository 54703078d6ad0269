/*
 * Gathers a client id and a client version for a ClientInfo, with bit 1 of bitField0 for the id
 * and bit 2 for the version. mergeFrom copies the set fields of another ClientInfo, u routes any
 * message there, and t_4 reads through ClientInfo.PARSER. l passes the values and bits to a new
 * ClientInfo.
 */
package app.messages;

/** Builder for ClientInfo, holding the fields it writes. */
public final class ClientInfoBuilder extends H3.p1_2 {
    public int bitField0;
    public java.io.Serializable clientId = "";
    public java.io.Serializable clientVersion = "";

    public ClientInfoBuilder() {
        super(null);
    }

    public ClientInfoBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return NestedProtos.fieldAccessorTable.c(ClientInfo.class, ClientInfoBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return NestedProtos.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ClientInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final ClientInfo a() {
        return (ClientInfo) super.a();
    }

    @Override
    public final ClientInfo l() {
        ClientInfo message = new ClientInfo(this);
        // The new message starts with its initialization check unknown, so the check is computed
        // for these values rather than reused.
        message.memoizedIsInitialized = -1;
        message.clientId = clientId;
        message.clientVersion = clientVersion;
        message.bitField0 = bitField0;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(ClientInfo other) {
        if (other == ClientInfo.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0 & 0x00000001) != 0) {
            bitField0 |= 0x00000001;
            // The reference is shared as other holds it, String or bytes, with no conversion.
            clientId = other.clientId;
        }
        if ((other.bitField0 & 0x00000002) != 0) {
            bitField0 |= 0x00000002;
            clientVersion = other.clientVersion;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ClientInfo) {
            mergeFrom((ClientInfo) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(ClientInfo.PARSER, input, extensionRegistry);
    }
}
