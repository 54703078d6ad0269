/*
 * Parses a text scene of light sources, polygons and cylinders and turns each shape into
 * flat-shaded triangles for a mesh renderer. The constructor takes the renderer from the shared
 * holder, sets up the tokenizer, reads one token ahead and then runs parseObjects, so the whole
 * input is consumed during construction. parseObjects dispatches on each keyword to parsePolygon
 * or parseCylinder, which read points through parseVector (scaled by unitScale) and colors through
 * parsePigment, all built on expectToken. Every triangle passes through addShadedTriangle, where
 * the current light shades the vertex colors before they reach the renderer.
 */
package app.render;

import app.core.RendererHolder;

import app.geometry.Point3;

import kotlin.jvm.internal.Intrinsics;

import app.util.Tokenizer;

import app.render.gl.MeshRenderer;

import app.util.Strings;

import com.dratalia.graphics.ShapeFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import versioning.ProjectsCallback;

public final class PovShapeParser {

    /**
     * Unit axes used in parseCylinder as dot-product references when deriving the rotation angles.
     */
    public static final Point3 X_AXIS;
    public static final Point3 Y_AXIS;

    public final ArrayList objects;

    /**
     * Shading applied to every triangle in addShadedTriangle; when null, vertex colors pass to the
     * renderer unchanged.
     */
    public Shading light;

    /**
     * Multiplier applied to every parsed coordinate and cylinder radius; with the feet flag an
     * input of 10 becomes about 3.048.
     */
    public final double unitScale;

    /**
     * Receives every triangle produced by the parse.
     */
    public MeshRenderer renderer;

    public final Tokenizer tokenizer;
    /**
     * Shared DrawContext passed to meshBuilder when the renderer is created.
     */
    public static final DrawContext EMPTY_ATTRIBUTES = new DrawContext();

    static{
        X_AXIS = new Point3(1.0D, 0.0D, 0.0D);
        Y_AXIS = new Point3(0.0D, 1.0D, 0.0D);
    }

    // lighting

    public final boolean useDefaultLight;

    /**
     * Requires RendererHolder.renderer to be set before construction; an IOException from reading
     * or closing is wrapped in a ParseException.
     */
    public PovShapeParser(InputStreamReader inputStreamReader, boolean feet) throws ShapeFactory.ParseException {
        super();

        Point3 lightDirection = Shading.DEFAULT_DIRECTION;

        // renderer setup
        GraphicsContext factory = RendererHolder.renderer;
        // Fails with an uninitialized-property exception naming the field, before meshBuilder
        // could be called on a null renderer.
        if(factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_gc");
            throw null;
        }

        renderer = factory.meshBuilder(EMPTY_ATTRIBUTES);

        objects = new ArrayList();

        // lighting setup
        useDefaultLight = true;
        light = new Shading(lightDirection);


        // default unit scale 1.0, but convert feet to meters
        unitScale = feet ? 0.30480060961D : 1.0D;
        try
        {
            tokenizer = new Tokenizer();
            tokenizer.lookahead = -1;
            tokenizer.reader = inputStreamReader;
            tokenizer.skipComments = true;

            // read ahead the first token
            tokenizer.peekToken();

            parseObjects();
            // The reader is closed only when parsing finishes without an exception.
            tokenizer.reader.close();
        }
        catch (IOException iex)
        {
            throw new ShapeFactory.ParseException("Initialization error", iex);
        }
    }

