// Stands in for AppCompat's AlertController.AlertParams under its obfuscated name:
// d is the title, m the content view, g the positive button text, h its listener.
package h;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What an I.j_2 builder puts into its dialog. */
public class b_2 {
    public final Context a;
    public CharSequence d;
    public View m;
    public CharSequence g;
    public DialogInterface.OnClickListener h;

    public b_2(Context context) {
        a = context;
    }
}
