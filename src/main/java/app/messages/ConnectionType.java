package app.messages;

/**
 * Operation of a connection request (the type field of UserSettings; TrackingJob names it ConnectionAction).
 * Each number is the value used on the wire.
 */
public enum ConnectionType implements H3.E1_2 {
    CONNECT(0),
    DISCONNECT(1),
    AUTHENTICATE(2),
    SERVER_TIME(3),
    AUTH_RESET_PASSWORD(4),
    CHECK_UPDATE(5),
    SEND_EMAIL(6);

    public final int number;

    ConnectionType(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return number;
    }

    /** The operation with the given number, or null for an unknown one. */
    public static ConnectionType forNumber(int number) {
        for (ConnectionType t : values())
            if (t.number == number)
                return t;
        return null;
    }
}
