/*
 * Holds the state of an open design project and drives its map overlays: it reads grids, layers,
 * alignments, images and features from a project archive, chooses the design and existing
 * surfaces, and loads or clears their annotations. Overlay groups are kept in a LayerManager, and
 * the parentless ones are mirrored in topElements through the LayerListener2 callbacks under
 * elementsLock. Picking, selection and bounds all read that list. The isopach (cut/fill) is built
 * from the grid's reference and difference layers and then sampled for the cursor elevation and
 * for profiles. Settings are kept as strings in a Properties object, and each setInt notifies the
 * change listeners. Subclasses supply the view refreshes, the markers and the reaction to an added
 * annotation.
 */
package app.design;

import android.util.Log;

import app.archive.ProjectArchive;
import app.geometry.Polygon;
import app.geometry.Triangulator;
import app.geometry.Aggregate;
import app.geometry.Alignment;
import app.geometry.AlignmentElement;
import app.geometry.Annotation;
import app.geometry.Benchmark;
import app.geometry.BoundingBox;
import app.geometry.ClosestPoint;
import app.geometry.Contour;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.GeometryItem;
import app.geometry.Grid;
import app.geometry.Hit;
import app.geometry.HitDefaults;
import app.geometry.ImageOverlay;
import app.geometry.Isopach;
import app.geometry.Layer;
import app.geometry.TitledBody;
import app.geometry.Point3;
import app.geometry.ProfilePoint;
import app.geometry.ProfileRequest;
import app.geometry.PolylineVertex;
import app.geometry.Vertex;
import app.maptasks.FileLoadTask;
import app.maptasks.LoadTask;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Canvas2;
import app.measure.overlay.Element;
import app.measure.overlay.Feature;
import app.measure.overlay.LabelGroup;
import app.measure.overlay.LayerListener2;
import app.measure.overlay.MarkerElement;
import app.measure.overlay.Polyline;
import app.measure.overlay.TextureLabel;
import app.model.CostCode;
import app.pick.PickState;
import app.prefs.UserSettings;
import app.util.ProgressListener;
import app.progress.ProgressTask;
import app.project.ProjectItem;
import app.project.ProjectState;
import app.markup.RenderSettings;
import app.render.DrawContext;
import app.style.PlainStyle;
import app.util.Strings;
import app.tracking.TrackMapper;
import com.dratalia.smartsuite.graphics.ViewState;

import com.dratalia.geometry.ElevProbe;
import com.dratalia.geometry.GeometryException;
import com.dratalia.geometry.NativeProj4;
import com.dratalia.geometry.NativeTriMesh;
import com.dratalia.location.GPSDataStatus;
import com.dratalia.smartsuite.graphics.GraphicTexture;
import com.dratalia.smartsuite.graphics.GraphicsRegistry;
import com.dratalia.smartsuite.io.ProjectReadException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipFile;

import layers.LayerManager;

/**
 * The concrete methods are final; only the abstract hooks (view refreshes, markers, position
 * updates, annotation-added reaction) vary by subclass.
 */
