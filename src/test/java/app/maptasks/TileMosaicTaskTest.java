package app.maptasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.dratalia.smartsuite.graphics.MapRegion;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tiles.TileServer;

@RunWith(RobolectricTestRunner.class)
public class TileMosaicTaskTest {
    private TileServer server;
    private final List<Object[]> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new TileServer();
        TileMosaicTask.tileSource = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private TileMosaicTask run(int mapType, MapRegion region) throws Exception {
        TileMosaicTask task = new TileMosaicTask(7);
        task.mapType = mapType;
        task.setListener((id, error, t) -> events.add(new Object[]{id, error, t}));
        task.execute(new MapRegion[]{region});
        task.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(7, events.get(0)[0]);
        assertNull(events.get(0)[1]);
        assertSame(task, events.get(0)[2]);
        return task;
    }

    @Test
    public void mosaicOfFiveByFiveTilesAroundTheCentre() throws Exception {
        LatLng centre = new LatLng(47.37, 8.54);
        TileMosaicTask task = run(0, new MapRegion(centre, 12));
        Bitmap mosaic = task.mosaic;
        assertEquals(5 * 256, mosaic.getWidth());
        assertEquals(5 * 256, mosaic.getHeight());
        assertEquals(5, task.tileSet.groups.size());
        assertEquals(5, task.tileSet.maxColumns);
        // rows run north to south, each sorted west to east
        TileGroup top = (TileGroup) task.tileSet.groups.get(0);
        TileGroup bottom = (TileGroup) task.tileSet.groups.get(4);
        assertEquals(top.minTileY + 4, bottom.minTileY);
        assertTrue(((Tile) top.tiles.get(0)).x < ((Tile) top.tiles.get(4)).x);
        assertTrue(task.bounds.contains(centre));
        // 5 tiles of 360/4096 degrees
        assertEquals(5 * 360.0 / 4096, task.bounds.northeast.longitude - task.bounds.southwest.longitude, 1e-4);
        // the road layer's placeholder tiles are drawn
        assertEquals(0xffe0e0e0, mosaic.getPixel(640, 640));
        assertEquals(0xffe0e0e0, mosaic.getPixel(1279, 0));
    }

    @Test
    public void noMosaicWhenATileIsMissingOrTheLayerFetchesNothing() throws Exception {
        // near the pole at zoom 3 the rows above the centre tile are outside the world: the server has none
        TileMosaicTask edge = run(0, new MapRegion(new LatLng(84.0, 0.0), 3));
        assertNull(edge.mosaic);
        assertNull(edge.bounds);
        events.clear();
        // map type 1 fetches no tiles at all
        TileMosaicTask none = run(1, new MapRegion(new LatLng(47.37, 8.54), 12));
        assertNull(none.mosaic);
    }
}
