package app.measure.overlay;

import app.scene.Project;

/**
 * A named group layer of the overlay tree; it draws and hit-tests only its children.
 */
public class Canvas2 extends Drawable2 {
    public String name;
    /** Line width of the outlines the group draws itself (the image boundaries). */
    public float width = 1;

    public Canvas2(Object key, String name, Project project) {
        super(key, null, project);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getType() {
        return 0;
    }
}
