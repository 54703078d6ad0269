/*
 * Records a survey's GNSS fixes into four tracks, one per fix status (Fixed, Float, Autonomous,
 * DGPS), and lets the user select, undo and save them. The constructor registers for location
 * updates and starts a survey load. onTaskEvent then binds or creates the "Survey1" layer through
 * loadSurvey and fills the tracks from the loaded data. onLocationChanged queues FIXED fixes in
 * pendingLocations and signals the handler. selectPoint, undoLastPoint and stopSurvey edit the
 * shared segments and trackPoints collections that every track's Attributes is built over.
 * saveTracks dereferences all four tracks, so it needs a completed load first.
 */
package app.survey;

import app.alignment.Binder;
import app.alignment.SurveyAlignmentController;
import export.TrackWriter;
import app.flow.DataFlow;
import app.geometry.Aggregate;
import app.geometry.Attributes;
import app.geometry.Benchmark;
import app.geometry.Contour;
import app.geometry.Coordinate3;
import app.geometry.FeatureGroup;
import app.geometry.Grid;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.geometry.Notes;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.TimedGeoPoint;
import app.filelist.WeakTargetHandler;
import layers.LayerManager;
import layers.OverlayLayer;
import app.survey2.SurveyLoadTask;
import app.measure.overlay.Polyline;
import app.maptasks.BackgroundTask;
import app.maptasks.TaskListener;
import app.util.TrackingController;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Listens both for location updates and for the survey load task; every piece of state is a public
 * field that the map and handler code read directly.
 */
public final class SurveyTracker implements LocationListener, TaskListener {
    public Contour autonomousIsland;
    public Contour dgpsIsland;
    /**
     * Island whose overlay layer updateBenchmark rebuilds and stopSurvey notifies; set by
     * setupIslands.
     */
    public Contour selectedIsland;
    /**
     * Polygon whose last vertex is selectedPoint; null when a loose point or nothing is selected.
     */
    public Polygon selectedSegment;
    /**
     * Lets fixes through onLocationChanged even when started is not set.
     */
    public boolean trackingEnabled;
    /** Set by the start button: the next fixed point is taken whatever its distance, then it clears. */
    public boolean started;
    /**
     * Grid taken from surveyApp.currentGrid when the load finishes; refresh marks it dirty.
     */
    public Grid currentGroup;
    /** Pauses of the map panel not yet matched by a resume; fixes are ignored while it is positive. */
    public int pauseCount;
    /**
     * 0 means nothing selected and 1 means a loose point. A larger value is the vertex count of
     * the selected segment, e.g. 5 for a five-vertex segment; undoLastPoint lowers it by one per
     * removed vertex.
     */
    public int selectionMode;
    public Point3 selectedPoint;
    public TimedGeoPoint timedPoint;
    /**
     * Per-status tracks. Each is an Attributes over the shared segments and trackPoints, bound by
     * name from the island contours in loadSurvey.
     */
    public Attributes fixedTrack;
    public Attributes floatTrack;
    public Attributes autonomousTrack;
    public Attributes dgpsTrack;
    /**
     * Track that new selections and setupIslands work on; selectPoint only fills it when it is
     * still null.
     */
    public Attributes activeTrack;
    /**
     * Track in which the last selectPoint found its point; left null when nothing matched, which
     * undoLastPoint reads as nothing to undo.
     */
    public Attributes matchedTrack;
    /**
     * The "Survey1" layer bound by loadSurvey; null until the load task reports back.
     */
    public Layer currentSurvey;
    public Contour fixedIsland;
    public Contour floatIsland;
    /**
     * Cleared by saveOnExit so that later fixes are dropped.
     */
    public boolean active;
    /**
     * Point collection shared by all tracks and contours; loadSurvey replaces it with the layer's
     * own, so that undoing a point removes it from both the track and the layer.
     */
    public LinkedFeature trackPoints;
    /**
     * Segment collection shared like trackPoints; loadSurvey and setupIslands take it from the
     * layer's keys.
     */
    public FeatureGroup segments;
    /**
     * Status of the latest accepted fix, parsed from the location's "FixType" extra.
     */
    public GPSDataStatus fixStatus;
    /**
     * Status at the last setupIslands call; a difference on the next call ends the selection
     * through stopSurvey.
     */
    public GPSDataStatus lastFixStatus;
    /**
     * saveTracks writes the track file only while this is set; a successful load sets it.
     */
    public boolean tracksDirty;
    /**
     * Fixes queued by onLocationChanged; every access is meant to hold pendingLock, since fixes
     * arrive on the listener's thread.
     */
    public final ArrayList pendingLocations;
    public final Object pendingLock;
    /**
     * Its attributes is set to the Fixed track by loadSurvey; undoLastPoint only completes
     * normally while its items list is empty.
     */
    public final DataFlow undoStack;
    /**
     * Receives message 0 after each fix is queued.
     */
    public final WeakTargetHandler handler;
    public final SurveyAlignmentController surveyApp;
    public final Binder repository;
    public final TrackingController trackingController;
    /** Counts the accepted points; its timer runs from the start button. */
    public final SurveyStatistics recorder = new SurveyStatistics();
    public final SmartDirtActivity activity;