    /**
     * Computes a single face normal from the cross product of the normalized edges u = p2 - p1 and
     * v = p2 - p3; any vector shorter than 1e-10 is replaced by +z, so no division by zero occurs.
     * For example, p1=(0,0,0), p2=(1,0,0) and p3=(1,1,0) give u=(1,0,0), v=(0,-1,0) and
     * n=(0,0,-1).
     */
    public void addShadedTriangle(double x1, double y1, double z1, float[] c1,
                                  double x2, double y2, double z2, float[] c2,
                                  double x3, double y3, double z3, float[] c3) {

        float[] finalColor1 = c1;
        float[] finalColor2 = c2;
        float[] finalColor3 = c3;

        if (light != null) {
            double ux = x2 - x1, uy = y2 - y1, uz = z2 - z1;
            double mag = Math.sqrt(ux * ux + uy * uy + uz * uz);
            if (mag < 1E-10D) {
                ux = 0.0D;
                uy = 0.0D;
                uz = 1.0D;
            } else {
                ux /= mag;
                uy /= mag;
                uz /= mag;
            }

            double vx = x2 - x3, vy = y2 - y3, vz = z2 - z3;
            mag = Math.sqrt(vx * vx + vy * vy + vz * vz);
            if (mag < 1E-10D) {
                vx = 0.0D;
                vy = 0.0D;
                vz = 1.0D;
            } else {
                vx /= mag;
                vy /= mag;
                vz /= mag;
            }

            double nx = uy * vz - uz * vy;
            double ny = uz * vx - ux * vz;
            double nz = ux * vy - uy * vx;

            mag = Math.sqrt(nx * nx + ny * ny + nz * nz);
            if (mag < 1E-10D) {
                nx = 0.0D;
                ny = 0.0D;
                nz = 1.0D;
            } else {
                nx /= mag;
                ny /= mag;
                nz /= mag;
            }

            // All three vertices are shaded with the same normal, which gives each triangle a
            // flat, uniform shading.
            finalColor1 = light.shade(nx, ny, nz, c1);
            finalColor2 = light.shade(nx, ny, nz, c2);
            finalColor3 = light.shade(nx, ny, nz, c3);
        }

        renderer.addTriangle(x1, y1, z1, finalColor1,
                x2, y2, z2, finalColor2,
                x3, y3, z3, finalColor3);
    }

    public void addTriangle(Point3 p1, float[] c1, Point3 p2, float[] c2, Point3 p3, float[] c3) {
        addShadedTriangle(p1.x, p1.y, p1.z, c1,
                p2.x, p2.y, p2.z, c2,
                p3.x, p3.y, p3.z, c3);
    }

    /**
     * Reads "pigment { color red R green G blue B [filter F] }" into an RGBA array; alpha is 1.0
     * unless a filter value is given.
     */
    public float[] parsePigment() throws ShapeFactory.ParseException, IOException
    {
        float[] res = new float[4];

        expectToken("pigment");
        expectToken("{");

        expectToken("color");
        expectToken("red");
        res[0] = Float.parseFloat(tokenizer.consumeToken());
        expectToken("green");
        res[1] = Float.parseFloat(tokenizer.consumeToken());
        expectToken("blue");
        res[2] = Float.parseFloat(tokenizer.consumeToken());

        // The optional filter keyword is compared with equals, so only the exact lowercase
        // spelling matches, unlike the keywords checked by expectToken.
        if (tokenizer.peekToken().equals("filter"))
        {
            tokenizer.consumeToken();
            res[3] = Float.parseFloat(tokenizer.consumeToken());
        }
        else
        {
            res[3] = 1.0F;
        }

        expectToken("}");

        return res;
    }

    /**
     * Reads "{ <end1> <end2> radius pigment }" after parseObjects has consumed the cylinder
     * keyword. It builds the cylinder along the local z axis from the origin to the height, then
     * maps every vertex through a translate-and-rotate matrix before emitting it.
     */
    public void parseCylinder() throws ShapeFactory.ParseException, IOException
    {
        expectToken("{");
        Point3 point3_1 = parseVector();
        Point3 point3_2 = parseVector();
        double dRadius = Double.parseDouble(tokenizer.consumeToken()) * unitScale;
        float[] dColor = parsePigment();
        expectToken("}");

        if (point3_1.z > point3_2.z)
        {
            Point3 tmp = point3_2;
            point3_2 = point3_1;
            point3_1 = tmp;
        }

        // After both swaps point3_2 holds the endpoint with the lower z (the original first point
        // when the z values tie), and it serves as the base.
        if (!(point3_1.z > point3_2.z)){
            Point3 tmp = point3_2;
            point3_2 = point3_1;
            point3_1 = tmp;
        }

        Point3 axis = new Point3();
        // SUBTRACT
        axis.x = point3_1.x - point3_2.x;
        axis.y = point3_1.y - point3_2.y;
        axis.z = point3_1.z - point3_2.z;

        // This length is the cylinder height, and it is used below for the top cap.
        double dLength = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);

        // normalized axis
        dLength = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        // A zero-length axis falls back to +z, so the rotations below stay defined.
        if (dLength < 1E-10D) {
            axis.x = 0.0D;
            axis.y = 0.0D;
            axis.z = 1.0D;
        } else {
            axis.x /= dLength;
            axis.y /= dLength;
            axis.z /= dLength;
        }

        // rotation angles that turn the z axis onto the cylinder axis
        double dRotX = X_AXIS.x * axis.x + X_AXIS.y * axis.y + X_AXIS.z * axis.z;
        double dRotY = -(1.5707963267948966D - Math.acos(Y_AXIS.x * axis.x + Y_AXIS.y * axis.y + Y_AXIS.z * axis.z));
        double dRotZ = 1.5707963267948966D - Math.acos(dRotX);

