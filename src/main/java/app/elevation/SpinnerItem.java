package app.elevation;

import android.app.Activity;

/** A main-screen panel whose long press offers to clear the selection or alignment. */
public interface SpinnerItem {
    Activity getActivity();
}
