package app.geometry;

/**
 * The sets of lines a surface mesh keeps; code is the number the mesh knows the set by.
 */
public enum MeshLayer {
    /** Lines draped onto the surface, each point taking the surface elevation. */
    DRAPE(3);

    public final int code;

    MeshLayer(int code) {
        this.code = code;
    }
}
