package viewsupport;

/**
 * Marks a view that owns the model of the rows it shows (the settings tree).
 */
public interface ModelHolder {
}
