package dialogs;

import java.io.File;

/** Hears the answer of a FilePickerDialog: the chosen file, or that the user cancelled. */
public interface FilePickerListener {
    void onFileSelected(File file);

    void onCancel();
}
