package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import app.filelist.ActionClickListener;
import app.fragment.DialogFragment;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the files of a folder (argument "dir") whose names end with the extension (argument
 * "extension", any file when absent), sorted by name; a pick goes to the listener, and Cancel
 * (ActionClickListener kind 1) tells the listener so and closes the dialog.
 */
public class FilePickerDialog extends DialogFragment {
    public FilePickerListener listener;
    public File[] files = new File[0];

    public static FilePickerDialog newInstance(String title, File dir, String extension) {
        FilePickerDialog dialog = new FilePickerDialog();
        Bundle args = stringArguments("title", title, "dir", dir.getPath(), "extension", extension);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog() {
        Bundle args = getArguments();
        final String extension = args.getString("extension");
        File[] found = new File(args.getString("dir")).listFiles(
                file -> file.isFile() && (extension == null || file.getName().endsWith(extension)));
        files = found == null ? new File[0] : found;
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setItems(names, (d, which) -> {
                    if (listener != null) {
                        listener.onFileSelected(files[which]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(new ActionClickListener(1, this)));
        return dialog;
    }
}
