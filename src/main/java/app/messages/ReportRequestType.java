package app.messages;

/** Action of a report request; the numbers are those ReportRequestBuilder switches on. */
public enum ReportRequestType implements H3.E1_2 {
    GET_REPORT_LIST(1),
    RUN_REPORT(2),
    GET_ACTIVE_PRODUCT_CODES(3);

    public final int number;

    ReportRequestType(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return number;
    }

    /** The action with the given number, or null for an unknown one. */
    public static ReportRequestType forNumber(int number) {
        for (ReportRequestType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
