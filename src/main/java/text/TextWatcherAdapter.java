package text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes a field's text changes on to another watcher (a view that handles the changes of
 * several of its fields).
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    public final TextWatcher target;

    public TextWatcherAdapter(int kind, TextWatcher target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
    }
}
