package app.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * A file of a ConX project: its id and name (info), size and last change, from the JSON the service
 * sends.
 */
public final class FileItem {
    public final JSONObject json;
    public final ProjectEntry info;
    public final long size;
    public final Date modifiedDate;

    /** Throws IllegalArgumentException when the modified date is missing or malformed. */
    public FileItem(JSONObject json) {
        this.json = json;
        this.info = new ProjectEntry(json.optString("name"), json.optString("id"));
        this.size = json.optLong("size");
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            this.modifiedDate = format.parse(json.optString("modified"));
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad modified date: " + json.optString("modified"), e);
        }
    }

    @Override
    public String toString() {
        return info.name;
    }
}
