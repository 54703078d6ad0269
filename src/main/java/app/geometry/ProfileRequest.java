package app.geometry;

import java.util.ArrayList;

/**
 * A profile of the cut/fill map along a path: sampled along the whole line every spacing units,
 * or at the path's vertices only. The result is the samples (ProfilePoint) at their stations, the
 * path's length and the stations of its vertices.
 */
public class ProfileRequest {
    public boolean alongLine;
    /** Distance between samples along the line, in project units. */
    public double spacing = 1.0;
    public volatile boolean cancelRequested;
    /** The samples are complete. */
    public boolean valid;
    public double length;
    /** Station (Double) of each vertex of the path. */
    public ArrayList stations;
    /** ProfilePoint at each sampled station. */
    public final ArrayList samples = new ArrayList();
    /** Station (Double) of each sample. */
    public final ArrayList sampleStations = new ArrayList();

    /** Forgets the samples of a cancelled or failed profile. */
    public void reset() {
        samples.clear();
        sampleStations.clear();
        valid = false;
        length = 0.0;
        stations = null;
        cancelRequested = false;
    }

    public void addSample(double station, ProfilePoint sample) {
        sampleStations.add(station);
        samples.add(sample);
    }
}
