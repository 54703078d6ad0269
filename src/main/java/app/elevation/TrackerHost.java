package app.elevation;

/** The activity that TrackerFragment is attached to. */
public interface TrackerHost {
}
