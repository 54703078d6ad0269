/*
 * Wraps platform accessibility actions in comparable compat objects and builds a fixed set of them
 * once, in the static block, when the class loads. Each instance holds an action id, a platform
 * AccessibilityAction, an optional ViewFilter and an optional command class; when no platform
 * action is given, the constructor makes one from the id and label. Actions newer than the running
 * SDK are passed as null and so rebuilt from their android.R.id value, which keeps each constant's
 * platform action non-null on older devices. Equality, hashing and getId all go through the
 * wrapped platform action, and toString prefers a symbolic name over the label.
 */
package compat.accessibility;

import viewcompat.Api34Actions;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * A compat accessibility action wrapping a platform {@link AccessibilityAction}.
 */
public final class AccessibilityActionCompat
{
    /**
     * Action that clicks on the node info.
     */
    public static final AccessibilityActionCompat ACTION_CLICK;

    /**
     * Action to scroll the node content forward.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;

    /**
     * Action to scroll the node content backward.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;

    /**
     * Action to expand an expandable node.
     */
    public static final AccessibilityActionCompat ACTION_EXPAND;

    /**
     * Action to collapse an expandable node.
     */
    public static final AccessibilityActionCompat ACTION_COLLAPSE;

    /**
     * Action to dismiss a dismissable node.
     */
    public static final AccessibilityActionCompat ACTION_DISMISS;

    /**
     * Action to scroll node content to make the passed position visible.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_TO_POSITION;

    /**
     * Action to scroll the node content up.
     */
    public static final AccessibilityActionCompat SCROLL_UP;

    /**
     * Action to scroll the node content down.
     */
    public static final AccessibilityActionCompat SCROLL_DOWN;

    /**
     * Action that scrolls in the direction requested.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_IN_DIRECTION;

    static {
        // The int-only constructors wrap an AccessibilityNodeInfo action constant with no label,
        // no filter and no command class.
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_FOCUS);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SELECT);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION);
        ACTION_CLICK = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_LONG_CLICK);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
        // Granularity and HTML element movement carry a command class, shared by the next and
        // previous forms.
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY, NextAtGranularityCommand.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY, NextAtGranularityCommand.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.ACTION_NEXT_HTML_ELEMENT, NextHtmlElementCommand.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.ACTION_PREVIOUS_HTML_ELEMENT, NextHtmlElementCommand.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_COPY);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PASTE);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CUT);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SET_SELECTION, SetSelectionCommand.class);
        ACTION_EXPAND = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_EXPAND);
        ACTION_COLLAPSE = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_COLLAPSE);
        ACTION_DISMISS = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_DISMISS);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SET_TEXT, SetTextCommand.class);

        // Read once so every gated action below compares against the same SDK level.
        int sdk = Build.VERSION.SDK_INT;
        // From here on, each action records its android.R.id value as actionType, with null label
        // and filter.
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        ACTION_SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionCommand.class);
        SCROLL_UP = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below SDK 29 the platform constant becomes null, so on SDK 28 page up is still created,
        // as AccessibilityAction(android.R.id.accessibilityActionPageUp, null).
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, SetProgressCommand.class);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_MOVE_WINDOW,
                android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowCommand.class);
        // Tooltip actions use the same fallback below SDK 28, press and hold and IME enter below
        // 30, drag below 32, and text suggestions below 33.
        new AccessibilityActionCompat(sdk >= 28 ? AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 28 ? AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 30 ? AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdk >= 30 ? AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdk >= 33 ? AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Api34Actions.scrollInDirection() is only called on SDK 34 or later; earlier devices get
        // an action built from the id.
        ACTION_SCROLL_IN_DIRECTION = new AccessibilityActionCompat(
                sdk >= 34 ? Api34Actions.scrollInDirection() : null,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * The id given at construction: a node-info action constant for the int constructors, an
     * android.R.id value for the rest; toString looks up its name from this, while getId reads the
     * platform action.
     */
    public final int actionType;

    /**
     * Optional view test taken from the constructor's resultListener argument; null for every
     * action built in the static block.
     */
    public final ViewFilter filter;

    /**
     * Never null after construction; declared as Object and cast to AccessibilityAction by getId
     * and toString.
     */
    public final Object platformAction;

    /**
     * Class token paired with the action, such as SetTextCommand for set text; null where none is
     * given.
     */
    public final Class commandClass;

    /**
     * Wraps {@code platformAction}, or creates a platform action from {@code actionType} and
     * {@code label} when it is {@code null}.
     */
    public AccessibilityActionCompat(Object platformAction, int actionType, String label, ViewFilter resultListener,
                              Class commandClass) {
        this.actionType = actionType;
        filter = resultListener;
        // A null platform action, as from the int constructors or an SDK-gated action, is replaced
        // by a new one built from actionType and label.
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionType, label);
        } else {
            this.platformAction = platformAction;
        }
        this.commandClass = commandClass;
    }

    public AccessibilityActionCompat(int actionType) {
        this(null, actionType, null, null, null);
    }

    public AccessibilityActionCompat(int actionType, Class commandClass) {
        this(null, actionType, null, null, commandClass);
    }

    /**
     * @return the unique identifier for this action
     */
    public final int getId() {
        // Reads the id from the platform action, not from actionType; for the int constructors
        // both are the same number, since the action was built from it.
        return ((AccessibilityAction) platformAction).getId();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        }
        // Only the wrapped platform actions are compared, so two compat objects with equal
        // platform actions are equal even if their actionType, filter or command class differ.
        Object compatAction = ((AccessibilityActionCompat) other).platformAction;
        Object thisAction = this.platformAction;
        if (thisAction == null) {
            if (compatAction != null) {
                return false;
            }
        } else if (!thisAction.equals(compatAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, so equal objects hash alike; null maps to 0.
        return (this.platformAction != null ? this.platformAction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AccessibilityActionCompat: ");
        // Only when the lookup answers ACTION_UNKNOWN is the label tried: a custom action labelled
        // Archive prints "AccessibilityActionCompat: Archive", and one with no label keeps
        // ACTION_UNKNOWN.
        String actionSymbolicName = ConnectionException.actionSymbolicName(actionType);
        if (actionSymbolicName.equals("ACTION_UNKNOWN")) {
            Object thisAction = this.platformAction;
            if (((AccessibilityAction) thisAction).getLabel() != null) {
                actionSymbolicName = ((AccessibilityAction) thisAction).getLabel().toString();
            }
        }
        builder.append(actionSymbolicName);
        return builder.toString();
    }
}
