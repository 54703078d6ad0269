package app.ui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.alignment.Binder;
import app.survey3.OpenProjectTest;
import app.survey3.SurveyActivity;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartsuite.view.settings.ViewSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The layer/display settings panel: the menu item slides in the tree of layers, and a tap on
 * a layer's row turns that layer's setting over; the row shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {

    @Test
    public void menuShowsTheTreeAndARowTapTogglesItsLayer() throws Exception {
        SmartDirtActivity screen = openPanel();
        ViewSettings tree = screen.settingsView;
        assertTrue(screen.slidingPanel.isShown());
        assertEquals(View.VISIBLE, tree.getVisibility());
        ListAdapter rows = tree.getAdapter();
        int position = rowNamed(tree, screen.getString(R.string.perimeters));
        boolean shown = Binder.settings.getBoolean("Reference Perimeters");

        tree.performItemClick(rows.getView(position, null, tree), position, rows.getItemId(position));

        assertEquals(!shown, Binder.settings.getBoolean("Reference Perimeters"));
        View row = rows.getView(position, null, tree);
        assertEquals(!shown, ((CheckBox) row.findViewById(R.id.widget)).isChecked());
    }

    /** A choice of the background image's options stores its index; the rebound row shows it chosen. */
    @Test
    public void backgroundChoiceIsStoredAndShownAgain() throws Exception {
        SmartDirtActivity screen = openPanel();
        ViewSettings tree = screen.settingsView;
        int position = rowNamed(tree, screen.getString(R.string.field_image));
        RadioGroup options = tree.getAdapter().getView(position, null, tree).findViewById(R.id.widget_panel);

        options.check(options.getChildAt(2).getId());

        assertEquals(2, Binder.settings.getInt("Background-display"));
        RadioGroup again = tree.getAdapter().getView(position, null, tree).findViewById(R.id.widget_panel);
        assertEquals(again.getChildAt(2).getId(), again.getCheckedRadioButtonId());
    }

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
    }

    /** The main screen with a job file sent to it open, its settings panel opened from the menu. */
    static SmartDirtActivity openPanel() throws Exception {
        SmartDirtActivity screen = OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(OpenProjectTest.designJob("Site.adf"))));
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        return screen;
    }

    /** Position of the first row showing the name. */
    public static int rowNamed(ViewSettings tree, String name) {
        ListAdapter rows = tree.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            TextView title = rows.getView(i, null, tree).findViewById(R.id.text1);
            if (name.equals(title.getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
