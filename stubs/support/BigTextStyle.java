// Stands in for androidx NotificationCompat.BigTextStyle under the field names its callers use; NotificationBuilder.build() applies it.
package support;

/** The long text of a notification; made on a builder, it becomes that builder's style. */
public final class BigTextStyle {
    public final NotificationBuilder builder;
    public CharSequence bigText;

    public BigTextStyle(NotificationBuilder builder) {
        this.builder = builder;
        builder.style = this;
    }
}
