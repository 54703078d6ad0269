package dialogs;

import app.fragment.DialogFragment;

/** A dialog that lists files to pick from; Cancel (ActionClickListener kind 1) tells the listener so. */
public class FilePickerDialog extends DialogFragment {
    public FilePickerListener listener;
}
