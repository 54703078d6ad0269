package shapes;

import java.nio.FloatBuffer;

/**
 * A filled circle drawn on the map: its radius, the vertex values it was made from, its 33
 * outline points after the centre (x, y, z each) and the buffer GL draws them from.
 */
public class CircleData {
    public float radius;
    public float[] vertexData;
    public float[] circleVertices;
    public FloatBuffer buffer;
}
