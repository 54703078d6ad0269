// Stands in for emoji2's EmojiTextWatcher under the used name: watches an edit text's changes.
package editing;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Counts the changes of an edit text's text. */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    public int changes;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        changes++;
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
