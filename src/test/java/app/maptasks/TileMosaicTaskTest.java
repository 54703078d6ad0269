package app.maptasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.survey3.MapInteractionTest;
import app.survey3.SurveyActivity;

import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import tiles.TileServer;

/**
 * The background map of the main screen, once the expand button picks a map type, fetches the 5x5
 * tiles of that layer around the GPS position from the tile host (the stand-in on loopback).
 */
@RunWith(RobolectricTestRunner.class)
public class TileMosaicTaskTest {
    private final String googleHost = TileMosaicTask.tileSource;
    private TileServer server;
    private SmartDirtActivity screen;
    private PausedExecutorService fetches;

    @Before
    public void setUp() throws Exception {
        server = new TileServer();
        TileMosaicTask.tileSource = server.url();
        MapInteractionTest.gpsOn();
        screen = MapInteractionTest.openJob();
        MapInteractionTest.fix(47.37, 8.54, 1000);
        fetches = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(fetches);
    }

    @After
    public void tearDown() {
        server.stop();
        TileMosaicTask.tileSource = googleHost;
        SurveyActivity.fileListShown = false;
        LocationManager.instance = null;
    }

    /** The next map type of the expand button, its tiles fetched. */
    private TileMosaicTask nextMapType() {
        View expand = screen.glView.buttonBar.findViewById(1003);
        expand.performClick();
        fetches.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.mapView.tiles;
    }

    @Test
    public void mapTypesFetchRoadThenSatelliteTilesAroundThePosition() {
        TileMosaicTask road = nextMapType();
        assertEquals(5 * 256, road.mosaic.getWidth());
        assertEquals(5 * 256, road.mosaic.getHeight());
        // rows run north to south, each sorted west to east
        TileGroup top = (TileGroup) road.tileSet.groups.get(0);
        TileGroup bottom = (TileGroup) road.tileSet.groups.get(4);
        assertEquals(top.minTileY + 4, bottom.minTileY);
        assertTrue(((Tile) top.tiles.get(0)).x < ((Tile) top.tiles.get(4)).x);
        assertTrue(road.bounds.contains(new LatLng(47.37, 8.54)));
        // 5 tiles of 360/2^17 degrees
        assertEquals(5 * 360.0 / (1 << 17), road.bounds.northeast.longitude - road.bounds.southwest.longitude, 1e-6);
        assertEquals(0xffe0e0e0, road.mosaic.getPixel(640, 640));

        TileMosaicTask satellite = nextMapType();
        assertNotSame(road, satellite);
        assertEquals(0xff2e5e2e, satellite.mosaic.getPixel(1279, 0));
    }

    /** Without the tile host the map shows no mosaic. */
    @Test
    public void noMosaicWhenTheTilesCannotBeFetched() {
        server.stop();
        TileMosaicTask road = nextMapType();
        assertNull(road.mosaic);
        assertNull(road.bounds);
    }
}
