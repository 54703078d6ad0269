package app.design;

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
    /** Key of the surface layer the measure belongs to, or null. */
    public String key;

    /** A new, empty, filled measure of owner. */
    public LayerOptions(Object owner, String name, long timestamp) {
        this.owner = owner;
        this.name = name;
        this.created = timestamp;
        this.shape = new MeasureShape();
        this.style = new MeasureStyle(true);
    }

    /** A new, empty measure of owner, named later, created now. */
    public LayerOptions(Object owner) {
        this(owner, null, System.currentTimeMillis());
    }

    /** The number of points picked for the measure. */
    public int size() {
        return shape.nodes.size();
    }

    /** A copy of source whose outline and point list can change without touching source's. */
    public LayerOptions(LayerOptions source) {
        this.owner = source.owner;
        this.name = source.name;
        this.created = source.created;
        this.highlighted = source.highlighted;
        this.key = source.key;
        this.shape = new MeasureShape(new Polygon(source.shape.polygon), new ArrayList<PolylineVertex>(source.shape.nodes));
        this.style = new MeasureStyle(source.style.enabled);
    }
}
