package app.geometry;

import java.util.ArrayList;

/**
 * Position shots collected to be averaged into one position.
 */
public class SampleBuffer {
    public final ArrayList<Coordinate3> samples = new ArrayList<>();

    public void add(Coordinate3 sample) {
        samples.add(sample);
    }

    public void clear() {
        samples.clear();
    }

    /** The mean of the shots on each axis; null without shots. */
    public Coordinate3 average() {
        if (samples.isEmpty()) {
            return null;
        }
        Coordinate3 mean = new Coordinate3();
        for (Coordinate3 sample : samples) {
            mean.x += sample.x / samples.size();
            mean.y += sample.y / samples.size();
            mean.z += sample.z / samples.size();
        }
        return mean;
    }
}
