/*
 * Turns a ConX JSON answer into the file list. Each item of its results array becomes a FileItem,
 * and those the extension filter accepts replace the adapter's contents. Parse failures are only
 * logged, and the progress dialog always closes.
 */
package app.conx;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.ArrayAdapter;

import app.data.FileItem;
import app.net.ResponseListener;
import app.project.ExtensionFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the file adapter from a project's data listing, keeping the files the filter accepts.
 */
public final class FileListListener implements ResponseListener {
    public final ArrayAdapter adapter;
    public final ExtensionFilter filter;
    public final ProgressDialog dialog;
    public final int kind;

    public FileListListener(ArrayAdapter adapter, ExtensionFilter filter, ProgressDialog dialog, int kind) {
        this.adapter = adapter;
        this.filter = filter;
        this.dialog = dialog;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object response) {
        try {
            final JSONArray results = ((JSONObject) response).getJSONArray("results");
            // The adapter is cleared before parsing, so a failure part way through leaves only the
            // files read before it.
            adapter.clear();
            for (int i = 0; i < results.length(); i++) {
                // FileItem throws IllegalArgumentException on a missing or malformed modified
                // date, which ends the loop through the catch.
                final FileItem file = new FileItem(results.getJSONObject(i));
                // A null filter keeps every file; the filter is given only the name, with no
                // directory.
                if (filter == null || filter.accept(null, file.info.name)) {
                    adapter.add(file);
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            Log.e(FileListListener.class.getName(), "failed to parse file list JSON", e);
        } finally {
            dialog.dismiss();
            adapter.notifyDataSetChanged();
        }
    }
}
