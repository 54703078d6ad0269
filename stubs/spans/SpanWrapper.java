// Stands in for emoji2's EmojiSpan under the used name: the span that draws one emoji.
package spans;

/** The span of one emoji match. */
public class SpanWrapper {
    public final SpanRequest request;

    public SpanWrapper(SpanRequest request) {
        this.request = request;
    }
}