    // Without a track, creates the status islands the survey is missing; otherwise picks the track's last segment.
    public static void setupIslands(SurveyTracker surveyTracker, Attributes attribs, Contour contour) {
        // Without a track, any status island missing from the layer is created, named and given a
        // prepared track.
        if(attribs == null) {
            Layer currentSurvey = surveyTracker.currentSurvey;
            surveyTracker.segments = currentSurvey.keys;
            surveyTracker.trackPoints = currentSurvey.points;
            // Flag order 0 Fixed, 1 Float, 2 Autonomous, 3 DGPS must match the switch cases below.
            boolean has[] = new boolean[4];
            has[0] = false;
            has[1] = false;
            has[2] = false;
            has[3] = false;
            for (int a = 0; a < surveyTracker.currentSurvey.contours.size(); a++) {
                Contour currentContour = (Contour) surveyTracker.currentSurvey.contours.get(a);
                // Every contour gets a track before its name is checked; a null contour gets none
                // and is skipped.
                surveyTracker.ensureTrack(currentContour);
                if (currentContour == null)
                    continue;
                String lowerCaseName = currentContour.name;
                if (lowerCaseName.contentEquals("IslandFixed")) {
                    has[0] = true;
                    continue;
                }
                if (lowerCaseName.contentEquals("IslandFloat")) {
                    has[1] = true;
                    continue;
                }
                if (lowerCaseName.contentEquals("IslandAutonomous")) {
                    has[2] = true;
                    continue;
                }
                if (lowerCaseName.contentEquals("IslandDGPS"))
                    has[3] = true;
            }
            // Ends as the last track created, e.g. with only Float and DGPS missing it is the DGPS
            // track; with nothing missing it stays null, and activeTrack becomes null.
            Attributes newAttributes = null;
            int i = 0;
            do {
                if (i >= 4)
                    break;
                if (!has[i]) {
                    newAttributes = new Attributes(surveyTracker.segments, surveyTracker.trackPoints);
                    newAttributes.prepare();
                    // The contour starts unnamed; the switch names it, and only index 0
                    // (IslandFixed) gets fixed set to true.
                    Contour c = new Contour("", surveyTracker.surveyApp.metricUnits,
                            surveyTracker.segments, surveyTracker.trackPoints, true);
                    String name = "";
                    boolean fixed = false;
                    switch (i) {
                        case 0: {
                            surveyTracker.fixedTrack = newAttributes;
                            surveyTracker.fixedIsland = c;
                            name = "IslandFixed";
                            fixed = true;
                        }
                        break;

                        case 1: {
                            surveyTracker.floatTrack = newAttributes;
                            surveyTracker.floatIsland = c;
                            name = "IslandFloat";
                        }
                        break;

                        case 2: {
                            surveyTracker.autonomousTrack = newAttributes;
                            surveyTracker.autonomousIsland = c;
                            name = "IslandAutonomous";
                        }
                        break;

                        case 3: {
                            surveyTracker.dgpsTrack = newAttributes;
                            surveyTracker.dgpsIsland = c;
                            name = "IslandDGPS";
                        }
                        break;

                    }
                    c.name = name;
                    c.fixed = fixed;
                    c.setAttributes(newAttributes);
                    surveyTracker.currentSurvey.addContour(c);
                }
                i++;
            } while (true);
            // Runs while activeTrack still holds the previous track, so stopSurvey places the
            // cursor on the old selection.
            if (surveyTracker.fixStatus != surveyTracker.lastFixStatus)
                surveyTracker.stopSurvey();
            attribs = newAttributes;
        } else
        if (surveyTracker.selectionMode > 1 && surveyTracker.selectedPoint != null) {
            Aggregate segments = attribs.aggregate;
            Polygon polygon = null;
            if (segments != null) {
                int i1 = attribs.aggregate.polygons.size() - 1;
                if (i1 >= 0)
                    polygon = attribs.aggregate.polygonAt(i1);
            }
            surveyTracker.selectedSegment = polygon;
        }
        // Both branches end here, and lastFixStatus is updated last so the next call compares
        // against this one.
        surveyTracker.activeTrack = attribs;
        surveyTracker.selectedIsland = contour;
        surveyTracker.lastFixStatus = surveyTracker.fixStatus;
    }

