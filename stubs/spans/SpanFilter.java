// Stands in for a text-span filter interface (library code under a changed name).
package spans;

/** Decides whether a span over a range of text is kept. */
public interface SpanFilter {
    boolean matchesSpan(CharSequence text, int start, int end, SpanInfo span);
}
