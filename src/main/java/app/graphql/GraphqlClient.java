package app.graphql;

import com.android.volley.Response.ErrorListener;
import com.android.volley.RequestQueue;
import app.net.ResponseListener;
import com.android.volley.DefaultRetryPolicy;
import requests.BaseRequest;
import app.net.RequestQueueProvider;
import app.flow.DataFlow;
import app.conx.AuthService;
import app.conx.ResultCallback;
import app.conx.TaskCallback;
import app.survey.storage.ProjectStore;
import app.fragments.DispatchCallback;
import common.ListenerAdapter;
import app.util.Strings;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Handles the HxDR GraphQL interactions
 */
public final class GraphqlClient extends ApiRequestBase {

    /**
     * fileId and assetId start empty, never null.
     */
    public String fileId = "";
    public String assetId = "";
    public String sessionToken;
    public final Context context;
    public boolean debugEnabled = false;
    /** The folder and name of the asset searched for, and whether the search found it. */
    public String folderId;
    public String assetName;
    public boolean assetFound;
    /** The EPSG code of the processed asset's output projection, the flight screen's zone. */
    public String projection;

    public GraphqlClient(Context context) {

        this.context = context;
        this.sessionToken = null;
        // Every request builds on this map; the upload variant removes Content-Type from its copy.
        headers = new HashMap();
        headers.put("Content-Type", "application/json");
        url = "";
    }

    /**
     * Created lazily on the first enqueue and reused afterwards.
     */
    public RequestQueue requestQueue = null;

    /**
     * Sends an addFileV2 mutation for the given attributes
     * @param groupedAssetId the asset id in HxDR that the file belongs to
     * @param fileName the name of the file
     * @param size the size of the file in bytes
     * @param listener response callback for the Network request
     */
    public final void addFileSpec(String groupedAssetId, String fileName, long size, AuthService listener) {
        String endpoint = uat + url;
        Log.i(GraphqlClient.class.getName(), "addFileSpec: " + fileName);
        // The %d placeholder receives the long size, for example 2048 gives fileSize: \"2048\".
        String query = wrapQuery(String.format(ADD_GET_FILE_SIGNED_URL_QUERY,
                    size, escapeValue(groupedAssetId), escapeValue(fileName)));
        ResultCallback requestListener = new ResultCallback(this, fileName, listener, 5);
        TaskCallback requestErrorListener = new TaskCallback(this, 15, listener);
        GraphqlMutationRequest request = new GraphqlMutationRequest(this, endpoint, requestListener,
                requestErrorListener, query, 4);
        enqueue(request);
    }

    public final void enqueue(BaseRequest request) {
        // Every request gets a RetryPolicy of 5000 and 5, replacing whatever it had before.
        request.retryPolicy = new DefaultRetryPolicy(5000,5,1f);
        if (requestQueue == null) {
            requestQueue = RequestQueueProvider.newQueue(context);
        }
        requestQueue.add(request);
    }

    /**
     * Sends an asset completion request for the given asset
     * The completion requests finalizes the write of the asset object in HxDR Storage Engine
     * @param groupedAssetId the asset id that shall be completed in HxDR
     * @param listener response callback for the Network request
     */
    public final void completeAsset2(String groupedAssetId, DataFlow listener) {
        String endpoint = uat + url;
        Log.i(GraphqlClient.class.getName(), "completeAsset: " + groupedAssetId);
        // The \\\" sequences become \" in the Java string, which the JSON body then decodes to a
        // GraphQL quote.
        String mutation = "mutation{completeAsset(params: {groupedAssetId: \\\"" +
                escapeValue(groupedAssetId) +
                "\\\"}) {... on CompleteAssetOutput {message success} } }";
        String query = wrapQuery(mutation);
        ResponseListener requestListener = new ListenerAdapter(7, listener);
        ErrorListener requestErrorListener = new TaskCallback(this, 10, listener);
        GraphqlMutationRequest request = new GraphqlMutationRequest(this, endpoint, requestListener,
                requestErrorListener, query, 1);
        enqueue(request);
    }

