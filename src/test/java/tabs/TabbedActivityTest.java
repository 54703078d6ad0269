package tabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import app.fragment.AccessFragment;
import app.fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabbedActivityTest {

    /** Two tabs in a TabHost laid out as the settings screen's layout does. */
    public static class TwoTabs extends TabbedActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            tabHost = new TabHost(this, null);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            TabWidget widget = new TabWidget(this);
            widget.setId(android.R.id.tabs);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.tabcontent);
            column.addView(widget);
            column.addView(content);
            tabHost.addView(column);
            setContentView(tabHost);
            tabHost.setup();
            addTab(tabHost.newTabSpec("General").setIndicator("General"), new TabSpec("General", BaseFragment.class, null));
            addTab(tabHost.newTabSpec("Keys").setIndicator("Keys"), new TabSpec("Keys", AccessFragment.class, new Bundle()));
            tabHost.setOnTabChangedListener(this);
            onTabChanged("General");
        }
    }

    @Test
    public void choosingATabShowsItsFragmentAndDetachesThePreviousOne() {
        TwoTabs activity = Robolectric.buildActivity(TwoTabs.class).setup().get();
        Fragment general = activity.getFragmentManager().findFragmentByTag("General");
        assertTrue(general.isAdded());

        activity.tabHost.setCurrentTab(1);
        Fragment keys = activity.getFragmentManager().findFragmentByTag("Keys");
        assertTrue(keys instanceof AccessFragment);
        assertTrue(general.isDetached());

        activity.tabHost.setCurrentTab(0);
        assertSame(general, activity.getFragmentManager().findFragmentByTag("General"));
        assertFalse(general.isDetached());
        assertTrue(keys.isDetached());
    }
}
