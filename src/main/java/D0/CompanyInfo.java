package D0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A company of the ConX service: id and name.
 */
public class CompanyInfo {
    public final int id;
    public final String name;

    public CompanyInfo(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        this.name = json.getString("name");
    }
}
