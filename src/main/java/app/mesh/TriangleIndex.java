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
    /** The same corner arrays again, as the surface factories read them. */
    public final int[] firstIndex;
    public final int[] secondIndex;
    public final int[] thirdIndex;
    public final double[] areas;
    /** Elevation drawn at each corner: its z until set otherwise. */
    public final double[] elevations;
    /** rgba of each corner, set by setVertexColors; null until then. */
    public float[] colors;

    /** Builds the index from xyz triples and three corner indices per triangle. */
    public TriangleIndex(double[] xyz, int[] corners) {
        int vertexCount = xyz.length / 3;
        count = corners.length / 3;
        xs = new double[vertexCount];
        ys = new double[vertexCount];
        zs = new double[vertexCount];
        elevations = new double[vertexCount];
        for (int i = 0; i < vertexCount; i++) {
            xs[i] = xyz[i * 3];
            ys[i] = xyz[i * 3 + 1];
            zs[i] = xyz[i * 3 + 2];
            elevations[i] = zs[i];
        }
        firstIndex = first = new int[count];
        secondIndex = second = new int[count];
        thirdIndex = third = new int[count];
        areas = new double[count];
        for (int t = 0; t < count; t++) {
            int a = first[t] = corners[t * 3];
            int b = second[t] = corners[t * 3 + 1];
            int c = third[t] = corners[t * 3 + 2];
            areas[t] = ((xs[b] - xs[a]) * (ys[c] - ys[a]) - (ys[b] - ys[a]) * (xs[c] - xs[a])) / 2.0;
        }
    }

    /** Sets the colours of the three corners of triangle t; a corner shared with another triangle takes the last one set. */
    public void setVertexColors(int t, float[] c0, float[] c1, float[] c2) {
        if (colors == null) {
            colors = new float[xs.length * 4];
        }
        System.arraycopy(c0, 0, colors, first[t] * 4, 4);
        System.arraycopy(c1, 0, colors, second[t] * 4, 4);
        System.arraycopy(c2, 0, colors, third[t] * 4, 4);
    }
}
