/*
 * Carries the client's GraphQL mutations and its file upload in one class, switched on the variant
 * number that GraphqlClient passes in. Variants 0 to 4 are JSON mutations (0
 * completeMultipartUpload, 1 completeAsset, 2 triggerUavProcessing, 3 createAsset, 4 addFileV2),
 * sent with the client's headers plus no-cache and JSON accept; variant 5 sends the bytes of a
 * content Uri to a signed URL. getBody, getHeaders and parseNetworkResponse each pick their branch
 * from that same number, so the variant chosen at construction fixes body, headers and result
 * parsing together.
 */
package app.graphql;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Header;
import app.net.NetworkResponse;
import app.net.ParsedResponse;
import app.net.ResponseListener;
import app.conx.ResultCallback;
import app.conx.TaskCallback;
import requests.BaseRequest;
import support.LabelBuilder;

import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network Request for mutation and file upload
 */

public final class GraphqlMutationRequest extends BaseRequest {

    /**
     * Selects the branch in every override; 0 to 4 come from GraphqlClient's mutation calls, 5
     * only from the Uri constructor.
     */
    public final int variant;
    public final GraphqlClient client;
    /**
     * Holds the JSON request text for variants 0 to 4 or a content Uri for variant 5; getBody
     * casts it back by variant, so payload type and variant must stay paired.
     */
    public final Comparable payload;

    public GraphqlMutationRequest(GraphqlClient client, String url, ResponseListener listener, ErrorListener errorListener, String payload, int variant) {
        // Method code 1 goes to the base request with the listeners that later receive the parsed
        // result or the error.
        super(1, url, listener, errorListener);
        this.variant = variant;
        this.client = client;
        this.payload = payload;
    }

    public GraphqlMutationRequest(GraphqlClient client, String url, ResultCallback listener, TaskCallback errorListener, Uri payload) {
        // The upload form fixes method code 2 and variant 5, and its url is the signed storage URL
        // rather than the GraphQL endpoint.
        super(2, url, listener, errorListener);
        this.variant = 5;
        this.client = client;
        this.payload = payload;
    }

    @Override
    public final byte[] getBody() {
        // Variants 0 to 4 encode the JSON string as UTF-8; toUtf8Bytes gives null for a null
        // payload.
        switch (variant) {
            case 0:
                return GraphqlClient.toUtf8Bytes((String) payload);
            case 1:
                return GraphqlClient.toUtf8Bytes((String) payload);
            case 2:
                return GraphqlClient.toUtf8Bytes((String) payload);
            case 3:
                return GraphqlClient.toUtf8Bytes((String) payload);
            case 4:
                return GraphqlClient.toUtf8Bytes((String) payload);
            default: {
                byte[] body = null;
                try (InputStream iStream =
                        client.context.getContentResolver().openInputStream((Uri) payload)) {
                    // Reads the whole file into memory in 1024-byte chunks, so a 3000-byte file
                    // takes three reads of 1024, 1024 and 952 bytes and is then sent as one array.
                    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                    int bufferSize = 1024;
                    byte[] bufferbytes = new byte[bufferSize];
                    int len = 0;
                    try {
                        while ((len = iStream.read(bufferbytes)) != -1) {
                            byteBuffer.write(bufferbytes, 0, len);
                        }
                    } catch (IOException e) {
                        // Read errors are rethrown and then caught by the outer handler, which
                        // rethrows them as well.
                        throw new RuntimeException(e);
                    }
                    body = byteBuffer.toByteArray();
                } catch (Exception e) {
                    // an unreadable file fails the request instead of sending an empty body
                    throw new RuntimeException(e);
                }
                return body;
            }
        }
    }

    @Override
    public final HashMap getHeaders() {
        switch (variant) {
            case 0:
                return client.buildHeaders();
            case 1:
                return client.buildHeaders();
            case 2:
                return client.buildHeaders();
            case 3:
                return client.buildHeaders();
            case 4:
                return client.buildHeaders();
            default: {
                // The upload gets a copy of the client headers without its Content-Type and
                // Authorization entries; because HashMap keys are case-sensitive, removing
                // "Content-Type" first leaves only the lowercase multipart value.
                HashMap map = new HashMap(client.headers);
                map.remove("Content-Type");
                map.remove("Authorization");
                map.put("Accept", "application/json");
                map.put("content-type", "multipart/form-data");
                return map;
            }
        }
    }

