// Stands in for androidx.core's ContentInfoCompat under the used name: content handed to a view's receive listener.
package content;

/** Received content, wrapping its payload. */
public final class ContentInfo {
    public final ContentPayload payload;

    public ContentInfo(ContentPayload payload) {
        this.payload = payload;
    }
}
