/*
 * Robolectric tests that PovShapeParser turns POV-Ray style scene text into triangle vertices and
 * per-vertex colours in its renderer's lists. The bundled rod resource is parsed in metres and
 * checked for bounds and shading; an inline scene with a light, a cylinder and a polygon is parsed
 * in feet and checked for unit conversion, alpha and triangle order.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratalia.smartsuite.graphics.MapRenderer;
import com.dratalia.smartdirt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class PovShapeParserTest {

    /**
     * Wraps inline scene text as a UTF-8 reader; feet selects unit conversion.
     */
    private static PovShapeParser parse(String text, boolean feet) throws Exception {
        return new PovShapeParser(new InputStreamReader(new ByteArrayInputStream(text.getBytes("UTF-8"))), feet);
    }

    @Test
    public void rodShapeBecomesShadedTriangles() throws Exception {
        new MapRenderer(new DrawContext());
        PovShapeParser rod = new PovShapeParser(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.rod_large)), false);

        // At least 160 triangles, three vertices each.
        assertTrue(rod.renderer.vertices.size() >= 3 * 160);
        float maxZ = 0;
        for (int i = 0; i < rod.renderer.vertices.size(); i++) {
            float[] v = rod.renderer.vertices.get(i);
            float[] c = rod.renderer.colors.get(i);
            // Every vertex lies within radius 0.08 of the z axis and between heights 0 and 2.1,
            // with 1e-6 slack for float rounding.
            assertTrue(Math.hypot(v[0], v[1]) <= 0.08 + 1e-6);
            assertTrue(v[2] >= 0 && v[2] <= 2.1f + 1e-6);
            maxZ = Math.max(maxZ, v[2]);
            // Vertices below 1.99 belong to the pole rather than its top.
            if (v[2] < 1.99) {
                // the yellow pole, darkened by the light but never blue
                assertEquals(0f, c[2], 0f);
                assertTrue(c[0] > c[1] && c[1] > 0.2f);
            }
        }
        assertEquals(2.1f, maxZ, 1e-6f);
    }

    @Test
    public void horizontalCylinderInFeetLiesAlongItsAxis() throws Exception {
        new MapRenderer(new DrawContext());
        PovShapeParser shape = parse("light_source { <1, 2, 3> color rgb <1,1,1> }\n"
                + "cylinder { <0, 0, 0> <10, 0, 0> 1 pigment { color red 1 green 0 blue 0 filter 0.5 } }\n"
                + "polygon { 4, <0,0,0>, <1,0,0>, <1,1,0>, <0,1,0> pigment { color red 0 green 1 blue 0 } }", true);

        float maxX = 0;
        for (float[] v : shape.renderer.vertices) {
            // In feet, 10 units become 3.048 m and radius 1 becomes 0.3048 m; polygon vertices,
            // which lie at z 0, are exempt from the radius bound.
            assertTrue(v[0] >= -1e-6 && v[0] <= 3.048f + 1e-5);
            assertTrue(Math.hypot(v[1], v[2]) <= 0.3048 + 1e-6 || v[2] == 0);
            maxX = Math.max(maxX, v[0]);
        }
        assertEquals(3.048f, maxX, 1e-5f);
        // the cylinder's filter is its alpha; the quad adds two triangles
        assertEquals(0.5f, shape.renderer.colors.get(0)[3], 0f);
        // The polygon's triangles come after the cylinder's, and its final vertex has x 0.
        float[] last = shape.renderer.vertices.get(shape.renderer.vertices.size() - 1);
        assertEquals(0f, last[0], 0f);
    }
}
