package app.measure.overlay;

import app.geometry.BoundingBox;
import app.geometry.Polygon;
import app.geometry.TitledBody;
import app.geometry.Vector3;
import app.render.DrawContext;
import app.scene.Project;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the overlay tree's nodes: key, parent and children, display state, the bounds of the
 * node's geometry and the primitives it last built for the renderer.
 */
public abstract class Drawable2 implements Element {
    public final Object key;
    public Element parent;
    public final ArrayList<Element> children = new ArrayList<Element>();
    public final Project project;
    public float[] color = {0, 0, 0, 1};
    public boolean visible = true;
    public boolean selected;
    public boolean enabled = true;
    public boolean pickable = true;
    /** The node's counterpart in the other scene, shown with it when it is turned on; may be null. */
    public Element mirror;
    /** Bounds of the points and shapes registered as this node's geometry. */
    public final BoundingBox bounds = new BoundingBox();
    /** The primitives (app.render.gl.DrawItem, icons) the renderer draws for this node. */
    public final ArrayList items = new ArrayList();
    /** Primitives drawn over items (the inner line of a two-tone line). */
    public final ArrayList overlayItems = new ArrayList();
    /** What the node draws is out of date and is to be built again. */
    public boolean dirty;

    /** Creates the node under key and appends it to the children of parent, when it has one. */
    public Drawable2(Object key, Element parent, Project project) {
        this.key = key;
        this.parent = parent;
        this.project = project;
        if (parent instanceof Drawable2) {
            ((Drawable2) parent).children.add(this);
        }
    }

    public abstract String getName();

    public boolean isEmpty() {
        return children.isEmpty();
    }

    /** The drawing order of the node's kind. */
    public abstract int getType();

    /** Whether the node has built what it draws and it is not out of date. */
    public boolean isLoaded() {
        return !dirty && !items.isEmpty();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectable() {
        return true;
    }

    /** The project's colour for this node's key, or the node's own colour when it has none. */
    public float[] getDefaultColor() {
        float[] c = (float[]) project.colors.get(key);
        return c != null ? c : color;
    }

    /** Registers a point of the node's geometry. */
    public final void insertPoint(Vector3 point) {
        bounds.include(point);
    }

    public final void addPointRaw(double x, double y, double z) {
        bounds.include(new Vector3(x, y, z));
    }

    /** Registers a shape of the node's geometry. */
    public final void addVertex(Polygon shape) {
        bounds.include(shape.copyBounds());
    }

    /** Replaces the primitives drawn for this node. */
    public final void rebuildGeometry(Collection built) {
        synchronized (items) {
            items.clear();
            items.addAll(built);
        }
        dirty = false;
    }

    /** Adds primitives to those drawn for this node. */
    public final void drawItems(Collection built) {
        synchronized (items) {
            items.addAll(built);
        }
    }

    /** Replaces the primitives drawn over this node's own. */
    public final void setOverlayShapes(Collection built) {
        synchronized (items) {
            overlayItems.clear();
            overlayItems.addAll(built);
        }
    }

    /** Draws the visible children. */
    @Override
    public void draw(DrawContext dc, double offset) {
        for (Element e : children) {
            if (!(e instanceof Drawable2) || ((Drawable2) e).isVisible()) {
                e.draw(dc, offset);
            }
        }
    }

    /** The nearest hit within nearDist among the visible children, by distance; null for none. */
    public HitResult hitTest(TitledBody p, double nearDist) {
        return childHit(p, nearDist, false);
    }

    /** Like hitTest, with the children's hits ranked by snap distance. */
    public HitResult hitTestSnap(TitledBody p, double nearDist) {
        return childHit(p, nearDist, true);
    }

    private HitResult childHit(TitledBody p, double nearDist, boolean snap) {
        HitResult best = null;
        for (Element e : children) {
            Drawable2 d = (Drawable2) e;
            if (!d.isVisible()) {
                continue;
            }
            HitResult r = snap ? d.hitTestSnap(p, nearDist) : d.hitTest(p, nearDist);
            if (r != null && (best == null || (snap ? r.snapDistance < best.snapDistance : r.distance < best.distance))) {
                best = r;
            }
        }
        return best;
    }

    /** Shows or hides the node's selection (wider outline, vertex icons). */
    public void onVisibilityChanged(boolean shown) {
        selected = shown;
    }

    /** Passes a change of e up to the parent, whose drawing depends on its children. */
    public void onAttached(Element e) {
        if (parent instanceof Drawable2) {
            ((Drawable2) parent).onAttached(e);
        }
    }
}
