// Stands in for the block of androidx.core's ViewGroup.descendants sequence under the used name: the view whose
// tree the sequence walks.
package view;

import android.view.View;

import kotlin.coroutines.Continuation;

/** The walk over a view and its descendants. */
public final class ViewSequence {
    public final View root;
    public final Continuation completion;

    public ViewSequence(View root, Continuation completion) {
        this.root = root;
        this.completion = completion;
    }
}
