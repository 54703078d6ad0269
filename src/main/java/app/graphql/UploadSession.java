/*
 * Groups an asset id, file name and FolderEntry listener as mutable fields.
 */
package app.graphql;

public final class UploadSession {

    public String assetId;
    public String fileName;
    public FolderEntry listener;

}
