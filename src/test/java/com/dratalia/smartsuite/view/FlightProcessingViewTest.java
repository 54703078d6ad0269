package com.dratalia.smartsuite.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dratalia.smartsuite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlightProcessingViewTest {

    @Test
    public void inflatesTheFlightProgressLayout() {
        FlightProcessingView view = new FlightProcessingView(RuntimeEnvironment.getApplication(), null);

        // HxdrAssetTask writes each upload's progress into this bar.
        view.progressBar.setProgress(42);
        assertEquals(42, view.progressBar.getProgress());
        assertEquals("Processing flight", ((TextView) view.findViewById(R.id.processing_title_text)).getText().toString());
    }
}
