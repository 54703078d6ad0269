// Stands in for AppCompat's AlertDialog.Builder under its obfuscated name: k holds its parameters,
// c() creates the dialog; the platform builder makes it.
package I;

import android.app.AlertDialog;
import android.content.Context;

import h.b_2;

/** Builds an alert dialog with a title, a content view and a positive button. */
public class j_2 {
    public final b_2 k;

    public j_2(Context context) {
        k = new b_2(context);
    }

    public AlertDialog c() {
        return new AlertDialog.Builder(k.a).setTitle(k.d).setView(k.m).setPositiveButton(k.g, k.h).create();
    }
}
