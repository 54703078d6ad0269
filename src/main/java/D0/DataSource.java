package D0;

import org.json.JSONObject;

/**
 * Account data read from a ConX answer: an entry of the given type built from its "company"
 * object, and the parent company when there is one.
 */
public abstract class DataSource {
    public final Object entry;
    public CompanyInfo parent;

    public DataSource(JSONObject json, Class entryType) {
        Object built = null;
        try {
            built = entryType.getConstructor(JSONObject.class).newInstance(json.getJSONObject("company"));
        } catch (Exception e) {
            android.util.Log.e(getTag(), "missing company", e);
        }
        this.entry = built;
    }

    /** The log tag. */
    public String getTag() {
        return getClass().getName();
    }
}
