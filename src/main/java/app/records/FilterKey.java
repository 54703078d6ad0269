package app.records;

import java.util.ArrayList;
import java.util.Date;

/**
 * A recorded flight of the project store: its name, the time of its last point and its points
 * (FlightPoint).
 */
public class FilterKey {
    public String name;
    public Date date;
    public ArrayList points = new ArrayList();
}
