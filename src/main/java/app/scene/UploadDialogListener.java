/*
 * Handles choices from the exit and upload dialogs, by kind. Kind 0 maps the chosen index to
 * defaultAlignMethod (0 to 3, 1 to 2, 2 to 1), resolves it to a file format, and starts
 * SaveUploadActivity with request code 201, passing the project's name, handle, extension and
 * upload option. Kind 1 discards and exits. Any other kind passes the choice to
 * onExitDialogChoice.
 */
package app.scene;

import android.content.DialogInterface;
import android.content.Intent;

import com.dratalia.activity.access.SaveUploadActivity;
import com.dratalia.smartdirt.SmartDirtActivity;
import app.util.CategoryResolver;

public final class UploadDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SmartDirtActivity activity;

    public UploadDialogListener(SmartDirtActivity activity, int type) {
        this.kind = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(kind) {
            case 0:
                if (i == 2) {
                    activity.defaultAlignMethod = 1;

                } else if (i == 1) {
                    activity.defaultAlignMethod = 2;
                } else if (i == 0) {
                    activity.defaultAlignMethod = 3;
                } else {
                    // Other indexes, such as negative dialog button codes, return without changing
                    // anything.
                    return;
                }

                    Intent intent = new Intent(activity, SaveUploadActivity.class);
                    String currentFile = activity.project.getProjectKey();

                    String fileExtension;
                    String message;

                    // A result of 0 means XML, 1 means DC and 2 means GC3. Any other result
                    // returns with defaultAlignMethod already changed but no upload started.
                    switch(CategoryResolver.resolve(activity.defaultAlignMethod)){
                        case 0:
                            fileExtension = ".xml";
                            message = "Upload XML:true";

                            break;
                        case 1:
                            fileExtension = ".dc";
                            message = "Upload DC:true";

                            break;
                        case 2:
                            fileExtension = ".gc3";
                            message = "Upload GC3:true";

                            break;
                        default:
                            return;
                    }


                    // Set only once the format is known, so an unresolved category leaves
                    // skipFileSave as it was.
                    activity.skipFileSave = true;

                    // A key of "site.adf" is passed as "site"; replace removes every ".adf"
                    // occurrence, not only a trailing one.
                    intent.putExtra("*param*filename", currentFile.replace(".adf", ""));
                    intent.putExtra("*param*projecthandle", activity.project.record.handle);
                    intent.putExtra("*param*extension*", fileExtension);
                    intent.putExtra("*param*optionUpload", message);

                    activity.startActivityForResult(intent, 201);

                    break;

            case 1:
                SmartDirtActivity.discardAndExit(activity);
                break;
            default:
                SmartDirtActivity.onExitDialogChoice(activity, i);
            break;
        }
    }
}