    /**
     * The location listener is registered before the survey load finishes. Until onTaskEvent
     * runs, currentSurvey and the per-status tracks are null.
     */
    public SurveyTracker(SurveyAlignmentController surveyApp, LocationManager locman, Binder repository,
                         TrackingController ctrl, SmartDirtActivity smac)
    {
        active = true;
        segments = new FeatureGroup();
        trackPoints = new LinkedFeature();
        fixStatus = GPSDataStatus.UNKNOWN;
        lastFixStatus = fixStatus;
        tracksDirty = false;
        pendingLocations = new ArrayList();
        pendingLock = new Object();
        undoStack = new DataFlow(13);
        handler = new WeakTargetHandler(this);
        this.surveyApp = surveyApp;
        this.repository = repository;
        locman.addLocationListener(this);
        trackingController = ctrl;
        activity = smac;
        // The id 1000 must match the job id checked in onTaskEvent, or the loaded survey is never
        // bound.
        SurveyLoadTask load = new SurveyLoadTask(1000);
        // The task starts with no positions, statuses or entries; onTaskEvent reads its results
        // through getPosition, getStatus and entries.
        load.fixedPosition = null;
        load.floatPosition = null;
        load.autonomousPosition = null;
        load.dgpsPosition = null;
        load.fixedStatus = null;
        load.floatStatus = null;
        load.autonomousStatus = null;
        load.dgpsStatus = null;
        load.entries = null;
        load.activity = smac;
        load.job = surveyApp;
        load.setListener(this);
        load.execute(new String[0]);
    }

    /**
     * Returns the contour's track, first attaching a new Attributes over the shared collections if
     * it has none. Unlike setupIslands it does not call prepare; loadSurvey calls that itself. A
     * null contour gives null.
     */
    public final Attributes ensureTrack(Contour contour) {
        if (contour == null)
            return null;
        if (contour.attributes == null) {
            contour.setAttributes(new Attributes(segments, trackPoints));
        }
        return contour.attributes;
    }

    /**
     * Marks the grid, layer, track and island for redraw, skipping any not yet set, then resets
     * surveyApp to mode 0.
     */
    public final void refresh() {
        if (currentGroup != null)
            currentGroup.dirty = true;
        if (currentSurvey != null)
            currentSurvey.dirty = true;
        if (activeTrack != null)
            activeTrack.dirty = true;
        if (selectedIsland != null)
            selectedIsland.dirty = true;
        surveyApp.setMode(0);
    }

