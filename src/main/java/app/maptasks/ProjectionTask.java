/*
 * Runs one of three background jobs, fixed by the constructor and stored in mode, and each
 * overridden callback switches on mode to choose its behaviour. The untyped fields state and data
 * change meaning per mode, so the casts in doInBackground and the callbacks must match the
 * constructor used. Mode 0 collects annotations under a lock on the controller. Mode 1 builds an
 * isopach from a GridSampler that the caller places in data. Mode 2 finds the zone for a start
 * point, builds a proj4 definition from a bundled CSV of coordinate reference system rows and
 * recentres the project on the projected point. Progress from the controller reaches write and is
 * published.
 */
package app.maptasks;

import data.DataFlow;
import app.design.DesignProjectController;
import app.geometry.BoundingBox;
import app.geometry.Coordinate3;
import app.geometry.GridSampler;
import app.geometry.Isopach;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.ZoneInfo;
import app.util.ProgressListener;
import app.tasks.TaskNotifier;
import app.measure.overlay.Element;
import app.measure.overlay.Polyline;
import app.project.DocumentUris;
import app.survey3.SurveyActivity;
import app.ui.BaseActivity;

import android.content.Context;
import android.util.Log;

import com.dratalia.geometry.NativeProj4;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/**
 * Background task that, depending on the constructor used, builds annotation
 * polylines for a project, builds a stockpile isopach, or loads the projection
 * data used for Lat/Lon to Northing/Easting projection of a start point.
 */
public final class ProjectionTask extends BackgroundTask implements ProgressListener {

    /**
     * 0, 1 or 2, set once by the constructor; any value other than 0 or 1 runs the projection
     * branch of doInBackground.
     */
    public final int mode;

    /**
     * Holds the Boolean gate for adding polylines in mode 0, the TaskNotifier in mode 1, and the
     * projected Point3 returned by mode 2, which stays null if no zone is found.
     */
    public Object state;
    public DesignProjectController controller;
    public WeakReference contextRef;
    /**
     * Holds the log tag in mode 0 and a copy of the start coordinate in mode 2. In mode 1 it holds
     * the GridSampler to build; no constructor sets it, so the caller assigns it before execution.
     */
    public Object data;

    /**
     * Annotation mode. State starts FALSE, so annotations are collected but no polylines are added
     * unless the caller sets state to TRUE first.
     */
    public ProjectionTask(SurveyActivity activity, DesignProjectController controller) {
        super(16);

        mode = 0;

        this.data = ProjectionTask.class.getName();
        this.state = Boolean.FALSE;
        this.contextRef = new WeakReference<>(activity);
        this.controller = controller;
    }

    /**
     * Isopach mode. The controller comes from the execute parameters rather than the constructor,
     * and progress is shown through the TaskNotifier held in state.
     */
    public ProjectionTask(BaseActivity baseActivity) {
        super(103);

        mode = 1;

        contextRef = new WeakReference<>(baseActivity);
        state = TaskNotifier.getInstance();
    }

