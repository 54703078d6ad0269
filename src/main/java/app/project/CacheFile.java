/*
 * Keeps one cached file's on-disk path together with its project, group name, label, a stored
 * modification time and an extended-attribute JSON string. parseAttributes reads a JSON object
 * string into the hasRecovery, hasError and errorMessage flags, and passes any other string on to
 * synthesizeAttributes. synthesizeAttributes opens .adf files as zip archives to look for a
 * Recover.bin entry and writes the result back into attributes, setting attributesSynthesized when
 * it built the string itself so the project manager can save it. lastModified and setLastModified
 * work on the stored time, and delete also drops the file's database row.
 */
package app.project;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.util.Strings;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class CacheFile extends File {
    public String attributes;
    /**
     * Set only when attributes was built here rather than received; ProjectManager's constructor
     * saves such files back to the database when it loads them.
     */
    public boolean attributesSynthesized;
    public String errorMessage;
    public boolean hasError;
    public boolean hasRecovery;
    public final String label;
    public long lastModifiedTime;
    public final String groupName;
    public final ProjectRecord project;

    public CacheFile(String filePath, ProjectRecord project, String groupName, String label, long lastModifiedTime) {
        super(filePath);
        this.project = project;
        this.label = label;
        this.lastModifiedTime = lastModifiedTime;
        // A null group falls back to "Job Files"; renameFile in ProjectManager passes null, so
        // renamed files end up in this group.
        this.groupName = groupName == null ? "Job Files" : groupName;
        this.attributes = "";
        this.hasRecovery = false;
        this.hasError = false;
        this.errorMessage = "";
        this.attributesSynthesized = false;
    }

    public final void parseAttributes(String attrs) {
        this.attributes = attrs;
        // A null string leaves every flag as it was, with attributes now null.
        if (attrs != null) {
            try {
                // Only strings that start with "{" and end with "}" are parsed. A non-empty string
                // such as abc is already stored in attributes, so synthesizeAttributes tokenizes
                // it, the cast to JSONObject throws, and its catch records an error.
                if (attrs.equals("") || !attrs.startsWith("{") || !attrs.endsWith("}")) {
                    synthesizeAttributes();
                    return;
                }
                JSONObject obj = new JSONObject(attrs);
                this.hasRecovery = false;
                if (obj.has("has_recovery")) {
                    this.hasRecovery = obj.getBoolean("has_recovery");
                }
                // hasError follows only whether the "error" key is present; when it is absent,
                // errorMessage keeps its earlier value.
                this.hasError = obj.has("error");
                if (this.hasError) {
                    this.errorMessage = obj.getString("error");
                }
            } catch (JSONException e) {
                // If parsing fails partway, the flags set before the failure stay as they are.
                Log.w("O0.b", "Issue setting extended attributes: " + attrs, e);
            }
        }
    }

    public final void synthesizeAttributes() {
        try {
            // Only names ending in .adf, in any case, are scanned; other files keep their current
            // hasRecovery.
            if (getName().toLowerCase().endsWith(".adf")) {
                FileInputStream fis = new FileInputStream(this);
                BufferedInputStream bis = new BufferedInputStream(fis);
                ZipInputStream armReader = new ZipInputStream(bis);
                Log.d("O0.b", "UpdatingExtended attributes for : " + getName());
                // Scan the archive entries for a recovery file
                while (true) {
                    ZipEntry entry = armReader.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    // Each entry overwrites the flag, so it ends true only when an entry named
                    // exactly Recover.bin is found, and the loop stops there.
                    this.hasRecovery = entry.getName().equals("Recover.bin");
                    if (this.hasRecovery) {
                        break;
                    }
                }
                armReader.close();
            }
            // Existing attributes get has_recovery added or replaced; empty or null attributes are
            // replaced by a new one-key object that is marked as synthesized.
            if (this.attributes != null && !this.attributes.equals("")) {
                JSONTokener tokener = new JSONTokener(this.attributes);
                JSONObject obj = (JSONObject) tokener.nextValue();
                obj.put("has_recovery", this.hasRecovery);
                this.attributes = obj.toString();
            } else {
                this.attributes = "{\"has_recovery\":\"" + this.hasRecovery + "\"}";
                this.attributesSynthesized = true;
            }
        } catch (Exception e) {
            Log.w("O0.b", "Issue synthesizing extended attributes for " + this.project + "/" + getName());
            // Any failure, such as an unreadable archive or a value that is not an object,
            // produces an object like {"has_recovery":false, "error": "<message>"}.
            this.hasError = true;
            this.errorMessage = e.getMessage();
            this.attributes = Strings.concat(new StringBuilder("{\"has_recovery\":").append(this.hasRecovery).append(", \"error\": \""), this.errorMessage, "\"}");
            this.attributesSynthesized = true;
        }
    }

    @Override
    public final boolean delete() {
        // The database row is removed before the disk delete and stays removed even if the disk
        // delete fails.
        ProjectManager.getDefaultInstance().removeFile(this);
        return super.delete();
    }

    @Override
    public final long lastModified() {
        return this.lastModifiedTime;
    }

    @Override
    public final boolean setLastModified(long time) {
        // The stored time is updated and true is returned even when the file system refuses, so
        // callers always see the new time.
        if (!super.setLastModified(time)) {
            Log.w("O0.b", "Unable to set last modified on " + getPath());
        }
        this.lastModifiedTime = time;
        return true;
    }
}
