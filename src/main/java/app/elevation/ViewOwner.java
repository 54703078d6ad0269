package app.elevation;

import android.app.Activity;

/** A view-holding main-screen panel whose long press offers to clear the selection or alignment. */
public interface ViewOwner {
    Activity getActivity();
}
