package app.dialogs;

import app.fragment.DialogFragment;
import app.scene.UploadDialogListener;

/** A choice whose answer goes to dismissListener before the dialog closes (DialogClickListener kind 2); nothing shows one. */
public class PointInfoFragment extends DialogFragment {
    public UploadDialogListener dismissListener;
}
