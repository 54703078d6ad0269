package app.conx;

import android.content.Context;
import android.content.DialogInterface;

import D0.ProjectItem;

import app.data.FileItem;
import app.navigation.Navigator;

/**
 * The "download" button of the update offer: fetches the newer file into the cached project's
 * folder and opens it.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final AuthService session;
    public final ProjectItem location;
    public final FileItem file;
    public final Navigator navigator;
    public final Context context;

    public UpdateClickListener(AuthService session, ProjectItem location, FileItem file,
            Navigator navigator, Context context) {
        this.session = session;
        this.location = location;
        this.file = file;
        this.navigator = navigator;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        session.download(location, file, context, navigator);
    }
}
