package app.dialogs;

import app.fragment.DialogFragment;

/** Tells the user that the app is busy with other work, closed by OK (DialogClickListener kind 1); nothing shows one. */
public class BusyDialog extends DialogFragment {
}
