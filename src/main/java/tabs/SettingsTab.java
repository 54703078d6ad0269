package tabs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.alignment.Binder;
import app.fragment.BaseFragment;
import app.settings.AppSettings;

/**
 * A tab of the settings screen: a column of settings, each switch stored at once as a boolean
 * under its key in the default preferences, where the app's settings store reads it.
 */
public abstract class SettingsTab extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    public SharedPreferences prefs;
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        addSettings();
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(list);
        return scroll;
    }

    /** Adds the tab's settings to list. */
    public abstract void addSettings();

    /** Adds a switch for the boolean setting key, unset meaning byDefault. */
    public CheckBox addSwitch(String key, int label, boolean byDefault) {
        CheckBox box = new CheckBox(getActivity());
        box.setText(label);
        box.setTag(key);
        box.setChecked(prefs.getBoolean(key, byDefault));
        box.setOnCheckedChangeListener(this);
        list.addView(box);
        return box;
    }

    /** Stores the switch's setting, through the app's settings store when there is one, so that its listeners hear it. */
    @Override
    public void onCheckedChanged(CompoundButton box, boolean checked) {
        AppSettings settings = Binder.settings;
        if (settings != null) {
            settings.setBoolean((String) box.getTag(), checked);
        } else {
            prefs.edit().putBoolean((String) box.getTag(), checked).apply();
        }
    }
}
