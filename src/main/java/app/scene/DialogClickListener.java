/*
 * Handles a dialog button by kind. Kind 0 treats target as a ProcessFlightActivity, sets
 * useProjectFolder and cancels the dialog. Any other kind passes the shared DocumentUris.uri to a
 * UriReceiver target.
 */
package app.scene;

import android.content.DialogInterface;

import app.project.DocumentUris;
import com.dratalia.smartdirt.ProcessFlightActivity;
import results.UriReceiver;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        switch(kind) {
            case 0:
                ProcessFlightActivity activity = (ProcessFlightActivity) target;
                activity.useProjectFolder = true;

                dialogInterface.cancel();
                break;
            default:
                UriReceiver receiver = (UriReceiver) target;
                // The URI is read from a static field at click time, not at construction.
                receiver.receive(DocumentUris.uri);
                break;
        }
    }
}