public abstract class DesignProjectController
    extends ProjectState
    implements ParameterStore, LayerListener2
{
    /**
     * Shared by every instance; refreshBounds holds it while it merges grids, top elements,
     * alignments and benchmarks into the project bounds.
     */
    public static final Object BOUNDS_LOCK = new Object();
    /**
     * When set, refreshBounds widens the bounds by the image's four corners after the locked
     * merge.
     */
    public ImageOverlay activeImage;
    public LayerManager layerManager;
    public Alignment selectedAlignment;
    public Grid currentGrid;
    public Layer presentationLayer;
    public ArrayList auxiliaryList;
    public TitledBody pickPoint;
    public TitledBody previousPickPoint;
    public PolylineVertex previousSelection;
    /**
     * Set by pickInElement and pick to the element behind the winning hit, or to the benchmarks
     * group when a benchmark is closer than any element.
     */
    public Element pickedElement;
    /**
     * When true, pick skips all map elements so only benchmarks can be hit, and refreshSelection
     * draws a marker at the first selected point.
     */
    public boolean showSelectedPoint;
    /**
     * When true, a pick that hits nothing stores the tapped point in pickPoint; otherwise
     * pickPoint stays null after a miss.
     */
    public boolean keepPickPoint;
    /**
     * Result of updateStation: the first selected point's station and offset along
     * selectedAlignment.
     */
    public Vertex stationOffset;
    /**
     * Raised by cancelBuilds and lowered by clearCancel, together with the per-layer and per-mesh
     * cancel flags.
     */
    public boolean cancelRequested;
    public LayerOptions startMarker;
    public LayerOptions endMarker;
    /**
     * Set by updateCursorElevation to the isopach hit under the cursor, or null when the cursor is
     * off the isopach.
     */
    public ProfilePoint cursorProfile;
    public boolean cursorOnIsopach;
    public boolean hasFlaggedContours;
    /**
     * Added to the design elevation in updateCursorElevation, only while applyElevationOffset is
     * true.
     */
    public double elevationOffset;
    public boolean applyElevationOffset;
    public boolean optionFlag;
    public ProgressListener errorListener;
    /**
     * Read by readProject. Top-level entries with Feature.NONE carry a grid layer's name and child
     * entries such as "Annotation" whose visibility drives collectAnnotations and
     * applyStyleByName.
     */
    public ArrayList<app.measure.overlay.Layer> layerFeatures;
    /**
     * When null, projectLatLong returns null for every input.
     */
    public NativeProj4 projection;
    public String statusText;
    /** Direction the position cursor points to, degrees clockwise from north (compass or course). */
    public float heading;
    /** Track points are kept 1 unit apart instead of 3 (a precise survey). */
    public boolean highPrecision;
    /** A surface load was asked for (the alignment screen starts one when its project is loaded). */
    public boolean surfaceLoadRequested;
    /** The rod shape drawn at the GPS position, or null until its shape is loaded. */
    public GeometryItem rodItem;
    /** The rod shape's parts read from its resource, waiting to become the rod item. */
    public ArrayList pendingItems;
    /**
     * The parentless overlay elements, kept in step by layerCreated and layerDeleted. Guard every
     * iteration and change with elementsLock.
     */
    public final ArrayList<Element> topElements = new ArrayList<>();
    /**
     * Guards topElements against the layer callbacks, which can add or remove entries while pick,
     * countAllPoints or loadReferenceAnnotations iterate it.
     */
    public final Object elementsLock = new Object();
    /**
     * Held by addSelection while it rebuilds the selected-points group.
     */
    public final Object selectionLock = new Object();
    public ArrayList<Grid> grids = new ArrayList<>();
    public ArrayList<Alignment> alignments = new ArrayList<>();
    /**
     * Picked points. Entry 0 is the current selection: addSelection draws it, updateStation
     * measures it and setRubberBand measures from it.
     */
    public final ArrayList<PolylineVertex> selections = new ArrayList<>();
    /**
     * Paths (polygons) containing the picked point, drawn as highlighted lines by
     * refreshSelection.
     */
    public ArrayList<PolylineVertex> selectedPaths = new ArrayList<>();
    /**
     * Double.MAX_VALUE means no elevation is known at the cursor; updateCursorElevation resets it
     * to this before sampling.
     */
    public double cursorElevation = Double.MAX_VALUE;
    public boolean enabled = true;
    public int coordinateDisplayType = 0;
    /**
     * setInt keeps this at 2 or 3; any other value becomes 2.
     */
    public int stationDisplay = 2;
    /**
     * False after a surface is reloaded through createAnnotation or createAnnotationAndSave, true
     * again once buildIsopach succeeds.
     */
    public boolean isopachCurrent = true;
    public final HashMap cache = new HashMap<>();
    public boolean rubberBand = false;
    /**
     * Centre used by refreshBounds when nothing has extent, giving a 2000-unit square around it.
     */
    public double defaultEasting = 5000.0;
    public double defaultNorthing = 5000.0;
    /**
     * Set true in the constructor; it makes refreshBounds return early when there are no grids and
     * compare element keys by identity.
     */
    public final boolean strictKeys;
    /**
     * Indexed by the label slot fields below, so it must hold at least baseLabel + 1 entries
     * before refreshAnnotationGroup, refreshBase or refreshBenchmarks run.
     */
    public final ArrayList<String> labelTexts;
    public final int labelBase;
    public final int labelSlot1;
    public final int labelSlot2;
    public final int labelSlot3;
    public final int labelSlot4;
    public final int labelSlot5;
    public final int annotationSuffixLabel;
    public final int designLabel;
    public final int existingLabel;
    public final int surveyLabel;
    public final int labelSlot10;
    public final int labelSlot11;
    public final int defaultLayerLabel;
    public final int labelSlot13;
    public final int labelSlot14;
    public final int labelSlot15;
    public final int labelSlot16;
    public final int labelSlot17;
    public final int benchmarksLabel;
    public final int nextLabel;
    public final int baseLabel;
    /**
     * Added to through the synchronized addListener without duplicates; setInt calls
     * onSettingChanged on each one.
     */
    public final ArrayList<ChangeListener> changeListeners;
    /**
     * Searched by lookupDisplayName, which matches code to description.
     */
    public final ArrayList<CostCode> costCodes;

    /**
     * Registers the overlay point styles by name under resource ids. The same ids are later
     * fetched with getStyle, for example the selected-point id in addSelection and
     * refreshSelection and the benchmark-point id in refreshBenchmarks.
     */
    static
    {
        GraphicsRegistry registry = GraphicsRegistry.INSTANCE;
        registry.putStyle("firstpoint", 2131230897);
        registry.putStyle("pickedpoint", 2131231000);
        registry.putStyle("selectedpoint", 2131231047);
        registry.putStyle("prevselectpt", 2131231003);
        registry.putStyle("editpoint", 2131230893);
        registry.putStyle("measuremidpoint", 2131230960);
        registry.putStyle("devicepoint", 2131230891);
        registry.putStyle("cutfillcolors", 2131230820);
        registry.putStyle("benchmarkpoint", 2131230845);
    }

    /**
     * Fixes the label slots as consecutive indexes into labelTexts and creates the view state with
     * fresh elevation data.
     */
    public DesignProjectController()
    {
        strictKeys = true;
        labelTexts = new ArrayList<>();
        // nextLabel is still unassigned here, so the label slots start at its default value
        int first = ((DesignProjectController)this).nextLabel;
        // With labelBase 0, the slots run 1 to 17, annotationSuffixLabel is 6, designLabel 7,
        // existingLabel 8, surveyLabel 9 and benchmarksLabel 18.
        labelBase = first;
        labelSlot1 = first + 1;
        labelSlot2 = labelBase + 2;
        labelSlot3 = labelBase + 3;
        labelSlot4 = labelBase + 4;
        labelSlot5 = labelBase + 5;
        annotationSuffixLabel = labelBase + 6;
        designLabel = labelBase + 7;
        existingLabel = labelBase + 8;
        surveyLabel = labelBase + 9;
        labelSlot10 = labelBase + 10;
        labelSlot11 = labelBase + 11;
        defaultLayerLabel = labelBase + 12;
        labelSlot13 = labelBase + 13;
        labelSlot14 = labelBase + 14;
        labelSlot15 = labelBase + 15;
        labelSlot16 = labelBase + 16;
        labelSlot17 = labelBase + 17;
        benchmarksLabel = labelBase + 18;
        // baseLabel takes slot 19, and nextLabel is 20, the first index past the slots this class
        // uses.
        nextLabel = labelBase + 20;
        baseLabel = labelBase + 19;
        viewState = new ViewState(new ElevationData());
        // The inherited alignment field refers to the same ElevationData object that the view
        // state holds.
        alignment = (ElevationData) viewState.elevationData;
        changeListeners = new ArrayList<>();
        costCodes = new ArrayList<>();
    }

    /**
     * Gives the child the feature's colour only if some component is non-zero, so a feature colour
     * of {0, 0, 0, 0} leaves the child's own colour in place. The child then shares the feature's
     * array object, not a copy.
     */
    public static void applyFillColors(app.measure.overlay.Layer feature, Element child)
    {
        boolean set = false;
        float[] col = feature.color;
        for (float c : col)
        {
            if (c != 0.0F)
            {
                set = true;
            }
        }
        if (set)
        {
            float[] fillColumn = feature.color;
            ((Drawable2)child).color = fillColumn;
        }
    }

    /**
     * Finds the first child whose name equals the given name, ignoring case, and applies the
     * feature's visibility and fill colour to it; later children with the same name are left
     * alone.
     */
    public static void applyStyleByName(Element parent,
                                        String name, app.measure.overlay.Layer feature)
    {
        for (Element child : (ArrayList<Element>)((Drawable2)parent).children)
        {
            if (name.compareToIgnoreCase(child.getName()) != 0)
            {
                continue;
            }
            boolean on = feature.visible;
            Drawable2 element = (Drawable2)child;
            element.setVisible(on);
            applyFillColors(feature, child);
            Element ancestor = element.parent;
            // Showing a child also shows the feature's parent entry and the child's parent
            // element, so a visible child never sits under a hidden group.
            if (feature.visible)
            {
                feature.parent.visible = true;
                ((Drawable2)ancestor).setVisible(true);
            }
            break;
        }
    }

    /**
     * Counts a Polyline's points plus the vertices of every shape it holds, then adds its
     * children's counts recursively. For example, a polyline of 3 points with one 4-vertex shape
     * and a 2-point child polyline gives 9. Non-polyline elements add only their children's
     * counts.
     */
    public static int countPoints(Element group)
    {
        int pointCount;
        if (group instanceof Polyline)
        {
            Polyline pl = (Polyline)group;
            pointCount = pl.points.size();
            for (Polygon hs : (ArrayList<Polygon>)pl.shapes)
            {
                pointCount += hs.vertices.size();
            }
        }
        else
        {
            pointCount = 0;
        }
        for (Element child : (ArrayList<Element>)((Drawable2)group).children)
        {
            pointCount += countPoints(child);
        }
        return pointCount;
    }

    /**
     * Maps layer types 2, 1, 6 and 7 to the design, existing, subgrade and stripped annotation
     * groups, the same keys refreshAnnotationGroup uses. Any other type, or a null layer, gives
     * NONE.
     */
    public static ExecutionMode annotationGroupFor(Layer layer)
    {
        ExecutionMode mode = ExecutionMode.NONE;
        if (layer != null)
        {
            int type = layer.type;
            if (type == 2)
            {
                return ExecutionMode.DANNOTATION;
            }
            if (type == 1)
            {
                return ExecutionMode.EANNOTATION;
            }
            if (type == 6)
            {
                return ExecutionMode.SUBANNOTATION;
            }
            if (type == 7)
            {
                return ExecutionMode.STRIPANNOTATION;
            }
        }
        return mode;
    }

    @Override
    public final void includePoint(Point3 point)
    {
        if (point != null)
        {
            double x = point.x;
            // Points with x at ±Double.MAX_VALUE are the empty-point sentinel and are ignored, so
            // they never stretch the bounds.
            if (x != Double.MAX_VALUE && x != -1.7976931348623157E308)
            {
                // The bounds are widened component by component and written back through
                // setBounds.
                BoundingBox box = getBounds();
                Point3 min = (Point3)box.min;
                min.x = Math.min(min.x, point.x);
                min.y = Math.min(min.y, point.y);
                min.z = Math.min(min.z, point.z);
                Point3 max = (Point3)box.max;
                max.x = Math.max(max.x, point.x);
                max.y = Math.max(max.y, point.y);
                max.z = Math.max(max.z, point.z);
                setBounds(box);
            }
        }
    }

    /**
     * Chooses the design and existing surfaces of the current grid, loads them together with the
     * "Isopach" and "Survey1" layers if not yet loaded, and records the choice on the grid, the
     * model and the isopach. currentGrid must be set.
     */
    public final void loadAnnotations(FileLoadTask task)
        throws ProjectReadException, IOException
    {
        Isopach isopach = currentGrid.isopach;
        // Design search order: the isopach's top layer, its top surface name, "Subgrade",
        // "Design", then the first layer of type 2 or 6.
        String name1 = findLayerName(isopach == null ? null : isopach.topLayer,
                                     isopach == null ? null : isopach.getTopSurfaceName(),
                                     "Subgrade", "Design", 2, 6);
        // Existing search order: the isopach's bottom layer, its bottom surface name, "Stripped",
        // "Existing", then the first layer of type 1 or 7.
        String name2 = findLayerName(isopach == null ? null : isopach.bottomLayer,
                                     isopach == null ? null : isopach.getBottomSurfaceName(),
                                     "Stripped", "Existing", 1, 7);
        String designName = name1;
        String existingName = null;
        // With neither surface found, the design becomes the first layer that is not type 3 or 4
        // (isopach or survey), and existing stays null. If no such layer exists, designName also
        // stays null.
        if (designName == null && name2 == null)
        {
            // Fall back to the first layer that is neither isopach nor survey
            for (Layer layer : (ArrayList<Layer>)currentGrid.layers)
            {
                int type = layer.type;
                if (type != 3 && type != 4)
                {
                    designName = layer.name;
                    break;
                }
            }
            existingName = name2;
        }
        else if (designName == null)
        {
            designName = name2;
        }
        else if (name2 == null || !designName.contentEquals(name2))
        {
            existingName = name2;
        }
        String[] fileNamesToLoad = { designName,
                                     existingName, "Isopach", "Survey1" };
        // A map used as a set; null names are skipped, so a missing surface only reduces what is
        // loaded.
        HashMap nameSet = new HashMap<>();
        for (int i = 0; i < 4; i++)
        {
            String fileName = fileNamesToLoad[i];
            if (fileName != null)
            {
                nameSet.put(fileName, Boolean.TRUE);
            }
        }
        ProjectArchive reader = new ProjectArchive(projectFile);
        reader.progress = task;
        Grid grid = currentGrid;
        for (Layer layer : (ArrayList<Layer>)grid.layers)
        {
            // remove returns TRUE only for the first layer with a listed name, so each name is
            // read at most once even if the grid repeats it, and layers already loaded are not
            // read again.
            if ((Boolean)nameSet.remove(layer.name) != null &&
                !layer.loaded)
            {
                reader.readLayer(grid.name, layer, false);
            }
        }
        // Recomputed after reading, since the newly loaded layers can extend the project area.
        refreshBounds();
        Layer referenceLayer = currentGrid.findLayer(designName);
        Layer differenceLayer = currentGrid.findLayer(existingName);
        Grid current = currentGrid;
        current.referenceLayer = referenceLayer;
        current.differenceLayer = differenceLayer;
        // the model's two parts, which the load completes when both are present
        designModel = referenceLayer;
        baseModel = differenceLayer;
        presentationLayer = referenceLayer;
        fireChange(0);
        fireChange(7);
        Isopach currentIsopach = current.isopach;
        if (currentIsopach != null)
        {
            // The isopach is pointed at the chosen surfaces so a later buildIsopach compares the
            // right pair.
            currentIsopach.setSurfaces(referenceLayer, differenceLayer);
        }
        // Sets hasFlaggedContours once any layer of the grid has a flagged contour; the labelled
        // break ends both loops at the first one. The flag is never cleared here.
        search:
        for (Layer layer : (ArrayList<Layer>)currentGrid.layers)
        {
            for (Contour contour : (ArrayList<Contour>)layer.contours)
            {
                if (contour.flagged)
                {
                    hasFlaggedContours = true;
                    break search;
                }
            }
        }
    }

    /**
     * Returns the grid layers whose "Annotation" child feature is visible, loading each layer and
     * its annotation on demand. When layerFeatures is null the list is empty.
     */
    public final ArrayList collectAnnotations(ProgressListener listener)
        throws ProjectReadException, IOException
    {
        Grid grid = currentGrid;
        ArrayList annotations = new ArrayList<>();
        ArrayList<app.measure.overlay.Layer> features = layerFeatures;
        if (features != null)
        {
            for (app.measure.overlay.Layer topLevelFile : features)
            {
                if (topLevelFile.feature == Feature.NONE && topLevelFile.children != null)
                {
                    Layer layer = grid.findLayer(topLevelFile.name);
                    for (app.measure.overlay.Layer f : (ArrayList<app.measure.overlay.Layer>)topLevelFile.children)
                    {
                        if (f.name.compareToIgnoreCase("Annotation") == 0 &&
                            f.visible)
                        {
                            // A layer not yet loaded is read and handed to onAnnotationAdded
                            // before its annotation is read.
                            if (!layer.loaded)
                            {
                                createAnnotationAndSave(listener, layer.name);
                            }
                            String gridName = grid.name;
                            // An annotation already present is reused. A new one is read from the
                            // archive and clipped to the current project bounds.
                            if (layer.annotation == null)
                            {
                                ProjectArchive reader = new ProjectArchive(projectFile);
                                reader.progress = listener;
                                reader.readAnnotation(layer, gridName);
                                layer.annotation.setExtent(getBounds());
                            }
                            annotations.add(layer);
                        }
                    }
                }
            }
        }
        return annotations;
    }

    /**
     * Reads the named layer into the current grid and re-registers it in the layer manager,
     * removing the old entry first so the layer is not listed twice.
     */
    public final Layer createAnnotation(LoadTask task,
                                        String layerName)
        throws ProjectReadException, IOException
    {
        ProjectArchive reader = new ProjectArchive(projectFile);
        reader.progress = task;
        Grid grid = currentGrid;
        Layer layer = grid.findLayer(layerName);
        reader.readLayer(grid.name, layer, false);
        // A reloaded surface makes the isopach out of date until buildIsopach runs again.
        isopachCurrent = false;
        layer.clearDirty();
        layerManager.removeLayer(layer);
        layerManager.addMainLayer(layer, layer);
        refreshBounds();
        return layer;
    }

    /**
     * Reads the named layer the same way as createAnnotation, but leaves registration to the
     * subclass through onAnnotationAdded.
     */
    public final Layer createAnnotationAndSave(ProgressListener listener,
                                               String layerName)
        throws ProjectReadException, IOException
    {
        ProjectArchive reader = new ProjectArchive(projectFile);
        reader.progress = listener;
        Grid grid = currentGrid;
        Layer layer = grid.findLayer(layerName);
        reader.readLayer(grid.name, layer, false);
        isopachCurrent = false;
        layer.clearDirty();
        onAnnotationAdded(layer);
        refreshBounds();
        return layer;
    }

    /**
     * Rereads the named layer without progress reporting and passes it to onAnnotationAdded.
     * Unlike the other two loaders it marks the isopach current. An unknown name does nothing.
     */
    public final void removeAnnotation(String layerName)
        throws ProjectReadException, IOException
    {
        ProjectArchive reader = new ProjectArchive(projectFile);
        reader.progress = null;
        Grid grid = currentGrid;
        Layer layer = grid.findLayer(layerName);
        if (layer == null)
        {
            return;
        }
        reader.readLayer(grid.name, layer, false);
        isopachCurrent = true;
        layer.clearDirty();
        onAnnotationAdded(layer);
        refreshBounds();
    }

    /**
     * Loads every grid layer whose top-level feature entry is visible and has Feature.NONE,
     * skipping layers already loaded. Bounds are recomputed only when at least one name qualified.
     */
    public final void applySelectedAnnotations(FileLoadTask task)
        throws ProjectReadException, IOException
    {
        if (layerFeatures != null)
        {
            ArrayList topLevelFiles = new ArrayList<>();
            for (app.measure.overlay.Layer topLevelFile : layerFeatures)
            {
                if (topLevelFile.feature == Feature.NONE && topLevelFile.visible)
                {
                    topLevelFiles.add(topLevelFile.name);
                }
            }
            if (topLevelFiles.size() > 0)
            {
                String[] fileNamesToLoad =
                    (String[])topLevelFiles.toArray(new String[0]);
                HashMap nameSet = new HashMap<>();
                for (String fileName : fileNamesToLoad)
                {
                    if (fileName != null)
                    {
                        nameSet.put(fileName, Boolean.TRUE);
                    }
                }
                ProjectArchive reader = new ProjectArchive(projectFile);
                reader.progress = task;
                Grid grid = currentGrid;
                for (Layer layer : (ArrayList<Layer>)grid.layers)
                {
                    // The same remove-once rule as in loadAnnotations, so duplicate names in the
                    // grid are read only once.
                    if ((Boolean)nameSet.remove(layer.name) != null &&
                        !layer.loaded)
                    {
                        reader.readLayer(grid.name, layer, false);
                    }
                }
                refreshBounds();
            }
        }
    }

    /**
     * Drops the open project. Native meshes are released before the grids are cleared, and grids,
     * alignments and selectedPaths end up null rather than empty, so a new project must recreate
     * them before readProject or any method that iterates them.
     */
    public final void clearProject()
    {
        projectFile = null;
        settings = null;
        metricUnits = false;
        currentBenchmark = null;
        lastReading = null;
        origin = null;
        positionFix = null;
        gpsStatus = GPSDataStatus.UNKNOWN;
        localization = null;
        baseMode = false;
        viewState = null;
        trackedItems.clear();
        ArrayList benchmarkList = benchmarks;
        if (benchmarkList != null)
        {
            benchmarkList.clear();
        }
        currentBenchmark = null;
        lastReading = null;
        alignments.clear();
        alignments = null;
        ArrayList<PolylineVertex> paths = selectedPaths;
        if (paths != null)
        {
            paths.clear();
            selectedPaths = null;
        }
        previousSelection = null;
        // Each contour's triangulator holds native mesh memory, which is released explicitly;
        // clearing the grid list alone would not free it.
        for (Grid grid : grids)
        {
            for (Layer layer : (ArrayList<Layer>)grid.layers)
            {
                if (layer != null)
                {
                    for (Contour contour : (ArrayList<Contour>)layer.contours)
                    {
                        Triangulator mesh = contour.triangulator;
                        if (mesh != null)
                        {
                            mesh.release();
                        }
                        contour.triangulator = null;
                    }
                }
            }
        }
        grids.clear();
        grids = null;
        currentGrid = null;
        // Cleared under elementsLock because layerCreated and layerDeleted can change the same
        // list concurrently.
        synchronized (elementsLock)
        {
            topElements.clear();
        }
        selections.clear();
        ArrayList<PolylineVertex> remainingPaths = selectedPaths;
        if (remainingPaths != null)
        {
            remainingPaths.clear();
        }
        selectedPaths = null;
        startMarker = null;
        showSelectedPoint = false;
        fireChange(0);
    }

    /**
     * When feature entries exist, removes the layer's child groups from the manager, empties the
     * group and hides the feature entries of the same name, but keeps the group itself. Without
     * features the whole layer is removed.
     */
    public final void removeLayerGroup(Layer layer)
    {
        if (layerFeatures.size() > 0)
        {
            Element group = layerManager.getLayer(layer);
            Drawable2 element = (Drawable2)group;
            for (Element child : (ArrayList<Element>)element.children)
            {
                layerManager.removeLayer(((Drawable2)child).key);
            }
            element.children.clear();
            for (app.measure.overlay.Layer feature : layerFeatures)
            {
                if (feature.name.contentEquals(group.getName()))
                {
                    feature.visible = false;
                }
            }
            return;
        }
        layerManager.removeLayer(layer);
    }

    /**
     * Reprojects the "IslandFixed" contours of survey layers (type 4) from one coordinate system
     * to another. Each clip vertex and each hole vertex goes through geographic coordinates and is
     * overwritten in place, then the bounds are recomputed.
     */
    public final void transformFixedIslands(ElevationData from, ElevationData to)
    {
        for (Layer layer : (ArrayList<Layer>)currentGrid.layers)
        {
            if (layer.type != 4)
            {
                continue;
            }
            for (Contour contour : (ArrayList<Contour>)layer.contours)
            {
                if (contour.name.contentEquals("IslandFixed"))
                {
                    Coordinate3 geographic = new Coordinate3();
                    Point3 converted = new Point3();
                    for (Point3 point : (Iterable<Point3>)contour.clip.vertices)
                    {
                        from.toGeographic(point, geographic);
                        to.toGrid(converted, geographic);
                        point.set(converted);
                    }
                    // Contours without attributes, or without an aggregate, have no holes to move.
                    Aggregate holes = contour.attributes == null ? null : contour.attributes.aggregate;
                    if (holes != null)
                    {
                        for (Polygon path : (ArrayList<Polygon>)holes.polygons)
                        {
                            for (Point3 point : (ArrayList<Point3>)path.vertices)
                            {
                                from.toGeographic(point, geographic);
                                to.toGrid(converted, geographic);
                                point.set(converted);
                            }
                        }
                    }
                }
            }
        }
        refreshBounds();
    }

    /**
     * Tests children first, recursively, then the element itself if it is a visible, pickable
     * Polyline. The best hit is kept in best and pickedElement, and the result is TRUE if this
     * element or any descendant hit.
     */
    public final Boolean pickInElement(Element element, TitledBody point, double tolerance,
                                       ClosestPoint best, PickState state)
    {
        Boolean found = Boolean.FALSE;
        Drawable2 base = (Drawable2)element;
        if (base.children.size() > 0)
        {
            for (Element child : (ArrayList<Element>)base.children)
            {
                boolean previous = found;
                // The children are combined without short-circuiting, so every child is tested
                // even after one has hit, and a closer later hit can still replace best.
                found = pickInElement(child, point, tolerance, best, state) | previous;
            }
        }
        if (base.pickable && element instanceof Polyline && ((Drawable2)element).isVisible())
        {
            ClosestPoint hit = ((Drawable2) element).hitTest(point, tolerance);
            if (hit != null)
            {
                double distance = hit.distance;
                // The hit must be within the tolerance and no farther than the best so far. Ties
                // go to the element tested last, which is why pick's second pass ends on the top
                // element.
                if (distance <= best.distance && distance <= tolerance)
                {
                    best.point = hit.point;
                    best.snapDistance = hit.snapDistance;
                    best.source = hit.source;
                    best.distance = distance;
                    pickedElement = element;
                    return Boolean.TRUE;
                }
            }
        }
        return found;
    }

    /**
     * Replaces the selection with the nearest element or benchmark within tolerance of the point,
     * rebuilds the selection overlays and returns whether anything was hit.
     */
    public final boolean pick(TitledBody point, int pixels, double scale)
    {
        // The pixel radius is converted to map units: for example, 20 pixels at a scale of 0.05
        // units per pixel gives a tolerance of 1.0.
        double tolerance = pixels * scale;
        int size = selections.size();
        boolean found = false;
        // The first selection is saved before clearSelection, which nulls previousSelection, so
        // that the old point can be drawn as the previous marker.
        PolylineVertex previous = size > 0 ? selections.get(0) : null;
        clearSelection();
        previousSelection = previous;
        previousPickPoint = pickPoint;
        pickPoint = null;
        ClosestPoint best = new ClosestPoint();
        if (!showSelectedPoint)
        {
            synchronized (elementsLock)
            {
                // A fresh PickState is created for each pick and passed down to every element
                // test.
                PickState state = new PickState(29);
                for (Element element : topElements)
                {
                    // Children of top elements that cannot themselves be picked are tested on
                    // their own so that the picked element is the child. The top element is then
                    // tested as well.
                    // Through its children it is hit again at the same distance, so the picked
                    // element ends as the top element: the data set that the menu reads, such as
                    // the tracker's "Survey1".
                    if ((!((Drawable2)element).pickable || !(element instanceof Polyline) || !((Drawable2)element).isVisible())
                            && ((Drawable2)element).children.size() > 0)
                    {
                        for (Element child : (ArrayList<Element>)((Drawable2)element).children)
                        {
                            boolean hit = pickInElement(child, point, tolerance, best, state);
                            if (hit)
                            {
                                pickedElement = child;
                            }
                            found |= hit;
                        }
                    }
                    boolean hit = pickInElement(element, point, tolerance, best, state);
                    if (hit)
                    {
                        pickedElement = element;
                    }
                    found |= hit;
                }
            }
        }
        // Benchmarks use a fixed 200-pixel-equivalent radius, so at a scale of 0.05 any benchmark
        // within 10 units counts.
        double benchmarkTolerance = 10.0 * scale * 20.0;
        for (Benchmark benchmark : (ArrayList<Benchmark>)benchmarks)
        {
            double distance = benchmark.position.distance(point);
            if (distance < benchmarkTolerance)
            {
                // Any benchmark within range clears the path selection and counts as a hit, even
                // when an element was closer and keeps the best point.
                selectedPaths.clear();
                // The best distance so far is compared against the benchmark distance.
                if (best.distance > distance)
                {
                    best.visit(benchmark.position, distance, null, distance);
                    pickedElement = layerManager.getLayer(ExecutionMode.BENCHMARKS);
                }
                found = true;
            }
        }
        // A hit adds the path that produced it, if there is one, and the nearest point as the new
        // selection.
        if (found)
        {
            Polygon path = best.source;
            if (path != null)
            {
                PolylineVertex pathSelection = new PolylineVertex(1, path);
                selectedPaths.add(pathSelection);
            }
            addSelection(new PolylineVertex(1, best.point));
        }
        else
        {
            if (keepPickPoint)
            {
                pickPoint = point;
            }
            // A miss also drops previousSelection, so no previous marker is drawn.
            previousSelection = null;
        }
        refreshSelection();
        fireChange(4);
        return found;
    }

    /**
     * Returns the name of the first layer found in this order: the given layer, the two names, the
     * third name, then the first layer of either desired type. Returns null when none exists.
     * currentGrid must be set whenever the given layer is null.
     */
    public final String findLayerName(Layer layer,
                                      String layerName1, String layerName2,
                                      String layerName3,
                                      int desiredType1, int desiredType2)
    {
        if (layer == null)
        {
            layer = currentGrid.findLayer(layerName1);
        }
        if (layer == null)
        {
            layer = currentGrid.findLayer(layerName2);
        }
        if (layer == null)
        {
            layer = currentGrid.findLayer(layerName3);
        }
        if (layer == null)
        {
            for (Layer l : (ArrayList<Layer>)currentGrid.layers)
            {
                int type = l.type;
                if (type != desiredType1 && type != desiredType2)
                {
                    continue;
                }
                layer = l;
                break;
            }
        }
        if (layer == null)
        {
            return null;
        }
        return layer.name;
    }

    /**
     * Modes 2 and 3 make the elevation data active, while other modes deactivate it. Only mode 3
     * also fires change 8.
     */
    public final void setMode(int newMode)
    {
        ViewState state = viewState;
        state.mode = newMode;
        boolean active = newMode == 3 || newMode == 2;
        ((ElevationData)state.elevationData).setActive(active);
        if (newMode == 3)
        {
            fireChange(8);
        }
    }

    /** Draws the background map's layer again (after the map view was attached). */
    public final void refreshMap()
    {
        Element map = layerManager.getLayer(ExecutionMode.MAP_IMAGE);
        if (map != null)
        {
            map.draw(drawContext, 0.0);
            layerManager.notifyLayersChanged(map);
        }
    }

    /** Shows the project in plan view, or in 3D when plan is false. */
    public final void setPlanView(boolean plan)
    {
        viewState.threeD = !plan;
    }

    /**
     * Marks the project, every grid, layer, annotation and contour, every benchmark, the elevation
     * data, the localization and every alignment as changed. resetDirty undoes the same set.
     */
    public final void markAllDirty()
    {
        dirty = true;
        ArrayList<Grid> gridList = grids;
        if (gridList != null)
        {
            for (Grid grid : gridList)
            {
                grid.dirty = true;
                for (Layer layer : (ArrayList<Layer>)grid.layers)
                {
                    ProjectItem annotation = layer.annotation;
                    if (annotation != null)
                    {
                        annotation.dirty = true;
                    }
                    ArrayList contours = layer.contours;
                    if (contours != null)
                    {
                        Iterator ci = contours.iterator();
                        while (ci.hasNext())
                        {
                            ((Contour)ci.next()).dirty = true;
                        }
                    }
                    layer.dirty = true;
                }
            }
        }
        ArrayList benchmarkList = benchmarks;
        if (benchmarkList != null)
        {
            Iterator bi = benchmarkList.iterator();
            while (bi.hasNext())
            {
                ((Benchmark)bi.next()).dirty = true;
            }
        }
        ((ElevationData)viewState.elevationData).dirty = true;
        ProjectItem item = localization;
        if (item != null)
        {
            item.dirty = true;
        }
        for (int i = 0; i < alignments.size(); i++)
        {
            alignments.get(i).dirty = true;
        }
    }

    /**
     * Converts degrees to radians for the native projection. A positive return means success, and
     * the easting and northing are then read from the projection's fields, with z set to 0. A
     * failed projection, or no projection, gives null.
     */
    public final Point3 projectLatLong(double latitude, double longitude)
    {
        if (projection != null)
        {
            double latRadians = Math.toRadians(latitude);
            double longRadians = Math.toRadians(longitude);
            if (projection.ProjectLatLongToNorthEast(latRadians, longRadians) > 0)
            {
                return new Point3(projection.easting, projection.northing, 0.0);
            }
        }
        return null;
    }

    /**
     * With a localization, its two benchmarks are looked up by position and set as start and end
     * when found. Otherwise the first two eligible benchmarks are used.
     */
    public final void selectBenchmarks()
    {
        ElevationData data = localization;
        if (data != null)
        {
            Benchmark first = findBenchmark(data.firstBenchmark.position);
            if (first != null)
            {
                setStartBenchmark(first);
            }
            Benchmark second = findBenchmark(localization.secondBenchmark.position);
            if (second != null)
            {
                setEndBenchmark(second);
                return;
            }
        }
        else
        {
            int count = 0;
            for (Benchmark benchmark : (ArrayList<Benchmark>)benchmarks)
            {
                // In base mode only base candidates count, otherwise only visible benchmarks
                if (baseMode ? !benchmark.baseCandidate : !benchmark.visible)
                {
                    continue;
                }
                // For example, with benchmarks A hidden, B and C visible and base mode off, B
                // becomes the start, C the end, and the loop stops. With a single eligible
                // benchmark only the start is set.
                if (count == 0)
                {
                    setStartBenchmark(benchmark);
                }
                else if (count > 0)
                {
                    setEndBenchmark(benchmark);
                    return;
                }
                count++;
            }
        }
    }

    /**
     * Widens the stored bounds by grids, top elements, alignments and benchmarks, then falls back
     * to a default area if nothing had extent. Bounds are only ever enlarged here, never reset
     * first.
     */
    public final void refreshBounds()
    {
        // With strictKeys set, a project without grids leaves the bounds untouched and fires no
        // change.
        if (strictKeys)
        {
            ArrayList list = grids;
            if (list == null || list.size() == 0)
            {
                return;
            }
        }
        synchronized (BOUNDS_LOCK)
        {
            for (Grid grid : grids)
            {
                grid.computeBounds();
                includeBounds(grid.getBounds());
            }
            for (Element element : topElements)
            {
                Object key = ((Drawable2)element).key;
                // Benchmark and base groups and empty elements are left out, so these markers do
                // not decide the drawn area. In strict mode keys are compared by identity;
                // otherwise by name, ignoring case, and list keys are always included.
                if (strictKeys ? key == ExecutionMode.BENCHMARKS || key == ExecutionMode.BASE || element.isEmpty()
                        : !(key instanceof ArrayList) && (key.toString().equalsIgnoreCase("BENCHMARKS")
                        || key.toString().equalsIgnoreCase("BASE") || element.isEmpty()))
                {
                    continue;
                }
                includeBounds(((Drawable2)element).bounds);
            }
            for (Alignment alignment : alignments)
            {
                for (AlignmentElement alignmentElement : (ArrayList<AlignmentElement>)alignment.elements)
                {
                    // Each alignment element gives its plan extent, with z forced to 90..110 to
                    // match the default area's height range.
                    BoundingBox extent = new BoundingBox(alignmentElement.extent);
                    BoundingBox box = new BoundingBox();
                    Point3 min = new Point3(extent.min);
                    box.min = min;
                    Point3 max = new Point3(extent.max);
                    box.max = max;
                    min.z = 90.0;
                    max.z = 110.0;
                    includeBounds(box);
                }
            }
            int count = 0;
            for (Benchmark benchmark : (ArrayList<Benchmark>)benchmarks)
            {
                includePoint(benchmark.position);
                count++;
            }
            // A single benchmark at the origin gives a box of zero size. For example, a benchmark
            // at (0, 0) widens the bounds to -500..500 in x and y.
            if (count == 1 && ((Point3)getBounds().min).x == 0.0 && ((Point3)getBounds().min).y == 0.0
                    && ((Point3)getBounds().max).x == 0.0 && ((Point3)getBounds().max).y == 0.0)
            {
                Point3 low = new Point3(((Point3)getBounds().min).x - 500.0, ((Point3)getBounds().min).y - 500.0, ((Point3)getBounds().min).z);
                Point3 high = new Point3(((Point3)getBounds().max).x + 500.0, ((Point3)getBounds().max).y + 500.0, ((Point3)getBounds().max).z);
                includePoint(low);
                includePoint(high);
            }
            TitledBody currentMin = bounds.min;
            if (currentMin == null || ((Point3)currentMin).x == Double.MAX_VALUE)
            {
                // Nothing to show yet: use a default area around the default position
                BoundingBox box = new BoundingBox();
                // With the defaults of 5000, the area is 4000..6000 in both easting and northing.
                double easting = defaultEasting;
                double northing = defaultNorthing;
                box.min = new Point3(easting - 1000.0, northing - 1000.0, 90.0);
                box.max = new Point3(easting + 1000.0, northing + 1000.0, 110.0);
                setBounds(box);
            }
        }
        // The image corners are added outside BOUNDS_LOCK, through includePoint.
        ImageOverlay image = activeImage;
        if (image != null)
        {
            Point3[] corners = image.corners();
            for (int i = 0; i < 4; i++)
            {
                includePoint(corners[i]);
            }
        }
        fireChange(6);
    }

    /**
     * Restores the previously selected alignment's line to black and then highlights the alignment
     * whose file name matches exactly, case-sensitive, in purple with width 10. It also updates
     * metric units and the station offset for that alignment.
     */
    public final void selectAnnotationByName(String findName)
    {
        ArrayList list = alignments;
        if (list != null && list.size() >= 1 && findName != null)
        {
            Alignment selected = selectedAlignment;
            DrawContext context = drawContext;
            // The old highlight is removed before the search. If no name matches, the old line
            // stays unhighlighted while selectedAlignment still refers to it.
            if (selected != null)
            {
                Polyline pl = (Polyline)layerManager.layers.get(selected);
                if (pl != null)
                {
                    pl.color = new float[] {0.0F, 0.0F, 0.0F, 1.0F};
                    pl.setWidth(-1.0F);
                    pl.draw(context, 0.0);
                    layerManager.refreshLayer(selected);
                }
            }
            for (Alignment alignment : alignments)
            {
                if (alignment.file.name.compareTo(findName) != 0)
                {
                    continue;
                }
                selectedAlignment = alignment;
                alignment.setMetric(metricUnits);
                updateStation();
                Polyline pl = (Polyline)layerManager.layers.get(alignment);
                if (pl != null)
                {
                    pl.color = new float[] {0.5F, 0.0F, 0.5F, 1.0F};
                    pl.setWidth(10.0F);
                    pl.draw(context, 0.0);
                    layerManager.refreshLayer(alignment);
                }
                return;
            }
        }
    }

    /**
     * Synchronized and duplicate-free, so the same listener is never notified twice for one
     * change.
     */
    public final synchronized void addListener(ChangeListener listener)
    {
        if (!changeListeners.contains(listener))
        {
            changeListeners.add(listener);
        }
    }

    /**
     * Enabling measures from the first selection, or else from the pick point, to the origin. The
     * difference becomes the view's offset. Disabling zeroes the offset.
     */
    public final void setRubberBand(boolean enabled)
    {
        rubberBand = enabled;
        if (enabled)
        {
            Point3 tp;
            ArrayList<PolylineVertex> list = selections;
            if (list.size() > 0)
            {
                tp = (Point3)list.iterator().next().item;
            }
            else
            {
                TitledBody pick = pickPoint;
                if (pick == null)
                {
                    // With no selection and no pick point there is nothing to measure from, and
                    // the view offset is left as it was.
                    return;
                }
                tp = new Point3(pick.x, pick.y, 0.0);
            }
            Point3 rb = origin;
            if (rb != null && tp != null)
            {
                ViewState convertor = viewState;
                // For example, a point at (105, 210, 3) and an origin at (100, 200, 0) give an
                // offset of (5, 10, 3), which is active because it is not zero.
                convertor.offset = new Point3(tp.x - rb.x, tp.y - rb.y, tp.z - rb.z);
                convertor.offsetActive = !convertor.offset.equals(new Point3(0.0, 0.0, 0.0));
            }
            return;
        }
        ViewState convertor = viewState;
        convertor.offsetActive = false;
        convertor.offset = new Point3(0.0, 0.0, 0.0);
    }

    /**
     * Appends the selection and rebuilds the selected-points group, which shows the first
     * selection and, if set, the previous one. A selection with a null item is ignored.
     */
    public final void addSelection(PolylineVertex selection)
    {
        if (selection.item == null)
        {
            return;
        }
        selections.add(selection);
        fireChange(0);
        GraphicsRegistry graphicsRegistry = GraphicsRegistry.INSTANCE;
        GraphicTexture gt = graphicsRegistry.getStyle(2131231047);
        GraphicTexture st = graphicsRegistry.getStyle(2131231003);
        synchronized (selectionLock)
        {
            LayerManager manager = layerManager;
            ExecutionMode type = ExecutionMode.SELECTED_POINTS;
            // The group is removed and recreated on every call, so only one selected-points group
            // exists.
            manager.removeLayer(type);
            // The style is set only while the group is created and is reset to null afterwards, so
            // later layers do not inherit it.
            layerManager.elementStyle = new SelectionStyle(1);
            RenderSettings psettings =
                new RenderSettings("selected", (Point3)selections.get(0).item, null);
            LabelGroup group = layerManager.addPatternLayer(type, null, null, null);
            TextureLabel label = new TextureLabel(psettings, gt, -group.offset);
            group.nodes.add(label);
            group.bounds.include(psettings.getPosition());
            PolylineVertex previous = previousSelection;
            if (previous != null)
            {
                RenderSettings previousSettings =
                    new RenderSettings("previous", (Point3)previous.item, null);
                TextureLabel previousLabel =
                    new TextureLabel(previousSettings, st, -group.offset);
                group.nodes.add(previousLabel);
                group.bounds.include(previousSettings.getPosition());
            }
            group.draw(drawContext, 0.0);
            layerManager.elementStyle = null;
        }
    }

    public final void updateMarkers(Point3 position)
    {
        LayerOptions primary = startMarker;
        if (primary != null)
        {
            MarkerElement marker = layerManager.findMarker(primary);
            if (marker != null)
            {
                marker.position = position;
                marker.invalidate(true);
            }
        }
        LayerOptions secondary = endMarker;
        if (secondary != null)
        {
            MarkerElement marker = layerManager.findMarker(secondary);
            if (marker != null)
            {
                marker.position = position;
                marker.invalidate(true);
            }
        }
    }

    /**
     * Replaces the annotation group for the layer's type with one built from its lines and points,
     * titled from labelTexts. Layers without an annotation are skipped.
     */
    public final void refreshAnnotationGroup(Layer layer)
    {
        Annotation annotation = layer.annotation;
        if (annotation == null)
        {
            return;
        }
        int type = layer.type;
        ArrayList<String> texts = labelTexts;
        // With labelBase 0, a type 2 layer gets the title labelTexts[7] + " " + labelTexts[6].
        // Types 1 and 7 use the existing label, types 2 and 6 the design label, and type 4 the
        // survey label.
        String suffix = " " + texts.get(annotationSuffixLabel);
        int design = designLabel;
        ExecutionMode groupType;
        String title;
        if (type == 2)
        {
            groupType = ExecutionMode.DANNOTATION;
            title = Strings.concat(new StringBuilder(), texts.get(design), suffix);
        }
        else
        {
            int existing = existingLabel;
            if (type == 1)
            {
                groupType = ExecutionMode.EANNOTATION;
                title = Strings.concat(new StringBuilder(), texts.get(existing), suffix);
            }
            else if (type == 6)
            {
                groupType = ExecutionMode.SUBANNOTATION;
                title = Strings.concat(new StringBuilder(), texts.get(design), suffix);
            }
            else if (type == 7)
            {
                groupType = ExecutionMode.STRIPANNOTATION;
                title = Strings.concat(new StringBuilder(), texts.get(existing), suffix);
            }
            else if (type == 4)
            {
                groupType = ExecutionMode.SURVEY;
                title = Strings.concat(new StringBuilder(), texts.get(surveyLabel), suffix);
            }
            else
            {
                groupType = ExecutionMode.NONE;
                // Types without a dedicated group all share the NONE key, with a title from slot
                // 10, slot 11 or the default layer label, so only one of them is shown at a time.
                title = type == 10 ? Strings.concat(new StringBuilder(), texts.get(labelSlot10), suffix)
                        : type == 5 ? Strings.concat(new StringBuilder(), texts.get(labelSlot11), suffix)
                        : Strings.concat(new StringBuilder(), texts.get(defaultLayerLabel), suffix);
            }
        }
        if (layerManager.getLayer(groupType) != null)
        {
            layerManager.removeLayer(groupType);
        }
        // The rebuilt group is made pickable so its lines can be hit by pick.
        layerManager.addFilteredLayer(groupType, title, null, annotation.lines, annotation.points).pickable = true;
    }

    public abstract void refreshViews();

    /**
     * Sets the draw context's origin to the centre of the bounds the first time valid bounds
     * exist. Once biasSet is true it is never changed here, and empty bounds leave it unset.
     */
    public final void computeCenterBias()
    {
        BoundingBox box = getBounds();
        DrawContext context = drawContext;
        boolean biasSet = context.biasSet;
        if (!biasSet)
        {
            TitledBody min = box.min;
            if (min != null)
            {
                Point3 low = (Point3)min;
                double minX = low.x;
                if (minX != Double.MAX_VALUE)
                {
                    Point3 high = (Point3)box.max;
                    // For example, bounds of x 4000..6000 give a centre x of (6000 - 4000) / 2 +
                    // 4000 = 5000.
                    double centerX = (high.x - minX) / 2.0 + minX;
                    double maxY = high.y;
                    double minY = low.y;
                    double centerY = (maxY - minY) / 2.0 + minY;
                    double maxZ = high.z;
                    double minZ = low.z;
                    double centerZ = (maxZ - minZ) / 2.0 + minZ;
                    if (biasSet)
                    {
                        throw new RuntimeException("Bias values may only be set once.");
                    }
                    context.originX = centerX;
                    context.originY = centerY;
                    context.originZ = centerZ;
                    context.biasSet = true;
                }
            }
        }
    }

    /**
     * Leaves stationOffset unchanged when no alignment is selected or nothing is picked.
     */
    public final void updateStation()
    {
        if (selectedAlignment != null)
        {
            ArrayList<PolylineVertex> list = selections;
            if (list.size() >= 1)
            {
                PolylineVertex selection = list.get(0);
                stationOffset = selectedAlignment.stationOffset((TitledBody)selection.item);
            }
        }
    }

    /**
     * Raises the controller's flag and asks every layer of every grid to cancel its build.
     * clearCancel lowers the flags again.
     */
    public final void cancelBuilds()
    {
        cancelRequested = true;
        for (Grid grid : grids)
        {
            for (Layer layer : (ArrayList<Layer>)grid.layers)
            {
                layer.cancel();
            }
        }
    }

    /**
     * Samples the isopach under the cursor first and, if that fails, checks the reference and
     * difference surfaces. It throws GeometryException when a surface exists but has no valid
     * value there. Nothing happens without a current grid.
     */
    public final void updateCursorElevation()
        throws GeometryException
    {
        TitledBody cursor = getCursorPoint();
        double x = cursor.x;
        double y = cursor.y;
        Grid grid = currentGrid;
        if (grid != null)
        {
            Isopach isopach = grid.isopach;
            ProfilePoint profile = null;
            if (isopach != null)
            {
                try
                {
                    Hit hit = isopach.sampleElevation(x, y, true);
                    // Only kind 3 is a cut/fill hit carrying design and existing elevations; other
                    // kinds count as off the isopach.
                    if (hit.kind() == 3)
                    {
                        profile = (ProfilePoint)hit;
                    }
                }
                catch (GeometryException e)
                {
                    // No isopach value at the cursor; fall back to the surfaces below
                }
            }
            cursorProfile = profile;
            if (profile == null)
            {
                cursorOnIsopach = false;
                cursorElevation = Double.MAX_VALUE;
                // cursorElevation keeps MAX_VALUE unless the reference surface gives a kind 1 hit.
                if (getReferenceAnnotation() != null)
                {
                    try
                    {
                        Hit hit = getElevationAt(x, y, true);
                        if (hit.kind() != 1)
                        {
                            throw new GeometryException("Invalid Elevation");
                        }
                        cursorElevation = hit.elevation;
                    }
                    catch (GeometryException e)
                    {
                        throw new GeometryException("Invalid Elevation");
                    }
                }
                // The difference surface is checked for validity only; its value is not stored.
                if (getDifferenceAnnotation() != null && getDifferenceAnnotation().sampleElevation(x, y, true).kind() != 1)
                {
                    throw new GeometryException("Invalid Elevation");
                }
            }
            else
            {
                cursorOnIsopach = true;
                // For example, design 102, existing 100 and an active offset of 0.5 give a design
                // elevation of 102.5 and a cut/fill of 2.5. cursorElevation keeps the unadjusted
                // 102.
                double design = cursorElevation = profile.designElevation;
                double existing = profile.existingElevation;
                double adjusted = profile.designElevation = (applyElevationOffset ? elevationOffset : 0.0) + design;
                profile.existingElevation = existing;
                profile.elevation = adjusted - existing;
            }
        }
    }

    public abstract void onAnnotationAdded(Layer layer);

    /**
     * Clears the cancel flags at every level that cancelBuilds and the meshes set: controller,
     * layer, contour, triangulator and native mesh. This must be done before a new build, or it
     * stops at once.
     */
    public final void clearCancel()
    {
        cancelRequested = false;
        for (Grid grid : grids)
        {
            for (Layer layer : (ArrayList<Layer>)grid.layers)
            {
                layer.cancelled = false;
                for (Contour contour : (ArrayList<Contour>)layer.contours)
                {
                    contour.cancelled = false;
                    Triangulator mesh = contour.triangulator;
                    if (mesh != null)
                    {
                        mesh.cancelled = false;
                        NativeTriMesh triMesh = mesh.mesh;
                        if (triMesh != null)
                        {
                            triMesh.clearCancel();
                        }
                    }
                }
            }
        }
    }

    public abstract void refreshDisplay();

    /**
     * Marks the isopach, every layer, every grid, every benchmark, the elevation data, every
     * alignment and the project as unchanged.
     */
    public final void resetDirty()
    {
        ArrayList<Grid> gridList = grids;
        if (gridList != null)
        {
            for (Grid grid : gridList)
            {
                Layer isopach = grid.isopach;
                if (isopach != null)
                {
                    isopach.clearDirty();
                }
                for (Layer layer : (ArrayList<Layer>)grid.layers)
                {
                    layer.clearDirty();
                }
                grid.dirty = false;
            }
        }
        ArrayList benchmarkList = benchmarks;
        if (benchmarkList != null)
        {
            Iterator bi = benchmarkList.iterator();
            while (bi.hasNext())
            {
                ((Benchmark)bi.next()).dirty = false;
            }
        }
        ((ElevationData)viewState.elevationData).dirty = false;
        for (int i = 0; i < alignments.size(); i++)
        {
            alignments.get(i).dirty = false;
        }
        dirty = false;
    }

    public final void clearPickPoints()
    {
        pickPoint = null;
        previousPickPoint = null;
    }

    /**
     * Empties both selection lists, forgets the previous selection and removes the selected-points
     * group before rebuilding the selection overlay.
     */
    public final void clearSelection()
    {
        ArrayList<PolylineVertex> paths = selectedPaths;
        if (paths != null)
        {
            paths.clear();
        }
        ArrayList<PolylineVertex> points = selections;
        if (points != null)
        {
            points.clear();
        }
        previousSelection = null;
        layerManager.removeLayer(ExecutionMode.SELECTED_POINTS);
        fireChange(0);
        fireChange(0);
        refreshSelection();
        fireChange(0);
    }

    @Override
    public final int getInt(String key)
    {
        if (key.equals("Volatile-station-display"))
        {
            return stationDisplay;
        }
        if (key.equals("Volatile-coordinate-display-type"))
        {
            return coordinateDisplayType;
        }
        Properties properties = settings;
        if (properties != null)
        {
            String value = properties.getProperty(key);
            if (value != null)
            {
                return Integer.parseInt(value);
            }
        }
        return 0;
    }

    /**
     * Recreates the "Selected" group: each selected path is drawn as a 4-wide line in the
     * selection colour, and the first selected point is marked when showSelectedPoint is set.
     */
    public final void refreshSelection()
    {
        LayerManager manager = layerManager;
        ExecutionMode canvasId = ExecutionMode.SELECTED;
        manager.removeLayer(canvasId);
        LayerManager canvasManager = layerManager;
        // The plain style applies only to the group's creation, and the selection style only to
        // the lines and marker added after it.
        canvasManager.elementStyle = new PlainStyle();
        Canvas2 canvas = canvasManager.addGroupLayer(canvasId, "Selected");
        layerManager.elementStyle = null;
        float[] color = graphics.color(2131099672);
        ArrayList<PolylineVertex> selPts = selectedPaths;
        layerManager.elementStyle = new SelectionStyle(0);
        int counter = 0;
        for (PolylineVertex selPt : selPts)
        {
            Polygon path = (Polygon)selPt.item;
            String pointName = path.label;
            if (pointName == null)
            {
                // Paths without a label are named in order, so the first two unnamed paths become
                // "Select_0" and "Select_1".
                pointName = "Select_" + counter++;
            }
            // A path already in the manager is removed first so it is never added twice.
            if (layerManager.getLayer(path) != null)
            {
                layerManager.removeLayer(path);
            }
            Polyline pl = layerManager.addLayerWithSource(path, pointName, canvas, path);
            pl.addShape(path);
            pl.addPoints(path.vertices);
            pl.mode = 1;
            pl.color = color;
            pl.setWidth(4.0F);
        }
        if (showSelectedPoint)
        {
            GraphicsRegistry graphicsRegistry = GraphicsRegistry.INSTANCE;
            Iterator<PolylineVertex> pvi = selections.iterator();
            if (pvi.hasNext())
            {
                Point3 point = (Point3)pvi.next().item;
                GraphicTexture gt = graphicsRegistry.getStyle(2131231047);
                // The marker is shifted by half the point size; for example, a point size of 32
                // gives an offset of -16.
                float margins = -graphics.pointSize / 2.0F;
                layerManager.addScaledLayer(point, canvas,
                    new RenderSettings(point.getLabel(), point, new Coordinate3()), gt, margins);
            }
        }
        layerManager.elementStyle = null;
        canvas.draw(drawContext, 0.0);
    }

    @Override
    public final boolean getBoolean(String key)
    {
        Properties properties = settings;
        if (properties != null)
        {
            String value = properties.getProperty(key);
            if (value != null)
            {
                return Boolean.parseBoolean(value);
            }
        }
        return false;
    }

    /**
     * Draws the base station inside the benchmarks group when a base is known or base mode is on.
     * Nothing is drawn when the base has the same coordinate as the current benchmark or
     * showAsBase is false. currentBenchmark must be set here.
     */
    public final void refreshBase()
    {
        GraphicsRegistry graphicsRegistry = GraphicsRegistry.INSTANCE;
        if (getGpsState().hasBase || baseMode)
        {
            Benchmark baseStation = getGpsState().base;
            if (!baseStation.coordinate.matches(currentBenchmark.coordinate))
            {
                Element benchmarksGroup = layerManager.getLayer(ExecutionMode.BENCHMARKS);
                if (baseStation.showAsBase)
                {
                    GraphicTexture gt = graphicsRegistry.getStyle(2131230922);
                    String label = baseStation.label;
                    // A base without its own label uses the base label text from labelTexts.
                    String plabel = label == null ? labelTexts.get(baseLabel) : label;
                    RenderSettings psettings =
                        new RenderSettings(plabel, baseStation.position, baseStation.coordinate);
                    LayerManager manager = layerManager;
                    ExecutionMode id = ExecutionMode.BASE;
                    // The old base group is removed first so only one base marker exists.
                    manager.removeLayer(id);
                    layerManager.addPatternLayer(id, benchmarksGroup, psettings, gt).draw(drawContext, 0.0);
                }
            }
        }
    }

    /**
     * Rebuilds the benchmarks group: the first benchmark creates the group and the rest are added
     * to it as labels. The base is then redrawn and the group's visibility follows the matching
     * feature entry. Nothing happens when there are no benchmarks.
     */
    public final void refreshBenchmarks()
    {
        ArrayList<Benchmark> benchmarkList = benchmarks;
        if (benchmarkList != null && benchmarkList.size() != 0)
        {
            GraphicTexture gt = GraphicsRegistry.INSTANCE.getStyle(2131230845);
            LayerManager manager = layerManager;
            ExecutionMode id = ExecutionMode.BENCHMARKS;
            manager.removeLayer(id);
            LabelGroup group = null;
            for (Benchmark benchmark : benchmarkList)
            {
                RenderSettings psettings =
                    new RenderSettings(id.toString(), benchmark.position, benchmark.coordinate);
                if (group == null)
                {
                    float margins = -graphics.pointSize / 2.0F;
                    group = layerManager.addScaledLayer(id, null, psettings, gt, margins);
                    continue;
                }
                TextureLabel label = new TextureLabel(psettings, gt, group.offset);
                group.nodes.add(label);
                group.bounds.include(psettings.getPosition());
            }
            if (group != null)
            {
                group.draw(drawContext, 0.0);
            }
            refreshBase();
            Element benchmarksGroup = layerManager.getLayer(id);
            if (benchmarksGroup != null)
            {
                ArrayList<app.measure.overlay.Layer> designList = layerFeatures;
                if (designList != null && designList.size() > 0)
                {
                    for (app.measure.overlay.Layer f : layerFeatures)
                    {
                        // The feature entry is matched by the localized benchmarks label, ignoring
                        // case; with several matches the last one decides.
                        if (f.name.compareToIgnoreCase(labelTexts.get(benchmarksLabel)) == 0)
                        {
                            boolean on = f.visible;
                            ((Drawable2)benchmarksGroup).setVisible(on);
                        }
                    }
                }
            }
        }
    }

    public final void applyDepthOffset(Element element)
    {
        Object key = ((Drawable2)element).key;
        ExecutionMode design = ExecutionMode.DESIGN;
        DrawContext context = drawContext;
        // Only the DESIGN, EXISTING and INTERMEDIATE groups are drawn with the offset; every other
        // key is drawn at 0.0.
        if (key != design && key != ExecutionMode.EXISTING && key != ExecutionMode.INTERMEDIATE)
        {
            element.draw(context, 0.0);
            return;
        }
        // Surface groups are pushed slightly back so other graphics draw over them
        element.draw(context, -0.05);
    }

    public abstract void rebuildGraphics();

    /**
     * Finds or creates the grid's isopach layer, points it at the reference and difference layers,
     * and builds it directly or by meshing. On success isopachCurrent is set; on failure the error
     * listener is told.
     */
    public final void buildIsopach()
    {
        if (currentGrid != null)
        {
            // Taken before the isopach changes, so a failure is reported only when the project had
            // surface or mesh data to build from.
            boolean hadData = hasUnsavedData();
            Grid grid = currentGrid;
            ProgressListener listener = errorListener;
            if (grid.isopach == null)
            {
                // The first type 3 layer becomes the isopach. If there is none, a new isopach is
                // created from the grid's surface settings and added to the grid's layers.
                for (Layer layer : (ArrayList<Layer>)grid.layers)
                {
                    if (layer.type == 3)
                    {
                        grid.isopach = (Isopach)layer;
                        break;
                    }
                }
                if (grid.isopach == null)
                {
                    Isopach created = grid.isopach = new Isopach(grid.surfaceSettings);
                    grid.layers.add(created);
                }
            }
            grid.isopach.progressListener = listener;
            ProgressTask timer = ProgressTask.start("Isopach Build time");
            grid.isopach.setSurfaces(grid.referenceLayer, grid.differenceLayer);
            boolean built = false;
            // Three paths: an already built isopach counts as built, one that canBuild reports
            // false for goes straight to build, and the rest are built by meshing.
            if (grid.isopach.isBuilt())
            {
                built = true;
            }
            else if (!grid.isopach.canBuild())
            {
                built = grid.isopach.build();
            }
            else
            {
                Isopach isopach = grid.isopach;
                if (isopach.stale || !isopach.isBuilt())
                {
                    if (!isopach.isCancelled())
                    {
                        boolean meshReady = false;
                        for (Contour contour : (ArrayList<Contour>)isopach.contours)
                        {
                            Triangulator mesh = contour.triangulator;
                            // Meshing starts only once some contour has a built and valid
                            // triangulator; otherwise built stays false and the failure is
                            // reported.
                            if (mesh != null && mesh.built && mesh.valid)
                            {
                                meshReady = true;
                                break;
                            }
                        }
                        if (meshReady)
                        {
                            if (isopach.isBuilt())
                            {
                                isopach.clearDirty();
                                isopach.stale = false;
                                built = true;
                            }
                            else
                            {
                                // The elevation range is taken from the z extent of the isopach's
                                // bounds before the mesh is built.
                                isopach.computeExtents();
                                BoundingBox box = isopach.getBounds();
                                isopach.maxElevation = ((Point3)box.max).z;
                                isopach.minElevation = ((Point3)box.min).z;
                                ProgressTask task = isopach.startProgress(null, "Meshing cut/fill map", "Isopach meshing");
                                meshing:
                                {
                                    try
                                    {
                                        if (isopach.isCancelled())
                                        {
                                            break meshing;
                                        }
                                        // A negative result is a mesh build error. It is logged,
                                        // and the progress task is ended on every exit from the
                                        // block.
                                        int result = isopach.buildMesh(false);
                                        if (result < 0)
                                        {
                                            Log.e("SmartSuite", "Trimesh build error : " + result);
                                            if (task != null)
                                            {
                                                task.end();
                                            }
                                            break meshing;
                                        }
                                    }
                                    catch (GeometryException e)
                                    {
                                        Log.e("SmartSuite", "Failed to build Isopach Trimesh", e);
                                        if (task != null)
                                        {
                                            task.end();
                                        }
                                        break meshing;
                                    }
                                    if (task != null)
                                    {
                                        task.end();
                                    }
                                    isopach.clearDirty();
                                    isopach.stale = false;
                                    built = true;
                                }
                            }
                        }
                    }
                }
                else
                {
                    built = true;
                }
            }
            // The timer is ended on every path, whether the build succeeded or not.
            timer.end();
            if (built)
            {
                isopachCurrent = true;
                return;
            }
            ProgressListener progress = errorListener;
            if (progress != null && hadData)
            {
                progress.write("Failed to build isopach");
            }
        }
    }

    public abstract void onPositionUpdate(boolean valid, Point3 point, Coordinate3 coordinate);

    @Override
    public final float getGridIncrement(String key)
    {
        Properties properties = settings;
        if (properties != null)
        {
            String increment = properties.getProperty("Grid-Increment");
            if (increment != null)
            {
                return Float.parseFloat(increment);
            }
        }
        return 0.0F;
    }

    /**
     * Profiles a path across the built isopach while holding the isopach's lock. On success it
     * fills the request's length and stations and returns request.valid. A cancelled request is
     * reset and gives false.
     */
    public final boolean computeProfile(Polygon path, ProfileRequest request)
        throws GeometryException
    {
        Grid grid = currentGrid;
        if (grid != null)
        {
            Layer isopachLayer = grid.isopach;
            if (isopachLayer != null && isopachLayer.isBuilt())
            {
                Isopach isopach = grid.isopach;
                synchronized (isopach)
                {
                    if (request != null)
                    {
                        // A copy is measured and profiled, so the caller's polygon is never
                        // measured or changed.
                        Polygon copy = new Polygon();
                        copy.copyFrom(path);
                        boolean measured = copy.isMeasured();
                        copy.measure();
                        if (isopach.prepareProfile(copy, request))
                        {
                            // Cleared before profiling so the result reports only what this
                            // profile sets.
                            request.valid = false;
                            boolean profiled = request.alongLine
                                ? isopach.profileAlongLine(copy, request)
                                : isopach.profileAtPoints(copy, request);
                            if (profiled)
                            {
                                if (!request.cancelRequested)
                                {
                                    // The copy's measure state is restored before its length and
                                    // stations are read into the request.
                                    if (!measured)
                                    {
                                        copy.resetMeasure();
                                    }
                                    request.length = copy.totalLength;
                                    request.stations = copy.stations;
                                    return request.valid;
                                }
                                request.reset();
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Midpoint of the current bounds on each axis; for example, x 4000..6000 gives 5000. Empty
     * bounds give sentinel values.
     */
    public final Point3 getCenter()
    {
        BoundingBox box = getBounds();
        Point3 min = (Point3)box.min;
        double minX = min.x;
        double minY = min.y;
        double minZ = min.z;
        Point3 max = (Point3)box.max;
        double maxX = max.x;
        double maxY = max.y;
        double maxZ = max.z;
        return new Point3((maxX - minX) / 2.0 + minX, (maxY - minY) / 2.0 + minY, (maxZ - minZ) / 2.0 + minZ);
    }

    /** The last GPS position, latitude and longitude in radians, or null before the first fix. */
    public final Coordinate3 getUserGeoPosition()
    {
        return geoPosition;
    }

    @Override
    public final void layerChanged(Element... elements)
    {
    }

    @Override
    public final void layerCreated(Element... elements)
    {
        synchronized (elementsLock)
        {
            for (Element element : elements)
            {
                if (((Drawable2)element).parent == null)
                {
                    topElements.add(element);
                }
            }
        }
    }

    @Override
    public final void layerDeleted(Element... elements)
    {
        synchronized (elementsLock)
        {
            for (Element element : elements)
            {
                if (((Drawable2)element).parent == null)
                {
                    topElements.remove(element);
                }
            }
        }
    }

    /**
     * Returns the description of the first cost code whose code equals the name exactly, or null
     * for a null or unknown name.
     */
    public final String lookupDisplayName(String name)
    {
        if (name == null)
        {
            return null;
        }
        Iterator<CostCode> it = costCodes.iterator();
        while (it.hasNext())
        {
            CostCode entry = it.next();
            if (entry.code.contentEquals(name))
            {
                return entry.description;
            }
        }
        return null;
    }

    /**
     * Null without a current grid.
     */
    public final Layer getDifferenceAnnotation()
    {
        Grid grid = currentGrid;
        if (grid == null)
        {
            return null;
        }
        return grid.differenceLayer;
    }

    public abstract LayerOptions getPrimaryMarker();

    @Override
    public final void setBoolean(String key, boolean value)
    {
        settings.put(key, String.valueOf(value));
    }

    public final Layer getReferenceAnnotation()
    {
        Grid grid = currentGrid;
        if (grid == null)
        {
            return null;
        }
        return grid.referenceLayer;
    }

    @Override
    public final void setInt(String key, int value)
    {
        if (key.equals("Volatile-station-display"))
        {
            // Only 2 and 3 are kept; for example, setting 5 stores 2.
            stationDisplay = value != 2 && value != 3 ? 2 : value;
        }
        else if (key.equals("Volatile-coordinate-display-type"))
        {
            coordinateDisplayType = value;
        }
        else
        {
            settings.put(key, String.valueOf(value));
        }
        for (ChangeListener changeListener : changeListeners)
        {
            changeListener.onSettingChanged(key);
        }
    }

    public abstract LayerOptions getSecondaryMarker();

    /**
     * "Volatile-alignment" needs a selected alignment. Other keys are read from settings, where an
     * unknown key gives null.
     */
    public final String getString(String key)
    {
        if (key.equals("Volatile-alignment"))
        {
            return selectedAlignment.file.name;
        }
        return settings.getProperty(key);
    }

    /**
     * Sums countPoints over all roots while holding elementsLock.
     */
    public final int countAllPoints()
    {
        int pointCount;
        synchronized (elementsLock)
        {
            pointCount = 0;
            for (Element group : topElements)
            {
                pointCount += countPoints(group);
            }
        }
        return pointCount;
    }

    /**
     * Samples the presentation layer when it has data. Otherwise it derives a value from the
     * isopach, and without an isopach it returns NONE.
     */
    public final Hit getElevationAt(double easting, double northing, boolean extrap)
        throws GeometryException
    {
        Layer reference = getReferenceAnnotation();
        Layer difference = getDifferenceAnnotation();
        Layer presentation = presentationLayer;
        Isopach iso = currentGrid.isopach;
        if (presentation != null && !presentation.isEmpty())
        {
            return presentation.sampleElevation(easting, northing, extrap);
        }
        if (iso != null)
        {
            Hit isoHit = iso.sampleElevation(easting, northing, false);
            Hit cutFillHit = difference.sampleElevation(easting, northing, false);
            ElevProbe ep = new ElevProbe(easting, northing);
            // On a cut/fill hit the value depends on which surface is the reference. If it is the
            // bottom surface, the existing elevation is used; if it is the top, existing plus
            // cut/fill. With neither, ep keeps its default z.
            if (isoHit.kind() == 3)
            {
                ep.validElev = 1;
                ep.extrapElev = 0;
                if (iso.bottomLayer == reference)
                {
                    ep.z = ((ProfilePoint)isoHit).existingElevation;
                }
                else if (iso.topLayer == reference)
                {
                    ep.z = ((ProfilePoint)isoHit).existingElevation + isoHit.elevation;
                }
            }
            else if (isoHit.kind() == 2 || cutFillHit.kind() == 2)
            {
                ep.validElev = 1;
                ep.extrapElev = 1;
                ep.z = cutFillHit.elevation - isoHit.elevation;
            }
            return TrackMapper.toHit(ep);
        }
        return HitDefaults.NONE;
    }

    @Override
    public final void setFloat(String key, float value)
    {
        settings.put("Grid-Increment", String.valueOf(value));
    }

    /**
     * True when the isopach has any contour with a triangulator, or either surface layer is
     * non-empty. False without a current grid.
     */
    public final boolean hasUnsavedData()
    {
        if (currentGrid != null)
        {
            boolean reference = hasReference();
            boolean difference = hasDifference();
            Layer isopach = currentGrid.isopach;
            if (isopach != null)
            {
                for (Contour contour : (ArrayList<Contour>)isopach.contours)
                {
                    if (contour.triangulator != null)
                    {
                        return true;
                    }
                }
            }
            return reference || difference;
        }
        return false;
    }

    /**
     * False when there is no view state or the mode is 1.
     */
    public final boolean isNotSelectedMode()
    {
        ViewState convertor = viewState;
        return convertor != null && convertor.mode != 1;
    }

    public final boolean hasDifference()
    {
        Grid grid = currentGrid;
        if (grid != null)
        {
            Layer layer = grid.differenceLayer;
            if (layer != null && !layer.isEmpty())
            {
                return true;
            }
        }
        return false;
    }

    public final boolean hasReference()
    {
        Grid grid = currentGrid;
        if (grid != null)
        {
            Layer layer = grid.referenceLayer;
            if (layer != null && !layer.isEmpty())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a project into a new current grid. The order is settings, alignments, grid info,
     * layers, boundaries, attachments, ground data, images and features, and each step uses the
     * grid created here. The archive's zip is closed even when reading throws.
     */
    public final void readProject(ProjectArchive reader, boolean readContents, boolean readHidden)
        throws ProjectReadException
    {
        try
        {
            reader.readSettings(this);
            alignments.addAll(reader.readAlignments());
            // metricUnits is read after readSettings, so the grid gets whatever that call left.
            Grid grid = currentGrid = new Grid(metricUnits, reader.readGridInfo());
            grids.add(grid);
            // The alignments are the grid's items that a long press on the map offers
            grid.items = new ArrayList<>();
            for (Alignment alignment : alignments)
            {
                grid.items.add(alignment.file);
            }
            Grid target = currentGrid;
            for (Layer layer : (Vector<Layer>)reader.readLayers(target.name, readContents, readHidden))
            {
                target.addLayer(layer);
            }
            Grid boundaryGrid = currentGrid;
            boundaryGrid.setBoundaries(reader.readBoundaries(boundaryGrid.name));
            Layer isopach = currentGrid.isopach;
            if (isopach != null && isopach.contours.size() > 0)
            {
                // hasIsopach is only ever set here, and only when the isopach layer already has
                // contours.
                hasIsopach = true;
            }
            Grid attachmentGrid = currentGrid;
            ArrayList attachments = reader.readAttachments(attachmentGrid.name);
            if (attachmentGrid.attachments == null)
            {
                attachmentGrid.attachments = new ArrayList<>();
            }
            attachmentGrid.attachments.addAll(attachments);
            Grid groundGrid = currentGrid;
            // Ground data marks the grid dirty, so it is written back on the next save.
            if ((groundGrid.groundData = reader.readGroundData(groundGrid.name)) != null)
            {
                groundGrid.dirty = true;
            }
            LayerManager manager = layerManager;
            ExecutionMode images = ExecutionMode.IMAGES;
            // The images group is created before any image is added to the grid.
            manager.addGroupLayer(images, images.toString());
            ArrayList imageList = reader.readImages(currentGrid.name);
            // The images are sorted by their natural order before they are added.
            Collections.sort(imageList);
            for (ImageOverlay image : (ArrayList<ImageOverlay>)imageList)
            {
                currentGrid.addImage(image);
            }
            Grid featureGrid = currentGrid;
            layerFeatures = reader.readFeatures(featureGrid.name, featureGrid.layers);
        }
        finally
        {
            ZipFile zip = reader.zip;
            if (zip != null)
            {
                try
                {
                    zip.close();
                }
                catch (Exception e)
                {
                    Log.e("q1.a", "Error closing the ADF Reader... should not occur", e);
                    reader.zip = null;
                }
            }
        }
    }

    @Override
    public final void includeBounds(BoundingBox box)
    {
        if (((Point3)box.min).x == Double.MAX_VALUE || ((Point3)box.max).x == -1.7976931348623157E308)
        {
            return;
        }
        BoundingBox current = getBounds();
        Point3 min = (Point3)current.min;
        min.x = Math.min(min.x, ((Point3)box.min).x);
        min.y = Math.min(min.y, ((Point3)box.min).y);
        min.z = Math.min(min.z, ((Point3)box.min).z);
        Point3 max = (Point3)current.max;
        max.x = Math.max(max.x, ((Point3)box.max).x);
        max.y = Math.max(max.y, ((Point3)box.max).y);
        max.z = Math.max(max.z, ((Point3)box.max).z);
        setBounds(current);
        fireChange(6);
    }

    /**
     * Loads or clears the design (type 2) and existing (type 1) annotations following the user's
     * two preferences. A missing layer is created under the name "Design" or "Existing". The
     * result is true when neither was asked for or at least one loaded; for example, both asked
     * for with only the existing one loading gives true.
     */
    public final boolean loadReferenceAnnotations(ProgressListener listener, UserSettings prefs)
        throws ProjectReadException, IOException
    {
        ProjectArchive reader = new ProjectArchive(projectFile);
        reader.progress = listener;
        Grid grid = currentGrid;
        boolean showReference = prefs.getBoolean(UserSettings.key("Reference Annotation"), false);
        boolean showDifference = prefs.getBoolean(UserSettings.key("Difference Annotation"), false);
        boolean referenceLoaded;
        if (prefs.getBoolean(UserSettings.key("Reference Annotation"), false))
        {
            Layer layer = grid.layerOfType(2);
            if (layer == null)
            {
                layer = new Layer("Design", 2);
                grid.addLayer(layer);
            }
            referenceLoaded = reader.readAnnotation(layer, grid.name);
            refreshAnnotationGroup(layer);
        }
        else
        {
            Layer layer = grid.layerOfType(2);
            if (layer != null)
            {
                layer.clearAnnotation();
                // Turning a preference off clears the layer's annotation and removes its group,
                // using the key that annotationGroupFor maps the type to.
                layerManager.removeLayer(annotationGroupFor(layer));
            }
            referenceLoaded = false;
        }
        boolean differenceLoaded;
        if (prefs.getBoolean(UserSettings.key("Difference Annotation"), false))
        {
            Layer layer = grid.layerOfType(1);
            if (layer == null)
            {
                layer = new Layer("Existing", 1);
                grid.addLayer(layer);
            }
            differenceLoaded = reader.readAnnotation(layer, grid.name);
            refreshAnnotationGroup(layer);
        }
        else
        {
            Layer layer = grid.layerOfType(1);
            if (layer != null)
            {
                layer.clearAnnotation();
                layerManager.removeLayer(annotationGroupFor(layer));
            }
            differenceLoaded = false;
        }
        refreshBounds();
        synchronized (elementsLock)
        {
            for (Element element : topElements)
            {
                Object key = ((Drawable2)element).key;
                // The condition reduces to the design and existing annotation groups.
                // applyDepthOffset draws those keys at offset 0.0, since they are not surface
                // keys.
                if (key != ExecutionMode.SUBANNOTATION && key != ExecutionMode.STRIPANNOTATION
                        && (key == ExecutionMode.DANNOTATION || key == ExecutionMode.EANNOTATION))
                {
                    applyDepthOffset(element);
                }
            }
        }
        return !showReference && !showDifference || referenceLoaded || differenceLoaded;
    }
}
