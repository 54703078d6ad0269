package tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import app.alignment.Binder;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.SmartDirtTabbedSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Settings from the main menu's Preferences: the tabs General, Settings, Elevation and Advanced; a switched-off
 * General setting is stored where the app reads it; Advanced's update check goes back to the main screen, which asks,
 * and, finding none, opens no file list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    private SmartDirtActivity main;
    private ShadowActivity.IntentForResult request;

    private ActivityController<SmartDirtTabbedSettingsActivity> openSettings() {
        main = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // what the start opened (the licence screen)
        }
        shadowOf(main).clickMenuItem(R.id.menu_preferences);
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        return Robolectric.buildActivity(SmartDirtTabbedSettingsActivity.class, request.intent).setup();
    }

    @Test
    public void generalSettingIsStoredAndAdvancedAsksTheMainScreenForAnUpdateCheck() throws Exception {
        SmartDirtTabbedSettingsActivity settings = openSettings().get();
        assertEquals(4, settings.tabHost.getTabWidget().getTabCount());
        CheckBox compass = settings.findViewById(android.R.id.tabcontent).findViewWithTag("Compass-on");
        assertTrue(compass.isChecked());
        compass.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("Compass-on", true));

        settings.tabHost.getTabWidget().getChildTabViewAt(3).performClick();
        AdvancedFragment advanced = (AdvancedFragment) settings.getFragmentManager().findFragmentByTag("Advanced");
        advanced.checkUpdateButton.performClick();
        assertTrue(settings.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        SharedPreferences prefs = (SharedPreferences) Binder.settings.prefs;
        for (int i = 0; i < 300 && prefs.getLong("settings*version*check*time", 0L) == 0L; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(prefs.getLong("settings*version*check*time", 0L) != 0L);
        assertNull(shadowOf(main).getNextStartedActivityForResult()); // finding none, the asked check opens no file list
    }

    /** With the Elevation tab present, a screen made again on the Advanced tab shows Advanced (index 3). */
    @Test
    public void advancedTabStaysChosenWhenTheScreenIsMadeAgain() {
        ActivityController<SmartDirtTabbedSettingsActivity> controller = openSettings();
        controller.get().tabHost.setCurrentTab(3);
        controller.recreate();
        assertEquals("Advanced", controller.get().tabHost.getCurrentTabTag());
    }
}
