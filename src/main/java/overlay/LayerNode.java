package overlay;

import java.util.ArrayList;

/**
 * An entry of a project's layer tree: a layer by name, or one of its parts, checked when it is
 * drawn.
 */
public class LayerNode {
    public final NodeType kind;
    public final String name;
    public boolean checked;
    public final ArrayList<LayerNode> children = new ArrayList<LayerNode>();

    public LayerNode(NodeType kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