    /**
     * With a loose point selected, the active track's cursor moves to it and the island's layer is
     * announced as changed. The selection and the tracking controller's pending list are then
     * always cleared.
     */
    public final void stopSurvey() {
        if (selectionMode == 1 && activeTrack != null) {
            activeTrack.setCursor(selectedPoint);
            surveyApp.layerManager.notifyLayersChanged(surveyApp.layerManager.getLayer(selectedIsland));
        }
        selectionMode = 0;
        selectedSegment = null;
        trackingController.pending.clear();
    }

    /**
     * Writes two files into the TrackWriter directory, each starting with a line "1". The track
     * file is written only while tracksDirty is set and dereferences all four tracks. The
     * benchmark file is written only when surveyApp.modified is set and there is at least one
     * benchmark.
     */
    public final void saveTracks()
            throws IOException
    {
        if(tracksDirty) {
            TrackWriter writer = new TrackWriter(activity, surveyApp.getProjectName(), surveyApp.getOutputDir());
            File file = new File((File) writer.dir, "SurveyTrack-Tracks.txt");
            PrintWriter out = new PrintWriter(file);
            writer.writer = out;
            out.write(String.valueOf(1));
            out.write("\n");
            Aggregate segment = fixedTrack.aggregate;
            LinkedFeature feature = fixedTrack.points;
            // A track is written if it has a polygon or a point, e.g. a track with no aggregate
            // but three points is still written.
            if((segment != null && segment.polygons.size() > 0) || (feature != null && feature.points.size() > 0)) {
                writer.writeTrack("Fixed", segment, feature);
            }
            segment = floatTrack.aggregate;
            feature = floatTrack.points;
            if((segment != null && segment.polygons.size() > 0) || (feature != null && feature.points.size() > 0)) {
                writer.writeTrack("Float", segment, feature);
            }
            segment = autonomousTrack.aggregate;
            feature = autonomousTrack.points;
            if((segment != null && segment.polygons.size() > 0) || (feature != null && feature.points.size() > 0)) {
                writer.writeTrack("Autonomous", segment, feature);
            }
            segment = dgpsTrack.aggregate;
            feature = dgpsTrack.points;
            if((segment != null && segment.polygons.size() > 0) || (feature != null && feature.points.size() > 0)) {
                writer.writeTrack("DGPS", segment, feature);
            }
            out.close();
        }
        if(surveyApp.modified) {
            // Iterates over a copy of the benchmark list.
            ArrayList benchmarks = new ArrayList(surveyApp.benchmarks);
            if(benchmarks.size() > 0) {
                TrackWriter writer = new TrackWriter(activity, surveyApp.getProjectName(), surveyApp.getOutputDir());
                File file = new File((File) writer.dir, "SurveyTrack-Benchmarks.txt");
                PrintWriter out = new PrintWriter(file);
                writer.writer = out;
                out.write(String.valueOf(1));
                out.write("\n");
                Iterator iterator = benchmarks.iterator();
                while(iterator.hasNext()) {
                    Benchmark b = (Benchmark)iterator.next();
                    out.write("<benchmark>");
                    out.write("\n");
                    String name = b.label;
                    // A missing label is written as an empty escaped line, so every benchmark
                    // keeps the same line layout.
                    if(name == null)
                        name = "";
                    out.write(TrackWriter.escape(name));
                    out.write("\n");
                    Notes n = b.notes;
                    TrackWriter.writeNotes(out, n);
                    out.write("\n");
                    // Coordinates go on one line as "<x y z>" under an <LLA> tag, only when
                    // hasCoordinate is set.
                    if(b.hasCoordinate) {
                        out.write("<LLA>");
                        out.write("\n");
                        Coordinate3 coordinate = b.coordinate;
                        out.write("<");
                        out.write(String.valueOf(coordinate.x));
                        out.write(" ");
                        out.write(String.valueOf(coordinate.y));
                        out.write(" ");
                        out.write(String.valueOf(coordinate.z));
                        out.write(">");
                        out.write("\n");
                    }
                    out.write("</benchmark>");
                    out.write("\n");
                }
                out.close();
            }
        }
    }

