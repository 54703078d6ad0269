package dialogs;

/** Hears that the user cancelled a FilePickerDialog. */
public interface FilePickerListener {
    void onCancel();
}
