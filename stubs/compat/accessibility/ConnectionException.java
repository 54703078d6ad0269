// Stands in for androidx.core's AccessibilityNodeInfoCompat (the wrapped node and the action names), under the used name.
package compat.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform accessibility node; names accessibility actions for logs.
 */
public final class ConnectionException {

    private static final int[] ACTIONS = {
            AccessibilityNodeInfo.ACTION_FOCUS, AccessibilityNodeInfo.ACTION_CLEAR_FOCUS,
            AccessibilityNodeInfo.ACTION_SELECT, AccessibilityNodeInfo.ACTION_CLEAR_SELECTION,
            AccessibilityNodeInfo.ACTION_CLICK, AccessibilityNodeInfo.ACTION_LONG_CLICK,
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
            AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY,
            AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY,
            AccessibilityNodeInfo.ACTION_NEXT_HTML_ELEMENT, AccessibilityNodeInfo.ACTION_PREVIOUS_HTML_ELEMENT,
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD,
            AccessibilityNodeInfo.ACTION_COPY, AccessibilityNodeInfo.ACTION_PASTE, AccessibilityNodeInfo.ACTION_CUT,
            AccessibilityNodeInfo.ACTION_SET_SELECTION, AccessibilityNodeInfo.ACTION_EXPAND,
            AccessibilityNodeInfo.ACTION_COLLAPSE, AccessibilityNodeInfo.ACTION_DISMISS,
            AccessibilityNodeInfo.ACTION_SET_TEXT,
            android.R.id.accessibilityActionShowOnScreen, android.R.id.accessibilityActionScrollToPosition,
            android.R.id.accessibilityActionScrollUp, android.R.id.accessibilityActionScrollLeft,
            android.R.id.accessibilityActionScrollDown, android.R.id.accessibilityActionScrollRight,
            android.R.id.accessibilityActionPageUp, android.R.id.accessibilityActionPageDown,
            android.R.id.accessibilityActionPageLeft, android.R.id.accessibilityActionPageRight,
            android.R.id.accessibilityActionContextClick, android.R.id.accessibilityActionSetProgress,
            android.R.id.accessibilityActionMoveWindow, android.R.id.accessibilityActionShowTooltip,
            android.R.id.accessibilityActionHideTooltip, android.R.id.accessibilityActionPressAndHold,
            android.R.id.accessibilityActionImeEnter, android.R.id.accessibilityActionDragStart,
            android.R.id.accessibilityActionDragDrop, android.R.id.accessibilityActionDragCancel,
            android.R.id.accessibilityActionShowTextSuggestions, android.R.id.accessibilityActionScrollInDirection,
    };

    private static final String[] NAMES = {
            "ACTION_FOCUS", "ACTION_CLEAR_FOCUS", "ACTION_SELECT", "ACTION_CLEAR_SELECTION", "ACTION_CLICK",
            "ACTION_LONG_CLICK", "ACTION_ACCESSIBILITY_FOCUS", "ACTION_CLEAR_ACCESSIBILITY_FOCUS",
            "ACTION_NEXT_AT_MOVEMENT_GRANULARITY", "ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY",
            "ACTION_NEXT_HTML_ELEMENT", "ACTION_PREVIOUS_HTML_ELEMENT", "ACTION_SCROLL_FORWARD",
            "ACTION_SCROLL_BACKWARD", "ACTION_COPY", "ACTION_PASTE", "ACTION_CUT", "ACTION_SET_SELECTION",
            "ACTION_EXPAND", "ACTION_COLLAPSE", "ACTION_DISMISS", "ACTION_SET_TEXT",
            "ACTION_SHOW_ON_SCREEN", "ACTION_SCROLL_TO_POSITION", "ACTION_SCROLL_UP", "ACTION_SCROLL_LEFT",
            "ACTION_SCROLL_DOWN", "ACTION_SCROLL_RIGHT", "ACTION_PAGE_UP", "ACTION_PAGE_DOWN", "ACTION_PAGE_LEFT",
            "ACTION_PAGE_RIGHT", "ACTION_CONTEXT_CLICK", "ACTION_SET_PROGRESS", "ACTION_MOVE_WINDOW",
            "ACTION_SHOW_TOOLTIP", "ACTION_HIDE_TOOLTIP", "ACTION_PRESS_AND_HOLD", "ACTION_IME_ENTER",
            "ACTION_DRAG_START", "ACTION_DRAG_DROP", "ACTION_DRAG_CANCEL", "ACTION_SHOW_TEXT_SUGGESTIONS",
            "ACTION_SCROLL_IN_DIRECTION",
    };

    /** The wrapped platform node. */
    public final AccessibilityNodeInfo info;

    public ConnectionException(AccessibilityNodeInfo info) {
        this.info = info;
    }

    /** The constant name of an action id, or "ACTION_UNKNOWN" for an id that has none. */
    public static String actionSymbolicName(int action) {
        for (int i = 0; i < ACTIONS.length; i++) {
            if (ACTIONS[i] == action) {
                return NAMES[i];
            }
        }
        return "ACTION_UNKNOWN";
    }
}
