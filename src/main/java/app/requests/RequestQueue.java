/*
 * Parses the two survey text files in dir into per-track maps and a benchmark list. load checks
 * for each file and hands it to readTracks or readBenchmarks. Both skip a first line, then expect
 * records framed by tag lines. They pull further lines through required, so a file that ends
 * mid-record fails, and they read coordinates through parsePoint. Any unexpected line becomes an
 * IOException from damaged naming the file and the line.
 */
package app.requests;

import android.content.Context;

import app.geometry.Benchmark;
import app.geometry.Coordinate3;
import app.geometry.FeatureGroup;
import app.geometry.FixStatus;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.Vertex;
import app.geometry.VertexQuadTree;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads back the survey files that export.TrackWriter writes into the project folder: the tracks
 * (SurveyTrack-Tracks.txt) by fix type ("Fixed", "Float", "Autonomous", "DGPS"), each with its
 * segments and loose points, and the benchmarks (SurveyTrack-Benchmarks.txt).
 */
public final class RequestQueue {
    public static final String TRACKS = "SurveyTrack-Tracks.txt";
    public static final String BENCHMARKS = "SurveyTrack-Benchmarks.txt";

    public final Context context;
    public final File dir;
    public final String path;
    /** The segments of each track, by its name. */
    public final HashMap<String, FeatureGroup> positions = new HashMap<>();
    /** The loose points of each track, by its name. */
    public final HashMap<String, FixStatus> statuses = new HashMap<>();
    /** The benchmarks read, or null when there is no benchmark file. */
    public ArrayList entries;

    public RequestQueue(Context context, File dir, String path) {
        this.context = context;
        this.dir = dir;
        this.path = path;
    }

    /** Reads the files; false when the folder has neither. A damaged file gives an IOException naming it. */
    public boolean load() throws IOException {
        File tracks = new File(dir, TRACKS);
        File benchmarks = new File(dir, BENCHMARKS);
        if (tracks.exists()) {
            readTracks(tracks);
        }
        if (benchmarks.exists()) {
            readBenchmarks(benchmarks);
        }
        // Gives true whenever either file exists, even one holding nothing after its first line
        // and so yielding no records.
        return tracks.exists() || benchmarks.exists();
    }

    /** The segments of the named track, or null. */
    public FeatureGroup getPosition(String name) {
        return positions.get(name);
    }

    /** The loose points of the named track, or null. */
    public FixStatus getStatus(String name) {
        return statuses.get(name);
    }

    private void readTracks(File file) throws IOException {
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            // The first line is skipped without checking, so any header is accepted; an empty file
            // yields no tracks.
            in.readLine();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.equals("<track>")) {
                    throw damaged(file, line);
                }
                String name = unescape(required(in, file));
                FeatureGroup segments = new FeatureGroup();
                // The loose points of each track go into a fresh quad tree spanning -1e9 to 1e9 on
                // x and y.
                FixStatus points = VertexQuadTree.create(new Vertex(-1.0E9, -1.0E9), new Vertex(1.0E9, 1.0E9));
                // Lines are consumed until </track>; each <segment> or <points> block runs its own
                // loop to its closing tag, so a track may hold several of each, in any order.
                for (line = required(in, file); !line.equals("</track>"); line = required(in, file)) {
                    if (line.equals("<segment>")) {
                        Polygon segment = new Polygon();
                        for (line = required(in, file); !line.equals("</segment>"); line = required(in, file)) {
                            segment.add(parsePoint(file, line));
                        }
                        segments.addPolygon(segment);
                    } else if (line.equals("<points>")) {
                        for (line = required(in, file); !line.equals("</points>"); line = required(in, file)) {
                            points.insert(parsePoint(file, line));
                        }
                    } else {
                        throw damaged(file, line);
                    }
                }
                // A repeated track name replaces the earlier track's segments and points.
                positions.put(name, segments);
                statuses.put(name, points);
            }
        }
    }

    private void readBenchmarks(File file) throws IOException {
        ArrayList list = new ArrayList();
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            in.readLine();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.equals("<benchmark>")) {
                    throw damaged(file, line);
                }
                Benchmark benchmark = new Benchmark();
                benchmark.label = unescape(required(in, file));
                String notes = unescape(required(in, file));
                if (!notes.isEmpty()) {
                    // The -1 limit keeps trailing empty parts, so "a\nb\n" gives three notes "a",
                    // "b" and "". The isEmpty check keeps an empty field from adding one blank
                    // note.
                    for (String note : notes.split("\n", -1)) {
                        benchmark.notes.lines.add(note);
                    }
                }
                line = required(in, file);
                if (line.equals("<LLA>")) {
                    String value = required(in, file);
                    // The coordinate line is wrapped in angle brackets: "<1.5 2.5 3>" is stripped
                    // to "1.5 2.5 3" before parsing.
                    if (!value.startsWith("<") || !value.endsWith(">")) {
                        throw damaged(file, value);
                    }
                    Point3 point = parsePoint(file, value.substring(1, value.length() - 1));
                    benchmark.coordinate = new Coordinate3(point.x, point.y, point.z);
                    benchmark.hasCoordinate = true;
                    line = required(in, file);
                }
                // With or without the LLA block, the record must close right after it.
                if (!line.equals("</benchmark>")) {
                    throw damaged(file, line);
                }
                list.add(benchmark);
            }
        }
        // entries is replaced only after the whole file parsed, so a damaged file leaves earlier
        // entries as they were.
        entries = list;
    }

    private static String required(BufferedReader in, File file) throws IOException {
        String line = in.readLine();
        if (line == null) {
            throw new IOException(file.getName() + " ends inside a record");
        }
        return line;
    }

    private static Point3 parsePoint(File file, String line) throws IOException {
        // Fields are split on single spaces after trimming, and fields after the third are
        // ignored. Fewer than three fields, a double space giving an empty field, or non-numeric
        // text all throw RuntimeExceptions that become a damaged-line error.
        String[] fields = line.trim().split(" ");
        try {
            return new Point3(Double.parseDouble(fields[0]), Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
        } catch (RuntimeException e) {
            throw damaged(file, line);
        }
    }

    private static IOException damaged(File file, String line) {
        return new IOException("Unexpected line \"" + line + "\" in " + file.getName());
    }

    /** Undoes TrackWriter.escape. */
    public static String unescape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A backslash takes the next character: n and r become newline and carriage return,
            // and any other character is kept as is, so "a\\b" becomes "a\b". A lone backslash at
            // the end is kept.
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(++i);
                out.append(next == 'n' ? '\n' : next == 'r' ? '\r' : next);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