    @Override
    public final String getBodyContentType() {
        // All variants, the upload included, report the same JSON UTF-8 content type.
        switch (variant) {
            case 0:
                return "application/json; charset=utf-8";
            case 1:
                return "application/json; charset=utf-8";
            case 2:
                return "application/json; charset=utf-8";
            case 3:
                return "application/json; charset=utf-8";
            case 4:
                return "application/json; charset=utf-8";
            default:
                return "application/json; charset=utf-8";
        }
    }

    @Override
    public ParsedResponse parseNetworkResponse(NetworkResponse response) {
        ParsedResponse parsedResponse;
        boolean parsed;
        // Variants 0, 1 and 2 reduce the reply to the text "true" or "false", 5 returns the
        // upload's ETag, and the rest use the base parser.
        switch (variant) {
            case 0:
                parsed = false;
                // A non-200 status is only logged and gives "false"; a 200 reply such as
                // {"data":{"completeMultipartUpload":{"executed":true}}} gives "true", and one
                // missing that path fails with a RuntimeException.
                if (response.statusCode == 200) {
                    try {
                        // the response body is a JSON object
                        JSONObject jsonResponse = new JSONObject(new String((byte[]) response.data));
                        parsed = jsonResponse.getJSONObject("data").getJSONObject("completeMultipartUpload").getBoolean("executed");
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Log.e("HxDRGraphQL - completeMultipartUpload", "status code = " + response.statusCode);
                }
                parsedResponse = new ParsedResponse(String.valueOf(parsed), LabelBuilder.cacheEntryFor(response));
                break;
            case 1:
                parsed = false;
                // Same rule as variant 0, but reading data.completeAsset.success.
                if (response.statusCode == 200) {
                    try {// the response body is a JSON object
                        JSONObject jsonResponse = new JSONObject(new String((byte[]) response.data));
                        parsed = jsonResponse.getJSONObject("data").getJSONObject("completeAsset").getBoolean("success");
                        Log.i("HxDRGraphQL - completeAsset", "JSONresponse contained " + parsed);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Log.e("HxDRGraphQL - completeAsset", "status code = " + response.statusCode);
                }
                parsedResponse = new ParsedResponse(String.valueOf(parsed), LabelBuilder.cacheEntryFor(response));
                break;
            case 2:
                parsed = false;
                // Only the TriggerProcessingOutput type selects success; a reply of one of the
                // error types carries just __typename and message, so getBoolean throws and the
                // request fails with a RuntimeException.
                if (response.statusCode == 200) {
                    try {
                        // the response body is a JSON object
                        JSONObject jsonResponse = new JSONObject(new String((byte[]) response.data));
                        JSONObject data = jsonResponse.getJSONObject("data");
                        JSONObject uav = data.getJSONObject("triggerUavProcessing");
                        parsed = uav.getBoolean("success");
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Log.e("HxDRGraphQL - triggerUAVProcessing", "status code = " + response.statusCode);
                }
                parsedResponse = new ParsedResponse(String.valueOf(parsed), LabelBuilder.cacheEntryFor(response));
                break;
            case 5:
                // Stays empty when the response has no ETag header, and the listener then receives
                // the empty string.
                String etag = "";
                List responseHeaders = (List) response.allHeaders;
                int j = 0;
                while (j < responseHeaders.size()) {
                    // The header name is compared case-insensitively, so a lowercase "etag" header
                    // is found too.
                    if (((Header) responseHeaders.get(j)).getName().equalsIgnoreCase("ETag")) {
                        etag = ((Header) responseHeaders.get(j)).getValue();
                        // Quote marks are stripped, so a header value "abc123" with its
                        // surrounding quotes becomes abc123.
                        etag = etag.replace("\"", "");
                        break;
                    }
                    j++;
                }
                parsedResponse = new ParsedResponse(etag, LabelBuilder.cacheEntryFor(response));
                break;
            default:
                // Variants 3 and 4, createAsset and addFileV2, land here, as would any unknown
                // number.
                parsedResponse = super.parseNetworkResponse(response);
                break;
        }
        return parsedResponse;
    }
}
