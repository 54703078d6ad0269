package app.flight;

import android.view.View;

/**
 * Told of a click on a row of a flight-upload list; the row's tag is its name.
 */
public interface FlightListener {
    void onClick(View view);
}
