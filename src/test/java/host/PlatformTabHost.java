package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Takes the place of Robolectric's built-in TabHost shadow and adds no behaviour, so the platform's
 * own TabHost code runs: each tab gets its indicator view in the TabWidget, as on a device.
 */
@Implements(TabHost.class)
public class PlatformTabHost extends ShadowViewGroup {
}