        // The matrix starts as a translation to the base point, and each multiply folds in a
        // rotation built in a fresh matrix.
        ProjectsCallback transformMatrix = new ProjectsCallback(7);
        transformMatrix.translate(point3_2.x, point3_2.y, point3_2.z);

        ProjectsCallback tempMatrix;

        double s;
        double t;
        s = Math.sin(dRotY);
        t = Math.cos(dRotY);
        // Rotation by dRotY in the y-z plane.
        tempMatrix = new ProjectsCallback(7);
        ((double[][]) tempMatrix.elements)[1][1] = t;
        ((double[][]) tempMatrix.elements)[2][1] = -s;
        ((double[][]) tempMatrix.elements)[1][2] = s;
        ((double[][]) tempMatrix.elements)[2][2] = t;
        transformMatrix.multiply(tempMatrix);

        s = Math.sin(dRotZ);
        t = Math.cos(dRotZ);
        // Rotation by dRotZ in the x-z plane.
        tempMatrix = new ProjectsCallback(7);
        ((double[][]) tempMatrix.elements)[0][0] = t;
        ((double[][]) tempMatrix.elements)[2][0] = s;
        ((double[][]) tempMatrix.elements)[0][2] = -s;
        ((double[][]) tempMatrix.elements)[2][2] = t;
        transformMatrix.multiply(tempMatrix);

        Point3 topCenter = new Point3(0.0D, 0.0D, dLength);
        Point3 bottomCenter = new Point3(0.0D, 0.0D, 0.0D);


        // sides
        Point3 firstBottomRim = null;
        Point3 lastBottomRim = null;
        Point3 firstTopRim = null;
        Point3 lastTopRim = null;
        double nAngle = 0.0D;
        // The rim is stepped in slices of π/10 radians around the local z axis.
        double nSlice = Math.PI / 10;

        while (nAngle < 6.283185307179586D)
        {
            Point3 bottomRim = new Point3(dRadius * Math.cos(nAngle), dRadius * Math.sin(nAngle), 0.0D);
            Point3 topRim = new Point3(dRadius * Math.cos(nAngle), dRadius * Math.sin(nAngle), dLength);

            // The first pass only records where the rims start, because there is no previous rim
            // point to connect to yet.
            if (nAngle == 0.0D) {
                // first step: remember where the rims start
                firstTopRim = topRim;
                firstBottomRim = bottomRim;
            } else {
                // bottom
                addTriangle(transformMatrix.transform(bottomCenter), dColor, transformMatrix.transform(lastBottomRim), dColor, transformMatrix.transform(bottomRim), dColor);

                // top
                addTriangle(transformMatrix.transform(topRim), dColor, transformMatrix.transform(lastTopRim), dColor, transformMatrix.transform(topCenter), dColor);

                // sides
                Point3 lastBottom = transformMatrix.transform(lastBottomRim);
                Point3 lastTop = transformMatrix.transform(lastTopRim);
                Point3 top = transformMatrix.transform(topRim);
                Point3 bottom = transformMatrix.transform(bottomRim);
                // Each slice of the side is a quad split into two triangles that share the top and
                // last-bottom corners.
                addShadedTriangle(lastBottom.x, lastBottom.y, lastBottom.z, dColor, lastTop.x, lastTop.y, lastTop.z, dColor, top.x, top.y, top.z, dColor);
                addShadedTriangle(top.x, top.y, top.z, dColor, bottom.x, bottom.y, bottom.z, dColor, lastBottom.x, lastBottom.y, lastBottom.z, dColor);
            }

            lastBottomRim = bottomRim;
            lastTopRim = topRim;

            nAngle += nSlice;
        }

        // close the bottom cap
        addTriangle(transformMatrix.transform(bottomCenter), dColor, transformMatrix.transform(lastBottomRim), dColor, transformMatrix.transform(firstBottomRim), dColor);

        // close the top cap
        addTriangle(transformMatrix.transform(firstTopRim), dColor, transformMatrix.transform(lastTopRim), dColor, transformMatrix.transform(topCenter), dColor);

