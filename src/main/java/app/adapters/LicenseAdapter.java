/*
 * Builds on the stock two-line list row: the base adapter inflates or reuses each view, and
 * getView then overwrites both text lines from the SiteLicense at that position.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.model.SiteLicense;

import com.dratalia.smartdirt.R;

/** The rows of the licence key lists: the site and key, then the key's status and its expiry date. */
public class LicenseAdapter extends ArrayAdapter {
    public LicenseAdapter(Context context, List licenses) {
        // The base adapter first writes each item's toString into text1, which getView replaces.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, licenses);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // A reused convertView keeps its old text, so both lines are always set again.
        View view = super.getView(pos, convertView, parent);
        SiteLicense lic = (SiteLicense) getItem(pos);
        ((TextView) view.findViewById(android.R.id.text1)).setText(lic.siteName + " " + lic.key);
        // Status -1 picks the free message, 4 the held one, and any other value the in-use one;
        // for example, status 2 shows in-use.
        int status = lic.status == -1 ? R.string.key_free : lic.status == 4 ? R.string.key_held : R.string.key_in_use;
        ((TextView) view.findViewById(android.R.id.text2)).setText(getContext().getString(status,
                DateFormat.getDateInstance().format(new Date(lic.expiration))));
        return view;
    }
}
