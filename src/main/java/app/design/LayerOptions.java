package app.design;

import app.geometry.AreaInfo;
import app.geometry.Grid;
import app.geometry.GridSampler;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.PolylineVertex;

import com.dratalia.geometry.GeometryException;

import java.util.ArrayList;

/**
 * An area or stockpile measure: its name, outline and picked points, fill style and highlight.
 */
public class LayerOptions {
    public final Object owner;
    public String name;
    /** The creation time in ms, which also names the measure's file in the project store. */
    public final long id;
    public String description = "";
    public String modifiedBy;
    public long modifiedTime;
    /** Vertical offset of the measure in m. */
    public double offset;
    /** Result of the last calculation, or null before the first. */
    public AreaInfo areaInfo;
    /** Stockpile measures: the surfaces the volume is taken between, or null with only their name known. */
    public GridSampler surface;
    /** Stockpile measures: the base surface's name, as read from the project store. */
    public String surfaceName;
    /** Elevation range the calculation counts. */
    public double minElevation = -Double.MAX_VALUE;
    public double maxElevation = Double.MAX_VALUE;
    public boolean highlighted;
    public final MeasureShape shape;
    public final MeasureStyle style;
    /** Key of the surface layer the measure belongs to, or null. */
    public String key;
    /** When the measure was last changed. */
    public long timestamp;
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
        this.id = timestamp;
        this.timestamp = timestamp;
        this.shape = new MeasureShape();
        this.style = new MeasureStyle(true);
    }

    public String getLayerName() {
        return layerName;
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
        this.id = source.id;
        this.highlighted = source.highlighted;
        this.key = source.key;
        this.shape = new MeasureShape(new Polygon(source.shape.polygon), new ArrayList<PolylineVertex>(source.shape.nodes));
        this.style = new MeasureStyle(source.style.enabled);
        this.description = source.description;
        this.modifiedBy = source.modifiedBy;
        this.modifiedTime = source.modifiedTime;
        this.offset = source.offset;
        this.areaInfo = source.areaInfo;
        this.surfaceName = source.surfaceName;
        this.surface = source.surface;
        this.minElevation = source.minElevation;
        this.maxElevation = source.maxElevation;
        this.shrinkFactor = source.shrinkFactor;
        this.timestamp = source.timestamp;
    }

    /** Makes the outline the polygon's points, each one a picked point. */
    public void setOutline(Polygon outline) {
        shape.polygon.clear();
        shape.nodes.clear();
        for (Object point : outline.vertices) {
            shape.polygon.add(point);
            shape.nodes.add(new PolylineVertex((Point3) point));
        }
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    /** The stored area in m2 (shown until the measure is calculated again). */
    public void setAreaValue(double value) {
        areaInfo.value = value;
    }

    public void setAreaEnabled(boolean enabled) {
        areaInfo.enabled = enabled;
    }

    public String getSurfaceName() {
        return surface != null ? surface.baseSurface.name : surfaceName;
    }

    /**
     * Calculates the outline's area into result, and the cut and fill volumes between the surfaces set, or
     * else those of the owner's built isopach; result becomes this measure's area info.
     */
    public void calculate(AreaInfo result) throws GeometryException {
        Polygon region = shape.polygon;
        if (region.vertices.size() < 3) {
            throw new GeometryException("A measure needs at least 3 points: " + name);
        }
        Polygon closed = new Polygon(region);
        closed.close();
        result.area = Math.abs(closed.area());
        result.length = closed.length;
        result.complete = true;
        if (surface != null) {
            surface.fillGrid(region, result);
        } else if (owner instanceof DesignProjectController) {
            // an area measure: the cut and fill of the current grid's isopach, between its reference and
            // difference layers
            Grid grid = ((DesignProjectController) owner).currentGrid;
            if (grid != null && grid.isopach != null && grid.isopach.isBuilt()) {
                grid.isopach.rasterizePolygon(closed, result);
            }
        }
        result.value = result.area;
        result.enabled = result.complete;
        result.calculated = result.complete;
        result.dirty = false;
        areaInfo = result;
    }
}
