/*
 * Forwards platform accessibility node provider calls to a ProjectsCallback delegate, unwrapping
 * the ConnectionException objects it returns into their platform node info.
 */
package compat.accessibility;

import versioning.ProjectsCallback;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {

    public final ProjectsCallback delegate;

    public AccessibilityNodeProviderAdapter(ProjectsCallback delegate) {
        this.delegate = delegate;
    }


    @Override
    public final void addExtraDataToAccessibilityNodeInfo(
            int virtualViewId,
            AccessibilityNodeInfo info,
            String extraDataKey,
            Bundle arguments) {
        delegate.getClass();
    }

    @Override public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null answer from the delegate becomes null for the platform, meaning no node for that
        // virtual view id; otherwise the wrapped info is returned.
        ConnectionException compat = delegate.createNodeInfo(virtualViewId);
        return (compat == null) ? null : compat.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(
            String searched, int virtualViewId) {
        delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // Same unwrapping as createAccessibilityNodeInfo, for the node holding the requested focus
        // type.
        ConnectionException compat = delegate.findFocusedNode(focus);
        return (compat == null) ? null : compat.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The delegate's boolean passes back unchanged as whether the action was handled.
        return delegate.performAction(virtualViewId, action, arguments);
    }
}
