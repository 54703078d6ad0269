package app.elevation;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import java.util.Objects;

/*
 * Hides the keyboard when Enter, Search or Done is pressed.
 */
public final class KeyboardDismissListener implements OnEditorActionListener {
  /**
   * Hides the soft keyboard when the editor action is Search or Done, or when Enter is pressed
   * down.
   */
  public final EditFragment fragment;

  public KeyboardDismissListener(EditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView editView, int actionId, KeyEvent event) {
    EditFragment frag = fragment;
    // When there is no key event, for example for some IME actions, only the action id is checked.
    if (actionId == EditorInfo.IME_ACTION_SEARCH
        || actionId == EditorInfo.IME_ACTION_DONE
        || event != null
            && event.getAction() == KeyEvent.ACTION_DOWN
            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
      // Called when the user hits the Enter key
      InputMethodManager imm =
          (InputMethodManager) frag.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      Objects.requireNonNull(imm);
      imm.hideSoftInputFromWindow(frag.inputView.getWindowToken(), 0);
    }
    // Always returns false, so the editor's default handling of the action still runs.
    return false;
  }
}
