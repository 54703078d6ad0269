package app.fragment;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Base of the app's dialogs: subclasses build the dialog in the no-argument onCreateDialog(),
 * which is kept in field dialog while it exists, and are shown through a FragmentManager.
 */
public class DialogFragment extends BaseFragment {
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = onCreateDialog();
        return dialog;
    }

    /** A plain dialog in the fragment's theme, unless a subclass builds another. */
    public Dialog onCreateDialog() {
        return super.onCreateDialog(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialog = null;
    }

    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }

    /** Shows the dialog (obfuscated name). */
    public void r0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * Closes the dialog and removes the fragment; with allowStateLoss even after the activity saved
     * its state. fromOnDismiss: the dialog is closing already, which dismissing again tolerates.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Arguments of string values, given as key, value, key, value ... */
    public static Bundle stringArguments(String... keysAndValues) {
        Bundle args = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return args;
    }
}
