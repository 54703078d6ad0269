/*
 * Checks DataFlow's angle parsing and unit conversion.
 */
package data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules ProjectionTask reads the projection table with (the zone table is read by the flight test). */
@RunWith(RobolectricTestRunner.class)
public class DataFlowTest {

    @Test
    public void sexagesimalAnglesAndLengthUnits() {
        // Digits after the point are minutes, then seconds with any decimals: "-118.1530" is
        // degrees 118, minutes 15, seconds 30, negated as a whole; a string without a point is
        // whole degrees.
        assertEquals(34 + 20 / 60.0, DataFlow.parseNumber("34.2"), 1e-12);
        assertEquals(-(118 + 15 / 60.0 + 30 / 3600.0), DataFlow.parseNumber("-118.1530"), 1e-12);
        assertEquals(323 + 7 / 60.0 + 48.3685 / 3600.0, DataFlow.parseNumber("323.07483685"), 1e-12);
        assertEquals(57, DataFlow.parseNumber("57"), 0);
        // Code "9002" scales by 0.3048, "9003" by slightly more, and "9001" leaves the value
        // unchanged.
        assertEquals(2000000.0001016, DataFlow.convert(6561666.667, "9003"), 1e-6);
        assertEquals(304.8, DataFlow.convert(1000, "9002"), 1e-9);
        assertEquals(500000, DataFlow.convert(500000, "9001"), 0);
    }
}
