package elevation;

import com.dratalia.smartdirt.R;

import tabs.SettingsTab;

/** Settings tab of the design surface: whether its grid is laid out automatically. */
public class SettingsFragment extends SettingsTab {
    @Override
    public void addSettings() {
        addSwitch("Auto-Grid", R.string.setting_auto_grid, true);
    }
}
