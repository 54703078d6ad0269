/*
 * Drives a survey project: it holds the alignment recovery strategy, rebuilds the map overlays
 * when the surface is ready, keeps two lists of measures, area and stockpile, each with one
 * current marker, and snaps picks to nearby geometry. chooseAlignment hands the benchmarks to
 * recovery and then activates the result; onSurfaceReady refreshes recovery, computes the project
 * centre, rebuilds each layer's overlay through onAnnotationAdded, styles design items and sets
 * the hover and position flags. startMarker is the current area measure and endMarker the current
 * stockpile measure; the add, start and next methods move them together with the highlight.
 * findNearestPoint, snapToLine and snapToNearest keep the closest hit strictly under maxDistance.
 */
package app.alignment;

import app.design.DesignProjectController;
import app.design.ExecutionMode;
import app.design.LayerOptions;

import app.geometry.Alignment;
import app.geometry.BoundingGroup;
import app.geometry.ClosestPoint;
import app.geometry.Coordinate3;
import app.geometry.DeferredJob;
import app.geometry.ElevationData;
import app.geometry.FeatureGroup;
import app.geometry.Grid;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.PolylineVertex;
import app.geometry.Vertex;

import app.measure.overlay.AreaMeasure;
import app.measure.overlay.AreaMeasureOverlay;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.measure.overlay.Feature;
import app.measure.overlay.Canvas2;
import app.measure.overlay.Polyline;

import app.recovery.RecoveryStrategy;
import app.render.DrawContext;
import app.ui.BaseActivity;
import app.util.CategoryResolver;
import layers.LayerManager;

import android.content.Context;
import android.location.Location;

