package app.common;

/**
 * Base of the vertex lists: records whether the list was closed into a ring.
 */
public abstract class Cancellable {
    public boolean closed;
}
