package app.dialogs;

/** dialogs.ProgressDialog2 under the name that its other callers use. */
public class ProgressDialog2 extends dialogs.ProgressDialog2 {
}
