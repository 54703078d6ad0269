// Stands in for the GL renderer of the survey rod (a renderer, which can't run here): it keeps the
// project whose rod it draws at the GPS position and the rod's size in pixels.
package app.rod;

import app.design.DesignProjectController;

public class RodRenderer {
    /** Height of the rod on screen, in pixels. */
    public final int size;
    /** The project whose rod shape (rodItem) is drawn. */
    public Object project;

    public RodRenderer(int size, DesignProjectController project) {
        this.size = size;
        this.project = project;
    }
}
