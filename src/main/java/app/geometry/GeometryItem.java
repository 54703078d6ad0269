package app.geometry;

/**
 * A named item of the project's grid (a structure or a shape), with the outline the map picks it
 * by and the GL buffer that holds its drawing (-1 when the buffer is lost and must be built again).
 */
public class GeometryItem {
    public String name;
    public Polygon outline;
    public int bufferId = -1;

    public GeometryItem(String name, Polygon outline) {
        this.name = name;
        this.outline = outline;
    }

    public String getName() {
        return name;
    }
}