import com.dratalia.geometry.GeometryException;
import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class SurveyAlignmentController extends DesignProjectController {
    /**
     * Set by onSurfaceReady when there is no current vertex or its x is Double.MAX_VALUE.
     */
    public boolean noPosition;
    public boolean useDeclination;
    /** The declination is entered in milliradians rather than millidegrees. */
    public boolean useRadians;
    public double tolerance;
    public boolean measuring;
    public String measureLabel;
    /** The user named the measure label, so new shots take it. */
    public boolean hasNoData;
    public int measureCount;
    /**
     * Area measures in creation order; startMarker points at the current one, and nextAreaMeasure
     * steps through this order.
     */
    public ArrayList<LayerOptions> areaMeasures = new ArrayList<>();
    /**
     * Makes findNearestPoint and snapToNearest test the stockpile list instead of the area list.
     */
    public boolean useStockpiles;
    /**
     * Its name is the key that groups stockpile measures in nextStockpileMeasure and is given to
     * new design views.
     */
    public Layer currentItem;
    /**
     * Stockpile measures of every item; nextStockpileMeasure looks only at those whose key equals
     * the current item's name.
     */
    public ArrayList<LayerOptions> stockpileMeasures = new ArrayList<>();
    /** Derives the survey's alignment, the project's elevation data, again from its benchmarks and the GPS base. */
    public RecoveryStrategy recovery = new AlignmentRecoveryMode(getElevationData());
    /** Measured positions of the start and end benchmarks. */
    public DeferredJob startJob = new DeferredJob();
    public DeferredJob endJob = new DeferredJob();
    /** The project was opened read-only: the alignment and the measures are not changed. */
    public boolean readOnly;
    /** Centre of the project and its geographic position under the alignment. */
    public Point3 center;
    public Coordinate3 centerCoord;
    /** No layer has points: the position is recorded while hovering. */
    public boolean recordHover;
    /** Measures are aligned to the chosen reference layer (set from the reference-layer dialog). */
    public boolean alignmentEnabled;

    /** The surface that measures start from: the current grid's reference layer, or null. */
    public Layer getStartItem() {
        return currentGrid != null ? currentGrid.referenceLayer : null;
    }

    /** The surface that measures end at: the current grid's difference layer, or null. */
    public Layer getEndItem() {
        return currentGrid != null ? currentGrid.differenceLayer : null;
    }

    /** The surface the current stockpile measure is taken to (its sampler's top surface), or null. */
    public Layer getDesignSurface() {
        LayerOptions measure = this.endMarker;
        return measure != null && measure.surface != null ? measure.surface.contourSurface : null;
    }

    /**
     * The alignment screen's choice: methods 0 and 1 turn the alignment on and compute it, 0 on the benchmarks'
     * measured positions with the current GPS base, 1 on those recorded with the job; 2 (skip) turns it off.
     */
    public final void chooseAlignment(int method, LocationManager manager) {
        alignmentEnabled = method != 2;
        ElevationData data = getElevationData();
        if (alignmentEnabled) {
            // readOnly goes through as z and reaches computeAlignment's first argument; method 1
            // sets z2, which sends recoverAlignment to its benchmark-only or instrument path,
            // while method 0 takes the path that makes the GPS base the base point.
            recovery.recoverAlignment(data, manager, data.startJob, data.endJob, readOnly, method == 1);
            // recoverAlignment logs and swallows geometry errors, so the data is activated even
            // when recovery failed.
            setActiveAlignment(data);
        }
    }

    /**
     * alignmentReady is set true here, never false, and only when the origin, start and end jobs
     * are all valid and levelled. Any non-null data is marked dirty whether or not it qualifies.
     */
    @Override
    public final void setActiveAlignment(ElevationData elevationData) {
        this.alignment = elevationData;
        if (elevationData != null) {
            DeferredJob deferredJob = elevationData.originJob;
            if (deferredJob.hasLevel && deferredJob.isValid) {
                DeferredJob deferredJob2 = elevationData.startJob;
                if (deferredJob2.isValid && deferredJob2.hasLevel) {
                    DeferredJob deferredJob3 = elevationData.endJob;
                    if (deferredJob3.isValid && deferredJob3.hasLevel) {
                        this.alignmentReady = true;
                    }
                }
            }
            elevationData.dirty = true;
        }
    }

    @Override
    public final void onSurfaceReady() {
        // updateState is skipped only when the recovered alignment exists, its base is fixed and
        // recovery is in mode 3 (set when the data completes) or mode 2 (set by onPick). A null
        // alignment does reach updateState.
        ElevationData elevationData = (ElevationData) this.recovery.alignment;
        if (elevationData == null || !elevationData.baseFixed || (this.recovery.mode != 3 && this.recovery.mode != 2)) {
            this.recovery.updateState(elevationData, this.startJob, this.endJob, this.readOnly);
        }
        Point3 center = getCenter();
        this.center = center;
        Coordinate3 centerCoord = new Coordinate3();
        this.centerCoord = centerCoord;
        ((ElevationData) this.recovery.alignment).computeOffset(center, centerCoord);
        // Every layer of every grid gets its overlay rebuilt through onAnnotationAdded.
        Iterator it = this.grids.iterator();
        while (it.hasNext()) {
            for (Layer layer : (ArrayList<Layer>) ((Grid) it.next()).layers) {
                onAnnotationAdded(layer);
            }
        }
        int size = this.alignments.size();
        ArrayList labels = this.labelTexts;
        if (size > 0) {
            LayerManager layerManager = this.layerManager;
            ExecutionMode executionMode = ExecutionMode.ALIGNMENTS;
            // The alignments group is removed and made again, and each alignment's own layer is
            // removed before it is added, so a repeat call does not stack duplicates; the group
            // title is the label at labelSlot13.
            layerManager.removeLayer(executionMode);
            Canvas2 overlay = this.layerManager.addGroupLayer(executionMode, (String) labels.get(this.labelSlot13));
            for (Alignment alignmentFeature : this.alignments) {
                this.layerManager.removeLayer(alignmentFeature);
                alignmentFeature.setReadOnly(this.readOnly);
                this.layerManager.addAlignment(alignmentFeature, alignmentFeature.file.name, overlay, alignmentFeature.elements);
            }
        }
        // The hidden pipes polyline is built once per ground-data group: only when the current
        // grid has groundData and the layer manager has no layer for it yet. It is registered
        // under that group in the layers map and filled from the linked points and the child
        // shapes.
        BoundingGroup boundingGroup = (BoundingGroup) this.currentGrid.groundData;
        if (boundingGroup != null && this.layerManager.getLayer(boundingGroup) == null) {
            LayerManager layerManager2 = this.layerManager;
            layerManager2.removeLayer(boundingGroup);
            HashMap layerMap = layerManager2.layers;
            layerMap.remove(boundingGroup);
            Polyline polyline = new Polyline(ExecutionMode.PIPES, "Pipes", null, layerManager2.document);
            polyline.enabled = true;
            polyline.setVisible(false);
            layerManager2.notifyLayerAdded(polyline);
            layerMap.put(boundingGroup, polyline);
            LinkedFeature linkedFeature = boundingGroup.other;
            if (linkedFeature != null) {
                polyline.addPointsFrom(linkedFeature);
            }
            FeatureGroup featureGroup = boundingGroup.children;
            if (featureGroup != null) {
                polyline.addShapes(featureGroup.items);
            }
            layerManager2.notifyLayersChanged(polyline);
        }
        // Each design item is matched to overlay elements by case-insensitive name. An item with a
        // feature gets its visibility and fill colours and stops at its first match; a NONE item
        // acts as a container whose children are styled instead.
        ArrayList elementList = this.layerManager.getAllLayers();
        ArrayList designItems = this.layerFeatures;
        if (designItems != null) {
            for (app.measure.overlay.Layer layer : (ArrayList<app.measure.overlay.Layer>) designItems) {
                String name = layer.name;
                for (Element element : (ArrayList<Element>) elementList) {
                    String name2 = ((Drawable2) element).getName();
                    if (name2 != null && name2.compareToIgnoreCase(name) == 0) {
                        if (layer.feature != Feature.NONE) {
                            ((Drawable2) element).setVisible(layer.visible);
                            DesignProjectController.applyFillColors(layer, element);
                            break;
                        } else {
                            // Style each child item of the matching design items by its feature
                            for (app.measure.overlay.Layer layer2 : (ArrayList<app.measure.overlay.Layer>) this.layerFeatures) {
                                if (layer2.name.compareToIgnoreCase(((Drawable2) element).getName()) == 0) {
                                    for (app.measure.overlay.Layer layer3 : (ArrayList<app.measure.overlay.Layer>) layer2.children) {
                                        // A child's style name comes from the cache by its
                                        // feature; adjustment children also take the style at
                                        // labelSlot16 or labelSlot17 when their name contains the
                                        // label at labelSlot15 or labelSlot14, checked in that
                                        // order.
                                        String str = (String) this.cache.get(layer3.feature);
                                        if (str != null) {
                                            DesignProjectController.applyStyleByName(element, str, layer3);
                                        }
                                        if (layer3.feature == Feature.ADJUSTMENT) {
                                            if (layer3.name.contains((CharSequence) labels.get(this.labelSlot15))) {
                                                DesignProjectController.applyStyleByName(element, (String) labels.get(this.labelSlot16), layer3);
                                            } else if (layer3.name.contains((CharSequence) labels.get(this.labelSlot14))) {
                                                DesignProjectController.applyStyleByName(element, (String) labels.get(this.labelSlot17), layer3);
                                            }
                                        }
                                    }
                                    // A matching item with no children applies its own visibility
                                    // to the element.
                                    if (layer2.children.size() == 0) {
                                        ((Drawable2) element).setVisible(layer2.visible);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // onEditStart runs before the hover check below.
        onEditStart();
        // Hover recording stays on only when no layer has linked items
        Iterator it3 = this.grids.iterator();
        // The labelled break leaves both loops at the first layer whose linked points are not
        // empty, clearing recordHover; only running out of grids sets it. With no grids at all,
        // recordHover becomes true.
        search:
        while (true) {
            if (!it3.hasNext()) {
                this.recordHover = true;
                break;
            }
            Iterator it4 = ((Grid) it3.next()).layers.iterator();
            while (true) {
                if (it4.hasNext()) {
                    LinkedFeature linkedFeature2 = ((Layer) it4.next()).points;
                    if (linkedFeature2 != null && linkedFeature2.points.size() > 0) {
                        this.recordHover = false;
                        break search;
                    }
                } else {
                    break;
                }
            }
        }
        setMode(0);
        Vertex vertex = getCurrentVertex();
        // An x of Double.MAX_VALUE marks a vertex with no position and counts like a missing
        // vertex.
        if (vertex == null || ((Point3) vertex).x == Double.MAX_VALUE) {
            this.noPosition = true;
        } else {
            this.noPosition = false;
        }
    }

    @Override
    public final void onAnnotationAdded(Layer layer) {
        boolean hidden;
        Object next;
        // The category picks the key the overlay tree is stored under: categories 0, 1, 5 and 6
        // each use a shared ExecutionMode key, while 4 and 9 use the layer itself. Any other
        // category returns with nothing built. A category-9 layer starts hidden unless it is the
        // current grid's layer.
        switch (CategoryResolver.resolve(layer.category)) {
            case 0:
                next = ExecutionMode.EXISTING;
                hidden = false;
                break;
            case 1:
                next = ExecutionMode.DESIGN;
                hidden = false;
                break;
            case 4:
                next = layer;
                hidden = false;
                break;
            case 5:
                next = ExecutionMode.SUBGRADE;
                hidden = false;
                break;
            case 6:
                next = ExecutionMode.STRIPPING;
                hidden = false;
                break;
            case 9:
                next = layer;
                hidden = this.currentGrid.layer != layer;
                break;
            default:
                return;
        }
        // The old tree under the key is removed first, so building replaces it rather than adding
        // a second one.
        this.layerManager.removeLayer(next);
        this.layerManager.buildLayerTree(next, layer);
        if (hidden) {
            Element layer2 = this.layerManager.getLayer(next);
            if (layer2 != null) {
                ((Drawable2) layer2).setVisible(false);
            }
        }
        LayerManager layerManager = this.layerManager;
        // The element is the group that buildLayerTree made under the layer itself, for every
        // category.
        Element layer3 = (Element) layerManager.layers.get(layer);
        layer3.draw(this.drawContext, 0.0d);
        layerManager.notifyLayersChanged(layer3);
    }

    @Override
    public final void onLayerReset() {
        // Each area measure that has an element is redrawn; measures without one are skipped.
        for (LayerOptions layerOptions : (ArrayList<LayerOptions>) this.areaMeasures) {
            Element layer = this.layerManager.getLayer(layerOptions);
            if (layer != null) {
                layer.draw(this.drawContext, 0.0d);
            }
        }
    }

    /**
     * Each given measure is copied into areaMeasures and gets a mesh layer in the areas group,
     * which is created on first use. startMarker ends on the last copy, or is unchanged for an
     * empty list; the group is drawn once at the end.
     */
    public final void addAreaMeasures(SmartDirtActivity sender, ArrayList layers) {
        LayerManager layerManager = this.layerManager;
        // readOnly is copied to the layer manager before any group or layer is made.
        layerManager.readOnly = this.readOnly;
        ExecutionMode executionMode = ExecutionMode.MEASURE_AREA;
        Canvas2 overlay = layerManager.getGroupLayer(executionMode);
        if (overlay == null) {
            overlay = this.layerManager.addGroupLayer(executionMode, sender.getString(R.string.areas));
        }
        for (LayerOptions layerOptions : (ArrayList<LayerOptions>) layers) {
            LayerOptions layerOptions2 = new LayerOptions(layerOptions);
            this.areaMeasures.add(layerOptions2);
            this.startMarker = layerOptions2;
            this.layerManager.addMeshLayer(layerOptions2, overlay, layerOptions2);
        }
        overlay.draw(this.drawContext, 0.1d);
    }

    /**
     * Same flow as addAreaMeasures for stockpiles: copies go into stockpileMeasures with point
     * layers, and endMarker ends on the last copy.
     */
    public final void addStockpileMeasures(SmartDirtActivity sender, ArrayList layers) {
        LayerManager layerManager = this.layerManager;
        layerManager.readOnly = this.readOnly;
        ExecutionMode executionMode = ExecutionMode.STOCKPILEMEASURE_AREA;
        Canvas2 overlay = layerManager.getGroupLayer(executionMode);
        if (overlay == null) {
            overlay = this.layerManager.addGroupLayer(executionMode, sender.getString(R.string.stockpilemeasures));
        }
        for (LayerOptions layerOptions : (ArrayList<LayerOptions>) layers) {
            LayerOptions layerOptions2 = new LayerOptions(layerOptions);
            this.stockpileMeasures.add(layerOptions2);
            this.endMarker = layerOptions2;
            this.layerManager.addPointLayer(layerOptions2, overlay, layerOptions2);
        }
        overlay.draw(this.drawContext, 0.1d);
    }

    /**
     * A new area measure becomes current and highlighted after the previous one is drawn
     * unhighlighted. If the current measure has no points yet, the call returns and it stays
     * current. When layerManager is null, the measure is still added to the list but gets no
     * layer.
     */
    public final void startAreaMeasure(Context context, String defaultText, long timestamp) {
        ArrayList list = this.areaMeasures;
        DrawContext drawContext = this.drawContext;
        if (list != null && list.size() > 0) {
            LayerOptions current = this.startMarker;
            if (current != null) {
                // An empty measure is reused instead of starting a new one
                if (current.size() < 1) {
                    return;
                }
                AreaMeasure areaMeasure = this.layerManager.getLayerByClassM(this.startMarker);
                if (areaMeasure != null) {
                    areaMeasure.draw(drawContext, 0.0d);
                    areaMeasure.setHighlighted(false);
                    this.layerManager.clearLayer(this.startMarker);
                }
            }
        }
        // Appended at the end, so stepping forward from the previous last measure reaches it.
        LayerOptions layerOptions2 = this.startMarker = new LayerOptions(this, defaultText, timestamp);
        if (list != null) {
            list.add(layerOptions2);
        }
        LayerManager layerManager = this.layerManager;
        if (layerManager != null) {
            ExecutionMode executionMode = ExecutionMode.MEASURE_AREA;
            Canvas2 overlay = layerManager.getGroupLayer(executionMode);
            if (overlay == null) {
                LayerManager layerManager2 = this.layerManager;
                layerManager2.readOnly = this.readOnly;
                overlay = layerManager2.addGroupLayer(executionMode, context.getString(R.string.areas));
            }
            LayerOptions layerOptions3 = this.startMarker;
            AreaMeasure areaMeasure2 = this.layerManager.addMeshLayer(layerOptions3, overlay, layerOptions3);
            areaMeasure2.draw(drawContext, 0.1d);
            areaMeasure2.setHighlighted(true);
            this.layerManager.clearLayer(this.startMarker);
        }
    }

    /**
     * Mirrors startAreaMeasure for stockpiles, with point layers, endMarker and the stockpile
     * group.
     */
    public final void startStockpileMeasure(Context context, String defaultText, long timestamp) {
        ArrayList list = this.stockpileMeasures;
        DrawContext drawContext = this.drawContext;
        if (list != null && list.size() > 0) {
            LayerOptions current = this.endMarker;
            if (current != null) {
                // An empty measure is reused instead of starting a new one
                if (current.size() < 1) {
                    return;
                }
                AreaMeasureOverlay areaMeasureOverlay = this.layerManager.getLayerByClassP(this.endMarker);
                if (areaMeasureOverlay != null) {
                    areaMeasureOverlay.draw(drawContext, 0.0d);
                    areaMeasureOverlay.setHighlighted(false);
                    this.layerManager.clearLayer(this.endMarker);
                }
            }
        }
        LayerOptions layerOptions2 = this.endMarker = new LayerOptions(this, defaultText, timestamp);
        if (list != null) {
            list.add(layerOptions2);
        }
        LayerManager layerManager = this.layerManager;
        if (layerManager != null) {
            ExecutionMode executionMode = ExecutionMode.STOCKPILEMEASURE_AREA;
            Canvas2 overlay = layerManager.getGroupLayer(executionMode);
            if (overlay == null) {
                LayerManager layerManager2 = this.layerManager;
                layerManager2.readOnly = this.readOnly;
                overlay = layerManager2.addGroupLayer(executionMode, context.getString(R.string.stockpilemeasures));
            }
            LayerOptions layerOptions3 = this.endMarker;
            AreaMeasureOverlay areaMeasureOverlay2 = this.layerManager.addPointLayer(layerOptions3, overlay, layerOptions3);
            areaMeasureOverlay2.draw(drawContext, 0.1d);
            areaMeasureOverlay2.setHighlighted(true);
            this.layerManager.clearLayer(this.endMarker);
        }
    }

    /**
     * Moves the current area measure one step forward or back, wrapping at both ends, and returns
     * it after switching to mode 5. With fewer than two measures it only highlights the current
     * one again and returns it, with no removal and no mode change.
     */
    public final LayerOptions nextAreaMeasure(boolean useNextMeasure) {
        clearSelection();
        clearSelection();
        ArrayList list = this.areaMeasures;
        int size = list.size();
        if (size < 2) {
            AreaMeasure areaMeasure = this.layerManager.getLayerByClassM(this.startMarker);
            if (areaMeasure != null) {
                areaMeasure.setHighlighted(true);
            }
            this.layerManager.clearLayer(this.startMarker);
            return this.startMarker;
        }
        LayerOptions layerOptions = this.startMarker;
        // The index is taken before an empty current measure is removed. Later entries shift down
        // by one, so stepping forward first moves the index back by one to land on the neighbour.
        int index = list.indexOf(layerOptions);
        // Empty measures are dropped when moving away from them
        if (layerOptions.size() < 1) {
            list.remove(layerOptions);
            size = list.size();
            if (useNextMeasure) {
                index--;
            }
        }
        // Example with [A, B, C], B current and empty: index 1, B is removed leaving [A, C];
        // forward goes 0 then 1, so C; back goes to 0, so A. A current measure missing from the
        // list gives index -1, so forward lands on the first and back wraps to the last.
        int i = size - 1;
        // The highlight is cleared on the old marker even when that marker was just removed from
        // the list.
        AreaMeasure areaMeasure2 = this.layerManager.getLayerByClassM(this.startMarker);
        if (areaMeasure2 != null) {
            areaMeasure2.setHighlighted(false);
        }
        this.layerManager.clearLayer(this.startMarker);
        if (useNextMeasure) {
            index++;
        } else {
            index--;
        }
        // Below zero wraps to the last entry, past the end to the first.
        if (index < 0) {
            this.startMarker = (LayerOptions) list.get(list.size() - 1);
        } else if (index > i) {
            this.startMarker = (LayerOptions) list.get(0);
        } else {
            this.startMarker = (LayerOptions) list.get(index);
        }
        AreaMeasure areaMeasure3 = this.layerManager.getLayerByClassM(this.startMarker);
        if (areaMeasure3 != null) {
            areaMeasure3.setHighlighted(true);
        }
        this.layerManager.clearLayer(this.startMarker);
        setMode(5);
        return this.startMarker;
    }

    /**
     * Cycles only through stockpile measures whose key equals the current item's name; currentItem
     * must be set. No match clears endMarker and returns null; a single match becomes current
     * without a mode change. Otherwise it steps and wraps like nextAreaMeasure and switches to
     * mode 5.
     */
    public final LayerOptions nextStockpileMeasure(boolean useNextMeasure) {
        int index;
        clearSelection();
        clearSelection();
        String key = this.currentItem.name;
        ArrayList arrayList = new ArrayList();
        ArrayList list = this.stockpileMeasures;
        for (LayerOptions layerOptions : (ArrayList<LayerOptions>) list) {
            // Objects.equals lets a null key match a null item name.
            if (Objects.equals(layerOptions.key, key)) {
                arrayList.add(layerOptions);
            }
        }
        int size = arrayList.size();
        if (size == 0) {
            AreaMeasureOverlay areaMeasureOverlay2 = this.layerManager.getLayerByClassP(this.endMarker);
            if (areaMeasureOverlay2 != null) {
                areaMeasureOverlay2.setHighlighted(false);
            }
            this.layerManager.clearLayer(this.endMarker);
            this.endMarker = null;
            return null;
        }
        if (size == 1) {
            LayerOptions layerOptions2 = this.endMarker = (LayerOptions) arrayList.get(0);
            AreaMeasureOverlay areaMeasureOverlay = this.layerManager.getLayerByClassP(layerOptions2);
            if (areaMeasureOverlay != null) {
                areaMeasureOverlay.setHighlighted(true);
            }
            this.layerManager.clearLayer(this.endMarker);
            return this.endMarker;
        }
        LayerOptions layerOptions3 = this.endMarker;
        // A current marker that is missing or belongs to another item is replaced by the first match.
        if (layerOptions3 == null || !Objects.equals(layerOptions3.key, this.currentItem.name)) {
            layerOptions3 = (LayerOptions) arrayList.get(0);
        }
        int index2 = arrayList.indexOf(layerOptions3);
        // Empty measures are dropped when moving away from them
        if (layerOptions3.size() < 1) {
            // Removal hits both the full list and the filtered view. Example: matches [P, Q, R], Q
            // current and empty, moving back: index 1, Q removed, the index stays 1 and then drops
            // to 0, so P.
            list.remove(layerOptions3);
            arrayList.remove(layerOptions3);
            size = arrayList.size();
            if (useNextMeasure) {
                index2--;
            }
        }
        int i = size - 1;
        // Unhighlights endMarker as it was, which may differ from layerOptions3 when the marker
        // belonged to another item.
        AreaMeasureOverlay areaMeasureOverlay3 = this.layerManager.getLayerByClassP(this.endMarker);
        if (areaMeasureOverlay3 != null) {
            areaMeasureOverlay3.setHighlighted(false);
        }
        this.layerManager.clearLayer(this.endMarker);
        if (useNextMeasure) {
            index = index2 + 1;
        } else {
            index = index2 - 1;
        }
        if (index < 0) {
            this.endMarker = (LayerOptions) arrayList.get(arrayList.size() - 1);
        } else if (index > i) {
            this.endMarker = (LayerOptions) arrayList.get(0);
        } else {
            this.endMarker = (LayerOptions) arrayList.get(index);
        }
        AreaMeasureOverlay areaMeasureOverlay4 = this.layerManager.getLayerByClassP(this.endMarker);
        if (areaMeasureOverlay4 != null) {
            areaMeasureOverlay4.setHighlighted(true);
        }
        this.layerManager.clearLayer(this.endMarker);
        setMode(5);
        return this.endMarker;
    }

    /**
     * Re-derives the recovered alignment for a new base location by shifting the recorded start
     * and end benchmarks by the base's offset from the recorded origin. The origin and benchmarks
     * come from this.alignment, while the result is computed into the recovery's alignment. Throws
     * GeometryException when the origin job has no data.
     */
    public final void recoverPosition(Location location, Point3 point3) throws GeometryException {
        RecoveryStrategy alignmentRecoveryMode = (AlignmentRecoveryMode) this.recovery;
        boolean readOnly = this.readOnly;
        ElevationData alignment = this.alignment;
        Coordinate3 coordinate3 = new Coordinate3();
        coordinate3.setLatLonAlt(location.getLatitude(), location.getLongitude(), location.getAltitude());
        ElevationData elevationData = (ElevationData) alignmentRecoveryMode.alignment;
        DeferredJob deferredJob = alignment.originJob;
        if (deferredJob.hasData) {
            // Shift the start and end benchmarks by the offset of the new base from the recorded origin
            double d = coordinate3.x - deferredJob.position.x;
            double d2 = coordinate3.y - deferredJob.position.y;
            double d3 = coordinate3.z - deferredJob.position.z;
            // Example: origin (10, 20, 5) and new base (12, 19, 5) give an offset of (2, -1, 0),
            // so a start benchmark at (100, 50, 3) moves to (102, 49, 3); the end benchmark moves
            // the same way.
            DeferredJob deferredJob2 = new DeferredJob(alignment.startJob);
            deferredJob2.position.x += d;
            deferredJob2.position.y += d2;
            deferredJob2.position.z += d3;
            DeferredJob deferredJob3 = new DeferredJob(alignment.endJob);
            deferredJob3.position.x += d;
            deferredJob3.position.y += d2;
            deferredJob3.position.z += d3;
            // baseFixed is false while computing, true only while setBasePoint runs, and left
            // false afterwards.
            elevationData.baseFixed = false;
            elevationData.computeAlignment(readOnly, deferredJob2.position, deferredJob2, deferredJob3, point3);
            elevationData.baseFixed = true;
            elevationData.setBasePoint(coordinate3);
            elevationData.baseFixed = false;
        } else {
            throw new GeometryException("Recovery data insufficient");
        }
    }

    /**
     * Returns a copy of the closest hit point, or null when showSelectedPoint is set or nothing
     * lies strictly within maxDistance. The candidates are the other measures in the list chosen
     * by useStockpiles, plus every enabled, visible layer.
     */
    public final Point3 findNearestPoint(Vertex vertex, double maxDistance, LayerOptions measure) {
        ClosestPoint closestPoint = new ClosestPoint();
        boolean z = false;
        if (!this.showSelectedPoint) {
            Iterator iterator = this.useStockpiles ? this.stockpileMeasures.iterator() : this.areaMeasures.iterator();
            // best starts at maxDistance, so a hit at exactly that distance is ignored.
            double best = maxDistance;
            Element measureLayer = measure == null ? null : this.layerManager.getLayer(measure);
            // The all-layer test runs inside this loop, so with an empty list, or one that holds
            // only the excluded measure, nothing is tested and null comes back.
            while (iterator.hasNext()) {
                LayerOptions layerOptions = (LayerOptions) iterator.next();
                if (measure == layerOptions) {
                    continue;
                }
                ClosestPoint closestPointHitTest = ((Drawable2) this.layerManager.getLayer(layerOptions)).hitTest(vertex, maxDistance);
                if (closestPointHitTest != null) {
                    double d = closestPointHitTest.distance;
                    if (d < best) {
                        z = true;
                        closestPoint = closestPointHitTest;
                        best = d;
                    }
                }
                // All visible layers are tested again for each measure, but only a closer hit
                // changes the result. The measure passed in is skipped here too, also inside the
                // group that holds it.
                for (Element element : (ArrayList<Element>) this.layerManager.getAllLayers()) {
                    Drawable2 drawable2 = (Drawable2) element;
                    if (drawable2.enabled && drawable2.isVisible() && element != measureLayer && !drawable2.children.contains(measureLayer)) {
                        ClosestPoint closestPointHitTest3 = drawable2.hitTest(vertex, maxDistance);
                        if (closestPointHitTest3 != null) {
                            double d = closestPointHitTest3.distance;
                            if (d < best) {
                                z = true;
                                closestPoint = closestPointHitTest3;
                                best = d;
                            }
                        }
                    }
                }
            }
        }
        if (z) {
            return new Point3(closestPoint.point);
        }
        return null;
    }

    @Override
    public final void onEditStart() {
        synchronized (this.elementsLock) {
            for (Element element : (ArrayList<Element>) this.topElements) {
                applyDepthOffset(element);
            }
        }
        refreshBenchmarks();
        this.layerManager.removeLayer(ExecutionMode.BASE);
    }

    /**
     * Snaps to the nearest point of the given polygon when it lies strictly closer than
     * maxDistance: the polygon becomes the only selected path, a vertex at the snapped point
     * becomes the selection and mode 0 is set. Otherwise it returns false with the selection
     * cleared.
     */
    public final boolean snapToLine(Polygon pen, Vertex vertex, double maxDistance) {
        // The previous selection is kept as previousSelection and restored to null when nothing snaps.
        PolylineVertex polylineVertex = this.selections.size() > 0 ? (PolylineVertex) this.selections.get(0) : null;
        clearSelection();
        this.previousSelection = polylineVertex;
        this.previousPickPoint = this.pickPoint;
        this.pickPoint = null;
        ClosestPoint closestPoint = new ClosestPoint();
        // Only the vertex's x and y are passed to the nearest-point search.
        pen.nearestPoint(vertex.x, vertex.y, closestPoint);
        if (closestPoint.distance < maxDistance) {
            this.selectedPaths.clear();
            Point3 point3 = new Point3(closestPoint.point);
            this.selectedPaths.add(new PolylineVertex(2, pen));
            addSelection(new PolylineVertex(2, point3));
            refreshSelection();
            setMode(0);
            return true;
        }
        this.previousSelection = null;
        return false;
    }

    /**
     * Like snapToLine, but it tests the measures of the active list and then every enabled,
     * visible layer, keeping the closest hit strictly under maxDistance and recording its element
     * in pickedElement. On a hit, the source polygon, if any, is added to selectedPaths and the
     * point is selected.
     */
    public final boolean snapToNearest(Vertex vertex, double maxDistance) {
        PolylineVertex selectedPoint;
        if (this.selections.size() > 0) {
            selectedPoint = (PolylineVertex) this.selections.get(0);
        } else {
            selectedPoint = null;
        }
        clearSelection();
        this.previousSelection = selectedPoint;
        this.previousPickPoint = this.pickPoint;
        this.pickPoint = null;
        ClosestPoint closestPoint = new ClosestPoint();
        boolean z = false;
        if (!this.showSelectedPoint) {
            double best = maxDistance;
            if (this.useStockpiles) {
                for (LayerOptions layerOptions : (ArrayList<LayerOptions>) this.stockpileMeasures) {
                    AreaMeasure areaMeasure = this.layerManager.getLayerByClassM(layerOptions);
                    if (areaMeasure != null) {
                        ClosestPoint closestPointHitTest = areaMeasure.hitTest(vertex, maxDistance);
                        if (closestPointHitTest != null && closestPointHitTest.distance < best) {
                            this.pickedElement = areaMeasure;
                            z = true;
                            closestPoint = closestPointHitTest;
                            best = closestPointHitTest.distance;
                        }
                    }
                }
            } else {
                for (LayerOptions layerOptions2 : (ArrayList<LayerOptions>) this.areaMeasures) {
                    AreaMeasure areaMeasure2 = this.layerManager.getLayerByClassM(layerOptions2);
                    ClosestPoint closestPointHitTest2 = areaMeasure2.hitTest(vertex, maxDistance);
                    if (closestPointHitTest2 != null && closestPointHitTest2.distance < best) {
                        this.pickedElement = areaMeasure2;
                        z = true;
                        closestPoint = closestPointHitTest2;
                        best = closestPointHitTest2.distance;
                    }
                }
            }
            for (Element element : (ArrayList<Element>) this.layerManager.getAllLayers()) {
                Drawable2 drawable2 = (Drawable2) element;
                // Every AreaMeasure element is skipped in this pass, so measures are only tested
                // through the list loop above.
                if (drawable2.enabled && drawable2.isVisible() && !(element instanceof AreaMeasure)) {
                    ClosestPoint closestPointHitTest3 = drawable2.hitTest(vertex, maxDistance);
                    if (closestPointHitTest3 != null) {
                        double d = closestPointHitTest3.distance;
                        if (d < best) {
                            this.pickedElement = element;
                            z = true;
                            closestPoint = closestPointHitTest3;
                            best = d;
                        }
                    }
                }
            }
        }
        if (!z) {
            this.previousSelection = null;
            return z;
        }
        Polygon polygon = closestPoint.source;
        if (polygon != null) {
            this.selectedPaths.add(new PolylineVertex(2, polygon));
        }
        addSelection(new PolylineVertex(2, closestPoint.point));
        refreshSelection();
        setMode(0);
        return z;
    }

    @Override
    public final void onPick(boolean z, Point3 point3, Coordinate3 coordinate3) {
        ElevationData elevationData = (ElevationData) this.recovery.alignment;
        if (elevationData != null) {
            elevationData.setLocked(false);
            ((ElevationData) this.recovery.alignment).applyPick(z, point3, coordinate3);
            ((ElevationData) this.recovery.alignment).setLocked(true);
        }
        RecoveryStrategy recovery = this.recovery;
        recovery.mode = 2;
        if (recovery.alignment != null) {
            ((ElevationData) recovery.alignment).setLocked(true);
        }
    }

    @Override
    public final LayerOptions createProjectView() {
        // The area marker is created on first request and reused after that.
        if (this.startMarker == null) {
            this.startMarker = new LayerOptions(this);
        }
        return this.startMarker;
    }

    @Override
    public final LayerOptions createDesignView() {
        // A new stockpile marker takes the current item's name as its key, so nextStockpileMeasure
        // finds it among that item's measures.
        if (this.endMarker == null) {
            LayerOptions layerOptions = this.endMarker = new LayerOptions(this);
            Layer layer = this.currentItem;
            if (layer != null) {
                layerOptions.key = layer.name;
            }
        }
        return this.endMarker;
    }

    /** After benchmarks are added, their group is rebuilt. */
    @Override
    public final void refreshViews() {
        refreshBenchmarks();
    }

    /** Listeners redraw. */
    @Override
    public final void refreshDisplay() {
        fireChange(0);
    }

    /** Every grid, layer, benchmark and alignment is built again at the next draw. */
    @Override
    public final void rebuildGraphics() {
        markAllDirty();
    }

    /** A valid position moves the measure markers to it. */
    @Override
    public final void onPositionUpdate(boolean valid, Point3 point, Coordinate3 coordinate) {
        if (valid) {
            updateMarkers(point);
        }
    }

    /** The current area measure, whose layer the reference-layer dialog binds. */
    public final LayerOptions getCurrentOptions() {
        return this.startMarker;
    }

    /**
     * The primary marker is the current area measure; the secondary one is the current stockpile
     * measure.
     */
    @Override
    public final LayerOptions getPrimaryMarker() {
        return this.startMarker;
    }

    @Override
    public final LayerOptions getSecondaryMarker() {
        return this.endMarker;
    }
}
