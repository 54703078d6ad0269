package app.dialogs;

/** The same as dialogs.ProgressDialog2. */
public class ProgressDialog2 extends dialogs.ProgressDialog2 {
}
