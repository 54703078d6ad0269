package com.dratalia.smartsuite.graphics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Auto-Grid: about ten cut/fill lines over the range, at 1, 2 or 5 times a power of ten. */
public class CutFillCalcTest {

    @Test
    public void roundsTheIncrementUpToANiceStep() {
        assertEquals(1.0, CutFillCalc.increment(8.0), 1e-12);
        assertEquals(0.2, CutFillCalc.increment(1.5), 1e-12);
        assertEquals(5.0, CutFillCalc.increment(42.0), 1e-12);
        assertEquals(10.0, CutFillCalc.increment(60.0), 1e-12);
        // an empty range keeps a unit step
        assertEquals(1.0, CutFillCalc.increment(0.0), 1e-12);
    }
}
