/*
 * Bundles several unrelated callbacks behind one class: kind picks the branch inside each method,
 * and first and second hold objects for that branch. apply collects the lists returned by store.e
 * from an SQLite database, topping up from other priorities until config.b is reached, then
 * attaches matching rows of event_metadata. The Volley error handler logs GraphQL errors and, for
 * some kinds, dismisses a dialog, posts to a DataFlow or raises an upload counter. The success
 * handler stores a company, fills a project list adapter, or reports whether a named asset exists
 * in a folder. The remaining methods cover tracing, library version values, fan-out to two
 * listeners, event deletion, dropped-event counts and animator cancellation.
 */
package app.conx;

import B3.o_2;

import app.graphql.GraphqlClient;

import T2.r_2;

import app.flow.DataFlow;
import app.net.ResponseListener;

import android.animation.Animator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.core.os.CancellationSignal;

import c0.H_2;
import c0.V_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCallback implements ResponseListener, Response.ErrorListener, T2.e_2, N1.a_2, M1.f, s3.a_2, CancellationSignal.OnCancelListener {
    // selects which callback behaviour this instance provides
    public final int kind;
    /**
     * Meaning depends on the method and kind, for example the progress dialog for onErrorResponse
     * kind 0 and the GraphqlClient for the default onResponse branch.
     */
    public final Object first;
    /**
     * Meaning depends on the method and kind, for example the dialog message for onErrorResponse
     * kind 0 and the DataFlow that receives the result in onErrorResponse kinds 7 and 10 and in
     * the default onResponse branch.
     */
    public final Object second;

    /**
     * Argument order is first, kind, second; the other constructor takes second before first, so
     * using the wrong constructor swaps the two slots.
     */
    public TaskCallback(final Object first, final int kind, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaskCallback(final Object second, final Object first, final int kind, final boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public Object apply(final Object o) {
        final SQLiteDatabase database = (SQLiteDatabase) o;
        final M1.h_2 store = (M1.h_2) this.first;
        final M1.a_2 config = store.m;
        // config.b caps the total size of the list: it limits the first call and sets the room
        // left for each later one.
        final int maxCount = config.b;
        final F1.j_2 transportContext = (F1.j_2) this.second;
        final ArrayList events = store.e(database, transportContext, maxCount);
        // With config.b at 100 and 60 records from the first call, the next priority is asked for
        // 40; once the list holds 100 the loop breaks. The context's own priority is skipped
        // because it was already queried first.
        for (final Priority priority : Priority.values()) {
            if (priority != transportContext.c) {
                final int size = events.size();
                final int remaining = config.b - size;
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.e(database, transportContext.b(priority), remaining));
            }
        }
        final HashMap metadataById = new HashMap<>();
        final StringBuilder sb = new StringBuilder("event_id IN (");
        // For ids 5, 7 and 9 this builds event_id IN (5,7,9); a comma follows every id except the
        // last.
        for (int i = 0; i < events.size(); ++i) {
            sb.append(((M1.b_2) events.get(i)).a);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // With no records the clause is event_id IN (), which SQLite accepts and which matches no
        // rows, leaving the map empty.
        final Cursor query = database.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                final long eventId = query.getLong(0);
                // Rows are grouped per event id, and each id's set is created the first time that
                // id appears.
                Set metadata = (Set) metadataById.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet<>();
                    metadataById.put(eventId, metadata);
                }
                metadata.add(new M1.g_2(query.getString(1), query.getString(2)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            query.close();
        }
        // A ListIterator lets each element be replaced in place, keeping the list's order and
        // size.
        final ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            final M1.b_2 event = (M1.b_2) listIterator.next();
            // Records with no metadata rows stay in the list unchanged.
            if (!metadataById.containsKey(event.a)) {
                continue;
            }
            final F1.h_2 builder = event.c.c();
            final long eventId = event.a;
            for (final M1.g_2 entry : (Set<M1.g_2>) metadataById.get(eventId)) {
                builder.a(entry.a, entry.b);
            }
            final F1.i built = builder.b();
            // The replacement keeps the id and event.b and carries the value built from event.c
            // plus every metadata pair passed to builder.a.
            listIterator.set(new M1.b_2(eventId, event.b, built));
        }
        return events;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // Each branch logs a label naming its GraphQL operation and, when the error carries a
        // response body, that body decoded as a String.
        final Object second = this.second;
        final Object first = this.first;
        switch (this.kind) {
            case 0: {
                // Kind 0 is the only branch here that touches a dialog: it sets second as the
                // message and then dismisses it.
                final ProgressDialog dialog = (ProgressDialog) first;
                dialog.setMessage((String) second);
                dialog.dismiss();
                return;
            }
            case 6: {
                Log.i(GraphqlClient.class.getName(), "getFolders: Volley error");
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                if (response != null && response.data != null) {
                    Log.i(GraphqlClient.class.getName(), new String(response.data));
                }
                System.out.println("error");
                return;
            }
            case 7: {
                // Kinds 7 and 10 forward the failure to the DataFlow in second as the text error,
                // while kinds 6, 9, 11, 12, 13 and the default only log and print.
                Log.e(GraphqlClient.class.getName(), "getMultipartUploadURL: Volley error");
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                if (response != null && response.data != null) {
                    Log.e(GraphqlClient.class.getName(), new String(response.data));
                }
                ((DataFlow) second).postError("error");
                return;
            }
            case 8: {
                Log.e(GraphqlClient.class.getName(), "uploadFile: Volley error");
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                if (response != null && response.data != null) {
                    Log.e(GraphqlClient.class.getName(), new String(response.data));
                }
                // Kind 8 reads second as a ProjectStore and walks target, owner, flow and owner to
                // reach the HxdrAssetTask whose completed counter it raises, so a failed upload is
                // still counted.
                final app.survey.storage.ProjectStore callback = (app.survey.storage.ProjectStore) second;
                final int unset = app.maptasks.HxdrAssetTask.UNSET;
                Log.e("t1.c".concat(".HxDRGraphQL"), "handleFlightData - error uploadFile");
                System.out.println("");
                ((app.maptasks.HxdrAssetTask) ((DataFlow) ((AuthService) ((DataFlow) callback.target).owner).flow).owner).completed++;
                return;
            }
            case 9: {
                Log.e(GraphqlClient.class.getName(), "completeMultipartUpload: Volley error");
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                if (response != null && response.data != null) {
                    Log.e(GraphqlClient.class.getName(), new String(response.data));
                }
                final int unset = app.maptasks.HxdrAssetTask.UNSET;
                Log.e("t1.c".concat(".HxDRGraphQL"), "handleFlightData - error completeMultipartUpload");
                System.out.println("error");
                return;
            }
            case 10: {
                Log.e(GraphqlClient.class.getName(), "completeAsset: Volley error");
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                if (response != null && response.data != null) {
                    Log.e(GraphqlClient.class.getName(), new String(response.data));
                }
                ((DataFlow) second).postError("error");
                return;
            }
            case 11: {
                Log.e(GraphqlClient.class.getName(), "triggerUAVProcessing: Volley error");
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                if (response != null && response.data != null) {
                    Log.e(GraphqlClient.class.getName(), new String(response.data));
                }
                final int unset = app.maptasks.HxdrAssetTask.UNSET;
                Log.e("t1.c".concat(".HxDRGraphQL"), "checkForUploadCompletion - error triggerUAVProcessing");
                System.out.println("error");
                return;
            }
            case 12: {
                Log.i(GraphqlClient.class.getName(), "getProjects: Volley error");
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                if (response != null && response.data != null) {
                    Log.i(GraphqlClient.class.getName(), new String(response.data));
                }
                System.out.println("error");
                return;
            }
            case 13: {
                Log.i(GraphqlClient.class.getName(), "createAsset: Volley error");
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                if (response != null && response.data != null) {
                    Log.i(GraphqlClient.class.getName(), new String(response.data));
                }
                final int unset = app.maptasks.HxdrAssetTask.UNSET;
                Log.e("t1.c".concat(".HxDRGraphQL"), "handleFlightData - error createAsset");
                System.out.println("error");
                return;
            }
            default: {
                Log.e(GraphqlClient.class.getName(), "addFileSpec: Volley error");
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                if (response != null && response.data != null) {
                    Log.e(GraphqlClient.class.getName(), new String(response.data));
                }
                final int unset = app.maptasks.HxdrAssetTask.UNSET;
                Log.e("t1.c".concat(".HxDRGraphQL"), "handleFlightData - error addFileSpec");
                System.out.println("error");
                return;
            }
        }
    }

    @Override
    public Object d(final r_2 r_2) {
        switch (this.kind) {
            // Kind 3 wraps component.f.d in a trace section named by second; the finally keeps
            // beginSection and endSection paired even when the call throws.
            case 3: {
                final String s = (String) this.second;
                final T2.b_2 component = (T2.b_2) this.first;
                try {
                    Trace.beginSection(s);
                    return component.f.d(r_2);
                }
                finally {
                    Trace.endSection();
                }
            }
            default: {
                // Every other kind takes a Context from r_2 and picks a value by the int field j
                // of the o_2 in first; the result is paired with the string in second.
                final Context context = (Context) r_2.a(Context.class);
                String value;
                switch (((o_2) this.first).j) {
                    case 7: {
                        // Here and for the minimum SDK below, a null ApplicationInfo yields an
                        // empty string instead of a number.
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 8: {
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 9: {
                        // Features are tested in the order tv, watch, automotive, embedded, and
                        // the first match wins, so a device that reports two of them gets the
                        // earlier label; no match gives an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        } else {
                            value = "";
                        }
                        break;
                    }
                    default: {
                        // A null installer package name gives an empty string; otherwise the name
                        // is passed through FirebaseCommonRegistrar.a.
                        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new versioning.LibraryVersion((String) this.second, value);
            }
        }
    }

    /**
     * Forwards the same argument to first and then to second, in that order.
     */
    @Override
    public void e(final s3.b_2 b_2) {
        ((s3.a_2) this.first).e(b_2);
        ((s3.a_2) this.second).e(b_2);
    }

    @Override
    public Object f() {
        switch (this.kind) {
            case 4: {
                final M1.h_2 store = (M1.h_2) ((L1.k_2) this.first).c;
                final Iterable ids = (Iterable) this.second;
                // An empty id collection skips the statement, so no DELETE with an empty id list
                // is compiled.
                if (ids.iterator().hasNext()) {
                    // The ids are spliced into the SQL text by M1.h_2.h, and the statement is
                    // compiled and run on the database from store.a().
                    final String sql = "DELETE FROM events WHERE _id in " + M1.h_2.h(ids);
                    store.a().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                final L1.k_2 uploader = (L1.k_2) this.first;
                // Each map entry is a name with an Integer count; the count is widened to long and
                // recorded with the fixed INVALID_PAYLOD reason.
                for (final Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    final long count = ((Integer) entry.getValue()).intValue();
                    final LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    final String key = (String) entry.getKey();
                    ((M1.h_2) uploader.i).f(count, reason, key);
                }
                return null;
            }
        }
    }

    @Override
    public void onCancel() {
        // Kind is ignored: first is read as an Animator and ended, and the log line is built only
        // when H_2.H(2) returns true.
        final V_2 v_2 = (V_2) this.second;
        ((Animator) this.first).end();
        if (H_2.H(2)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Animator from operation ");
            sb.append(v_2);
            sb.append(" has been canceled.");
            Log.v("FragmentManager", sb.toString());
        }
    }

    @Override
    public void onResponse(final Object o) {
        switch (this.kind) {
            case 1: {
                final JSONObject jsonObject = (JSONObject) o;
                final AuthService authService = (AuthService) this.second;
                // The company is parsed from the whole response; a missing or malformed
                // parent_company only logs and skips setting parent.
                final D0.DataSource company = new D0.Company(jsonObject, D0.CompanyEntry.class);
                try {
                    company.parent = new D0.CompanyInfo(jsonObject.getJSONObject("parent_company"));
                }
                catch (JSONException ex) {
                    Log.e(company.getTag(), "missing parent company");
                }
                // Stored before the dialog is dismissed, whether or not the parent was found.
                authService.company = company;
                ((ProgressDialog) this.first).dismiss();
                return;
            }
            case 2: {
                final ArrayAdapter arrayAdapter = (ArrayAdapter) this.second;
                final Dialog dialog = (ProgressDialog) this.first;
                final JSONObject jsonObject = (JSONObject) o;
                try {
                    // If results is missing, the adapter is neither cleared nor refilled, but the
                    // finally still dismisses the dialog and notifies the adapter.
                    final JSONArray jsonArray = jsonObject.getJSONArray("results");
                    arrayAdapter.clear();
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        try {
                            // A malformed entry is logged and skipped, so three results with a bad
                            // second one leave two items.
                            arrayAdapter.add(new D0.ProjectItem(jsonArray.getJSONObject(i)));
                        }
                        catch (JSONException ex) {
                            Log.e(AuthService.class.getName(), "failed to parse project item JSON");
                        }
                    }
                }
                catch (JSONException ex) {
                    Log.e(AuthService.class.getName(), "failed to parse project list JSON");
                }
                finally {
                    dialog.dismiss();
                    arrayAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                final DataFlow flow = (DataFlow) this.second;
                // The response arrives here as a raw String, not a JSONObject, and is parsed along
                // data, searchProjectV2 and assets.
                final String s = (String) o;
                final GraphqlClient client = (GraphqlClient) this.first;
                try {
                    final JSONObject assets = new JSONObject(s).getJSONObject("data").getJSONObject("searchProjectV2").getJSONObject("assets");
                    // assetFound is reset before each scan so an earlier match never carries over;
                    // with total 0 no asset is read and false is posted.
                    client.assetFound = false;
                    if (assets != null) {
                        final int total = assets.getInt("total");
                        if (total > 0) {
                            final JSONArray contents = assets.getJSONArray("contents");
                            // Iteration is bounded by both total and contents.length(), so a total
                            // larger than the array stops at the last returned asset.
                            for (int i = 0; i < Math.min(total, contents.length()); ++i) {
                                final JSONObject asset = contents.getJSONObject(i);
                                final String name = asset.getString("name");
                                final String folderId = asset.getJSONObject("folder").getString("id");
                                // A match needs both the folder id and the asset name to equal the
                                // client's; Objects.equals treats two nulls as equal.
                                if (Objects.equals(client.folderId, folderId) && Objects.equals(client.assetName, name)) {
                                    client.assetFound = true;
                                }
                            }
                        }
                    }
                    flow.postResult(client.assetFound ? "true" : "false");
                    return;
                }
                catch (JSONException ex) {
                    // A missing key along the path or inside an asset becomes a RuntimeException,
                    // and nothing is posted to the flow in that case.
                    throw new RuntimeException(ex);
                }
            }
        }
    }
}