    /**
     * Searches the tracks in order Fixed, Float, Autonomous, DGPS; parent limits the search to one
     * of those indices, and -1 searches all. A loose point matches by list containment and sets
     * mode 1. A segment matches only when p is the same as its last vertex, newest segment first,
     * and sets mode to its vertex count.
     */
    public final void selectPoint(Point3 p, int parent) {
        // Reset first so that a failed search leaves matchedTrack null, while selectedPoint and
        // selectionMode keep their previous values.
        matchedTrack = null;
        if(p != null) {
            for(int i = 0; true; i++) {
                if(i >= 4) {
                    break;
                }
                Attributes att;
                switch(i) {
                default:
                    att = fixedTrack;
                    break;
                case 0:
                    att = fixedTrack;
                    break;
                case 1:
                    att = floatTrack;
                    break;
                case 2:
                    att = autonomousTrack;
                    break;
                case 3:
                    att = dgpsTrack;
                    break;
                }
                if(parent >= 0 && parent != i) {
                    continue;
                }
                if(att.points != null && att.points.points.contains(p)) {
                    selectionMode = 1;
                    selectedPoint = p;
                    selectedSegment = null;
                    matchedTrack = att;
                    if(activeTrack == null) {
                        activeTrack = att;
                    }
                    // Like the return below, this ends the search at the first match, so an
                    // earlier track wins.
                    break;
                }
                if(att.aggregate != null) {
                    for(int a = att.aggregate.polygons.size() - 1; a > -1; a--) {
                        Polygon segment = att.aggregate.polygonAt(a);
                        int len = segment.vertices.size();
                        Point3 last = (Point3)segment.vertexAt(len - 1);
                        if(!p.sameAs(last)) {
                            continue;
                        }
                        selectionMode = len;
                        selectedPoint = p;
                        selectedSegment = segment;
                        matchedTrack = att;
                        if(activeTrack == null) {
                            activeTrack = att;
                        }
                        return;
                    }
                    continue;
                }
                continue;
            }
        }
    }

    /**
     * Binds the layer, makes its keys and points the shared collections, and assigns each track
     * from the contour with the matching name. A contour without a track gets a new, prepared one.
     * Contours with other names are ignored, and a missing island leaves its field unchanged.
     */
    public final void loadSurvey(Layer currentSurvey) {
        this.currentSurvey = currentSurvey;
        currentSurvey.editable = true;
        segments = currentSurvey.keys;
        trackPoints = currentSurvey.points;
        for(int a = 0; a < currentSurvey.contours.size(); a++) {
            Contour c = (Contour)currentSurvey.contours.get(a);
            if(c.name.contentEquals("IslandFixed")) {
                fixedTrack = c.attributes;
                if(fixedTrack == null) {
                    Attributes newAttributes = fixedTrack = ensureTrack(c);
                    newAttributes.prepare();
                }
                fixedIsland = c;
                // Only the Fixed track becomes the undo stack's attributes.
                undoStack.attributes = fixedTrack;
                continue;
            }
            if(c.name.contentEquals("IslandFloat")) {
                floatTrack = c.attributes;
                if(floatTrack == null) {
                    Attributes newAttributes1 = floatTrack = ensureTrack(c);
                    newAttributes1.prepare();
                }
                floatIsland = c;
                continue;
            }
            if(c.name.contentEquals("IslandDGPS")) {
                dgpsTrack = c.attributes;
                if(dgpsTrack == null) {
                    Attributes newAttributes2 = dgpsTrack = ensureTrack(c);
                    newAttributes2.prepare();
                }
                dgpsIsland = c;
                continue;
            }
            if(c.name.contentEquals("IslandAutonomous")) {
                autonomousTrack = c.attributes;
                if(autonomousTrack == null) {
                    Attributes newAttributes3 = autonomousTrack = ensureTrack(c);
                    newAttributes3.prepare();
                }
                autonomousIsland = c;
            }
        }
    }

