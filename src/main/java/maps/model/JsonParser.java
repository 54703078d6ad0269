/*
 * Contract for building TileParams from a JSON object; parse errors surface as JSONException.
 */
package maps.model;

import org.json.JSONException;
import org.json.JSONObject;

import platform.PlatformSupport;

public interface JsonParser {
    TileParams parse(PlatformSupport support, JSONObject json) throws JSONException;
}
