package tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import app.alignment.Binder;
import app.settings.AppSettings;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    private void show(Fragment tab) {
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    @Test
    public void generalTabStoresASwitchedOffSettingWhereTheAppReadsIt() {
        Binder.settings = null;
        GeneralFragment general = new GeneralFragment();
        show(general);
        CheckBox compass = general.getView().findViewWithTag("Compass-on");
        assertTrue(compass.isChecked());
        compass.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Compass-on", true));

        Binder.settings = new AppSettings(activity);
        List<String> heard = new ArrayList<>();
        Binder.settings.register(heard::add);
        ((CheckBox) general.getView().findViewWithTag("Control-Camera")).performClick();
        Binder.settings = null;
        assertEquals(List.of("Control-Camera"), heard);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Control-Camera", true));

        GeneralFragment again = new GeneralFragment();
        show(again);
        assertFalse(((CheckBox) again.getView().findViewWithTag("Compass-on")).isChecked());
    }

    @Test
    public void advancedTabClosesTheScreenAskingForAnUpdateCheck() {
        AdvancedFragment advanced = new AdvancedFragment();
        show(advanced);
        advanced.checkUpdateButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("CheckUpdate"));
    }
}
