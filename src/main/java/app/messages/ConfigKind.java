package app.messages;

/**
 * Operation of a configuration request (ResourceInfo's count, ConfigMessage's kind). GET_CONFIGURATION is the only
 * operation the code names; its number 1 is ResourceInfo's default count.
 */
public enum ConfigKind implements H3.E1_2 {
    GET_CONFIGURATION(1);

    public final int number;

    ConfigKind(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return number;
    }

    /** The operation with the given number, or null for an unknown one. */
    public static ConfigKind forNumber(int number) {
        for (ConfigKind kind : values()) {
            if (kind.number == number) {
                return kind;
            }
        }
        return null;
    }
}
