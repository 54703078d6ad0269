package export;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;

import app.geometry.Aggregate;
import app.geometry.LinkedFeature;
import app.geometry.Notes;
import app.geometry.Point3;
import app.geometry.Polygon;

/**
 * Writes the survey's track files into the project's output folder. A track is written as
 * {@code <track>}, its name, each segment as {@code <segment>} with one "x y z" line per vertex,
 * the loose points as {@code <points>} the same way, and {@code </track>}. Text values are escaped
 * so that each stays on one line.
 */
public class TrackWriter {
    public final Context context;
    public final String projectName;
    /** The folder the files go to (a File). */
    public final Object dir;
    public PrintWriter writer;

    public TrackWriter(Context context, String projectName, File outputDir) {
        this.context = context;
        this.projectName = projectName;
        outputDir.mkdirs();
        this.dir = outputDir;
    }

    /** The text with backslashes, line breaks and angle brackets escaped. */
    public static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '<': out.append("\\<"); break;
                case '>': out.append("\\>"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /** The notes as one escaped line, their lines joined by escaped line breaks. */
    public static void writeNotes(PrintWriter out, Notes notes) {
        if (notes == null) {
            return;
        }
        out.write(escape(String.join("\n", notes.lines)));
    }

    public void writeTrack(String name, Aggregate segments, LinkedFeature points) {
        writer.write("<track>\n");
        writer.write(escape(name));
        writer.write("\n");
        if (segments != null) {
            for (Object item : segments.polygons) {
                writer.write("<segment>\n");
                for (Object vertex : ((Polygon) item).vertices) {
                    writePoint((Point3) vertex);
                }
                writer.write("</segment>\n");
            }
        }
        if (points != null && points.points.size() > 0) {
            writer.write("<points>\n");
            for (Point3 point : points.points) {
                writePoint(point);
            }
            writer.write("</points>\n");
        }
        writer.write("</track>\n");
    }

    private void writePoint(Point3 point) {
        writer.write(point.x + " " + point.y + " " + point.z + "\n");
    }
}
