package app.adapters;

import android.content.Context;

import app.data.FileItem;

import java.util.List;

import org.json.JSONObject;

/**
 * The files of a ConX project, one a row, with the selected one marked.
 */
public final class FileAdapter extends ItemAdapter {
    public FileAdapter(Context context, List items) {
        super(context, android.R.layout.simple_list_item_activated_1, 0, items);
    }

    @Override
    public JSONObject jsonOf(Object item) {
        return ((FileItem) item).json;
    }
}