    /**
     * Projection mode. contextRef and controller are left null here, yet doInBackground
     * dereferences both, so the caller must assign them before execution.
     */
    public ProjectionTask(int flags) {
        super(flags);

        mode = 2;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0: {
                try {
                    DesignProjectController lock = this.controller;
                    // Holding the controller's monitor keeps other code that locks the same
                    // controller from running while annotations are gathered and layers are added.
                    synchronized (lock) {
                        // Passing this as the listener routes the controller's progress text
                        // through write and publishProgress.
                        ArrayList annotations = this.controller.collectAnnotations(this);
                        // All three conditions must hold: a non-empty list, the state flag TRUE
                        // and a layer manager present. Otherwise the collected list is dropped
                        // without adding anything.
                        if (annotations.size() > 0
                                && (Boolean) this.state
                                && this.controller.layerManager != null) {
                            // For each annotation layer, its element is looked up, a polyline
                            // layer is added from the layer and element, and the depth offset is
                            // then applied to that polyline.
                            for (Layer layer : (ArrayList<Layer>) annotations) {
                                Element element = this.controller.layerManager.getLayer(layer);
                                Polyline polyline = this.controller
                                        .layerManager
                                        .addAnnotationLayer(layer, element, Boolean.TRUE);
                                this.controller.applyDepthOffset(polyline);
                            }
                        }
                    }
                } catch (Throwable t) {
                    this.error = t;
                    // The message is a string resource followed by the project name. The error is
                    // stored, not rethrown, so the controller is still returned.
                    Log.e((String) this.data, ((Context) this.contextRef.get()).getString(2131755072) + this.controller.getProjectName(), t);
                }

                // Clearing the field after reading it means the finished task no longer refers to
                // the controller, while the caller still receives it.
                DesignProjectController result = this.controller;
                this.controller = null;
                return result;
            }
            case 1: {
                DesignProjectController[] controllers = (DesignProjectController[]) params;
                TaskNotifier notifier = (TaskNotifier) this.state;

                try {
                    (this.controller = controllers[0]).errorListener = this;
                    notifier.showMessage("STOCKPILEISOPACH", ((Context) this.contextRef.get()).getString(2131755135));
                    GridSampler sampler = (GridSampler) this.data;
                    // The Isopach is created lazily, with its units taken from useFeet, and is
                    // kept on the sampler for later runs.
                    if (sampler.settings == null) {
                        sampler.settings = new Isopach(sampler.useFeet);
                    }

                    // Surfaces are reassigned on every run, even when the Isopach already existed,
                    // and build runs only after that.
                    sampler.settings.setSurfaces(sampler.contourSurface, sampler.baseSurface);
                    sampler.settings.build();
                } catch (Throwable t) {
                    this.error = t;
                    Log.e("t1.e", "Error building the Isopach", t);
                } finally {
                    // Runs whether or not build threw, so the listener is detached from the stored
                    // controller and the progress message is cleared in both cases.
                    DesignProjectController current = this.controller;
                    if (current != null) {
                        current.errorListener = null;
                    }

                    notifier.clearMessage("STOCKPILEISOPACH");
                }

                // Returned even when building failed; the failure is left in error for the caller
                // to check.
                return this.controller;
            }
            default: {
                // Mode 2 treats x and y of the start coordinate as latitude and longitude in
                // radians, which are converted to degrees below.
                Coordinate3 start = ((Coordinate3[]) params)[0];
                this.data = new Coordinate3(start);
                // epsg collects the CSV column names and, once found, the matching row;
                // columnIndex gives the position of a named column, and value reads the field
                // under a column name.
                DataFlow epsg = new DataFlow(22, false);
                ArrayList zones = DataFlow.loadZones((Context) this.contextRef.get());
                double latitude = Math.toDegrees(start.x);
                double longitude = Math.toDegrees(start.y);

                String directory;
                try {
                    // The shapefile handed to NativeProj4 is looked up in this data directory.
                    directory = DocumentUris.getDataDirectory().getCanonicalPath();
                } catch (IOException e) {
                    e.printStackTrace();
                    directory = null;
                }

                DesignProjectController target = this.controller;
                String shapeFile = directory + "/spcszn83.shp";
                // A positive return from Initialize counts as success. Any other result skips the
                // whole projection setup, leaves state unchanged, and only releases references
                // before returning.
                if ((target.projection = new NativeProj4()).Initialize(latitude, longitude, shapeFile) > 0) {
                    NativeProj4 projection = this.controller.projection;
                    // The zone ID reported by the native projection selects the matching entry of
                    // the loaded zone list.
                    int zoneId = projection != null ? projection.zoneID : 0;

                    Iterator iterator = zones.iterator();

                    ZoneInfo zone;
                    // A linear search for the first zone whose zoneId equals zoneId. zone ends up
                    // null when the list has no match, and then nothing is projected.
                    do {
                        if (!iterator.hasNext()) {
                            zone = null;
                            break;
                        }

                        zone = (ZoneInfo) iterator.next();
                    } while (zoneId != zone.zoneId);

                    if (zone != null) {
                        Context context = (Context) this.contextRef.get();
                        // The US-feet variant of the zone's EPSG code is used when the project is
                        // set to US feet.
                        int epsgCode = this.controller.useUsFeet ? zone.usEpsgCode : zone.epsgCode;

                        try {
                            // The first line of the raw CSV resource gives the column names.
                            // Quotes are stripped, and split with limit -1 keeps trailing empty
                            // fields, so a header of "A","B", yields three columns: A, B and an
                            // empty one.
                            InputStream stream = context.getResources().openRawResource(2131689491);
                            String header = new BufferedReader(new InputStreamReader(stream)).readLine();
                            if (header != null) {
                                epsg.columns = header.replace("\"", "").split(",", -1);
                            }
                        } catch (IOException e) {
                            Log.e("w1.b", "Error getting column names", e);
                        }

                        String definition;
                        // Every path that leaves the inner unsupported block falls through to a
                        // null definition. These paths are a missing header, a missing
                        // COORD_REF_SYS_CODE column, no matching row, a read error, or an
                        // unhandled method code. Only the three supported methods break out of
                        // resolved with a string.
                        resolved: {
                            unsupported: {
                                if (epsg.columns != null) {
                                    try {
                                        // The resource is opened a second time so the rows can be
                                        // scanned from the start, with the header line skipped.
                                        InputStream stream = context.getResources().openRawResource(2131689491);
                                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                                        // the first line holds the column names
                                        String first = reader.readLine();
                                        String line = first != null ? reader.readLine() : first;
                                        int codeIndex = epsg.columnIndex("COORD_REF_SYS_CODE");
                                        // The EPSG code is turned into text so it can be compared
                                        // with the COORD_REF_SYS_CODE field of each row.
                                        String code = String.format(Locale.getDefault(), "%d", Integer.valueOf(epsgCode));

                                        while (true) {
                                            if (line == null || codeIndex <= -1) {
                                                break unsupported;
                                            }

                                            String[] fields = line.replace("\"", "").split(",", -1);
                                            // The comparison ignores case; the first matching row
                                            // is kept in epsg.row and the scan stops.
                                            if (fields[codeIndex].equalsIgnoreCase(code)) {
                                                epsg.row = fields;
                                                break;
                                            }

                                            line = reader.readLine();
                                        }
                                    } catch (IOException e) {
                                        Log.e("w1.b", "Error finding EPSG row", e);
                                        break unsupported;
                                    }

                                    // map the EPSG operation method code to the internal projection type
                                    int methodCode = Integer.parseInt(epsg.value("COORD_OP_METHOD_CODE"));
                                    if (methodCode == 1024) {
                                        methodCode = 7;
                                    } else if (methodCode != 9818) {
                                        if (methodCode != 9820) {
                                            if (methodCode != 9829) {
                                                if (methodCode != 9834) {
                                                    if (methodCode != 9822) {
                                                        if (methodCode != 9823) {
                                                            if (methodCode == 9841) {
                                                                methodCode = 7;
                                                            } else if (methodCode != 9842) {
                                                                switch (methodCode) {
                                                                    case 1027:
                                                                        methodCode = 10;
                                                                        break;
                                                                    case 1028:
                                                                    case 1029:
                                                                        methodCode = 17;
                                                                        break;
                                                                    default:
                                                                        switch (methodCode) {
                                                                            case 9801:
                                                                                methodCode = 9;
                                                                                break;
                                                                            case 9802:
                                                                            case 9803:
                                                                                methodCode = 8;
                                                                                break;
                                                                            case 9804:
                                                                            case 9805:
                                                                                methodCode = 7;
                                                                                break;
                                                                            case 9806:
                                                                                methodCode = 18;
                                                                                break;
                                                                            case 9807:
                                                                                methodCode = 1;
                                                                                break;
                                                                            case 9808:
                                                                                methodCode = 27;
                                                                                break;
                                                                            case 9809:
                                                                                methodCode = 16;
                                                                                break;
                                                                            case 9810:
                                                                                methodCode = 15;
                                                                                break;
                                                                            case 9811:
                                                                                methodCode = 26;
                                                                                break;
                                                                            case 9812:
                                                                                methodCode = 3;
                                                                                break;
                                                                            case 9813:
                                                                                methodCode = 4;
                                                                                break;
                                                                            case 9814:
                                                                                methodCode = 5;
                                                                                break;
                                                                            case 9815:
                                                                                methodCode = 9815;
                                                                                break;
                                                                            case 9816:
                                                                                methodCode = 32767;
                                                                                break;
                                                                            default:
                                                                                break;
                                                                        }
                                                                }
                                                            } else {
                                                                methodCode = 17;
                                                            }
                                                        } else {
                                                            methodCode = 17;
                                                        }
                                                    } else {
                                                        methodCode = 11;
                                                    }
                                                } else {
                                                    methodCode = 28;
                                                }
                                            } else {
                                                methodCode = 15;
                                            }
                                        } else {
                                            methodCode = 10;
                                        }
                                    } else {
                                        methodCode = 22;
                                    }

                                    // Units come from the row's UOM_CODE: 9003 gives us-ft and
                                    // 9002 gives ft. Any other code, or a missing or out-of-range
                                    // column, gives metres.
                                    int uomIndex = epsg.columnIndex("UOM_CODE");
                                    String units;
                                    if (uomIndex >= 0 && uomIndex < ((String[]) epsg.row).length) {
                                        int uom = Integer.parseInt(((String[]) epsg.row)[uomIndex]);
                                        if (uom == 9003) {
                                            units = "us-ft";
                                        } else if (uom == 9002) {
                                            units = "ft";
                                        } else {
                                            units = "m";
                                        }
                                    } else {
                                        units = "m";
                                    }

                                    // Transverse Mercator: parameters 1 to 5 are latitude of
                                    // origin, central meridian, scale factor, false easting and
                                    // false northing. Angles go through parseNumber, the scale
                                    // through parseDouble, and the two offsets are converted using
                                    // their own PARAMETER_UOM columns. A missing angle value
                                    // throws NullPointerException, which nothing in this branch
                                    // catches.
                                    if (methodCode == 1) {
                                        String latText = epsg.value("PARAMETER_VALUE_1");
                                        Objects.requireNonNull(latText);
                                        double latOrigin = DataFlow.parseNumber(latText);
                                        String lonText = epsg.value("PARAMETER_VALUE_2");
                                        Objects.requireNonNull(lonText);
                                        double lonOrigin = DataFlow.parseNumber(lonText);
                                        double scale = Double.parseDouble(epsg.value("PARAMETER_VALUE_3"));
                                        double falseEasting = DataFlow.convert(Double.parseDouble(epsg.value("PARAMETER_VALUE_4")), epsg.value("PARAMETER_UOM_4"));
                                        double falseNorthing = DataFlow.convert(Double.parseDouble(epsg.value("PARAMETER_VALUE_5")), epsg.value("PARAMETER_UOM_5"));
                                        Locale locale = Locale.US;
                                        // A fixed locale is used for formatting, so %f always
                                        // writes a dot as the decimal separator, as proj4 expects.
                                        definition = String.format(locale, "+proj=tmerc +lat_0=%f +lon_0=%f +k=%f +x_0=%f +y_0=%f +ellps=GRS80 +datum=NAD83 +units=%s +no_defs", latOrigin, lonOrigin, scale, falseEasting, falseNorthing, units);
                                        break resolved;
                                    }

                                    // Oblique Mercator: parameters 1 and 2 are the false offsets,
                                    // 3 the latitude of origin, 4 the centre longitude, 6 the
                                    // azimuth and 7 the scale; parameter 5 is not read.
                                    if (methodCode == 3) {
                                        double falseEasting = DataFlow.convert(Double.parseDouble(epsg.value("PARAMETER_VALUE_1")), epsg.value("PARAMETER_UOM_1"));
                                        double falseNorthing = DataFlow.convert(Double.parseDouble(epsg.value("PARAMETER_VALUE_2")), epsg.value("PARAMETER_UOM_2"));
                                        String latText = epsg.value("PARAMETER_VALUE_3");
                                        Objects.requireNonNull(latText);
                                        double latOrigin = DataFlow.parseNumber(latText);
                                        String lonText = epsg.value("PARAMETER_VALUE_4");
                                        Objects.requireNonNull(lonText);
                                        double lonCenter = DataFlow.parseNumber(lonText);
                                        String azimuthText = epsg.value("PARAMETER_VALUE_6");
                                        Objects.requireNonNull(azimuthText);
                                        double azimuth = DataFlow.parseNumber(azimuthText);
                                        double scale = Double.parseDouble(epsg.value("PARAMETER_VALUE_7"));
                                        Locale locale = Locale.US;
                                        definition = String.format(locale, "+proj=omerc +lat_0=%f +lonc=%f +alpha=%f +k=%f +x_0=%f +y_0=%f +ellps=GRS80 +datum=NAD83 +units=%s +no_defs", latOrigin, lonCenter, azimuth, scale, falseEasting, falseNorthing, units);
                                        break resolved;
                                    }

                                    // Lambert conformal conic: parameters 1 and 2 are the origin,
                                    // 3 and 4 the two standard parallels, and 5 and 6 the false
                                    // offsets. The format string lists the parallels first, so the
                                    // argument order differs from the parameter order.
                                    if (methodCode == 8) {
                                        String latOriginText = epsg.value("PARAMETER_VALUE_1");
                                        Objects.requireNonNull(latOriginText);
                                        double latOrigin = DataFlow.parseNumber(latOriginText);
                                        String lonOriginText = epsg.value("PARAMETER_VALUE_2");
                                        Objects.requireNonNull(lonOriginText);
                                        double lonOrigin = DataFlow.parseNumber(lonOriginText);
                                        String firstParallelText = epsg.value("PARAMETER_VALUE_3");
                                        Objects.requireNonNull(firstParallelText);
                                        double firstParallel = DataFlow.parseNumber(firstParallelText);
                                        String secondParallelText = epsg.value("PARAMETER_VALUE_4");
                                        Objects.requireNonNull(secondParallelText);
                                        double secondParallel = DataFlow.parseNumber(secondParallelText);
                                        double falseEasting = DataFlow.convert(Double.parseDouble(epsg.value("PARAMETER_VALUE_5")), epsg.value("PARAMETER_UOM_5"));
                                        double falseNorthing = DataFlow.convert(Double.parseDouble(epsg.value("PARAMETER_VALUE_6")), epsg.value("PARAMETER_UOM_6"));
                                        Locale locale = Locale.US;
                                        definition = String.format(locale, "+proj=lcc +lat_1=%f +lat_2=%f +lat_0=%f +lon_0=%f +x_0=%f +y_0=%f +ellps=GRS80 +datum=NAD83 +units=%s +no_defs", firstParallel, secondParallel, latOrigin, lonOrigin, falseEasting, falseNorthing, units);
                                        break resolved;
                                    }
                                }
                            }

                            // A null definition is still handed to InitializeString below.
                            definition = null;
                        }

                        // A new NativeProj4 replaces the one used for the zone lookup and is
                        // initialised from the definition string. projectLatLong then uses it to
                        // turn the start point into easting and northing.
                        DesignProjectController current = this.controller;
                        (current.projection = new NativeProj4()).InitializeString(definition);

                        Point3 origin = this.controller.projectLatLong(latitude, longitude);
                        this.state = origin;
                        DesignProjectController project = this.controller;
                        double easting = origin.x;
                        double northing = origin.y;
                        // The projected point becomes the project's default easting and northing,
                        // and the project bounds are reset to a 2000 by 2000 square centred on it
                        // at height 100. For example, an origin of (500000, 4000000) gives min
                        // (499000, 3999000, 100) and max (501000, 4001000, 100).
                        project.defaultEasting = easting;
                        project.defaultNorthing = northing;
                        project.ready = false;
                        BoundingBox extents = project.getBounds();
                        extents.min = new Point3(easting - 1000.0D, northing - 1000.0D, 100.0D);
                        extents.max = new Point3(easting + 1000.0D, northing + 1000.0D, 100.0D);
                        project.setBounds(extents);

                        // A separate box with the same extents, built from state, goes to
                        // includeBounds, and refreshDisplay runs only after both bounds are set.
                        BoundingBox box = new BoundingBox();
                        // state holds the Point3 returned by projectLatLong. This cast
                        // requires that it is actually a Point3.
                        Point3 center = (Point3) this.state;
                        double centerX = center.x;
                        double centerY = center.y;
                        box.min = new Point3(centerX - 1000.0D, centerY - 1000.0D, 100.0D);
                        box.max = new Point3(centerX + 1000.0D, centerY + 1000.0D, 100.0D);
                        this.controller.includeBounds(box);
                        this.controller.refreshDisplay();
                    }
                }

                // The zone list, controller and context references are released, so a mode 2 task
                // cannot run again without reassigning them. The return value is the projected
                // point, or null for a fresh task when initialisation failed or no zone matched.
                zones.clear();
                this.controller = null;
                this.contextRef = null;
                return (Point3) this.state;
            }
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        switch (mode) {
            case 1:
                super.onPostExecute((DesignProjectController) obj);
                ((TaskNotifier) this.state).clearMessage("STOCKPILEISOPACH");
                break;
            default:
                super.onPostExecute(obj);
        }
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 1:
                break;
            default:
                super.onPreExecute();
        }
    }

    @Override
    public void onProgressUpdate(Object[] objArr) {
        switch (mode) {
            case 1:
                // Progress arrives as a one-element String array published by write.
                String format = "Isopach: " + ((String[]) objArr)[0];
                ((TaskNotifier) this.state).showMessage("STOCKPILEISOPACH", format);
                break;
            default:
                super.onProgressUpdate(objArr);
        }
    }

    private void reset() {
        switch (mode) {
            case 0:
        }
    }

    @Override
    public void write(String message) {
        switch (mode) {
            case 0:
                this.publishProgress(new String[]{message});
                break;
            default:
                this.publishProgress(new String[]{message});
        }
    }
}
