package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Station and offset along a highway alignment, as the station display of the selection reads them. */
@RunWith(RobolectricTestRunner.class)
public class AlignmentTest {

    /** A centreline east 100 from the origin, then north 50 (stations 0 to 150). */
    private static Alignment bend() {
        Alignment alignment = new Alignment(new GeometryItem("CL", null));
        alignment.elements.add(new AlignmentElement(new Point3(0, 0, 0), new Point3(100, 0, 0), 0.0));
        alignment.elements.add(new AlignmentElement(new Point3(100, 0, 0), new Point3(100, 50, 0), 100.0));
        return alignment;
    }

    @Test
    public void pointsGetTheStationOfTheNearestElementAndTheirSideAsTheSign() {
        Vertex right = bend().stationOffset(new TitledBody(40, -3));
        assertEquals(40.0, right.x, 1e-9);
        assertEquals(3.0, right.y, 1e-9);
        Vertex left = bend().stationOffset(new TitledBody(96, 30));
        assertEquals(130.0, left.x, 1e-9);
        assertEquals(-4.0, left.y, 1e-9);
        // Beyond the end the station stops at the last element's end.
        assertEquals(150.0, bend().stationOffset(new TitledBody(100, 60)).x, 1e-9);
        // an alignment without elements gives no station
        assertNull(new Alignment(new GeometryItem("empty", null)).stationOffset(new TitledBody(1, 1)));
    }
}
