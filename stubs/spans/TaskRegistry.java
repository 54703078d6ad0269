// Stands in for emoji2's EmojiProcessor.EmojiProcessCallback under the used names.
package spans;

/** Handles each emoji found in a text; getSpannable gives the text with its spans. */
public interface TaskRegistry {
    boolean applyFilter(CharSequence text, int start, int end, SpanRequest request);

    Object getSpannable();
}
