/*
 * Checks DistanceFormat.format, whose second argument is the number of digits after the plus sign.
 */
package format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The station text of the info views: stations of 100 or 1000, two decimals, rounding carried over. */
public class DistanceFormatTest {

    @Test
    public void writesStationsOfTheGivenSize() {
        assertEquals("123+45.68", DistanceFormat.format(12345.678, 2));
        assertEquals("12+345.68", DistanceFormat.format(12345.678, 3));
        assertEquals("0+05.00", DistanceFormat.format(5.0, 2));
    }

    @Test
    public void carriesARestThatRoundsToAFullStation() {
        // The rest of 99.999 rounds to 100.00, so one is carried into the station and 1 becomes 2.
        assertEquals("2+00.00", DistanceFormat.format(199.999, 2));
    }

    @Test
    public void keepsTheSignOfStationsBeforeTheStart() {
        assertEquals("-1+20.50", DistanceFormat.format(-120.5, 2));
        // A value that rounds to zero shows no minus sign.
        assertEquals("0+00.00", DistanceFormat.format(-0.001, 2));
    }
}
