/*
 * Loads a project's photos, notes, recorded tracks and flights from text files in its project
 * store, gives each one a layer in the project's layer manager, and grows the feature's bounding
 * box to cover them. After loading, the instance listens for location and compass updates. While
 * recording is on, each fix is projected, given an elevation and appended to currentTrack, unless
 * it is closer than minDistance to the last accepted fix. Deleting a layer calls back through
 * layerDeleted into the matching remove method, and the photo and note removals rewrite their
 * files straight away. save writes all four lists, and sendTrack packs one track as KMZ and
 * position data for deferred upload.
 */
package app.tracker;

import access.ops.AccessManager;
import app.deferred.DeferredUploader;
import app.deferred.PositionUploadJob;
import app.design.DesignProjectController;
import app.geometry.BoundingBox;
import app.geometry.ContourSource;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.Feature;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.Segment;
import app.geometry.Vertex;
import app.measure.overlay.Canvas2;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.measure.overlay.LabelGroup;
import app.measure.overlay.LayerListener2;
import app.measure.overlay.PolylineOverlay;
import app.measure.overlay.TextureLabel;
import app.records.FilterKey;
import app.records.FlightPoint;
import app.project.Note;
import app.project.Photo;
import app.project.ProjectManager;
import app.project.ProjectRecord;
import app.database.SqlTableHelper;
import app.render.DrawContext;
import app.licensing.ServerConnection;
import app.render.RenderUtils;
import app.survey.storage.ProjectStore;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.dratalia.geometry.GeometryException;
import com.dratalia.location.Compass;
import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartsuite.graphics.GraphicTexture;
import com.dratalia.smartsuite.graphics.GraphicsRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import layers.LayerManager;

import trackfile.TrackFile;

/**
 * A Feature whose bounds cover every loaded and recorded point, and which is also the listener for
 * GPS fixes, compass headings and layer events. The lists, selections and dirty flag are shared by
 * all of these callbacks.
 */
public final class MeasurementTracker extends Feature implements LocationListener, Compass.CompassListener, LayerListener2 {
    public final LayerManager layerManager;
    public final SmartDirtActivity activity;
    public final ProjectStore fileStore;
    public final LocationManager locationManager;
    public final ArrayList<Photo> photos;
    /**
     * Number of photos read by the constructor; it is set only there.
     */
    public int photoCount;
    public final ArrayList<Note> notes;
    public final ArrayList<ContourSource> tracks;
    /**
     * Number of tracks read from track files by the constructor; it is set only there.
     */
    public int trackCount;
    public ArrayList<FilterKey> flights;
    /**
     * Geographic partner of the projected minimum corner. Whichever point sets the projected
     * minimum x writes its y coordinate here, and whichever sets the minimum y writes its x
     * coordinate, so the axes are crossed. It stays null until a first point is processed.
     */
    public Coordinate3 boundsMin;
    /**
     * Geographic partner of the projected maximum corner, filled the same crossed way as
     * boundsMin.
     */
    public Coordinate3 boundsMax;
    /**
     * Track that onLocationChanged appends to. It joins the tracks list only when the first fix
     * after trackerCount is zero arrives.
     */
    public ContourSource currentTrack;
    public Photo selectedPhoto;
    public Note selectedNote;
    public ContourSource selectedTrack;
    public FilterKey currentFlight;
    /**
     * Latest heading from onCompassChanged, stored in each Segment that onLocationChanged creates.
     */
    public float compassHeading;
    /**
     * Translation that setOffset applies to photo labels and track polylines; onLocationChanged
     * also adds it to each new point for a second bounds extension.
     */
    public Point3 offset;
    /**
     * Gate for onLocationChanged; while false, fixes are ignored.
     */
    public boolean recording;
    /**
     * Fixes accepted since the last reset. Zero means the next fix is taken without a distance
     * check and adds currentTrack to tracks.
     */
    public int trackerCount;
    /**
     * Last accepted vertex. It is read only when trackerCount is above zero, and by then the
     * previous accepted fix has set it.
     */
    public Segment lastLocation;
    public final String defaultTrackName;
    public final String photosLayerName;
    public final String notesLayerName;
    public final String tracksLayerName;
    public final String flightsLayerName;
    /**
     * When non-null, each accepted fix makes the layer manager refresh the layer of currentTrack.
     */
    public PolylineOverlay trackLayer;
    public final DesignProjectController project;
    /**
     * Smallest Vertex.distance between consecutive recorded fixes. It is 1 for high-precision
     * projects and 3 otherwise.
     */
    public final double minDistance;


