/*
 * Keeps a map from key objects to the overlay elements drawn on the map, and builds those elements
 * from survey layers, contours, annotations, alignments and measures. Most add methods throw
 * DuplicateLayerException when a checked key is already mapped. Otherwise they build the element
 * under its parent, pass it to notifyLayerAdded, store it in the map and announce it to listeners
 * as changed. Tree builders such as addMainLayer and buildLayerTree create several children and
 * announce the changes once at the end, as one array. Removal walks a subtree children-first,
 * drops every key from the map and hands the whole array to each registered listener.
 */
package layers;

import android.util.Log;

import app.alignment.SurveyAlignmentController;
import app.design.ExecutionMode;
import app.design.LayerOptions;
import app.geometry.Alignment;
import app.geometry.AlignmentElement;
import app.geometry.Aggregate;
import app.geometry.Attributes;
import app.geometry.BoundingBox;
import app.geometry.BoundingGroup;
import app.geometry.Contour;
import app.geometry.ContourSource;
import app.geometry.FeatureGroup;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.ShapeAccumulator;
import app.markup.RenderSettings;
import app.measure.overlay.AbstractLayerManager;
import app.measure.overlay.AreaMeasure;
import app.measure.overlay.AreaMeasureOverlay;
import app.measure.overlay.Canvas2;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.measure.overlay.FilterLayer;
import app.measure.overlay.IsopachLayer;
import app.measure.overlay.LabelGroup;
import app.measure.overlay.LayerListener;
import app.measure.overlay.LayerListener2;
import app.measure.overlay.MarkerElement;
import app.measure.overlay.Polyline;
import app.measure.overlay.PolylineOverlay;
import app.records.FilterKey;
import app.scene.Project;
import app.style.PlainStyle;
import app.util.CategoryResolver;

