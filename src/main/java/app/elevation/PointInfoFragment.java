package app.elevation;

import app.fragment.BaseFragment;

import com.dratalia.smartsuite.view.PointInfoView;

/**
 * A main-screen panel that shows the point info view: clicks on its info views toggle that
 * view's distance display (PointInfoToggleListener).
 */
public abstract class PointInfoFragment extends BaseFragment {
    public PointInfoView pointInfoView;
}