    /**
     * Runs in a fixed order: copies a matching reference project's files, builds fileStore, and
     * reads photos, notes, tracks and flights, extending bounds as it goes. It then registers for
     * location and compass updates, creates the layers and joins the layer listeners. IOException
     * comes from file access, and malformed numbers or short lines throw unchecked exceptions out
     * of here.
     */
    public MeasurementTracker(SmartDirtActivity activity, DesignProjectController project, LocationManager locationManager, Compass compass) throws IOException {
        // Starts empty and outside the tracks list; the first recorded fix adds it.
        currentTrack = new ContourSource();
        offset = new Point3(0, 0, 0);

        LayerManager layerManager = project.layerManager;
        this.project = project;
        this.locationManager = locationManager;
        this.layerManager = layerManager;
        this.activity = activity;
        ElevationData elevation;
        int i;
        File localFile;
        String line;
        String[] parts;
        Coordinate3 localBluetoothCoordinate;
        Point3 gPoint3D;
        long modified;
        String note;
        RandomAccessFile accessFile;
        String header;
        String name;
        String ascii;
        long dateTaken;
        ContourSource track;
        // Only records with a positive handle look for a reference project to take files from.
        if (project.record != null && project.record.handle > 0) {
            //need to copy project files.
            //find ref project among the handles -100 to -199
            ProjectRecord ref = null;
            // If no name matches, the loop ends with ref null.
            for (i = -100; i > -200; i--) {
                ref = ProjectManager.getDefaultInstance().getProjectByHandle(i);
                // Names are compared ignoring case, and the first matching handle in the scanned
                // range wins.
                if (ref != null && ref.name.equalsIgnoreCase(project.record.name)) {
                    break;
                }
                ref = null;
            }
            // The directory copy runs before fileStore is built, so the loads below already see
            // the copied files. The reference record is deleted only when the copy succeeded.
            if (ref != null) {
                ProjectStore from = new ProjectStore(activity, ref, project.getProjectKey());
                ProjectStore to = new ProjectStore(activity, project.record, project.getProjectKey());

                // Both store targets are Files, and their parent directories are copied, so
                // everything in the reference project's directory goes into this project's
                // directory.
                File fromDir = ((File) from.target).getParentFile();
                File toDir = ((File) to.target).getParentFile();
                try {
                    ProjectStore.copyRecursively(fromDir.getCanonicalPath(), toDir.getCanonicalPath());
                    ((SqlTableHelper) ProjectManager.getDefaultInstance().database.encoder).deleteProject(ref.handle, ref.sessionId);
                } catch (IOException e) {
                    // If the copy fails, the reference record is kept, and loading continues with
                    // whatever files the target directory already holds.
                    Log.e("TIMM", "IO Exception copy files");
                }
            }
        }

        // Every loader below resolves its files against this store's target directory.
        fileStore = new ProjectStore(activity, project.record, project.getProjectKey());
        elevation = project.getElevationData();
        ArrayList<Photo> photos = new ArrayList<>();
        // photos.txt layout: the first line is a version number, then one comma-separated line per
        // photo. Fields are name, point, taken time and file path (both names escaped), then
        // note and modified time from version 2, then altitude from version 3. A line with fewer
        // fields than its version needs throws.
        localFile = new File((File) fileStore.target, "photos.txt");
        if (localFile.exists()) {
            accessFile = new RandomAccessFile(localFile, "r");
            header = accessFile.readLine();
            if (header != null) {
                // A first line that is not a number throws NumberFormatException out of the
                // constructor. An empty file (null header) yields no photos.
                int version = Integer.parseInt(header.trim());

                while ((line = accessFile.readLine()) != null) {
                    // Only the name and path are unescaped; the note at index 4 is used exactly as
                    // read.
                    parts = line.trim().split(",");
                    name = ProjectStore.unescapeText(parts[0]);
                    localBluetoothCoordinate = ProjectStore.parsePoint(parts[1]);
                    gPoint3D = new Point3();
                    // toPoint fills gPoint3D with the projected position that the layers and
                    // bounds use.
                    elevation.toPoint(gPoint3D, localBluetoothCoordinate);
                    dateTaken = Long.parseLong(parts[2]);
                    ascii = ProjectStore.unescapeText(parts[3]);//final file name
                    File file = new File(ascii);
                    modified = 0;
                    note = "";
                    if (version > 1) {
                        note = parts[4];
                        String localString3 = parts[5];
                        if (localString3 != null) {
                            modified = Long.parseLong(localString3);
                        }
                    }
                    // The most negative double marks an unknown altitude for files older than
                    // version 3.
                    double altitude = -Double.MAX_VALUE;
                    if (version > 2) {
                        altitude = Double.parseDouble(parts[6]);
                    }
                    Photo photo2 = new Photo(name, gPoint3D, localBluetoothCoordinate);
                    photo2.name = name;
                    photo2.created = dateTaken;
                    photo2.description = note;
                    // Modified is never earlier than taken: taken 5000 and modified 0 gives 5000,
                    // and modified 7000 gives 7000.
                    photo2.modified = modified > dateTaken ? modified : dateTaken;
                    photo2.file = file;
                    photo2.altitude = altitude;
                    photos.add(photo2);
                }
            }
            accessFile.close();
        }
        this.photos = photos;
        photoCount = photos.size();

        // Each photo's projected position grows the box. When the position equals the new minimum
        // or maximum on an axis, the geographic value from the other axis is stored. For example,
        // a photo at x 10 that becomes the minimum x copies its coordinate.y into boundsMin.y.
        // Ties with an earlier extreme also overwrite.
        for (Photo photo1 : this.photos) {
            extendBounds(photo1.getPosition());
            BoundingBox bounds = getBounds();
            // The geographic bounds are created on first use, so they stay null when a project has
            // no points.
            if (boundsMin == null)
                boundsMin = new Coordinate3();
            if (boundsMax == null)
                boundsMax = new Coordinate3();
            if (photo1.getPosition().x == ((Point3) bounds.min).x)
                boundsMin.y = photo1.coordinate.y;
            if (photo1.getPosition().y == ((Point3) bounds.min).y)
                boundsMin.x = photo1.coordinate.x;
            if (photo1.getPosition().x == ((Point3) bounds.max).x)
                boundsMax.y = photo1.coordinate.y;
            if (photo1.getPosition().y == ((Point3) bounds.max).y)
                boundsMax.x = photo1.coordinate.x;
        }

        ProjectStore fileStore = this.fileStore;
        elevation = project.getElevationData();
        ArrayList<Note> localArray1 = new ArrayList<>();
        localFile = new File((File) fileStore.target, "notes.txt");
        if (localFile.exists()) {
            accessFile = new RandomAccessFile(localFile, "r");
            header = accessFile.readLine();
            if (header != null) {
                int version = Integer.parseInt(header.trim());

                while ((line = accessFile.readLine()) != null) {
                    parts = line.trim().split(",");
                    String title = ProjectStore.unescapeText(parts[0]);
                    localBluetoothCoordinate = ProjectStore.parsePoint(parts[1]);
                    gPoint3D = new Point3(0, 0, 0);
                    elevation.toPoint(gPoint3D, localBluetoothCoordinate);
                    gPoint3D.set(gPoint3D);
                    long date = Long.parseLong(parts[2]);
                    String text = "";
                    modified = 0;
                    // Notes are read more leniently than photos: a line with four or fewer fields
                    // keeps empty text and modified 0 instead of throwing.
                    if ((version > 1) && (parts.length > 4)) {
                        text = parts[3];
                        String localString2 = parts[4];
                        if (localString2 != null) {
                            modified = Long.parseLong(localString2);
                        }
                    }
                    Note note2 = new Note(title, gPoint3D, localBluetoothCoordinate);
                    note2.name = title;
                    note2.created = date;
                    note2.description = text;
                    // Same rule as photos: modified is the later of the modified and created
                    // times.
                    note2.modified = modified > date ? modified : date;
                    localArray1.add(note2);
                }
            }
            accessFile.close();
        }

        notes = localArray1;


        // Notes extend bounds in the same crossed way as photos.
        for (final Note note2 : this.notes) {
            extendBounds(note2.getPosition());
            BoundingBox bounds = getBounds();
            if (boundsMin == null)
                boundsMin = new Coordinate3();
            if (boundsMax == null)
                boundsMax = new Coordinate3();
            if (note2.getPosition().x == ((Point3) bounds.min).x)
                boundsMin.y = note2.coordinate.y;
            if (note2.getPosition().y == ((Point3) bounds.min).y)
                boundsMin.x = note2.coordinate.x;
            if (note2.getPosition().x == ((Point3) bounds.max).x)
                boundsMax.y = note2.coordinate.y;
            if (note2.getPosition().y == ((Point3) bounds.max).y)
                boundsMax.x = note2.coordinate.x;
        }

        elevation = project.getElevationData();
        ArrayList<ContourSource> localArray = new ArrayList<>();
        for (File trackFile : ((File) fileStore.target).listFiles()) {
            // Track files are recognised by their name prefix; removeTrack deletes files named
            // track-<id>.txt.
            if (trackFile.getName().startsWith("track-")) {
                RandomAccessFile lineReader = new RandomAccessFile(trackFile, "r");
                header = lineReader.readLine();
                // An empty track file is deleted and skipped. If deletion fails, the warning is
                // logged and the file is still skipped, so it comes up again on the next load.
                if (header == null) {
                    lineReader.close();
                    if (trackFile.delete())
                        continue;
                    Log.w("h2.a", "Can't delete empty track. " + trackFile.getCanonicalPath());
                } else {
                    // Track layout: format version, escaped name, last update, vertex count,
                    // then vertex lines. Format 2 and later add a description and a second
                    // last-update line, which may be blank (read as 0).
                    i = ProjectStore.parseInt(header);
                    line = lineReader.readLine().trim();
                    name = ProjectStore.unescapeText(line);
                    long lastUpdate = ProjectStore.parseLong(lineReader.readLine());
                    int j = ProjectStore.parseInt(lineReader.readLine());
                    // The vertex count from the header sizes the track, and the header's last
                    // update seeds it.
                    track = new ContourSource(j, lastUpdate);
                    track.label = name;
                    localBluetoothCoordinate = new Coordinate3();

                    // Reads at most the declared number of vertex lines and stops early at end of
                    // file, so a short file gives a shorter track.
                    while (j-- > 0) {
                        line = lineReader.readLine();
                        if (line == null) {
                            break;
                        }
                        // Each vertex line is space-separated values wrapped in one leading and
                        // one trailing character: lat lon alt, then optional hdop and time. For
                        // example "[1.5 2.5 30.0]" gives lat 1.5, lon 2.5, msl 30, hdop 0 and time
                        // 0.
                        parts = line.split(" ");
                        parts[0] = parts[0].substring(1);
                        parts[(parts.length - 1)] = parts[(parts.length - 1)].substring(0, parts[(parts.length - 1)].length() - 1);
                        double lat = Double.parseDouble(parts[0]);
                        double lon = Double.parseDouble(parts[1]);
                        double msl = Double.parseDouble(parts[2]);
                        float hdop = 0.0F;
                        if (parts.length >= 4)
                            hdop = Float.parseFloat(parts[3]);
                        long time = 0L;
                        if (parts.length >= 5)
                            time = Long.parseLong(parts[4]);
                        Location location = new Location("PhotoTracker.Store");
                        location.setLatitude(lat);
                        location.setLongitude(lon);
                        location.setAltitude(msl);
                        location.setTime(time);

                        Segment vertex = new Segment(location, hdop, new Point3());
                        // One Coordinate3 is reused for all vertices and overwritten each time;
                        // toPoint writes the projection into the vertex's own position.
                        localBluetoothCoordinate.setLatLonAlt(vertex.getLatitude(), vertex.getLongitude(), vertex.getAltitude());
                        elevation.toPoint(vertex.position, localBluetoothCoordinate);
                        track.add(vertex);
                    }

                    // These trailing lines exist only in format 2 and later. The description is
                    // null if the file ends first.
                    if (i > 1) {
                        track.description = lineReader.readLine();
                        line = lineReader.readLine();
                        // This value replaces the header's last update, so in format 2 a blank
                        // line resets it to 0.
                        long lastUpdate1 = line == null || line.isEmpty() ? 0 : Long.parseLong(line);
                        track.lastUpdate = lastUpdate1;
                    }

                    lineReader.close();
                    localArray.add(track);
                }
            }
        }
        tracks = localArray;
        this.trackCount = localArray.size();

        defaultTrackName = activity.getString(R.string.default_track_name);
        // Track vertices extend bounds like photos, but the geographic bounds store longitude and
        // latitude converted from degrees to radians.
        for (ContourSource track0 : this.tracks) {
            for (final Segment vertex : (ArrayList<Segment>) track0.vertices) {
                extendBounds(vertex.position);
                BoundingBox bounds = getBounds();
                if (boundsMin == null)
                    boundsMin = new Coordinate3();
                if (boundsMax == null)
                    boundsMax = new Coordinate3();
                if (vertex.position.x == ((Point3) bounds.min).x)
                    boundsMin.y = Math.toRadians(vertex.getLongitude());
                if (vertex.position.y == ((Point3) bounds.min).y)
                    boundsMin.x = Math.toRadians(vertex.getLatitude());
                if (vertex.position.x == ((Point3) bounds.max).x)
                    boundsMax.y = Math.toRadians(vertex.getLongitude());
                if (vertex.position.y == ((Point3) bounds.max).y)
                    boundsMax.x = Math.toRadians(vertex.getLatitude());
            }
        }

        fileStore = this.fileStore;
        elevation = project.getElevationData();
        ArrayList<FilterKey> localFlights = new ArrayList<>();
        // Flight files share the track layout without the trailing lines. Vertex values are lat
        // lon alt, then optional time and mode, with no hdop.
        for (File flightFile : ((File) fileStore.target).listFiles()) {
            if (flightFile.getName().startsWith("flight-")) {
                final RandomAccessFile lineReader = new RandomAccessFile(flightFile, "r");
                header = lineReader.readLine();
                if (header == null) {
                    lineReader.close();
                    if (flightFile.delete())
                        continue;
                    Log.w("h2.a", "Can't delete empty flight. " + flightFile.getCanonicalPath());
                } else {
                    // The version is read only to move past the header line; flights have a single
                    // layout.
                    ProjectStore.parseInt(header);
                    line = lineReader.readLine().trim();
                    name = ProjectStore.unescapeText(line);
                    long lastUpdate = ProjectStore.parseLong(lineReader.readLine());
                    int j2 = ProjectStore.parseInt(lineReader.readLine());
                    FilterKey filterKey = new FilterKey();
                    filterKey.points = new ArrayList<>();
                    // The header's last update becomes the flight's date.
                    filterKey.date = new Date(lastUpdate);
                    filterKey.name = name;
                    while (j2-- > 0) {
                        line = lineReader.readLine();
                        if (line == null) {
                            break;
                        }
                        parts = line.split(" ");
                        parts[0] = parts[0].substring(1);
                        parts[(parts.length - 1)] = parts[(parts.length - 1)].substring(0, parts[(parts.length - 1)].length() - 1);
                        double lat = Double.parseDouble(parts[0]);
                        double lon = Double.parseDouble(parts[1]);
                        double msl = Double.parseDouble(parts[2]);
                        long time = 0L;
                        if (parts.length >= 4)
                            time = Long.parseLong(parts[3]);
                        int mode = 0;
                        if (parts.length >= 5)
                            mode = Integer.parseInt(parts[4]);
                        Location location = new Location("PhotoTracker.Store");
                        location.setLatitude(lat);
                        location.setLongitude(lon);
                        location.setAltitude(msl);
                        location.setTime(time);

                        Point3 location1 = new Point3();
                        localBluetoothCoordinate = new Coordinate3(location.getLatitude(), location.getLongitude(), location.getAltitude());
                        elevation.toPoint(location1, localBluetoothCoordinate);
                        // Each flight point keeps both its geographic coordinate and its projected
                        // point, with an empty name.
                        FlightPoint flightPoint = new FlightPoint("", localBluetoothCoordinate, location1, location.getTime(), mode);
                        filterKey.points.add(flightPoint);
                    }

                    lineReader.close();
                    localFlights.add(filterKey);
                }
            }
        }
        flights = localFlights;

        activity.getString(R.string.unnamed_flight);
        for (FilterKey filterKey1 : flights) {
            for (FlightPoint flightPoint : (ArrayList<FlightPoint>) filterKey1.points) {
            }
        }

        // High-precision projects record points at least 1 apart, others at least 3.
        if (this.project.highPrecision) {
            this.minDistance = 1D;
        } else {
            this.minDistance = 3D;
        }
        // Loading is not treated as a change; later edits and recorded fixes set dirty.
        setDirty(false);
        // Registered only after the lists exist, since the callbacks read and change them.
        locationManager.addLocationListener(this);
        compass.addCompassListener(this);
        RenderUtils.dpToPx(activity, 20.0F);

        photosLayerName = activity.getString(R.string.photos_layer);
        notesLayerName = activity.getString(R.string.notes_layer);
        tracksLayerName = activity.getString(R.string.tracks_layer);
        flightsLayerName = activity.getString(R.string.flights_layer);

        GraphicsRegistry registry = GraphicsRegistry.INSTANCE;
        GraphicTexture trackerIcon1 = registry.getStyle(R.style.PhotoMarker);
        final GraphicTexture notesIcon = registry.getStyle(R.style.NoteMarker);
        final DrawContext context = project.drawContext;
        // Each photo gets a layer keyed by the photo object, unless one already exists. The photos
        // group layer is created on first need and the new layer is drawn straight away.
        // layerDeleted later maps the layer key back to the photo.
        for (Photo photo : photos) {
            if (!layerManager.layers.containsKey(photo)) {
                Canvas2 layer = layerManager.getGroupLayer("com.dratalia.key.photos");
                if (layer == null)
                    layer = layerManager.addGroupLayer("com.dratalia.key.photos", photosLayerName);
                layerManager.addPatternLayer(photo, layer, photo, trackerIcon1).draw(context, 0);
            }
        }
        // Notes follow the same pattern under their own group, with the note marker style.
        for (Note note1 : notes) {
            if (!layerManager.layers.containsKey(note1)) {
                Canvas2 layer = layerManager.getGroupLayer("com.dratalia.key.notes");
                if (layer == null)
                    layer = this.layerManager.addGroupLayer("com.dratalia.key.notes", notesLayerName);
                layerManager.addPatternLayer(note1,
                        layer,
                        note1, notesIcon).draw(context, 0);
            }
        }

        // Tracks get keyed layers under the tracks group; tracks that already have a layer are
        // skipped.
        for (ContourSource track1 : tracks) {
            if (layerManager.layers.containsKey(track1)) {
                continue;
            }
            Canvas2 parentLayer = layerManager.getGroupLayer("com.dratalia.key.tracks");
            if (parentLayer == null) {
                parentLayer = layerManager.addGroupLayer("com.dratalia.key.tracks", tracksLayerName);
            }
            layerManager.addKeyedLayer(track1, parentLayer, track1).draw(context, 0);
        }
        // Flights get data layers under the flights group. layerDeleted has no branch for them, so
        // deleting one does not change the flights list.
        for (final FilterKey flight : flights) {
            if (layerManager.layers.containsKey(flight)) {
                continue;
            }
            Canvas2 parentLayer = layerManager.getGroupLayer("com.dratalia.key.flights");
            if (parentLayer == null)
                parentLayer = layerManager.addGroupLayer("com.dratalia.key.flights", flightsLayerName);
            layerManager.addDataLayer(flight,
                    parentLayer, flight).draw(context, 0);
        }

        ArrayList listeners = (ArrayList) this.project.layerManager.listeners;
        // Added only when not already present, so layer events reach this tracker at most once per
        // event.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    /**
     * Grows the feature's box one component at a time. For example, min (0,0,0) and max (5,5,5)
     * with point (7,-2,3) give min (0,-2,0) and max (7,5,5). The box is passed back through
     * setBounds so the Feature stores the result.
     */
    public final void extendBounds(final Point3 point) {
        final BoundingBox bounds = getBounds();
        ((Point3) bounds.min).x = Math.min(((Point3) bounds.min).x, point.x);
        ((Point3) bounds.min).y = Math.min(((Point3) bounds.min).y, point.y);
        ((Point3) bounds.min).z = Math.min(((Point3) bounds.min).z, point.z);
        ((Point3) bounds.max).x = Math.max(((Point3) bounds.max).x, point.x);
        ((Point3) bounds.max).y = Math.max(((Point3) bounds.max).y, point.y);
        ((Point3) bounds.max).z = Math.max(((Point3) bounds.max).z, point.z);
        setBounds(bounds);
    }

    /**
     * Creates an unnamed note at the given point with z forced to 0 and a copy of the coordinate.
     * It adds the note to the list and bounds, gives it a layer and drawing, and marks the tracker
     * dirty. It is not written to disk until save, and the geographic bounds are not touched.
     */
    public final Note addNote(Point3 point, Coordinate3 coordinate3) {
        final Point3 position = new Point3(point.x, point.y, 0);
        final Coordinate3 coordinate = new Coordinate3(coordinate3);
        final long created = System.currentTimeMillis();
        final Note note = new Note("", position, coordinate);
        note.name = "";
        note.created = created;
        notes.add(note);
        extendBounds(position);

        GraphicsRegistry registry = GraphicsRegistry.INSTANCE;
        final GraphicTexture notesIcon = registry.getStyle(R.style.NoteMarker);
        Canvas2 layer = layerManager.getGroupLayer("com.dratalia.key.notes");
        if (layer == null) {
            layer = layerManager.addGroupLayer("com.dratalia.key.notes", notesLayerName);
        }
        layerManager.addPatternLayer(note,
                layer,
                note, notesIcon).draw(project.drawContext, 0);

        dirty = true;
        return note;
    }

    /**
     * Finds the stored track by id, not by object identity, so any ContourSource with the same id
     * removes the stored one. Unknown ids do nothing. The match loses its list entry, its layer
     * and its file.
     */
    public final void removeTrack(ContourSource paramTrack) {
        Iterator<ContourSource> localIterator1 = this.tracks.iterator();
        ContourSource hitTrack = null;
        while (localIterator1.hasNext()) {
            ContourSource candidate = localIterator1.next();
            if (candidate.id == paramTrack.id) {
                hitTrack = candidate;
                break;
            }
        }
        if (hitTrack == null) {
            return;
        }
        this.tracks.remove(hitTrack);
        this.layerManager.removeLayer(hitTrack);
        ProjectStore localProjectStore = this.fileStore;
        File localFile = new File((File) localProjectStore.target, "track-" + hitTrack.id + ".txt");
        // If the file cannot be deleted, the track is loaded again the next time the constructor
        // reads the directory.
        if (localFile.exists() && !localFile.delete()) {
            Log.w("h2.a", "Can't delete trackfile, may show up on next read. " + localFile.getName());
        }

        dirty = true;
    }

    /**
     * Clears the selection if it is this note, removes the note by equals, drops its layer, and
     * rewrites notes.txt from the remaining list at once. A write failure is only logged, so
     * memory and disk may then differ.
     */
    public final void removeNote(Note paramNote)
    {
        if (paramNote.equals(this.selectedNote))
            this.selectedNote = null;
        ArrayList<Note> localArray = this.notes;
        localArray.remove(paramNote);
        this.layerManager.removeLayer(paramNote);
        try
        {
            this.fileStore.writeNotes(localArray);
        }
        catch (IOException localIOException)
        {
            Log.e("s1.b", "Error writing notes after delete, probably going to lose notes", localIOException);
        }
        dirty = true;
    }

    /**
     * Same steps as removeNote, for photos and photos.txt.
     */
    public final void removePhoto(Photo paramPhoto)
    {
        if (paramPhoto.equals(this.selectedPhoto))
            this.selectedPhoto = null;
        ArrayList<Photo> localArray = this.photos;
        localArray.remove(paramPhoto);
        this.layerManager.removeLayer(paramPhoto);
        try
        {
            this.fileStore.writePhotos(localArray);
        }
        catch (IOException localIOException)
        {
            Log.e("s1.b", "Error writing photos after delete, probably going to lose photos", localIOException);
        }
        dirty = true;
    }

    /**
     * Stores the offset and moves each photo's label group and each track's polyline to it,
     * redrawing each. The polylines keep a reference to the same Point3 object. Notes and flights
     * are not moved here.
     */
    public final void setOffset(Point3 paramPoint)
    {
        this.offset = paramPoint;

        for (Photo localKey : this.photos)
        {
            if (this.layerManager.layers.containsKey(localKey))
            {
                // A photo's layer is expected to be a LabelGroup of TextureLabels; any other type
                // fails the casts.
                final LabelGroup origNameGroup = (LabelGroup) this.layerManager.layers.get(localKey);
                for (final Object node : origNameGroup.nodes) {
                    final TextureLabel label = (TextureLabel) node;
                    label.translation.x = paramPoint.x;
                    label.translation.y = paramPoint.y;
                }
                origNameGroup.draw(this.project.drawContext, 0);
            }
            localKey.getPosition();
        }
        for (ContourSource track : this.tracks) {
            if (layerManager.layers.containsKey(track)) {
                PolylineOverlay polyline = (PolylineOverlay) layerManager.layers.get(track);
                polyline.origin = paramPoint;
                polyline.draw(project.drawContext, 0);
            }
            for (Segment local : (ArrayList<Segment>) track.vertices) {
                Point3 localPoint1 = local.position;
            }
        }
    }

    /**
     * Writes photos, notes, tracks and flights in that order. The first IOException stops the
     * remaining writes and is only logged.
     */
    public final void save()
    {
        try
        {
            this.fileStore.writePhotos(this.photos);
            this.fileStore.writeNotes(this.notes);
            this.fileStore.writeTracks(this.tracks);
            this.fileStore.writeFlights(this.flights);
        }
        catch (IOException localIOException)
        {
            Log.e("s1.b", "Error saving tracker", localIOException);
        }
    }

    /**
     * Clears the photo and track selection and selects the note; null clears all three. A non-null
     * note must be in notes by equals, or a RuntimeException is thrown.
     */
    public final void selectNote(Note note)
    {
        selectedTrack = null;
        selectedPhoto = null;
        selectedNote = note;
        if (note != null) {
            if (!this.notes.contains(note)) {
                throw new RuntimeException("Can not select a note which is not part of the tracker");
            }
        }
    }

    /**
     * Photo version of selectNote, with the same rules.
     */
    public final void selectPhoto(Photo photo) {
        selectedTrack = null;
        selectedNote = null;
        selectedPhoto = photo;
        if (photo != null) {
            if (!this.photos.contains(photo)) {
                throw new RuntimeException("Can not select a photo which is not part of the tracker");
            }
        }
    }

    /**
     * Track version of selectNote, with the same rules.
     */
    public final void selectTrack(ContourSource track) {
        selectedPhoto = null;
        selectedNote = null;
        selectedTrack = track;
        if (track != null) {
            if (!this.tracks.contains(track)) {
                throw new RuntimeException("Can not select a track which is not part of the tracker");
            }
        }
    }

    /**
     * Stops recording and zeroes trackerCount, so the next accepted fix takes the first-fix
     * branch. It then saves everything.
     */
    public final void reset()
    {
        recording = false;
        trackerCount = 0;
        save();
    }

    /**
     * Sends a closed track to its project on the Access server: as a KMZ (a KML line of its fixes)
     * to the project's Tracks folder, and its fixes as positions. The jobs wait in the upload
     * service until they are sent; without a login they are not queued.
     */
    public final void sendTrack(ContourSource track) {
        DeferredUploader uploader = AccessManager.instance.uploader;
        ProjectRecord record = project.record;
        ArrayList<Segment> fixes = (ArrayList<Segment>) track.vertices;
        // Without an uploader, a project record or at least one fix, nothing is built or queued.
        if (uploader == null || record == null || fixes.isEmpty()) {
            return;
        }
        try {
            // The track label is used as-is for the cache file name and the upload name.
            File kmz = new File(activity.getCacheDir(), track.label + ".kmz");
            StringBuilder kml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n<Placemark><name>")
                    .append(track.label).append("</name>\n<LineString><coordinates>\n");
            // KML coordinates are longitude, latitude, altitude, in that order.
            for (Segment fix : fixes) {
                kml.append(fix.getLongitude()).append(',').append(fix.getLatitude()).append(',').append(fix.getAltitude()).append('\n');
            }
            kml.append("</coordinates></LineString>\n</Placemark>\n</kml>\n");
            // try-with-resources closes the zip before the upload reads the file.
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(kmz))) {
                out.putNextEntry(new ZipEntry("doc.kml"));
                out.write(kml.toString().getBytes(StandardCharsets.UTF_8));
            }
            uploader.upload(kmz, record, kmz.getName());
            // The cached KMZ is deleted as soon as upload returns.
            kmz.delete();
            // A current-millisecond suffix keeps each positions file name distinct from earlier
            // ones.
            File positions = new File(uploader.deferredDir, "positions" + System.currentTimeMillis() + DeferredUploader.DATA_EXTENSION);
            TrackFile.write(positions, fixes);
            ServerConnection login = AccessManager.instance.connection;
            // a project the server does not know (handle 0 or below) is found or made by its name
            uploader.setConnectionListener(new PositionUploadJob(0, System.currentTimeMillis(), positions,
                    login == null ? "" : login.userName,
                    URLEncoder.encode(record.name, "UTF-8") + "," + (record.handle > 0 ? record.handle : -1), String.valueOf(fixes.size())));
        } catch (Exception e) {
            // Any failure is logged, and no retry is made here.
            Log.e("s1.b", "The track could not be sent", e);
        }
    }

    @Override
    public final void layerChanged(Element... elements)
    {
        // Only polyline layers refresh their points; other changed elements are ignored.
        for (final Element layer1 : elements) {
            if ((layer1 instanceof PolylineOverlay)) {
                ((PolylineOverlay) layer1).refreshPoints();
            }
        }
    }

    @Override
    public final void layerCreated(Element... paramVarArgs){}

    @Override
    public final void layerDeleted(Element... paramVarArgs)
    {
        for (Element layer : paramVarArgs)
        {
            // Each deleted element is treated as a Drawable2, and its key selects the remove
            // method. Keys of other types, flights among them, are left alone.
            Object userObject = ((Drawable2) layer).key;
            if ((userObject instanceof Photo))
                removePhoto((Photo) userObject);
            else if ((userObject instanceof Note))
                removeNote((Note) userObject);
            else if ((userObject instanceof ContourSource))
                removeTrack((ContourSource) userObject);
        }
    }

    @Override
    public final void onCompassChanged(float paramFloat){
        // Kept for the next fix; it does not change points already recorded.
        this.compassHeading = paramFloat;
    }

    @Override
    public final void onLocationChanged(final Location location) {
        if(recording) {
            DesignProjectController project = this.project;
            ElevationData elevation = project.getElevationData();
            Coordinate3 properties = Coordinate3.fromLatLonAlt(location.getLatitude(), location.getLongitude(), location.getAltitude());
            final Point3 projection = new Point3();
            elevation.toPoint(projection, properties);
            final Point3 shiftPoint = new Point3(projection);
            final Segment vertex = new Segment(location, compassHeading, shiftPoint);

            try {
                Layer surface = project.activeLayer;
                if (surface != null) {
                    // Only the projection is moved by the project origin for sampling. shiftPoint
                    // was copied first, so it keeps the untranslated x and y and receives only the
                    // sampled z.
                    projection.translate(project.origin);
                    shiftPoint.z = surface.sampleElevation(projection.x, projection.y, true).elevation;
                } else {
                    shiftPoint.z = 100d;// default
                }

            } catch (final GeometryException e) {
                shiftPoint.z = 0d;
                Log.w("s1.b", "Error getting elevation for measurement area: " + e.getMessage());
            }

            // The first fix after a reset is always taken and puts currentTrack into the tracks
            // list.
            if (trackerCount == 0) {
                Log.d("s1.b", "Tracker count == 0");
                tracks.add(currentTrack);
            } else {
                // skip points closer than the minimum distance to the last recorded one
                if (Vertex.distance(lastLocation.position, shiftPoint) < minDistance) {
                    return;
                }
            }
            // lastLocation keeps the Segment built above, while the track receives a second
            // Segment built from the same location, heading and shiftPoint.
            lastLocation = vertex;
            trackerCount++;

            final Segment newVertex = new Segment(location, compassHeading, shiftPoint);
            final Point3 position = newVertex.position;

            ContourSource layerTrack = currentTrack;
            layerTrack.vertices.add(newVertex);
            layerTrack.lastUpdate = System.currentTimeMillis();
            layerTrack.dirty = true;
            // The segment stats are updated after the vertex is appended.
            layerTrack.addSegmentStats(newVertex);

            // The bounds grow by the unshifted point, and the geographic bounds use radians as in
            // the track loader.
            extendBounds(position);
            BoundingBox bounds = getBounds();
            if (boundsMin == null) boundsMin = new Coordinate3();
            if (boundsMax == null) boundsMax = new Coordinate3();
            if(position.x == ((Point3) bounds.min).x) boundsMin.y = Math.toRadians(newVertex.getLongitude());
            if(position.y == ((Point3) bounds.min).y) boundsMin.x = Math.toRadians(newVertex.getLatitude());
            if(position.x == ((Point3) bounds.max).x) boundsMax.y = Math.toRadians(newVertex.getLongitude());
            if(position.y == ((Point3) bounds.max).y) boundsMax.x = Math.toRadians(newVertex.getLatitude());

            final Point3 shifted = new Point3(position);
            shifted.translate(offset);

            // The box grows again by the offset point, so it covers both the raw and the shifted
            // position.
            extendBounds(shifted);
            if(trackLayer != null) {
                // The refresh is keyed by currentTrack, the same key the constructor uses for
                // track layers.
                layerManager.refreshLayer(currentTrack);
            }
            dirty = true;
        }
    }

    @Override
    public final void onProviderDisabled(String s)
    {}

    @Override
    public final void onProviderEnabled(String s)
    {}

    @Override
    public final void  onStatusChanged(String s, int i, Bundle bundle)
    {}

    static {
        // Runs once when the class loads, so both marker style names are registered before any
        // instance looks up PhotoMarker or NoteMarker.
        final GraphicsRegistry registry = GraphicsRegistry.INSTANCE;
        registry.putStyle("screencamera", R.style.PhotoMarker);
        registry.putStyle("screennote", R.style.NoteMarker);
    }
}
