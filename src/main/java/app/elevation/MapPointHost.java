package app.elevation;

/** The activity that MapPointFragment is attached to. */
public interface MapPointHost {
}
