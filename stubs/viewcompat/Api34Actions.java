// Stands in for androidx.core's API 34 accessibility helper (AccessibilityNodeInfoCompat.Api34Impl), under the used name.
package viewcompat;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * Platform accessibility actions that exist only from SDK 34 on.
 */
public final class Api34Actions {

    /** The platform's scroll-in-direction action; call only at SDK 34 or above. */
    public static AccessibilityAction scrollInDirection() {
        return AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
