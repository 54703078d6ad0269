/*
 * A Consumer that appends one name per element to a shared list. Kind 0 reads the element as an
 * UploadSession and adds its fileName. Any other kind reads a FolderEntry and adds its name.
 */
package app.scene;

import app.graphql.FolderEntry;
import app.graphql.UploadSession;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ProjectNameCollector implements Consumer {

    /**
     * The caller's list, changed in place; duplicates are added as they come.
     */
    public final ArrayList names;
    public final int kind;

    public ProjectNameCollector(ArrayList names, int type) {
        kind = type;
        this.names = names;
    }

    @Override
    public final void accept(Object obj) {
        UploadSession session;
        switch(kind){
            case 0:
                session = (UploadSession) obj;

                names.add(session.fileName);
                break;
            default:
                FolderEntry folder = (FolderEntry) obj;

                names.add(folder.name);
                break;
        }
    }
}
