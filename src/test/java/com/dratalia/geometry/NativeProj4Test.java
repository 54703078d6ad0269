package com.dratalia.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public class NativeProj4Test {
    private static final String UTM_33 =
            "+proj=tmerc +lat_0=0 +lon_0=15 +k=0.9996 +x_0=500000 +y_0=0 +ellps=GRS80 +units=m +no_defs";

    @Test
    public void projectionRoundTrip() {
        NativeProj4 projection = new NativeProj4();
        assertEquals(1, projection.InitializeString(UTM_33));
        // on the central meridian at the equator: the false origin
        assertEquals(1, projection.ProjectLatLongToNorthEast(0, Math.toRadians(15)));
        assertEquals(500000.0, projection.easting, 1e-6);
        assertEquals(0.0, projection.northing, 1e-6);

        projection.ProjectLatLongToNorthEast(Math.toRadians(47.25), Math.toRadians(16.5));
        CoordinateReferenceSystem crs = new CRSFactory().createFromParameters("utm33", UTM_33);
        ProjCoordinate back = new CoordinateTransformFactory().createTransform(crs, crs.createGeographic())
                .transform(new ProjCoordinate(projection.easting, projection.northing), new ProjCoordinate());
        assertEquals(16.5, back.x, 1e-9);
        assertEquals(47.25, back.y, 1e-9);
    }

    @Test
    public void noProjectionWithoutADefinition() {
        NativeProj4 projection = new NativeProj4();
        assertEquals(0, projection.InitializeString(null));
        assertEquals(0, projection.ProjectLatLongToNorthEast(0, 0));
    }
}
