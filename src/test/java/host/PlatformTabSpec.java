package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * Takes the place of Robolectric's built-in TabSpec shadow and adds no behaviour, so the platform's
 * own TabSpec makes each tab's indicator and content.
 */
@Implements(TabHost.TabSpec.class)
public class PlatformTabSpec {
}
