package tabs;

import com.dratalia.smartdirt.R;

/** General tab: the compass and the buttons of the map's control bar. */
public class GeneralFragment extends SettingsTab {
    @Override
    public void addSettings() {
        addSwitch("Compass-on", R.string.setting_compass, true);
        addSwitch("Control-Track", R.string.setting_control_track, true);
        addSwitch("Control-Note", R.string.setting_control_note, true);
        addSwitch("Control-Camera", R.string.setting_control_camera, true);
    }
}
