/*
 * Lists seven license operations, each carrying a fixed wire number from 0 to 6 that a() returns.
 */
package app.messages;

public enum LicenseOperation implements H3.E1_2 {
    GET_ALL_LICENSES(0),
    GET_PRODUCT_CODES(1),
    CHECKOUT_LICENSE(2),
    CHECKIN_LICENSE(3),
    RENEW_LICENSE(4),
    LOG_COMMENT(5),
    VERIFY_LICENSE(6);

    public final int number;

    static {
        values();
    }

    private LicenseOperation(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return this.number;
    }
}
