package app.messages;

/**
 * Kind of a request or answer of the Access protocol (the type field of the request envelope and of the answer;
 * the callers also name it TargetKind). Each number is the value used on the wire.
 */
public enum MessageKind {
    NAK(0),
    ACK(1),
    CONNECTION(2),
    LICENSE(3),
    FILE(4),
    PROJECT(5),
    TRACKING(6),
    TRACKER(7),
    VEHICLE(8),
    ANNOUNCEMENTS(9);

    public final int number;

    MessageKind(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    /** The kind with the given number, or null for an unknown one. */
    public static MessageKind forNumber(int number) {
        for (MessageKind k : values())
            if (k.number == number)
                return k;
        return null;
    }
}