    /**
     * Clears active so onLocationChanged drops every later fix; a failed save is only logged, so
     * exit goes on.
     */
    public final void saveOnExit() {
        active = false;
        trackingEnabled = false;
        pauseCount = 0;
        try {
            saveTracks();
        }
        catch(IOException e) {
            Log.e("l1.b", "Error saving survey tracker on exit, probably going to lose data", e);
        }
    }

    /**
     * Reselects the newest point in the shared trackPoints, searching all tracks; with no points
     * left it retries the current selection. Nothing changes when the point is in no track.
     */
    public final void undoLastPoint() {
        int lastTrackIndex = trackPoints.points.size() - 1;
        if(lastTrackIndex >= 0)
            selectPoint(trackPoints.pointAt(lastTrackIndex), -1);
        else
            if(selectedPoint != null)
                selectPoint(selectedPoint, -1);
        boolean hasPointsToUndo = matchedTrack != null;
        if(hasPointsToUndo && selectedPoint != null && matchedTrack != null) {
            if(selectedSegment != null) {
                // The last vertex is removed from the segment and from the shared points, and the
                // selection steps back one vertex.
                int point_idx = selectedSegment.vertices.size() - 1;
                Point3 p = (Point3)selectedSegment.vertexAt(point_idx);
                selectedSegment.vertices.remove(point_idx);
                selectedSegment.refreshBounds();
                selectedSegment.dirty = true;
                if(trackPoints.indexOf(p) > -1)
                    trackPoints.remove(p);
                selectedPoint = (Point3)selectedSegment.vertexAt(point_idx - 1);
                // A segment left with one vertex is dropped from the track and from the shared
                // segments, and the cursor moves to that vertex. E.g. with 2 vertices, index 1
                // goes, vertex 0 becomes selected and mode drops from 2 to 1.
                if(point_idx - 1 == 0) {
                    matchedTrack.setCursor(selectedPoint);
                    matchedTrack.removeSegment(selectedSegment);
                    segments.items.remove(selectedSegment);
                    selectedSegment = null;
                }
                selectionMode--;
            } else
            if(selectionMode == 1) {
                trackPoints.remove(selectedPoint);
                LinkedFeature points = matchedTrack.points;
                if(points != null) {
                    points.remove(selectedPoint);
                    if(points.points.size() == 0) {
                        LinkedFeature emptied = matchedTrack.points;
                        if(emptied != null) {
                            emptied.clear();
                            matchedTrack.points = null;
                        }
                    }
                }
                matchedTrack.dirty = true;
                selectedPoint = null;
                selectionMode = 0;
            }
            // With no queued undo entries, the views are refreshed and the island overlay rebuilt
            // from the edited track.
            Iterator iterator = ((ArrayList) undoStack.items).iterator();
            if(!iterator.hasNext()) {
                refresh();
                updateBenchmark();
                return;
            }
            // Queued undo entries are not supported and abort the undo.
            if(iterator.next() == null) {
                Aggregate outline = ((Attributes) undoStack.attributes).aggregate;
                throw null;
            }
            throw new ClassCastException();
        }
    }

    /**
     * Rebuilds the overlay layer of selectedIsland from its track, replacing points under
     * Polyline.pointsLock and shapes under Polyline.shapesLock; a null list or aggregate just
     * clears them. The island's clip becomes the highlight, the layer is stored again under the
     * island, and it is drawn. With no layer for the island nothing happens.
     */
    public final void updateBenchmark() {
        LayerManager layerManager = surveyApp.layerManager;
        Contour island = selectedIsland;
        OverlayLayer polyline = (OverlayLayer) layerManager.getLayer(island);
        if(polyline != null) {
            Attributes attributes = island.attributes;
            if(attributes != null) {
            	LinkedFeature points = attributes.points;
            	if(points == null) {
                	synchronized(Polyline.pointsLock) {
                        polyline.points.clear();
                        polyline.rebuild();
                	}
                }
                else {
            		synchronized(Polyline.pointsLock) {
                        polyline.points.clear();
                        polyline.points.addAll(points.points);
                        polyline.rebuild(); 
                	}
                }
            	Aggregate group = attributes.aggregate;
            	if(group == null) {
            		synchronized(Polyline.shapesLock) {
                        polyline.shapes.clear();
                        polyline.rebuild();
                	}
            	}
            	else {
            		synchronized(Polyline.shapesLock) {
                        polyline.shapes.clear();
                	}
                	if(group.polygons != null) {
                		polyline.addShapes(group.polygons);
                	}
            	}
            }
            if(island.clip != null) {
                polyline.highlightShape = island.clip;
            }
            layerManager.layers.put(island, polyline);            
        }
        if(polyline != null) {
            polyline.draw(surveyApp.drawContext, 0.0D);
        }
    }