    /**
     * Sends a request to complete the multipart upload session for the given file
     *
     * @param tag     the Response tag as String
     * @param etag    the etag required to complete the multipart upload
     * @param fileId  the file id
     * @param listener the response callback for the Network request
     */
    public final void completeMultipartUpload2(String tag, String etag, String fileId, DispatchCallback listener) {
        String endpoint = uat + url;
        Log.i(GraphqlClient.class.getName(), "completeMultipartUpload: " + etag + " file file " + tag);
        // Part number 1 is fixed, so only single-part uploads are completed.
        String query = String.format(COMPLETE_MULTIPART_UPLOAD_QUERY, 1, escapeValue(etag), escapeValue(fileId));
        String formattedQuery = wrapQuery(query);
        ResultCallback requestListener = new ResultCallback(this, tag, listener, 4);
        TaskCallback requestErrorListener = new TaskCallback(this, 9, listener);
        GraphqlMutationRequest request = new GraphqlMutationRequest(this, endpoint, requestListener,
                requestErrorListener, formattedQuery, 0);
        enqueue(request);
    }

    /**
     * Creates new grouped asset in HxDR API
     *
     * @param tag      the name of the asset
     * @param folderId the folder in hxdr where the asset will be created
     * @param listener the response callback for the Network request
     */
    public final void createAsset(String tag, String folderId, DataFlow listener) {
        String endpoint = uat + url;
        Log.i(GraphqlClient.class.getName(), "createAsset: " + tag);
        String query = wrapQuery("mutation{createAssetV3( params: { name: \\\"" + escapeValue(tag)
                + "\\\", folderId: \\\"" + escapeValue(folderId)
                + "\\\", assetType: UAV_IMAGES_UPLOAD, description: \\\"Process flight\\\"} ) { ... on GroupedAssetOutput { id name folder {id name} } } }");
        ResponseListener requestListener = new ListenerAdapter(10, listener);
        ErrorListener requestErrorListener = new TaskCallback(this, 13, listener);
        GraphqlMutationRequest request = new GraphqlMutationRequest(this, endpoint, requestListener,
                requestErrorListener,  query, 3);
        enqueue(request);
    }

    /**
     * Copies the client headers and adds the no-cache and JSON accept headers
     */
    public final HashMap buildHeaders() {
        HashMap map = new HashMap(headers);
        map.put("Cache-Control", "no-cache");
        map.put("Accept", "application/json");
        return map;
    }

    /**
     * Sends request to hxdr to get the multipart upload URL required to upload a file
     *
     * @param tag      the Response tag as String
     * @param fileId   the file id
     * @param listener the response callback for the Network request
     */
    public final void getMultipartUploadUrl(String tag, String fileId, DataFlow listener) {
        // The query travels in the URL, so it uses escapeLiteral instead of the double-level JSON
        // escape.
        String query = String.format(GET_MULTIPART_UPLOAD_QUERY, 1, escapeLiteral(fileId));
        String formattedQuery = buildGetUrl(query);
        Log.i(GraphqlClient.class.getName(), "getMultipartUploadURL: " + tag);
        ResponseListener requestListener = new ResultCallback(this, tag, listener, 2);
        ErrorListener requestErrorListener = new TaskCallback(this, 7, listener);
        GraphqlQueryRequest request = new GraphqlQueryRequest(this, formattedQuery, requestListener,
                requestErrorListener, 3);
        enqueue(request);
    }

    /**
     * Also stores the unencoded query in body as a side effect, overwriting the previous one.
     */
    public final String buildGetUrl(String requestDetails) {
        StringBuilder stringBuilder2 = Strings.builderWith(uat + url, "?query=");
        Charset charset = StandardCharsets.UTF_8;
        String str = stringBuilder2.append(java.net.URLEncoder.encode(requestDetails, charset)).toString();
        this.body = new HashMap();
        this.body.put("query", requestDetails);
        return str;
    }

