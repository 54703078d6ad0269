package app.project;

import app.geometry.Coordinate3;
import app.geometry.Point3;

import java.io.File;

/**
 * A photo taken on the site: a note that also holds its image file and the altitude where it was
 * taken (-Double.MAX_VALUE when unknown).
 */
public class Photo extends Note {
    public File file;
    public double altitude = -Double.MAX_VALUE;

    public Photo(String name, Point3 position, Coordinate3 coordinate) {
        super(name, position, coordinate);
    }
}
