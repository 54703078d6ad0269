// Stands in for Kotlin's sequence builder iterator (kotlin.sequences.SequenceBuilderIterator) under the used name;
// here it runs a view.ViewSequence: the view first, then its descendants, depth first.
package sequences;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import view.ViewSequence;

/** Iterates the views the continuation's sequence yields. */
public final class ViewTagsCache implements Iterator<Object> {
    /** The sequence to run, set before the first hasNext. */
    public Object continuation;
    private ArrayDeque<View> pending;

    @Override
    public boolean hasNext() {
        if (pending == null) {
            pending = new ArrayDeque<>();
            pending.push(((ViewSequence) continuation).root);
        }
        return !pending.isEmpty();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        View view = pending.pop();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                pending.push(group.getChildAt(i));
            }
        }
        return view;
    }
}
