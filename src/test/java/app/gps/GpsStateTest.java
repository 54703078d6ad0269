package app.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.geometry.ElevationData;

import com.dratalia.location.LocationManager;
import com.dratalia.location.ProviderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The project's GPS session: connecting a device for the alignment, as the main screen's handler does. */
@RunWith(RobolectricTestRunner.class)
public class GpsStateTest {

    @Test
    public void connectingMakesTheNamedDeviceTheProviderAndKeepsTheAlignment() {
        LocationManager.instance = null;
        LocationManager manager = LocationManager.GetInstance(RuntimeEnvironment.getApplication());
        GpsState state = new GpsState();
        ElevationData alignment = new ElevationData();

        state.connect(alignment, manager, ProviderFactory.PROVIDER_BUILTIN, "Phone GPS", "", false);

        assertSame(alignment, state.projection);
        assertEquals(ProviderFactory.PROVIDER_BUILTIN, manager.getCurrentDevice().getProviderName());

        // A receiver that can't be opened leaves the device that was connected.
        state.connect(alignment, manager, "No such receiver", "Rover", "00:11", true);
        assertEquals("Phone GPS", manager.getCurrentDevice().getName());
    }
}
