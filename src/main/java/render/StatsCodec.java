package render;

import app.design.SmartSuiteApp;

import com.dratalia.smartsuite.graphics.RenderableSurface;
import com.dratalia.smartsuite.graphics.RenderableSurfaceFactory;

/**
 * Makes the drawn surface of the application's project.
 */
public final class StatsCodec {
    private StatsCodec() {
    }

    public static RenderableSurface createSurface(SmartSuiteApp app) {
        return new RenderableSurfaceFactory(app);
    }
}
