// Stands in for the GL renderer of the grid's items (a renderer, which can't run here): it keeps
// the items it draws, taken from the project's grid, and the item the user selected.
package com.dratalia.smartsuite.graphics;

import java.util.ArrayList;

import app.design.DesignProjectController;
import app.geometry.GeometryItem;

public class ItemRenderer {
    public final DesignProjectController project;
    public final ProjectGLView view;
    /** The grid's items drawn on the map (GeometryItem). */
    public final ArrayList items = new ArrayList();
    /** The item drawn highlighted, or null. */
    public GeometryItem selectedItem;

    public ItemRenderer(DesignProjectController project, ProjectGLView view) {
        this.project = project;
        this.view = view;
        if (project != null && project.currentGrid != null && project.currentGrid.items != null) {
            items.addAll(project.currentGrid.items);
        }
    }
}
