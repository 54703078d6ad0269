package overlay;

/**
 * The kind of an entry of a project's layer tree: a layer itself (NONE) or one of its parts,
 * such as its data lines.
 */
public enum NodeType {
    NONE, DATALINES
}
