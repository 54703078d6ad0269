package data;

import android.content.Context;

import app.geometry.ZoneInfo;

import com.dratalia.smartdirt.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Kind 22: one row of the EPSG table of projected coordinate systems (raw resource pcs, a CSV file
 * with the column names in its first line), found by ProjectionTask; with the static readers of
 * the state plane zone table and of EPSG values.
 */
public final class DataFlow {
    public final int kind;
    /** The column names of the table. */
    public String[] columns;
    /** The fields of the row found, or null. */
    public String[] row;

    public DataFlow(int kind, boolean flag) {
        this.kind = kind;
    }

    /** The place of the named column, or -1. */
    public int columnIndex(String name) {
        for (int i = 0; columns != null && i < columns.length; i++) {
            if (columns[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The row's field of the named column, or null without that column. */
    public String value(String column) {
        int index = columnIndex(column);
        return index < 0 || index >= row.length ? null : row[index];
    }

    /**
     * The state plane zones (raw resource spcs_zones: zone number, name, EPSG code in metres and in
     * US survey feet), or an empty list when it can't be read.
     */
    public static ArrayList loadZones(Context context) {
        ArrayList<ZoneInfo> zones = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.spcs_zones)))) {
            reader.readLine();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.split(",");
                zones.add(new ZoneInfo(Integer.parseInt(fields[0]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])));
            }
        } catch (IOException e) {
            zones.clear();
        }
        return zones;
    }

    /**
     * An angle in EPSG's sexagesimal unit (9110, DDD.MMSSsss) in degrees: "34.2" is 34°20', "-118.1530"
     * is -118°15'30".
     */
    public static double parseNumber(String text) {
        String digits = text.trim();
        boolean negative = digits.startsWith("-");
        if (negative || digits.startsWith("+")) {
            digits = digits.substring(1);
        }
        int point = digits.indexOf('.');
        String fraction = point < 0 ? "" : digits.substring(point + 1);
        fraction = (fraction + "0000").substring(0, Math.max(4, fraction.length()));
        double degrees = Integer.parseInt(point < 0 ? digits : digits.substring(0, point))
                + Integer.parseInt(fraction.substring(0, 2)) / 60.0
                + Double.parseDouble(fraction.substring(2, 4) + "." + fraction.substring(4) + "0") / 3600.0;
        return negative ? -degrees : degrees;
    }

    /** A length in the EPSG unit of that code (9001 metre, 9002 foot, 9003 US survey foot) in metres. */
    public static double convert(double value, String unit) {
        switch (unit.trim()) {
            case "9002":
                return value * 0.3048;
            case "9003":
                return value * 1200.0 / 3937.0;
            default:
                return value;
        }
    }
}
