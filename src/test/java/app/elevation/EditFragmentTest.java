package app.elevation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import app.ui.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditFragmentTest {
    @Test
    public void doneClosesTheKeyboardButAnActionWithoutKeyEventDoesNot() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        EditFragment edit = new EditFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, edit).commitNow();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit.inputView, 0);

        edit.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        KeyboardDismissListener listener = new KeyboardDismissListener(edit);
        assertFalse(listener.onEditorAction(edit.inputView, EditorInfo.IME_ACTION_DONE,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
