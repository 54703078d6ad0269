package app.access;

import android.content.DialogInterface;

/**
 * The licence-release question was cancelled (back key or a touch outside): the key is neither
 * released nor kept for later and the app stays open; the question is closed.
 */
public final class ReleaseCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
