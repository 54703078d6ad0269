package D0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The company a ConX user belongs to.
 */
public final class CompanyEntry extends CompanyInfo {
    public CompanyEntry(JSONObject json) throws JSONException {
        super(json);
    }
}
