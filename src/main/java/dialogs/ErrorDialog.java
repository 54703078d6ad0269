package dialogs;

/** An error message with a warning icon, closed with OK. */
public class ErrorDialog extends ProgressDialog2 {
    public static ErrorDialog newInstance(String title, String message) {
        ErrorDialog dialog = new ErrorDialog();
        dialog.setArguments(arguments(title, message, KIND_ALERT));
        return dialog;
    }
}
