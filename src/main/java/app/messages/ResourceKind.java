package app.messages;

/**
 * Kind of a resource request (ResourceInfo's first field). GET_CONFIGURATION is the only kind the code names,
 * and the one an unknown number falls back to; no code gives its wire number, so it is numbered in
 * declaration order.
 */
public enum ResourceKind {
    GET_CONFIGURATION(0);

    public final int number;

    ResourceKind(int number) {
        this.number = number;
    }

    /** The kind with the given number, or null for an unknown one. */
    public static ResourceKind forNumber(int number) {
        for (ResourceKind k : values())
            if (k.number == number)
                return k;
        return null;
    }
}