    @Override
    public final void onTaskEvent(int jobId, Throwable result, BackgroundTask t) {
        if(jobId == 1000) {
            SurveyLoadTask sl = (SurveyLoadTask)t;
            currentGroup = surveyApp.currentGrid;
            // An existing survey layer (type 4) is bound only if one is named "Survey1".
            if(currentGroup != null && currentGroup.layerOfType(4) != null) {
                for(Iterator iterator = surveyApp.currentGrid.layers.iterator(); iterator.hasNext();) {
                    Layer layer = (Layer)iterator.next();
                    if(layer.name.contentEquals("Survey1")) {
                        loadSurvey(layer);
                        break;
                    }
                }

            } else {
                // Otherwise a new "Survey1" layer is built over the shared collections with the
                // four island contours, only IslandFixed being created with the true flag.
                Layer layer = new Layer(4, "Survey1", trackPoints, segments);
                layer.editable = true;
                layer.addContour(new Contour("IslandFixed", surveyApp.metricUnits, segments, trackPoints, true));
                layer.addContour(new Contour("IslandFloat", surveyApp.metricUnits, segments, trackPoints, false));
                layer.addContour(new Contour("IslandAutonomous", surveyApp.metricUnits, segments, trackPoints, false));
                layer.addContour(new Contour("IslandDGPS", surveyApp.metricUnits, segments, trackPoints, false));
                loadSurvey(layer);
                Grid grid = surveyApp.currentGrid;
                if(grid == null) {
                    surveyApp.currentGrid = new Grid(surveyApp.metricUnits, (new String[] {
                        "New Survey"
                    }));
                    surveyApp.grids.add(surveyApp.currentGrid);
                    Grid added = (Grid)surveyApp.grids.get(surveyApp.grids.size() - 1);
                    // The z bounds start inverted at the largest double, an empty range.
                    added.min = new Point3(4900D, 4900D, 1.7976931348623157E+308D);
                    added.max = new Point3(5100D, 5100D, -1.7976931348623157E+308D);
                    grid = surveyApp.currentGrid;
                }
                grid.addLayer(layer);
            }
            // The survey layer is taken off the layer manager while the tracks fill, then added
            // back as a main layer, drawn and refreshed at the end.
            Layer currentSurvey = surveyApp.currentGrid.layerOfType(4);
            surveyApp.layerManager.removeLayer(currentSurvey);
            
            boolean dirty = false;
            // On a failed load the tracks keep only what loadSurvey bound and tracksDirty is
            // unchanged.
            if(sl.success) {
            	Iterator ee = null;
            	// Loaded polygons go to the track of the same status name, then loaded points the
            	// same way.
            	FeatureGroup group = sl.getPosition("Fixed");
                if(group != null) {
                    for(ee = group.items.iterator(); ee.hasNext();) {
                        Polygon poly = (Polygon)ee.next();
                        dirty = fixedTrack.addPolygon(poly);
                    }

                }
                group = sl.getPosition("Float");
                if(group != null) {
                	for(ee = group.items.iterator(); ee.hasNext();) {
                        Polygon poly = (Polygon)ee.next();
                        dirty = floatTrack.addPolygon(poly);
                    }

                }
                group = sl.getPosition("Autonomous");
                if(group != null) {
                	for(ee = group.items.iterator(); ee.hasNext();) {
                        Polygon poly = (Polygon)ee.next();
                        dirty = autonomousTrack.addPolygon(poly);
                    }
                }
                group = sl.getPosition("DGPS");
                if(group != null) {
                	for(ee = group.items.iterator(); ee.hasNext();) {
                        Polygon poly = (Polygon)ee.next();
                        dirty = dgpsTrack.addPolygon(poly);
                    }
                }
                Collection pcoll = sl.getStatus("Fixed");
                if(pcoll != null) {
                	for(ee = pcoll.iterator(); ee.hasNext();) {
                        Point3 poly = (Point3)ee.next();
                        dirty = fixedTrack.addPoint(poly);
                    }

                }

                pcoll = sl.getStatus("Float");
                if(pcoll != null) {
                	for(ee = pcoll.iterator(); ee.hasNext();) {
                        Point3 poly = (Point3)ee.next();
                        dirty = floatTrack.addPoint(poly);
                    }
                }
                pcoll = sl.getStatus("Autonomous");
                if(pcoll != null) {
                	for(ee = pcoll.iterator(); ee.hasNext();) {
                        Point3 poly = (Point3)ee.next();
                        dirty = autonomousTrack.addPoint(poly);
                    }
                }
                pcoll = sl.getStatus("DGPS");
                if(pcoll != null) {
                	for(ee = pcoll.iterator(); ee.hasNext();) {
                        Point3 poly = (Point3)ee.next();
                        dirty = dgpsTrack.addPoint(poly);
                    }
                }
                // Loaded benchmarks are added to surveyApp; views refresh only when the final
                // addBenchmark call reports true.
                if(sl.entries != null) {
                	boolean flag = false;
                	for(ee = ((ArrayList)sl.entries).iterator(); ee.hasNext();) {
                        Benchmark b = (Benchmark)ee.next();
                        flag = surveyApp.addBenchmark(b);
                	}
                	if(flag) {
                        surveyApp.refreshViews();
	                    surveyApp.refreshDisplay();
	                    dirty = true;
                	} else {
                	    dirty = false;
                	}
                }
                tracksDirty = dirty;
            }
            surveyApp.layerManager.addMainLayer(currentSurvey, currentSurvey).draw(surveyApp.drawContext, 0.0D);
            surveyApp.layerManager.refreshLayer(currentSurvey);
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A fix is ignored after saveOnExit, while pauseCount is positive, or when neither a start
        // nor tracking is on.
        if(active && pauseCount <= 0 && (started || trackingEnabled)) {
        	Bundle extras = location.getExtras();
        	// The status comes from the "FixType" extra, and only FIXED fixes go further; the
        	// position is taken from surveyApp, not from the Location, and only its time is used.
        	String fixtype = extras.getString("FixType");
        	fixStatus = GPSDataStatus.valueOfName(fixtype);
        	if(fixStatus == GPSDataStatus.FIXED && surveyApp.getCurrentPosition() != null) {
        		Point3 pt = surveyApp.getCurrentPosition();
        		long tt = location.getTime();
        		// The point carries the measure label only while surveyApp has no data.
        		String label = surveyApp.hasNoData ? surveyApp.measureLabel : null;
        		pt = new TimedGeoPoint(pt.x, pt.y, pt.z, label, tt, fixStatus);
        		if(fixStatus != GPSDataStatus.FIXED) {
        			pt.z = 0D;
        		}
        		// The point is added under pendingLock, and the handler is signalled after the
        		// lock is released.
        		synchronized(pendingLock) {
        			pendingLocations.add(pt);
        		}
        		handler.sendEmptyMessage(0);
        	}
        }
    }

	/**
	 * Provider and status changes are ignored; the fix status is read from each location's extras
	 * instead.
	 */
	@Override
	public final void onProviderDisabled(String arg0)
	{
	}

	@Override
	public final void onProviderEnabled(String arg0)
	{
	}

	@Override
	public final void onStatusChanged(String arg0, int arg1, Bundle arg2)
	{
	}

}
