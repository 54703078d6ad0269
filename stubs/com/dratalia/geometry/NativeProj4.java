// Stands in for the native PROJ.4 library: projections by proj4j (org.locationtech.proj4j), zone lookup read from the shapefile.
package com.dratalia.geometry;

import org.locationtech.jts.algorithm.PointLocation;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;
import org.locationtech.proj4j.Proj4jException;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A map projection from latitude/longitude to northing/easting, and the lookup of the state plane
 * zone that holds a position.
 */
public class NativeProj4 {
    public double easting;
    public double northing;
    /** The zone found by Initialize: the ZONE field of the zone's row in the shapefile's table. */
    public int zoneID;
    private CoordinateTransform toProjected;

    /**
     * Finds the zone whose outline in the shapefile (.shp with its .dbf, in degrees) holds the
     * position. Returns 1 when found, 0 when no zone holds it, -1 when the files can't be read.
     */
    public int Initialize(double latitude, double longitude, String shapeFile) {
        try {
            int record = findShape(shapeFile, longitude, latitude);
            if (record < 0) {
                return 0;
            }
            zoneID = Integer.parseInt(readField(shapeFile.replaceFirst("\\.shp$", ".dbf"), record, "ZONE").trim());
            return 1;
        } catch (IOException | NumberFormatException e) {
            return -1;
        }
    }

    /** Sets the projection from a PROJ.4 definition. Returns 1, or 0 when it is null or not understood. */
    public int InitializeString(String definition) {
        toProjected = null;
        if (definition == null) {
            return 0;
        }
        try {
            CoordinateReferenceSystem projected = new CRSFactory().createFromParameters("project", definition);
            toProjected = new CoordinateTransformFactory().createTransform(projected.createGeographic(), projected);
            return 1;
        } catch (Proj4jException | IllegalArgumentException e) {
            return 0;
        }
    }

    /** Projects the position (radians) into easting and northing. Returns 1, or 0 without a projection. */
    public int ProjectLatLongToNorthEast(double latitude, double longitude) {
        if (toProjected == null) {
            return 0;
        }
        ProjCoordinate result = toProjected.transform(
                new ProjCoordinate(Math.toDegrees(longitude), Math.toDegrees(latitude)), new ProjCoordinate());
        easting = result.x;
        northing = result.y;
        return 1;
    }

    /** The number (from 0) of the first polygon record of the .shp that holds (x, y), or -1. */
    private static int findShape(String shapeFile, double x, double y) throws IOException {
        ByteBuffer shp = ByteBuffer.wrap(Files.readAllBytes(Paths.get(shapeFile)));
        int record = 0;
        for (int at = 100; at + 8 <= shp.limit(); record++) {
            int length = shp.order(ByteOrder.BIG_ENDIAN).getInt(at + 4) * 2;
            ByteBuffer content = shp.duplicate().order(ByteOrder.LITTLE_ENDIAN);
            content.position(at + 8);
            at += 8 + length;
            int type = content.getInt();
            if (type != 5 && type != 15 && type != 25) {
                continue;
            }
            double minX = content.getDouble();
            double minY = content.getDouble();
            double maxX = content.getDouble();
            double maxY = content.getDouble();
            if (x < minX || x > maxX || y < minY || y > maxY) {
                continue;
            }
            int parts = content.getInt();
            int points = content.getInt();
            int[] starts = new int[parts + 1];
            for (int p = 0; p < parts; p++) {
                starts[p] = content.getInt();
            }
            starts[parts] = points;
            Coordinate[] all = new Coordinate[points];
            for (int p = 0; p < points; p++) {
                all[p] = new Coordinate(content.getDouble(), content.getDouble());
            }
            boolean inside = false;
            for (int p = 0; p < parts; p++) {
                Coordinate[] ring = java.util.Arrays.copyOfRange(all, starts[p], starts[p + 1]);
                if (ring.length >= 4 && PointLocation.isInRing(new Coordinate(x, y), ring)) {
                    inside = !inside;
                }
            }
            if (inside) {
                return record;
            }
        }
        return -1;
    }

    /** The text of field name in row record of a .dbf table. */
    private static String readField(String dbfFile, int record, String name) throws IOException {
        try (RandomAccessFile dbf = new RandomAccessFile(dbfFile, "r")) {
            byte[] header = new byte[32];
            dbf.readFully(header);
            ByteBuffer info = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            int headerLength = info.getShort(8) & 0xffff;
            int recordLength = info.getShort(10) & 0xffff;
            int offset = 1;
            byte[] field = new byte[32];
            for (long at = 32; at + 32 <= headerLength; at += 32) {
                dbf.seek(at);
                dbf.readFully(field);
                if (field[0] == 0x0D) {
                    break;
                }
                int width = field[16] & 0xff;
                String fieldName = new String(field, 0, 11, StandardCharsets.US_ASCII).trim().replace("\0", "");
                if (fieldName.equalsIgnoreCase(name)) {
                    byte[] value = new byte[width];
                    dbf.seek(headerLength + (long) record * recordLength + offset);
                    dbf.readFully(value);
                    return new String(value, StandardCharsets.US_ASCII);
                }
                offset += width;
            }
        }
        throw new IOException("No field " + name + " in " + dbfFile);
    }
}
