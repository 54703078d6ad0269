package app.project;

import android.location.Location;

import app.design.LayerOptions;
import app.geometry.Benchmark;
import app.geometry.BoundingBox;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.Layer;
import app.geometry.TitledBody;
import app.geometry.Point3;
import app.geometry.Vertex;
import app.gps.GpsState;
import app.render.DrawContext;
import app.render.RenderBuilder;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.smartsuite.graphics.ViewState;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The observable state of the open project: its file and folder, settings, benchmarks, alignment,
 * the GPS position and fix, and the bounds. Listeners (project.StateListener or
 * state.StateListener) are told of each change with its kind.
 */
public abstract class ProjectState {
    public File projectFile;
    public File projectDir;
    /** The project the file belongs to, from the project manager's cache. */
    public ProjectRecord record;
    public boolean fileChanged;
    public Properties settings;
    public boolean metricUnits;
    public boolean useUsFeet;
    public boolean dirty;
    public boolean ready;
    public boolean baseMode;
    public Benchmark currentBenchmark;
    public ArrayList benchmarks = new ArrayList();
    /** The benchmarks under the name the alignment and set-elevation screens use. */
    public ArrayList points = benchmarks;
    public Benchmark first;
    public Benchmark second;
    public Location lastReading;
    public Coordinate3 positionFix;
    /** The project's origin, by which tracked positions are shifted onto its surfaces: none (0, 0, 0) until set. */
    public Point3 origin = new Point3();
    public ElevationData localization;
    /** The alignment that the archive reads and saves: the elevation data, or null once cleared. */
    public ElevationData alignment;
    /** The alignment's origin, start and end benchmarks are all valid and levelled. */
    public boolean alignmentReady;
    public int alignmentMode;
    public int stationDisplayUnits;
    public Layer baseModel;
    public Layer designModel;
    public ViewState viewState;
    public DrawContext drawContext;
    public RenderBuilder graphics;
    public final ArrayList trackedItems = new ArrayList();
    public BoundingBox bounds = new BoundingBox(new Point3(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE),
            new Point3(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE));
    public GpsState gpsState = new GpsState();
    public GPSDataStatus gpsStatus = GPSDataStatus.UNKNOWN;
    public Point3 localPosition;
    public Coordinate3 geoPosition;
    public String providerName;
    public String deviceName;
    public String deviceAddress;
    public boolean liveMode;
    public int loadingState;
    /** The surface the map works on. */
    public Layer activeLayer;
    /** The annotation layer worked on, kept across a change of the shown surfaces. */
    public Layer activeAnnotation;
    /** The shown surfaces changed (a new project's too): the next load builds the isopach and shows the project. */
    public boolean pickAllowed = true;
    /** Points or elevations were edited since the project was saved. */
    public boolean modified;
    /** An isopach is stored in the project's data file. */
    public boolean hasIsopach;
    /** project.StateListener and state.StateListener registrations, in the order they came. */
    public final ArrayList listeners = new ArrayList();

    public abstract void includePoint(Point3 point);

    public abstract void includeBounds(BoundingBox box);

    public abstract void setActiveAlignment(ElevationData elevationData);

    public abstract void onSurfaceReady();

    public abstract void onLayerReset();

    public abstract void onEditStart();

    public abstract void onPick(boolean locked, Point3 point, Coordinate3 coordinate);

    public abstract LayerOptions createProjectView();

    public abstract LayerOptions createDesignView();

    public final synchronized void addProjectListener(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final synchronized void removeListener(Object listener) {
        listeners.remove(listener);
    }

    /** Tells every listener of a change of the given kind. */
    public final void fireChange(int what) {
        Object[] current;
        synchronized (this) {
            current = listeners.toArray();
        }
        for (Object listener : current) {
            if (listener instanceof project.StateListener) {
                ((project.StateListener) listener).onStateChanged(this, what);
            } else if (listener instanceof state.StateListener) {
                ((state.StateListener) listener).onUpdate(this, what);
            }
        }
    }

    /** The benchmark at the position, or null. */
    public final Benchmark findBenchmark(Point3 position) {
        for (Object item : benchmarks) {
            Benchmark benchmark = (Benchmark) item;
            if (benchmark.position.matches(position.x, position.y, position.z, Vertex.EPS)) {
                return benchmark;
            }
        }
        return null;
    }

    /** Adds a benchmark whose position no other one has; true when it was added. */
    public final boolean addBenchmark(Benchmark benchmark) {
        if (findBenchmark(benchmark.position) != null) {
            return false;
        }
        benchmarks.add(benchmark);
        return true;
    }

    /** The start benchmark, also the first one that the project's alignment aligns on. */
    public final void setStartBenchmark(Benchmark benchmark) {
        first = benchmark;
        getElevationData().firstBenchmark = benchmark;
    }

    /** The end benchmark, also the second one that the project's alignment aligns on. */
    public final void setEndBenchmark(Benchmark benchmark) {
        second = benchmark;
        getElevationData().secondBenchmark = benchmark;
    }

    public final BoundingBox getBounds() {
        return bounds;
    }

    public final void setBounds(BoundingBox box) {
        bounds = box;
    }

    /** The project's elevation data, held by the view state: the alignment the archive reads and saves. */
    public final ElevationData getElevationData() {
        return (ElevationData) viewState.elevationData;
    }

    public final GpsState getGpsState() {
        return gpsState;
    }

    /** The cursor follows the device's local position. */
    public final TitledBody getCursorPoint() {
        return localPosition;
    }

    /** The device's local position, or null before the first fix. */
    public final Point3 getCurrentPosition() {
        return localPosition;
    }

    /** The device's local position as a plan vertex, or null before the first fix. */
    public final Vertex getCurrentVertex() {
        Point3 position = localPosition;
        return position == null ? null : new Vertex(position.x, position.y);
    }

    /** The open file's name, which also keys its tracker store within the project. */
    public final String getProjectKey() {
        return projectFile.getName();
    }

    public final String getProjectName() {
        return record == null ? null : record.name;
    }

    /** Where the tracker writes its files: the open file's folder. */
    public final File getOutputDir() {
        return projectFile.getParentFile();
    }

    public final String getDirPath() {
        return projectDir.getAbsolutePath();
    }

    /** Makes the project folder when it does not exist yet. */
    public final void prepare() {
        DocumentUris.ensureDirectory(projectDir);
    }

    public final void setLoadingState(int state) {
        loadingState = state;
    }

    /** The archive's info, benchmarks and recovery are in: the project is ready and is not yet changed. */
    public final void onArchiveLoaded() {
        ready = true;
        dirty = false;
        fireChange(0);
    }
}
