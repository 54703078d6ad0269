// Stands in for emoji2's UnprecomputeTextOnModificationSpannable under the used name: the text spans are put on.
package spans;

import android.text.Spannable;

/** Wraps a spannable text. */
public class SpannableHolder {
    public final Spannable text;

    public SpannableHolder(Spannable text) {
        this.text = text;
    }

    public void setSpan(SpanWrapper span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
