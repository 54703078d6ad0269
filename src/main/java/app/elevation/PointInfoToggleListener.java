/*
 * Handles clicks for a point-info fragment by flipping its view's showDistance flag and asking the
 * view's refresh handler to redraw with message 0.
 */
package app.elevation;

import android.view.View;

import com.dratalia.smartsuite.view.PointInfoView;

public final class PointInfoToggleListener implements View.OnClickListener {
    // Fields
    public final int variant;
    public final PointInfoFragment owner;

    // Constructor
    public PointInfoToggleListener(PointInfoFragment owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    // Event Handling
    public final void onClick(View view) {
        // Cases 0, 1 and the default each toggle showDistance with XOR true and then send the
        // refresh message.
        switch (this.variant) {
            case 0:
            {
                PointInfoView infoView = this.owner.pointInfoView;
                infoView.showDistance = infoView.showDistance ^ true;
                infoView.refreshHandler.sendEmptyMessage(0);
                break;
            }
            case 1:
            {
                PointInfoView infoView = this.owner.pointInfoView;
                infoView.showDistance = infoView.showDistance ^ true;
                infoView.refreshHandler.sendEmptyMessage(0);
                break;
            }
            default:
            {
                PointInfoView infoView = this.owner.pointInfoView;
                infoView.showDistance = infoView.showDistance ^ true;
                infoView.refreshHandler.sendEmptyMessage(0);
                break;
            }
        }
    }
}
