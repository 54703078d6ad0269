/*
 * Checks that ElevationData aligns GPS measurements to surveyed benchmarks. Two measured jobs and
 * two benchmarks go into computeAlignment, which sets calibrated and the base point. toPoint then
 * maps a geographic position onto the surface, adding heightShift when shiftEnabled is set, and
 * toGeographic inverts it. Two measurements at one position throw GeometryException and leave
 * calibrated false.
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
public class ElevationDataTest {

    /**
     * Coordinate3 holds latitude and longitude in radians, so they are converted back to degrees
     * for setLatLonAlt.
     */
    private static DeferredJob measured(Coordinate3 c) {
        DeferredJob job = new DeferredJob();
        job.position.setLatLonAlt(Math.toDegrees(c.x), Math.toDegrees(c.y), c.z);
        job.hasData = true;
        job.hasLevel = true;
        job.isValid = true;
        return job;
    }

    private static Benchmark benchmark(double x, double y, double z) {
        Benchmark benchmark = new Benchmark();
        benchmark.position = new Point3(x, y, z);
        return benchmark;
    }

    /**
     * Benchmarks measured 100 m apart going north, surveyed 100 m apart going east: the alignment
     * turns north onto east, and the elevation offset is the mean of their differences (50 and 51).
     */
    @Test
    public void twoBenchmarksAlignGpsToTheSurface() throws Exception {
        Coordinate3 origin = Coordinate3.fromLatLonAlt(45.0, -93.0, 250.0);
        // Along a meridian, 100 / EARTH_RADIUS radians of latitude is 100 m north on the sphere,
        // one metre higher than the origin.
        Coordinate3 north = new Coordinate3(origin.x + 100.0 / ElevationData.EARTH_RADIUS, origin.y, 251.0);
        ElevationData data = new ElevationData();
        data.firstBenchmark = benchmark(1000, 2000, 50);
        data.secondBenchmark = benchmark(1100, 2000, 52);
        Point3 base = new Point3();
        data.computeAlignment(false, origin, measured(origin), measured(north), base);

        assertTrue(data.calibrated);
        // Altitudes of 250 and 251 against benchmark elevations of 50 and 52 differ by 200 and
        // 199. Their mean, 199.5, is subtracted, so 250 becomes 50.5 and 251 becomes 51.5.
        assertTrue(base.matches(1000, 2000, 50.5, 1e-6));
        Point3 end = new Point3();
        data.toPoint(end, north);
        assertTrue(end.matches(1100, 2000, 51.5, 1e-6));

        data.shiftEnabled = true;
        data.heightShift = 2;
        Point3 shifted = new Point3();
        data.toPoint(shifted, north);
        // With the shift on, the 2 m heightShift is added: 51.5 + 2 = 53.5.
        assertEquals(53.5, shifted.z, 1e-9);
        Coordinate3 back = new Coordinate3();
        // Mapping back removes the shift as well, so the original latitude, longitude and 251 m
        // altitude return.
        data.toGeographic(shifted, back);
        assertEquals(north.x, back.x, 1e-12);
        assertEquals(north.y, back.y, 1e-12);
        assertEquals(north.z, back.z, 1e-9);
    }

    @Test
    public void benchmarksAtOnePositionGiveNoAlignment() {
        Coordinate3 origin = Coordinate3.fromLatLonAlt(45.0, -93.0, 250.0);
        ElevationData data = new ElevationData();
        data.firstBenchmark = benchmark(1000, 2000, 50);
        data.secondBenchmark = benchmark(1100, 2000, 52);
        try {
            // Identical measurements give no direction to align the benchmarks along, so the
            // alignment fails.
            data.computeAlignment(false, origin, measured(origin), measured(origin), new Point3());
            fail();
        } catch (GeometryException expected) {
            assertFalse(data.calibrated);
        }
    }
}
