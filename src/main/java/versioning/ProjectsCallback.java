package versioning;

import app.geometry.Point3;

/**
 * A 4x4 affine transform of 3D points (kind 7), stored by rows for row vectors: a point p maps to
 * p times the matrix, with the translation in row 3.
 */
public final class ProjectsCallback {
    public final int kind;
    /**
     * Kind 7: double[4][4], the identity when created. Other kinds: what the callback serves (28:
     * the flight screen's ProjectLoader, whose project list the projects answer fills).
     */
    public final Object elements;

    public ProjectsCallback(int kind, Object target) {
        this.kind = kind;
        this.elements = target;
    }

    /** Kind 29: the corruption handler of a DataStore (its ReplaceFileCorruptionHandler). */
    public ProjectsCallback(kotlin.jvm.functions.Function1 corruptionHandler) {
        this(29, corruptionHandler);
    }

    public ProjectsCallback(int kind) {
        this.kind = kind;
        double[][] m = new double[4][4];
        for (int i = 0; i < 4; i++) {
            m[i][i] = 1.0;
        }
        this.elements = m;
    }

    /** Adds a move by (x, y, z) after the current transform. */
    public void translate(double x, double y, double z) {
        double[][] m = (double[][]) elements;
        for (int i = 0; i < 4; i++) {
            m[i][0] += m[i][3] * x;
            m[i][1] += m[i][3] * y;
            m[i][2] += m[i][3] * z;
        }
    }

    /** Puts other before the current transform: points are mapped by other first. */
    public void multiply(ProjectsCallback other) {
        double[][] a = (double[][]) other.elements;
        double[][] m = (double[][]) elements;
        double[][] r = new double[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    r[i][j] += a[i][k] * m[k][j];
                }
            }
        }
        for (int i = 0; i < 4; i++) {
            System.arraycopy(r[i], 0, m[i], 0, 4);
        }
    }

    /** The image of p as a new point. */
    public Point3 transform(Point3 p) {
        double[][] m = (double[][]) elements;
        return new Point3(p.x * m[0][0] + p.y * m[1][0] + p.z * m[2][0] + m[3][0],
                p.x * m[0][1] + p.y * m[1][1] + p.z * m[2][1] + m[3][1],
                p.x * m[0][2] + p.y * m[1][2] + p.z * m[2][2] + m[3][2]);
    }
}