        // close the side
        Point3 lastBottom = transformMatrix.transform(lastBottomRim);
        Point3 lastTop = transformMatrix.transform(lastTopRim);
        Point3 firstTop = transformMatrix.transform(firstTopRim);
        Point3 firstBottom = transformMatrix.transform(firstBottomRim);
        addShadedTriangle(lastBottom.x, lastBottom.y, lastBottom.z, dColor, lastTop.x, lastTop.y, lastTop.z, dColor, firstTop.x, firstTop.y, firstTop.z, dColor);
        addShadedTriangle(firstTop.x, firstTop.y, firstTop.z, dColor, firstBottom.x, firstBottom.y, firstBottom.z, dColor, lastBottom.x, lastBottom.y, lastBottom.z, dColor);
    }

    /**
     * Loops until a peek at the tokenizer leaves token null, which marks the end of input.
     * Keywords are matched case-insensitively, and any unrecognized keyword aborts the whole
     * parse.
     */
    public void parseObjects() throws ShapeFactory.ParseException {
        try {
            for (; ; ) {
                if (tokenizer.token == null) {
                    tokenizer.peekToken();
                }

                if (tokenizer.token == null) {
                    break;
                }

                String nextToken = tokenizer.consumeToken();
                if (nextToken.equalsIgnoreCase("light_source")) {
                    expectToken("{");
                    // The light vector is always parsed, which keeps the token stream in step
                    // whether or not the light is replaced.
                    Point3 lightDir = parseVector();

                    if (!useDefaultLight) {
                        light = new Shading(lightDir);
                    }

                    // skip the rest of the light definition
                    for (String skipped = tokenizer.consumeToken(); !skipped.equalsIgnoreCase("}"); skipped = tokenizer.consumeToken()) {
                    }
                } else if (nextToken.equalsIgnoreCase("polygon")) {
                    parsePolygon();
                } else if (nextToken.equalsIgnoreCase("cylinder")) {
                    parseCylinder();
                } else {
                    throw new ShapeFactory.ParseException("Unknown object type, shape parse failed: " + nextToken);
                }
            }
        } catch (IOException iex) {
            throw new ShapeFactory.ParseException("IO Error during parse", iex);
        }
    }

    /**
     * Reads "< x , y , z >" and scales each component; in feet mode <10,0,0> gives an x of about
     * 3.048.
     */
    public Point3 parseVector()
            throws ShapeFactory.ParseException, IOException {
        Point3 tempPoint = new Point3();

        expectToken("<");

        tempPoint.x = (Double.parseDouble(tokenizer.consumeToken()) * unitScale);
        expectToken(",");

        tempPoint.y = (Double.parseDouble(tokenizer.consumeToken()) * unitScale);
        expectToken(",");

        tempPoint.z = (Double.parseDouble(tokenizer.consumeToken()) * unitScale);

        expectToken(">");

        return tempPoint;
    }

    /**
     * Reads "{ n , <v1> , <v2> ... pigment }" with a comma before each vertex. A non-integer count
     * throws NumberFormatException, and a negative count fails when the array is created.
     */
    public void parsePolygon() throws ShapeFactory.ParseException, IOException {
        expectToken("{");

        int nPointCount = Integer.parseInt(tokenizer.consumeToken());

        Point3[] points = new Point3[nPointCount];

        for (int i = 0; i < nPointCount; i++) {
            expectToken(",");
            points[i] = parseVector();
        }

        float[] c = parsePigment();
        expectToken("}");

        if (nPointCount == 3) {
            addShadedTriangle(points[0].x, points[0].y, points[0].z, c, points[1].x, points[1].y, points[1].z, c, points[2].x, points[2].y, points[2].z, c);
        } else if (nPointCount == 4) {
            if (nPointCount != 4) {
                throw new ShapeFactory.ParseException(Strings.concat("Can not add a quadrilateral with wrong number of vertices: ", nPointCount));
            }
            // A quad is split along the 0-2 diagonal into the triangles (0,1,2) and (2,3,0).
            addShadedTriangle(points[0].x, points[0].y, points[0].z, c, points[1].x, points[1].y, points[1].z, c, points[2].x, points[2].y, points[2].z, c);
            addShadedTriangle(points[2].x, points[2].y, points[2].z, c, points[3].x, points[3].y, points[3].z, c, points[0].x, points[0].y, points[0].z, c);
        } else
            throw new ShapeFactory.ParseException("General polygon decomposition not yet implemented");

    }

    /**
     * Consumes the next token whether or not it matches, and compares case-insensitively. On a
     * mismatch the message includes the input line returned by readLine for context.
     */
    public void expectToken(String token) throws ShapeFactory.ParseException, IOException {
        String nextToken = tokenizer.consumeToken();

        if (!nextToken.equalsIgnoreCase(token)) {
            throw new ShapeFactory.ParseException(Strings.concatToBuilder("Required token '", token, "' not present on or near line '")
                    .append(tokenizer.readLine()).append("'").toString());
        }
    }
}
