package app.render;

import app.geometry.Point3;

/**
 * Flat (Lambert) shading by one directional light: a face gets its colour scaled by the ambient
 * part plus the diffuse part times the cosine between its normal and the light; the side facing
 * away is lit like the front one.
 */
public final class Shading {
    /** Light from the south-west, high above the horizon. */
    public static final Point3 DEFAULT_DIRECTION = new Point3(-1.0, -1.0, 2.0);
    public static final float AMBIENT = 0.35f;
    public static final float DIFFUSE = 0.65f;

    public final double lx;
    public final double ly;
    public final double lz;

    /** Light falling along direction (any length); a zero direction lights from straight above. */
    public Shading(Point3 direction) {
        double len = Math.sqrt(direction.x * direction.x + direction.y * direction.y + direction.z * direction.z);
        if (len < 1E-10) {
            lx = 0.0;
            ly = 0.0;
            lz = 1.0;
        } else {
            lx = direction.x / len;
            ly = direction.y / len;
            lz = direction.z / len;
        }
    }

    /** The colour (rgba) of a face with unit normal (nx, ny, nz) and base colour rgba; alpha is kept. */
    public float[] shade(double nx, double ny, double nz, float[] rgba) {
        float f = AMBIENT + DIFFUSE * (float) Math.abs(nx * lx + ny * ly + nz * lz);
        return new float[] {Math.min(1.0f, rgba[0] * f), Math.min(1.0f, rgba[1] * f), Math.min(1.0f, rgba[2] * f),
                rgba.length > 3 ? rgba[3] : 1.0f};
    }
}
