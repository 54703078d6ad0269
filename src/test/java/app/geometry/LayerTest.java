/*
 * Checks that a Layer without a mesh throws GeometryException from counting and preparing and
 * reports itself not ready, that a meshed square counts two triangles, and that hasElevations
 * tells a sloped cut/fill map from one whose surfaces coincide.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratalia.geometry.GeometryException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerTest {

    @Test
    public void meshErrorsReachTheSurfaceTasks() throws Exception {
        // a layer read from the project file but not yet meshed: the surface tasks warn about it
        Layer unread = new Layer("Design", 2);
        try {
            unread.countTriangles(true);
            fail("no surface to count");
        } catch (GeometryException expected) {
        }
        try {
            unread.prepare(true);
            fail("nothing to mesh");
        } catch (GeometryException expected) {
        }
        assertFalse(unread.isReady());
        // The four corners of one square mesh into two triangles.
        assertEquals(2, Surfaces.plane("top", 0, 0, 10, 9, 0.2).countTriangles(true));
    }

    @Test
    public void onlyACutFillMapWithARangeOfElevationsIsShown() throws Exception {
        Isopach sloped = new Isopach(false);
        sloped.setSurfaces(Surfaces.plane("top", 0, 0, 10, 9, 0.2), Surfaces.plane("bottom", 0, 0, 10, 10, 0));
        assertTrue(sloped.build());
        // Here the difference runs from -1 to 1, so there is a range to show.
        assertTrue(sloped.hasElevations());

        Isopach flat = new Isopach(false);
        flat.setSurfaces(Surfaces.plane("top", 0, 0, 10, 10, 0), Surfaces.plane("bottom", 0, 0, 10, 10, 0));
        assertTrue(flat.build());
        // Both surfaces at 10 m leave a difference of 0 everywhere, so there is no range of
        // elevations.
        assertFalse(flat.hasElevations());
    }
}
