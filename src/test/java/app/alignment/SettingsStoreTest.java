package app.alignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.design.ChangeListener;
import app.settings.AppSettings;
import app.ui.tree.CheckItem;
import app.ui.tree.RadioItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private final ArrayList<String> changed = new ArrayList<>();

    @Before
    public void setUp() {
        Binder.settings = new AppSettings(RuntimeEnvironment.getApplication());
        Binder.settings.addListener((ChangeListener) changed::add);
    }

    @After
    public void tearDown() {
        Binder.settings = null;
    }

    @Test
    public void treeItemsWriteTheSettingsTheCodeReads() {
        CheckItem check = new CheckItem("Annotation", "Reference Annotation", Binder.settings);
        check.store.setBoolean(check.caption, true);
        RadioItem radio = new RadioItem("Field image", "Background-display", Binder.settings, 0, "Off", "60%");
        radio.store.setInt(radio.caption, 1);

        assertTrue(Binder.settings.getBoolean("Reference Annotation", false));
        assertEquals(1, Binder.settings.getInt("Background-display"));
        assertEquals(2, changed.size());
        assertEquals("Reference Annotation", changed.get(0));
    }

    @Test
    public void queuedValuesAreWrittenAndAnnouncedOnCommit() {
        Binder.settings.putBoolean("Show Survey Data", true);
        assertFalse(Binder.settings.getBoolean("Show Survey Data"));
        assertTrue(changed.isEmpty());

        Binder.settings.commit();
        assertTrue(Binder.settings.getBoolean("Show Survey Data"));
        assertEquals("Show Survey Data", changed.get(0));
    }
}
