package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ArrayAdapter;

import app.ui.BaseActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessFragmentTest {

    @Test
    public void listGivesWayToProgressWhileLoadingAndReturnsWithItsAdapter() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AccessFragment fragment = new AccessFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertSame(activity.getSupportFragmentManager().manager, fragment.fragmentManager.manager);

        fragment.setLoading(true, true);
        assertEquals(View.VISIBLE, fragment.progress.getVisibility());
        assertEquals(View.GONE, fragment.listView.getVisibility());

        fragment.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("Key 1", "Key 2")));
        assertEquals(View.GONE, fragment.progress.getVisibility());
        assertEquals(View.VISIBLE, fragment.listView.getVisibility());
        assertEquals(2, fragment.listView.getCount());
    }
}
