/*
 * Static helpers for GL rendering on Android: a fixed color palette converted to RGBA floats,
 * dp-to-pixel conversion, direct native-order buffers for float vertex data and short index data,
 * and resizing of bitmaps to power-of-two sizes. The methods share no state and can be called in
 * any order.
 */
package app.render;

import app.geometry.Geometry;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public abstract class RenderUtils {

    /**
     * Default color palette, RGBA components in the range 0..1
     */
    public static final float[][] PALETTE;

    static {
        {

            // RGB triples from 0 to 255 that run from magenta through yellow to cyan.
            short[][] palette = new short[][]{
                    {255, 0, 255},
                    {255, 34, 221},
                    {255, 34, 221},

                    {255, 51, 204},

                    {255, 68, 186},
                    {255, 85, 170},
                    {255, 102, 153},
                    {255, 119, 136},

                    {255, 136, 119},
                    {255, 153, 102},
                    {255, 170, 85},

                    {255, 187, 68},
                    {255, 204, 51},
                    {255, 221, 34},

                    {255, 238, 17},
                    {255, 255, 0},
                    {238, 255, 17},

                    {221, 255, 34},
                    {204, 255, 51},
                    {187, 255, 68},

                    {170, 255, 85},
                    {153, 255, 102},
                    {136, 255, 119},

                    {119, 255, 136},
                    {102, 255, 153},
                    {85, 255, 170},

                    {68, 255, 187},
                    {51, 255, 204},
                    {34, 255, 221},
                    {17, 255, 238},

                    {0, 255, 255},
            };

            // Each channel is divided by 255 (for example 51 becomes 0.2), and alpha is fixed at
            // 1.
            PALETTE = new float[palette.length][4];

            for (int i = 0; i < palette.length; i++) {
                // normalize
                PALETTE[i][0] = ((float) palette[i][0]) / 255F;
                PALETTE[i][1] = ((float) palette[i][1]) / 255F;
                PALETTE[i][2] = ((float) palette[i][2]) / 255F;
                PALETTE[i][3] = 1.0F;
            }
        }


    }

    /**
     * A null context returns dp unchanged. The added 0.5 rounds to the nearest value when the
     * caller truncates; for example, a density of 1.5 and 10 dp give 15.5.
     */
    public static final float dpToPx(Context c, float dp) {
        if (c == null) {
            Log.w("J0.h", "Context is null, can not scale pixels, returning original value");
            return dp;
        }
        // Get the screen's density scale
        final float scale = c.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (dp * scale + 0.5f);
    }

    /**
     * Copies only the first dataLen floats. The buffer is direct and in native byte order, and its
     * position is reset to 0 so reading starts at the first value.
     */
    public static final FloatBuffer createFloatBuffer(float[] data, int dataLen) {
        // (# of coordinate values * 4 bytes per float)
        ByteBuffer bb = ByteBuffer.allocateDirect(dataLen * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(data, 0, dataLen);

        fb.position(0);

        return fb;
    }

    /**
     * Same layout as createFloatBuffer, with 2 bytes per short and the whole array copied.
     */
    public static final ShortBuffer createShortBuffer(short[] data) {
        ByteBuffer ibb = ByteBuffer.allocateDirect(data.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        ShortBuffer sb = ibb.asShortBuffer();
        sb.put(data);

        sb.position(0);

        return sb;
    }

    /**
     * Scales a bitmap to power-of-two dimensions (at most 2048), recycling the original
     * when a scaled copy is made. On out of memory the target size is halved and retried.
     */
    public static final Bitmap toPowerOfTwo(Bitmap bmpOriginal) {
        double baseLog = Math.log10(2.0);

        int nWidth = bmpOriginal.getWidth();
        int nHeight = bmpOriginal.getHeight();
        // The exponents are log2 rounded to the nearest integer: 600 gives about 9.23, so 512; 800
        // gives about 9.64, so 1024. They are capped at 11, which is 2048.
        int nNewWidth = (int) ((Math.log10(nWidth) / baseLog) + 0.5);
        int nNewHeight = (int) ((Math.log10(nHeight) / baseLog) + 0.5);

        if (nNewWidth > 11) {
            nNewWidth = 11;
        }
        if (nNewHeight > 11) {
            nNewHeight = 11;
        }

        Bitmap bmpScaled = null;
        int nOpenGLWidth = 0;
        int nOpenGLHeight = 0;

        while (true) {
            try {
                bmpScaled = bmpOriginal;

                // Convert to power of 2.
                nOpenGLWidth = (int) Math.pow(2, nNewWidth);
                nOpenGLHeight = (int) Math.pow(2, nNewHeight);

                // A bitmap that already has the target size is returned as is, without being
                // recycled.
                if (nOpenGLWidth != bmpScaled.getWidth()
                        || nOpenGLHeight != bmpScaled.getHeight()) {

                    Bitmap bmpResized = Bitmap.createScaledBitmap(bmpScaled,
                            nOpenGLWidth, nOpenGLHeight, true);

                    // original bitmap recycled
                    bmpOriginal.recycle();

                    bmpScaled = bmpResized;
                }

                // stop when successful
                break;
            } catch (java.lang.OutOfMemoryError oom) {
                // On out of memory both exponents drop by one, halving each side, and the resize
                // is retried.
                nNewWidth--;
                nNewHeight--;

                Log.e(Geometry.class.getName(), "Downsize " + nNewWidth + "x"
                        + nNewHeight);
            }
        }

        return bmpScaled;
    }

}
