package D0;

import org.json.JSONObject;

/**
 * The ConX account of the logged-in user (the /me/ answer): the user's company and its parent.
 */
public final class Company extends DataSource {
    public Company(JSONObject json, Class entryType) {
        super(json, entryType);
    }
}