import com.dratalia.model.layer.DuplicateLayerException;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartsuite.graphics.GraphicTexture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class LayerManager extends AbstractLayerManager {
    public Project document;
    public SmartDirtActivity activity;
    /**
     * Maps each key to its Element. A key is a Layer, a Contour, an ExecutionMode constant, or for
     * type 10 layers the source object itself. The map compares keys with equals and hashCode,
     * while findChildByKey compares them by identity.
     */
    public HashMap layers;
    /**
     * Passed only to the PolylineOverlay and FilterLayer layers built here.
     */
    public boolean readOnly;
    /**
     * Handed to every OverlayLayer built here as its view context, which its draw method uses to
     * create render builders.
     */
    public final SurveyAlignmentController settings;
    /** While set, the layers created are drawn in this style (selected or plain). */
    public PlainStyle elementStyle;

    /**
     * Starts with an empty listener list and an empty key map, so no layer exists until an add
     * method runs.
     */
    public LayerManager(SmartDirtActivity smartDirtActivity, Project project, boolean readOnly, SurveyAlignmentController surveyAlignmentController) {
        this.listeners = new ArrayList();
        this.document = project;
        this.readOnly = readOnly;
        this.activity = smartDirtActivity;
        this.layers = new HashMap();
        this.settings = surveyAlignmentController;
    }

    /**
     * Returns the first direct child whose key is the same object as obj, compared with == and not
     * equals. Returns null when element is null, has no child list, or no child matches.
     * Grandchildren are not searched.
     */
    public static Element findChildByKey(Element element, Object obj) {
        if (element != null) {
            ArrayList arrayList = ((Drawable2) element).children;
            if (arrayList != null) {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Element element2 = (Element) it2.next();
                    if (((Drawable2) element2).key == obj) {
                        return element2;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Appends every descendant of element in depth-first pre-order, each child followed by its own
     * subtree, without element itself. Every visited child list must be non-null because it is
     * iterated unchecked. Example: a root with children A (which has child A1) and B yields [A,
     * A1, B].
     */
    public static void collectDescendants(Element element, ArrayList arrayList) {
        if (element != null) {
            Iterator it2 = ((Drawable2) element).children.iterator();
            while (it2.hasNext()) {
                Element element2 = (Element) it2.next();
                arrayList.add(element2);
                collectDescendants(element2, arrayList);
            }
        }
    }

    /**
     * Builds a top group keyed by layer and named after layer2, with one OverlayLayer per contour
     * of layer2. Only layer is checked for duplicates. Contour keys and the SPERIMETER key are put
     * without a check, so an existing entry under them is replaced in the map.
     */
    public final Canvas2 addMainLayer(Layer layer, Layer layer2) {
        if (this.layers.containsKey(layer)) {
            Log.e("k1.a", "Duplicate layer " + layer);
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        ArrayList arrayList = new ArrayList();
        Canvas2 mainLayer = new Canvas2(
                layer,
                layer2.name,
                this.document);

        // Made visible before listeners hear of it, so they see the group as shown from the start.
        mainLayer.visible = true;
        notifyLayerAdded(mainLayer);
        this.layers.put(layer, mainLayer);

        // Only the main layer goes into this list, so the change notification at the end names it
        // alone. The contour layers reach listeners only through notifyLayerAdded.
        arrayList.add(mainLayer);
        Iterator<Contour> it2 = layer2.contours.iterator();

        while (it2.hasNext()) {
            Contour contour = it2.next();
            String contourName = contour.name;
            // A contour whose name contains "Fixed" gets the fixed style in OverlayLayer. The
            // match is case-sensitive, so a name containing only "fixed" keeps the normal style.
            OverlayLayer contourLayer = new OverlayLayer(
                    contour,
                    contour.name, mainLayer,
                    this.document,
                    this.activity,
                    this.settings,
                    contourName.contains("Fixed"));

            contourLayer.managed = true;
            notifyLayerAdded(contourLayer);
            this.layers.put(contour, contourLayer);


            // Point features and polygons from the contour's attributes are copied into its layer.
            // A missing attributes object, point list or polygon list is skipped.
            Attributes attributes = contour.attributes;
            if (attributes != null) {
                LinkedFeature linkedFeature = attributes.points;
                if (linkedFeature != null) {
                    contourLayer.addPointsFrom(linkedFeature);
                }

                Aggregate aggregate = attributes.aggregate;
                if (aggregate != null && aggregate.polygons != null) {
                    contourLayer.addShapes(aggregate.polygons);
                }

            }

            // A fixed contour with a clip polygon also gets a perimeter layer under the main
            // group, whose draw outlines the clip and marks its vertices with arrows.
            if(contour.name.contains("Fixed")) {

                Polygon fixedPoly = contour.clip;
                if (fixedPoly !=null) {

                    OverlayLayer perimeterLayer = new OverlayLayer(

                            ExecutionMode.SPERIMETER,
                            "SPERIMETER",
                            mainLayer,
                            this.document,
                            this.activity,
                            this.settings,
                            contour.name.contains("Fixed"));

                    perimeterLayer.managed = true;
                    notifyLayerAdded(perimeterLayer);
                    // Stored under the layer's own key, which is SPERIMETER, so the map holds at
                    // most one such layer at a time.
                    this.layers.put(perimeterLayer.key, perimeterLayer);

                    // Assigned after notifyLayerAdded. draw reads it on each call, so it takes
                    // effect from the next draw.
                    perimeterLayer.highlightShape = fixedPoly;
                }
            }
        }

        notifyLayersChanged((Element[]) arrayList.toArray(new Element[arrayList.size()]));

        return mainLayer;
    }

    /**
     * Adds a PolylineOverlay with canvas2 as parent. The duplicate test looks at contourSource,
     * while the new layer is stored under obj.
     */
    public final PolylineOverlay addKeyedLayer(Object obj, Canvas2 canvas2, ContourSource contourSource) {
        if (this.layers.containsKey(contourSource)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        PolylineOverlay polylineOverlay = new PolylineOverlay(obj, canvas2, this.document, this.readOnly, contourSource);
        notifyLayerAdded(polylineOverlay);
        this.layers.put(obj, polylineOverlay);
        notifyLayersChanged(polylineOverlay);
        return polylineOverlay;
    }

    /**
     * Removes the layer under obj and all its descendants from the map. It then hands every
     * removed element, leaves first and the named layer last, to each non-null entry of listeners
     * via layerDeleted. An unknown key does nothing and sends no notification.
     */
    public final void removeLayer(Object obj) {
        ArrayList arrayList = new ArrayList();
        Element element = (Element) this.layers.get(obj);
        if (element != null) {
            collectAndRemove(element, arrayList);
            Element[] elementArr = (Element[]) arrayList.toArray(new Element[arrayList.size()]);
            if (elementArr != null) {
                Iterator it2 = this.listeners.iterator();
                while (it2.hasNext()) {
                    LayerListener2 layerListener2 = (LayerListener2) it2.next();
                    if (layerListener2 != null) {
                        layerListener2.layerDeleted(elementArr);
                    }
                }
            }
        }
    }

    /**
     * Returns null for an unknown key and throws ClassCastException when the key holds a layer
     * that is not a Canvas2.
     */
    public final Canvas2 getGroupLayer(Object obj) {
        return (Canvas2) ((Element) this.layers.get(obj));
    }

    /**
     * Returns the layer only when its runtime class is exactly AreaMeasure. Subclasses, other
     * types and unknown keys all give null.
     */
    public final AreaMeasure getLayerByClassM(Object obj) {
        Element element = (Element) this.layers.get(obj);
        if (element == null || element.getClass() != AreaMeasure.class) {
            return null;
        }
        return (AreaMeasure) element;
    }

    /**
     * Same exact-class test as getLayerByClassM, here for AreaMeasureOverlay layers such as those
     * made by addPointLayer.
     */
    public final AreaMeasureOverlay getLayerByClassP(Object obj) {
        Element element = (Element) this.layers.get(obj);
        if (element == null || element.getClass() != AreaMeasureOverlay.class) {
            return null;
        }
        return (AreaMeasureOverlay) element;
    }

    @Override // app.measure.overlay.AbstractLayerManager
    public final ArrayList getAllLayers() {
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.layers.keySet()) {
            arrayList.add((Element) this.layers.get(obj));
        }
        return arrayList;
    }

    /**
     * When elementStyle is set, copies its selection flag onto the new element before the listener
     * sees it; with no style the element keeps its own flag. Every caller here runs this before
     * putting the element in the map, so the element is not yet in the map during layerAdded.
     */
    public final void notifyLayerAdded(Drawable2 drawable2) {
        if (this.elementStyle != null) {
            drawable2.selected = this.elementStyle.isSelection();
        }
        // Uses the single listener field for additions, while removeLayer sends deletions to the
        // listeners list.
        LayerListener layerListener = (LayerListener) this.listener;
        if (layerListener != null) {
            layerListener.layerAdded(drawable2);
        }
    }

    /**
     * Post-order walk: each child's subtree is added before element itself, and every visited key
     * is removed from the map. A null child list is allowed. Example: P with children C1 and C2
     * yields [C1, C2, P].
     */
    public final void collectAndRemove(Element element, ArrayList arrayList) {
        ArrayList arrayList2 = ((Drawable2) element).children;
        if (arrayList2 != null) {
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                collectAndRemove((Element) it2.next(), arrayList);
            }
        }
        arrayList.add(element);
        this.layers.remove(((Drawable2) element).key);
    }

    /** The group layer under key, added with name when there is none yet. */
    public final Canvas2 obtainLayer(Object key, String name) {
        Canvas2 group = getGroupLayer(key);
        return group != null ? group : addGroupLayer(key, name);
    }

    /** The marker of a measure: its layer when that is a marker, else the first marker among its children. */
    public final MarkerElement findMarker(LayerOptions options) {
        Element element = getLayer(options);
        // A null layer passes through the cast and returns null. Otherwise only the direct
        // children are searched, in order.
        if (element instanceof MarkerElement || element == null) {
            return (MarkerElement) element;
        }
        for (Element child : ((Drawable2) element).children) {
            if (child instanceof MarkerElement) {
                return (MarkerElement) child;
            }
        }
        return null;
    }

    /** Tells the listeners that the measure's layer changed (its highlight), so the map is drawn again. */
    public final void clearLayer(LayerOptions options) {
        Element element = getLayer(options);
        if (element != null) {
            notifyLayersChanged(element);
        }
    }

    /** The alignment's centreline, from the start of each element to the end of the last, as a line under parent. */
    public final Polyline addAlignment(Alignment alignment, String name, Canvas2 parent, ArrayList elements) {
        // Example: elements A (start p0, end p1) and B (start p1, end p2) give vertices [p0, p1,
        // p2]. An empty list gives an empty polygon. Throws DuplicateLayerException through
        // addLayerWithSource when alignment is already a key.
        ArrayList vertices = new ArrayList();
        for (Object item : elements) {
            vertices.add(((AlignmentElement) item).start);
        }
        if (!elements.isEmpty()) {
            vertices.add(((AlignmentElement) elements.get(elements.size() - 1)).end);
        }
        return addLayerWithSource(alignment, name, parent, new Polygon(vertices));
    }

    @Override // app.measure.overlay.AbstractLayerManager
    public final Element getLayer(Object obj) {
        return (Element) this.layers.get(obj);
    }

    /** Tells the listeners that the layer under key changed, so it is drawn again; nothing when there is none. */
    public final void refreshLayer(Object key) {
        Element element = getLayer(key);
        if (element != null) {
            refreshLayers(element);
        }
    }

    /**
     * Adds or extends an annotation line under element for the layer's bounding group. Types 2, 1,
     * 6 and 7 map to fixed ExecutionMode keys, and type 10 uses the group object itself as key.
     * Returns null when the layer has no group or its type has no key. bool must be non-null,
     * since it is unboxed, and decides whether listeners hear of the change here.
     */
    public final Polyline addAnnotationLayer(Layer layer, Element element, Boolean bool) {
        Polyline annotation;
        BoundingGroup boundingGroup = layer.group;
        int type = layer.type;
        if (boundingGroup != null) {
            SmartDirtActivity smartDirtActivity = this.activity;
            String string = smartDirtActivity.getString(R.string.annotations);
            ExecutionMode none = ExecutionMode.NONE;
            Object key = none;
            if (type == 2) {
                key = ExecutionMode.DANNOTATION;
            } else if (type == 1) {
                key = ExecutionMode.EANNOTATION;
            }else if (type == 6) {
                key = ExecutionMode.SUBANNOTATION;
            }else if (type == 7) {
                key =  ExecutionMode.STRIPANNOTATION;
            }else if (type == 10) {
                key =  boundingGroup;
            }
            if (key != none) {
                // Looked up by identity among element's direct children only. An existing line is
                // reused, unlike the add methods that throw on a duplicate.
                Polyline annotation2 =  (Polyline) findChildByKey(element, key);
                if (annotation2 == null) {
                    Polyline annotation3 = new Polyline( key, string, element, this.document);
                    annotation2 = annotation3;
                    annotation3.managed = true;
                    notifyLayerAdded(annotation3);
                    this.layers.put(key, annotation3);
                    // Only per-group annotation lines take the survey trace colour. The resource
                    // colour is an ARGB int, unpacked into RGBA floats in the range 0 to 1. For
                    // example, 0xFF336699 gives 0.2, 0.4, 0.6 and 1.0.
                    if (key ==boundingGroup) {
                        int color = smartDirtActivity.getResources().getColor(R.color.survey_trace);
                        annotation2.color = new float[]{
                                (float) (((color >> 16) & 0xff) / 255.0d),
                                (float) (((color >> 8) & 0xff) / 255.0d),
                                (float) ((color & 0xff) / 255.0d),
                                (float) (((color >> 24) & 0xff) / 255.0d)
                        };
                    }
                }
                // Points and shapes are appended on every call, also to a reused line.
                LinkedFeature linkedFeature = boundingGroup.other;
                if (linkedFeature != null) {
                    annotation2.addPointsFrom(linkedFeature);
                }
                FeatureGroup featureGroup = boundingGroup.children;
                if (featureGroup != null) {
                    annotation2.addShapes(featureGroup.items);
                }
                annotation= annotation2;
            } else {
                annotation = null;
            }
        }
        else
            annotation =  null;


        if (bool && annotation != null) {
            notifyLayersChanged(annotation);
        }

        return annotation;
    }



    /**
     * Builds the isopach group under THREE_D_DISPLAY with two children, a thickness layer and a
     * Contours line, and registers all three in the map.
     */
    public final IsopachLayer addIsopachLayer() {

        ExecutionMode key = ExecutionMode.THREE_D_DISPLAY;

        if (this.layers.containsKey(key)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        // Any earlier Contours layer is removed first, which also reports it and its subtree to
        // the deletion listeners.
        removeLayer(ExecutionMode.CONTOURS);
        IsopachLayer isopachLayer = new IsopachLayer(key, null, this.document);
        isopachLayer.label = "Isopach";

        IsopachLayer thickness = new IsopachLayer(this.document);
        isopachLayer.thickness = thickness;
        Polyline contours = new Polyline(ExecutionMode.CONTOURS, "Contours", null, this.document);
        ArrayList arrayList2 = isopachLayer.children;
        // The contains checks keep a child from being added twice, and the parent link is set
        // alongside.
        if (!arrayList2.contains(thickness)) {
            arrayList2.add(thickness);
            thickness.parent = isopachLayer;
        }
        ArrayList arrayList3 = isopachLayer.children;
        if (!arrayList3.contains(contours)) {
            arrayList3.add(contours);
            contours.parent = isopachLayer;
        }
        Project project = isopachLayer.project;
        ExecutionMode none = ExecutionMode.NONE;
        float[] color = (float[]) project.colors.get(none);
        isopachLayer.color = color == null ? (float[]) project.colors.get(none) : color;
        isopachLayer.visible = true;
        // Only the group passes through notifyLayerAdded. Its children are put in the map
        // directly, so the added-listener and elementStyle never see them.
        notifyLayerAdded(isopachLayer);
        this.layers.put(key, isopachLayer);
        Iterator it2 = isopachLayer.children.iterator();
        while (it2.hasNext()) {
            Element element = (Element) it2.next();
            this.layers.put(((Drawable2) element).key, element);
        }
        // The change notification lists the descendants only, thickness then contours, and not the
        // group itself.
        ArrayList arrayList = new ArrayList();
        collectDescendants(isopachLayer, arrayList);
        notifyLayersChanged((Element[]) arrayList.toArray(new Element[arrayList.size()]));
        return isopachLayer;
    }

    /**
     * Pattern shared by the single-layer add methods below: reject a mapped key, build the
     * element, tell the added-listener, store it, then announce it as changed. The group starts
     * empty; callers pass it as parent to put layers under it.
     */
    public final Canvas2 addGroupLayer(
            Object obj,
            String name) {
        if (this.layers.containsKey(obj)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }

        Canvas2 groupLayer = new Canvas2(
                obj,
                name,
                this.document);

        notifyLayerAdded(groupLayer);
        this.layers.put(obj, groupLayer);
        notifyLayersChanged(groupLayer);
        return groupLayer;
    }

    public final FilterLayer addDataLayer(Object obj, Canvas2 canvas2, FilterKey filterKey) {
        // As in addKeyedLayer, the duplicate test uses filterKey while the layer is stored under
        // obj.
        if (this.layers.containsKey(filterKey)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        FilterLayer bpolyLayerImpl = new FilterLayer(obj, canvas2, this.document, this.readOnly, filterKey);
        notifyLayerAdded(bpolyLayerImpl);
        this.layers.put(obj, bpolyLayerImpl);
        notifyLayersChanged(bpolyLayerImpl);
        return bpolyLayerImpl;
    }

    /**
     * featureGroup must be non-null. Both its items and the loose points in collection are copied
     * into the line before it is announced.
     */
    public final Polyline addFilteredLayer(Object obj, String str, Canvas2 canvas2, FeatureGroup featureGroup, Collection collection) {
        if (this.layers.containsKey(obj)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        Polyline polyline = new Polyline(obj, str, canvas2, this.document);
        polyline.addShapes(featureGroup.items);
        polyline.addPoints(collection);
        notifyLayerAdded(polyline);
        this.layers.put(obj, polyline);
        notifyLayersChanged(polyline);
        return polyline;
    }

    /**
     * Draws one polygon as a line under canvas2. addAlignment uses it for centrelines.
     */
    public final Polyline addLayerWithSource(Object obj, String str, Canvas2 canvas2, Polygon polygon) {


        if (this.layers.containsKey(obj)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }


        Polyline layer = new Polyline(obj,str,canvas2,this.document);
        layer.addShape(polygon);
        notifyLayerAdded(layer);
        this.layers.put(obj, layer);
        notifyLayersChanged(layer);


        return layer;
    }

    /**
     * options.style must be non-null, because its enabled flag is passed to the new AreaMeasure.
     * getLayerByClassM finds the layer again by key.
     */
    public final AreaMeasure addMeshLayer(Object obj, Canvas2 canvas2, LayerOptions options) {
        if (this.layers.containsKey(obj)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        AreaMeasure areaMeasure = new AreaMeasure(obj, canvas2, this.document, options, options.style.enabled);
        notifyLayerAdded(areaMeasure);
        this.layers.put(obj, areaMeasure);
        notifyLayersChanged(areaMeasure);
        return areaMeasure;
    }

    /**
     * Like addPatternLayer, but it needs a Canvas2 parent and passes scale to the LabelGroup.
     */
    public final LabelGroup addScaledLayer(Object obj, Canvas2 canvas2, RenderSettings settings, GraphicTexture graphicTexture, float scale) {
        if (this.layers.containsKey(obj)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        LabelGroup labelGroupImpl = new LabelGroup(obj, canvas2, this.document, settings, graphicTexture, scale);
        notifyLayerAdded(labelGroupImpl);
        this.layers.put(obj, labelGroupImpl);
        notifyLayersChanged(labelGroupImpl);
        return labelGroupImpl;
    }

    /**
     * The parent here may be any Element, not only a Canvas2.
     */
    public final LabelGroup addPatternLayer(Object obj, Element element, RenderSettings settings, GraphicTexture graphicTexture) {

        if (this.layers.containsKey(obj)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        LabelGroup labelGroupImpl = new LabelGroup(obj, element, this.document, settings, graphicTexture);
        notifyLayerAdded(labelGroupImpl);
        this.layers.put(obj, labelGroupImpl);
        notifyLayersChanged(labelGroupImpl);
        return labelGroupImpl;
    }

    /**
     * Counterpart of addMeshLayer for AreaMeasureOverlay; getLayerByClassP finds the layer again.
     */
    public final AreaMeasureOverlay addPointLayer(Object obj, Canvas2 canvas2, LayerOptions options) {
        if (this.layers.containsKey(obj)) {
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        AreaMeasureOverlay areaMeasureOverlay = new AreaMeasureOverlay(obj, canvas2, this.document, options, options.style.enabled);
        notifyLayerAdded(areaMeasureOverlay);
        this.layers.put(obj, areaMeasureOverlay);
        notifyLayersChanged(areaMeasureOverlay);
        return areaMeasureOverlay;
    }

    /**
     * Rebuilds the tree for a survey layer. obj is used only in the duplicate check; the group
     * itself is keyed by layer, and an earlier tree under layer is removed first. Each contour's
     * accumulators are sorted into category lines and its attributes into an attributes line,
     * followed by the annotation line. The children made here are announced together at the end,
     * while the group is announced by addGroupLayer.
     */
    public final Canvas2 buildLayerTree(Object obj, Layer layer) {

        if (this.layers.containsKey(obj)) {
            Log.e("k1.a", "Duplicate layer " + obj);
            throw new DuplicateLayerException("Duplicate layer associated with this key");
        }
        ArrayList arrayList = new ArrayList();


        // Without this removal, addGroupLayer would throw for a layer already in the map.
        // removeLayer also drops and reports the whole old subtree.
        if (this.layers.containsKey(layer)) {
            removeLayer(layer);
        }
        Canvas2 groupLayer = addGroupLayer(layer, layer.name);
        int type = layer.type;
        Iterator<Contour> it2 = layer.contours.iterator();
        while (it2.hasNext()) {
            Contour contour = it2.next();
            Iterator it3 = contour.accumulators.iterator();
            while (it3.hasNext()) {
                ShapeAccumulator shapeAccumulator = (ShapeAccumulator) it3.next();
                // The key stays NONE unless a branch below sets it. All accumulators whose
                // category and type leave it NONE share one line keyed NONE under this group.
                Object key = ExecutionMode.NONE;
                String string =  this.activity.getString(R.string.region_label);
                // Category 1 is skipped. Category 5 takes the fallback branch with mode 3 and then
                // gets the balance key and label below. Any other unmatched category keeps NONE,
                // the region label and mode 3.
                int categoryOf = CategoryResolver.resolve(shapeAccumulator.level);
                int drawMode;
                if (categoryOf == 0) {
                    string =  this.activity.getString(R.string.perimeter);

                        // Perimeter key by layer type. Type 10 uses the accumulator itself as key,
                        // so each accumulator gets its own line. An unlisted type keeps NONE.
                        if (type == 2) {
                            key = ExecutionMode.DPERIMETER;
                        }else  if (type == 6) {
                            key = ExecutionMode.SUBPERIMETER;
                        }else  if (type == 1) {
                            key = ExecutionMode.EPERIMETER;
                        }else if (type == 7){
                            key = ExecutionMode.STRIPPERIMETER;
                        }else  if (type == 5) {
                            key = ExecutionMode.IPERIMETER;
                       } else if (type == 10) {
                            key =  shapeAccumulator;
                        }else  if (type == 4) {
                        key = ExecutionMode.SPERIMETER;
                        }

                    Aggregate aggregate = shapeAccumulator.aggregate;
                    if (aggregate != null && aggregate.polygons != null) {
                        // Flat only when every polygon lies at elevation zero
                        Boolean flat = Boolean.TRUE;
                        // Example: boxes that all run from z 0 to z 0 keep mode 1, while one box
                        // with max z 2.5 gives mode 3. An empty polygon list leaves flat true, so
                        // mode 1. No aggregate at all gives mode 3.
                        for (Polygon polygon : (ArrayList<Polygon>) aggregate.polygons) {
                            BoundingBox box = polygon.copyBounds();
                            double z = ((Point3) box.max).z;
                            if (z != ((Point3) box.min).z || z != 0.0d) {
                                flat = Boolean.FALSE;
                            }
                        }
                        drawMode = flat ? 1 : 3;
                    } else {
                        drawMode = 3;
                    }
                } else if (categoryOf == 1) {
                    continue;
                } else if (categoryOf == 2) {
                    // Types 2 and 6 get sectional keys. Any other type falls back to STRIPREGION
                    // with a separate label resource; category 3 uses the same key for those
                    // types, so both categories can end up in one line.
                    if (type == 2) {
                        string =  this.activity.getString(R.string.sectionals);
                        key =ExecutionMode.DSECTIONAL;
                    }else   if (type == 6) {
                        string =  this.activity.getString(R.string.sectionals);
                        key =ExecutionMode.SSECTIONAL;
                    } else {
                        string =  this.activity.getString(2131755496);
                        key =  ExecutionMode.STRIPREGION;
                    }
                    drawMode = 1;
                } else if (categoryOf == 3) {

                    if (type == 2) {
                        key = ExecutionMode.DREGION;
                    } else  if (type == 6) {
                        key = ExecutionMode.SUBREGION;
                    }else
                       key = ExecutionMode.STRIPREGION;

                    string =  this.activity.getString(R.string.region_label);
                    drawMode = 1;
                } else if (categoryOf != 4) {
                    drawMode = 3;
                } else {
                    key = ExecutionMode.CUTFILL;
                    string =  this.activity.getString(R.string.changes_label);
                    drawMode = 1;
                }
                if (categoryOf == 5) {
                    key =ExecutionMode.BALANCE;
                    string =  this.activity.getString(R.string.balance_label);
                }
                // Found by identity among the group's direct children, so accumulators of one key
                // across all contours collect into one line. Its label and mode come from
                // whichever accumulator created it first.
                Polyline categoryLayer = (Polyline) findChildByKey(groupLayer, key);
                if (categoryLayer == null) {
                    categoryLayer = new Polyline(key, string, groupLayer, this.document);
                    categoryLayer.managed = true;
                    categoryLayer.mode = drawMode;
                    notifyLayerAdded(categoryLayer);
                    this.layers.put(key, categoryLayer);
                    arrayList.add(categoryLayer);
                }
                // Polygons are appended even to a reused line. A missing aggregate adds nothing,
                // but the line stays in place.
                Aggregate aggregate2 = shapeAccumulator.aggregate;
                if (aggregate2 != null && aggregate2.polygons != null) {
                    categoryLayer.addShapes(aggregate2.polygons);
                }
            }
            Attributes attributes = contour.attributes;
            if (attributes != null) {
                // Attribute points and polygons go to one line per key, drawn in mode 3. Type 10
                // uses the attributes object as key, and an unlisted type skips the attributes.
                Object attributesKey = ExecutionMode.NONE;

                        if (type == 2) {
                            attributesKey = ExecutionMode.DESIGN;
                        } else if (type == 1) {
                            attributesKey =  ExecutionMode.EXISTING;
                        } else  if (type == 6) {
                            attributesKey =  ExecutionMode.SUBGRADE;
                        } else  if (type == 7) {
                            attributesKey =  ExecutionMode.STRIPPING;
                        } else  if (type == 4) {
                            attributesKey =  ExecutionMode.SURVEY;
                        }  else  if (type == 10) {
                            attributesKey =  attributes;
                        }else  if (type == 5) {
                            attributesKey = ExecutionMode.INTERMEDIATE;
                        }
                if (attributesKey != ExecutionMode.NONE) {
                    String string3 =  this.activity.getString(R.string.attributes_label) ;
                    Polyline attributesLayer = (Polyline) findChildByKey(groupLayer, attributesKey);
                    if (attributesLayer == null) {
                        attributesLayer = new Polyline(attributesKey, string3, groupLayer, this.document);
                        attributesLayer.managed = true;
                        attributesLayer.mode = 3;
                        notifyLayerAdded(attributesLayer);
                        this.layers.put(attributesKey, attributesLayer);
                        arrayList.add(attributesLayer);
                    }
                    LinkedFeature linkedFeature = attributes.points;
                    if (linkedFeature != null) {
                        attributesLayer.addPointsFrom(linkedFeature);
                    }
                    Aggregate aggregate3 = attributes.aggregate;
                    if (aggregate3 != null && aggregate3.polygons != null) {
                        attributesLayer.addShapes(aggregate3.polygons);
                    }
                }
            }
        }

        // FALSE holds back the annotation's own change notification so that it goes out in the
        // batch below.
        Polyline annotation = addAnnotationLayer(layer, groupLayer, Boolean.FALSE);
        if (annotation != null) {
            arrayList.add(annotation);
        }
        notifyLayersChanged((Element[]) arrayList.toArray(new Element[arrayList.size()]));
        return groupLayer;
    }
}