    public final void triggerUavProcessing2(String tag, DataFlow listener) {
        String endpoint = uat + url;
        Log.i(GraphqlClient.class.getName(), "completeAsset: " + tag);
        String mutation = "mutation triggerUavProcessing {triggerUavProcessing(params: {groupedAssetId: \\\"" +
                escapeValue(tag) +
                "\\\", outputProjection: \\\"EPSG:" + escapeValue(projection) + "\\\"}) {... on TriggerProcessingOutput {__typename success} ... on ProcessingErrorOperationNotAllowedOutput {__typename message} ... on ProcessingErrorResourceNotFoundOutput {__typename message} ... on ProcessingErrorInvalidInputForProcessingPaymentErrorOutput {__typename message} ... on ProcessingErrorStorageLimitReachedOutput {__typename message} ... on ProcessingErrorAccountNotInSyncOrInvalidAddressErrorOutput {__typename message} ... on ProcessingErrorProcessingLimitReachedOutput {__typename message} ... on ProcessingErrorResourceAccessDeniedOutput {__typename message} } }";
        String query = wrapQuery(mutation);
        ResponseListener requestListener =new ListenerAdapter(8, listener);
        ErrorListener requestErrorListener =new TaskCallback(this, 11, listener);
        GraphqlMutationRequest request = new GraphqlMutationRequest(this, endpoint, requestListener,
                requestErrorListener, query, 2);
        enqueue(request);
    }

    /**
     * Upload the given file to the storage engine url retrieved earlier
     *
     * @param fileId   the Response tag as String
     * @param listener the Response callback for the Network request
     */
    public final void uploadFile(String fileId, Uri file, String signedUrl, ProjectStore listener) {
        Log.i(GraphqlClient.class.getName(), "uploadFile: " + fileId);
        ResultCallback requestListener =new ResultCallback(this, fileId, listener, 3);
        TaskCallback requestErrorListener =new TaskCallback(this, 8, listener);
        // Posts to the signed URL directly rather than the GraphQL endpoint.
        GraphqlMutationRequest request = new GraphqlMutationRequest(this, signedUrl, requestListener,
                requestErrorListener, file);
        enqueue(request);
    }

    private static String ADD_GET_FILE_SIGNED_URL_QUERY = "mutation{addFileV2(params: { fileSize: \\\"%d\\\", groupedAssetId: \\\"%s\\\", fileName: \\\"%s\\\"} ) { ... on FileOutput { id assetPath downloadLink } } }";

    private static String GET_MULTIPART_UPLOAD_QUERY = "query{multipartUploadURL(params: { partNumber: %d, fileId:\"%s\"} ) { ... on MultipartUploadUrlOutput {  __typename fileId partNumber expirationDate uploadUrl } } }";

    private static String COMPLETE_MULTIPART_UPLOAD_QUERY = "mutation{completeMultipartUpload(params: {multipartUploadsETags: {part: %d, etag: \\\"%s\\\"}, fileId: \\\"%s\\\"}) {message executed}}";

    private static String uat = "https://uat-hxdr.com/graphql";

    /**
     * Returns null for a null input or an encoding failure, so getBody can yield no body.
     */
    public static byte[] toUtf8Bytes(String str) {
        if (str == null) {
            return null;
        }
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException unused) {
            Log.e("Unsupported Encoding while trying to get the bytes of %s using utf-8", str);
            return null;
        }
    }

    /**
     * The query is inserted without escaping, so callers must escape quotes in advance.
     */
    public static String wrapQuery(String query) {
        return Strings.concat("{ \"query\" : \"", query, "\"}");
    }

    // Escapes a value for a GraphQL string literal nested in the JSON request body.
    private static String escapeValue(String value) {
        // A null input is returned as null, which String.format and concatenation then render as
        // the text "null".
        if (value == null) {
            return null;
        }
        // Escapes for two layers: one backslash becomes four and a quote becomes \\\", which JSON
        // decodes to \\ and \" for GraphQL.
        return value.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
    }

    // Escapes a value for a GraphQL string literal sent directly in the query parameter.
    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        // One layer only: a backslash becomes two and a quote becomes \".
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
