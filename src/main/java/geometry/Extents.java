package geometry;

import app.geometry.BoundingBox;
import app.geometry.Point3;
import app.project.ProjectState;

/**
 * The extents of a project given by two corners, as ProjectionTask seeds them around a projected
 * start point; update() makes them the project's bounds.
 */
public final class Extents {
    public final ProjectState project;
    public Point3 lowerCorner;
    public Point3 upperCorner;

    public Extents(ProjectState project) {
        this.project = project;
    }

    /** Sets the project's bounds to a copy of the corners and tells its listeners (change 6, new bounds). */
    public void update() {
        project.setBounds(new BoundingBox(new Point3(lowerCorner), new Point3(upperCorner)));
        project.fireChange(6);
    }
}
