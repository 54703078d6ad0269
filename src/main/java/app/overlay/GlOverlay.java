package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.Vector;

/**
 * The controls laid over the GL map: zoom in and out buttons in a layout that is put into the map's
 * container, and the background map views that follow the GL camera.
 */
public class GlOverlay {
    public final Context context;
    /** The map's container that the controls are laid over, given when they are attached. */
    public ViewGroup container;
    public final RelativeLayout layout;
    public final Button zoomIn;
    public final Button zoomOut;
    /** Background map views (DrataliaMapView) shown under the GL map. */
    public final Vector mapViews = new Vector();
    /** Lays the controls out again when the screen's configuration changes. */
    public final h.x_2 receiver;
    public boolean attached;

    public GlOverlay(Context context) {
        this.context = context;
        layout = new RelativeLayout(context);
        zoomIn = new Button(context);
        zoomIn.setText("+");
        zoomOut = new Button(context);
        zoomOut.setText("-");
        RelativeLayout.LayoutParams inParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        zoomIn.setId(android.R.id.button1);
        layout.addView(zoomIn, inParams);
        RelativeLayout.LayoutParams outParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        outParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        outParams.addRule(RelativeLayout.BELOW, android.R.id.button1);
        layout.addView(zoomOut, outParams);
        receiver = new h.x_2(this);
    }

    /** Puts the controls over the map; SurveyActivity takes them off when it pauses. */
    public void attach(ViewGroup container) {
        if (!attached) {
            this.container = container;
            container.addView(layout);
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
            attached = true;
        }
    }

    public void setZoomInEnabled(boolean enabled) {
        zoomIn.setEnabled(enabled);
    }

    public void setZoomOutEnabled(boolean enabled) {
        zoomOut.setEnabled(enabled);
    }
}
