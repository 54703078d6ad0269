package versioning;

import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.geometry.Point3;

import compat.accessibility.ConnectionException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A 4x4 affine transform of 3D points (kind 7), stored by rows for row vectors: a point p maps to
 * p times the matrix, with the translation in row 3. Its other kinds work on their target
 * (elements): the received content of a view (kind 31, a platform ContentInfo), a crash report's
 * analytics breadcrumbs (a List of strings), the accessibility node provider of a view without
 * virtual children (the View), and a provider that hands out its target (get).
 */
public final class ProjectsCallback implements analytics.AnalyticsListener, content.ContentPayload.Compat,
        access.ops.ErrorObserver {
    public final int kind;
    /**
     * Kind 7: double[4][4], the identity when created. Other kinds: what the callback serves (28:
     * the flight screen's ProjectLoader, whose project list the projects answer fills).
     */
    public final Object elements;

    public ProjectsCallback(int kind, Object target) {
        this.kind = kind;
        this.elements = target;
    }

    /** Kind 29: the corruption handler of a DataStore (its ReplaceFileCorruptionHandler). */
    public ProjectsCallback(kotlin.jvm.functions.Function1 corruptionHandler) {
        this(29, corruptionHandler);
    }

    /** Kind 31: the content a view receives, as the platform holds it. */
    public ProjectsCallback(ContentInfo content) {
        this(31, content);
    }

    public ProjectsCallback(int kind) {
        this.kind = kind;
        double[][] m = new double[4][4];
        for (int i = 0; i < 4; i++) {
            m[i][i] = 1.0;
        }
        this.elements = m;
    }

    /** Adds a move by (x, y, z) after the current transform. */
    public void translate(double x, double y, double z) {
        double[][] m = (double[][]) elements;
        for (int i = 0; i < 4; i++) {
            m[i][0] += m[i][3] * x;
            m[i][1] += m[i][3] * y;
            m[i][2] += m[i][3] * z;
        }
    }

    /** Puts other before the current transform: points are mapped by other first. */
    public void multiply(ProjectsCallback other) {
        double[][] a = (double[][]) other.elements;
        double[][] m = (double[][]) elements;
        double[][] r = new double[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    r[i][j] += a[i][k] * m[k][j];
                }
            }
        }
        for (int i = 0; i < 4; i++) {
            System.arraycopy(r[i], 0, m[i], 0, 4);
        }
    }

    /** The image of p as a new point. */
    public Point3 transform(Point3 p) {
        double[][] m = (double[][]) elements;
        return new Point3(p.x * m[0][0] + p.y * m[1][0] + p.z * m[2][0] + m[3][0],
                p.x * m[0][1] + p.y * m[1][1] + p.z * m[2][1] + m[3][1],
                p.x * m[0][2] + p.y * m[1][2] + p.z * m[2][2] + m[3][2]);
    }

    /** The target this callback holds, for the roles that provide it (a scheduling policy, for one). */
    public Object get() {
        return elements;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) elements).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) elements).getSource();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) elements).getFlags();
    }

    /** Records an analytics event as a breadcrumb: "$A$:" and the event's name and parameters as JSON. */
    @Override
    public void onEvent(Bundle params, String name) {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        try {
            for (String key : params.keySet()) {
                parameters.put(key, JSONObject.wrap(params.get(key)));
            }
            event.put("name", name);
            event.put("parameters", parameters);
        } catch (JSONException e) {
            return;
        }
        ((List) elements).add("$A$:" + event);
    }

    /**
     * The node of the view (id View.NO_ID, the host) for accessibility services; the view has no
     * virtual children, so other ids have none.
     */
    public ConnectionException createNodeInfo(int virtualViewId) {
        if (virtualViewId != View.NO_ID) {
            return null;
        }
        View host = (View) elements;
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
        host.onInitializeAccessibilityNodeInfo(info);
        return new ConnectionException(info);
    }

    /** The host's node when it holds the focus of that type (input or accessibility), else none. */
    public ConnectionException findFocusedNode(int focus) {
        View host = (View) elements;
        boolean focused = focus == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY ? host.isAccessibilityFocused() : host.isFocused();
        return focused ? createNodeInfo(View.NO_ID) : null;
    }

    /** Kind 12: the project manager's quiet project refresh; a failure is only logged, a later login retries. */
    @Override
    public void onOperationComplete(access.ops.AccessOperation op, Throwable failure) {
        if (failure != null)
            android.util.Log.w("O0.f", "Project refresh failed", failure);
    }

    /** Performs an accessibility action on the host; virtual views do not exist. */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return virtualViewId == View.NO_ID && ((View) elements).performAccessibilityAction(action, arguments);
    }
}
