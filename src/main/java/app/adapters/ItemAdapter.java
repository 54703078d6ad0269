package app.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list of items built from JSON, one of them selected (position); save and restore keep the items
 * and the selection across re-creation.
 */
public class ItemAdapter extends ArrayAdapter {
    /** The selected row, -1 for none. */
    public int position = -1;

    public ItemAdapter(Context context, int resource, int textViewResourceId, List items) {
        super(context, resource, textViewResourceId, items);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        final View view = super.getView(pos, convertView, parent);
        view.setActivated(pos == position);
        return view;
    }

    /** Puts the items' JSON and the selection into the bundle. */
    public void save(Bundle bundle) {
        final ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            items.add(jsonOf(getItem(i)).toString());
        }
        bundle.putStringArrayList("items", items);
        bundle.putInt("position", position);
    }

    /** Rebuilds the items saved by save as instances of itemType, made from their JSON. */
    public void restore(Bundle bundle, Class itemType) {
        if (bundle == null) {
            return;
        }
        clear();
        for (String json : bundle.getStringArrayList("items")) {
            try {
                add(itemType.getConstructor(JSONObject.class).newInstance(new JSONObject(json)));
            } catch (ReflectiveOperationException | JSONException e) {
                android.util.Log.e(ItemAdapter.class.getName(), "failed to restore an item", e);
            }
        }
        position = bundle.getInt("position", -1);
        notifyDataSetChanged();
    }

    /** The JSON an item was made from. */
    public JSONObject jsonOf(Object item) {
        return ((D0.ProjectItem) item).json;
    }
}
