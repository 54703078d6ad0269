package app.design;

import app.geometry.AreaInfo;
import app.geometry.Polygon;
import app.geometry.PolylineVertex;

import java.util.ArrayList;

/**
 * An area or stockpile measure: its name, outline and picked points, fill style and highlight.
 */
public class LayerOptions {
    public final Object owner;
    public String name;
    public final long created;
    public boolean highlighted;
    public final MeasureShape shape;
    public final MeasureStyle style;
    public String description;
    /** When the measure was last changed. */
    public long timestamp;
    /** The measure's surface totals (cut, fill, depths), made when its volumes are computed. */
    public AreaInfo areaInfo;
    /** The factor fill volumes are scaled by (soil that shrinks when compacted); 1 leaves them. */
    public double shrinkFactor = 1.0;
    /** True when the measure stands for a slice at sliceDepth rather than a named slice surface. */
    public boolean showSeparate;
    public double sliceDepth;
    /** The height typed into the measure's edit panel. */
    public String height;
    /** A value view's number (hasValue tells whether there is one) and label. */
    public boolean hasValue;
    public double value;
    public String label;
    /** The layer of the alignment entry these options belong to; "" when none is chosen. */
    public String layerName = "";

    /** A new, empty, filled measure of owner. */
    public LayerOptions(Object owner, String name, long timestamp) {
        this.owner = owner;
        this.name = name;
        this.created = timestamp;
        this.timestamp = timestamp;
        this.shape = new MeasureShape();
        this.style = new MeasureStyle(true);
    }

    public String getLayerName() {
        return layerName;
    }

    /** A copy of source whose outline and point list can change without touching source's. */
    public LayerOptions(LayerOptions source) {
        this.owner = source.owner;
        this.name = source.name;
        this.created = source.created;
        this.highlighted = source.highlighted;
        this.shape = new MeasureShape(new Polygon(source.shape.polygon), new ArrayList<PolylineVertex>(source.shape.nodes));
        this.style = new MeasureStyle(source.style.enabled);
    }
}
