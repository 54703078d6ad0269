package app.mesh;

/**
 * The triangles of a mesh as flat arrays: corner coordinates (xs, ys, zs), the three corner
 * indices of each triangle and its signed plan area.
 */
public final class TriangleIndex {
    public final int count;
    public final double[] xs;
    public final double[] ys;
    public final double[] zs;
    public final int[] first;
    public final int[] second;
    public final int[] third;
    public final double[] areas;

    /** Builds the index from xyz triples and three corner indices per triangle. */
    public TriangleIndex(double[] xyz, int[] corners) {
        int vertexCount = xyz.length / 3;
        count = corners.length / 3;
        xs = new double[vertexCount];
        ys = new double[vertexCount];
        zs = new double[vertexCount];
        for (int i = 0; i < vertexCount; i++) {
            xs[i] = xyz[i * 3];
            ys[i] = xyz[i * 3 + 1];
            zs[i] = xyz[i * 3 + 2];
        }
        first = new int[count];
        second = new int[count];
        third = new int[count];
        areas = new double[count];
        for (int t = 0; t < count; t++) {
            int a = first[t] = corners[t * 3];
            int b = second[t] = corners[t * 3 + 1];
            int c = third[t] = corners[t * 3 + 2];
            areas[t] = ((xs[b] - xs[a]) * (ys[c] - ys[a]) - (ys[b] - ys[a]) * (xs[c] - xs[a])) / 2.0;
        }
    }
}
