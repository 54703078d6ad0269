package app.state;

import app.design.DesignProjectController;
import app.design.SmartSuiteApp;
import app.geometry.ElevationData;

/** The application's survey state: the elevation data of the main screen's project and its offset. */
public class SurveyState {
    public final SmartSuiteApp app;
    /** Offset last applied to the elevations, 0 when no shift is applied. */
    public double elevationOffset;

    public SurveyState(SmartSuiteApp app) {
        this.app = app;
    }

    /** Elevation data while no project is open: no alignment, GPS heights as they are. */
    public final ElevationData unaligned = new ElevationData();

    /** Elevation data of the main screen's project, or the unaligned one when no project is open. */
    public ElevationData getElevationData() {
        DesignProjectController project = app.project;
        return project == null ? unaligned : project.getElevationData();
    }

    /** Marks the elevation data changed so that the project saves the shift that was set. */
    public void update(int kind) {
        ElevationData data = getElevationData();
        if (data != null) {
            synchronized (data) {
                data.changed = true;
            }
        }
    }
}
