package app.messages;

/**
 * Operation of a project request (ServerOperations names it ProjectOperation). Each number is the value used on
 * the wire.
 */
public enum ProjectRequestType implements H3.E1_2 {
    GET_PROJECTS(0),
    ADD_PROJECT(1),
    GET_COSTCODES(2);

    public final int number;

    ProjectRequestType(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return number;
    }

    /** The operation with the given number, or null for an unknown one. */
    public static ProjectRequestType forNumber(int number) {
        for (ProjectRequestType t : values())
            if (t.number == number)
                return t;
        return null;
    }
}
