/*
 * Robolectric tests that RequestQueue.load reads back, from one folder, a tracks file written by
 * TrackWriter and a benchmarks file written by hand, keyed by fix type. It returns false for a
 * folder with neither file and throws an IOException naming the tracks file when that file ends
 * partway through a track.
 */
package app.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.geometry.Aggregate;
import app.geometry.Benchmark;
import app.geometry.LinkedFeature;
import app.geometry.Point3;
import app.geometry.Polygon;

import export.TrackWriter;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The survey's tracks and benchmarks, as the tracker saves them, load back by fix type. */
    @Test
    public void savedSurveyLoadsBack() throws Exception {
        File dir = Files.createTempDirectory("survey").toFile();
        TrackWriter writer = new TrackWriter(context, "Site", dir);
        // The writer's stream is pointed at the TRACKS file so the queue finds it there; the
        // leading 1 precedes the tracks, as in the benchmarks file below.
        writer.writer = new PrintWriter(new File(dir, RequestQueue.TRACKS));
        writer.writer.write("1\n");
        Aggregate segments = new Aggregate();
        Polygon segment = new Polygon();
        segment.add(new Point3(1, 2, 3));
        segment.add(new Point3(4, 5, 6));
        segments.add(segment);
        LinkedFeature points = new LinkedFeature();
        points.points.add(new Point3(7, 8, 9));
        // Fixed gets one two-vertex segment plus the point; Float gets only the point, with null
        // segments.
        writer.writeTrack("Fixed", segments, points);
        writer.writeTrack("Float", null, points);
        writer.writer.close();
        try (PrintWriter out = new PrintWriter(new File(dir, RequestQueue.BENCHMARKS))) {
            // The label and the two-line note pass through TrackWriter.escape, so the label's
            // angle brackets and the note's newline survive the tag-based format: the label reads
            // back unchanged and the note as two lines, and the second LLA value lands in
            // coordinate.y.
            out.write("1\n<benchmark>\n" + TrackWriter.escape("BM <1>") + "\n" + TrackWriter.escape("set\nby hand") + "\n<LLA>\n<45.5 -73.25 30.0>\n</benchmark>\n");
        }

        RequestQueue queue = new RequestQueue(context, dir, dir.getPath());
        assertTrue(queue.load());
        Polygon read = (Polygon) queue.getPosition("Fixed").items.get(0);
        assertEquals(2, read.vertices.size());
        assertTrue(((Point3) read.vertexAt(1)).matches(4, 5, 6, 1e-9));
        assertTrue(((Point3) queue.getStatus("Float").iterator().next()).matches(7, 8, 9, 1e-9));
        // Float was written with null segments, so its position has no items while its status
        // still yields the point.
        assertEquals(0, queue.getPosition("Float").items.size());
        // A fix type never written yields null, not an empty aggregate.
        assertNull(queue.getPosition("DGPS"));
        Benchmark benchmark = (Benchmark) queue.entries.get(0);
        assertEquals("BM <1>", benchmark.label);
        assertEquals(2, benchmark.notes.lines.size());
        assertTrue(benchmark.hasCoordinate);
        assertEquals(-73.25, benchmark.coordinate.y, 1e-9);
    }

    /** A folder without survey files loads nothing; a cut-off file is reported. */
    @Test
    public void missingAndDamagedFiles() throws Exception {
        File dir = Files.createTempDirectory("survey").toFile();
        // An empty folder makes load return false instead of throwing.
        assertFalse(new RequestQueue(context, dir, dir.getPath()).load());
        try (PrintWriter out = new PrintWriter(new File(dir, RequestQueue.TRACKS))) {
            // The track and segment are opened but never closed, so the file stops after one point
            // line.
            out.write("1\n<track>\nFixed\n<segment>\n1 2 3\n");
        }
        try {
            new RequestQueue(context, dir, dir.getPath()).load();
            fail();
        } catch (IOException expected) {
            // The message names the damaged file.
            assertTrue(expected.getMessage().contains(RequestQueue.TRACKS));
        }
    }
}
