package app.maptasks;

import android.widget.Toast;

import app.design.DesignProjectController;
import app.geometry.Benchmark;
import app.geometry.Coordinate3;
import app.geometry.DeferredJob;
import app.geometry.ElevationData;
import app.geometry.Point3;
import app.tasks.TaskNotifier;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Writes the localization of the main screen's project (the alignment of GPS to the surface: its
 * origin, with its elevation on the surface, and the two benchmarks, each with its surface position and its measured geographic
 * position) beside the open file, named after it, in the format of step: 1 XML, 2 DC, 3 GC3
 * (the file extensions). The main screen hears of the end under the task's id.
 */
public final class LocalizationTask extends BackgroundTask {
    /** File extensions of the formats, by step - 1. */
    public static final String[] EXTENSIONS = {".xml", ".dc", ".gc3"};

    public final SmartDirtActivity activity;
    /** Names the task in the status notifier. */
    public String tag;
    /** The format: 1 XML, 2 DC, 3 GC3. */
    public int step;
    /** The file written, once done. */
    public File file;

    public LocalizationTask(SmartDirtActivity activity, int id) {
        super(id);
        this.activity = activity;
        setListener(activity);
    }

    @Override
    protected void onPreExecute() {
        TaskNotifier.getInstance().log(tag, activity.getString(R.string.localization_writing));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        ElevationData data = ((ElevationData[]) params)[0];
        DesignProjectController project = activity.project;
        try {
            if (project == null) {
                throw new IOException("No project is open");
            }
            String name = project.getProjectKey().replace(".adf", "");
            file = new File(project.getOutputDir(), name + EXTENSIONS[step - 1]);
            write(data, file, step, name);
        } catch (IOException e) {
            error = e;
        }
        return file;
    }

    @Override
    public void onPostExecute(Object result) {
        TaskNotifier.getInstance().finish(tag);
        if (error == null) {
            Toast.makeText(activity, activity.getString(R.string.localization_saved, file.getName()), Toast.LENGTH_LONG).show();
        }
        super.onPostExecute(result);
    }

    /**
     * Writes the localization of data to file in the format of step (1 XML; 2 DC and 3 GC3 as
     * comma-separated records); name is the site's name. Fails while the alignment has not been
     * computed from the benchmarks.
     */
    public static void write(ElevationData data, File file, int step, String name) throws IOException {
        if (data == null || !data.calibrated || data.firstBenchmark == null || data.secondBenchmark == null) {
            throw new IOException("The localization has not been computed");
        }
        Benchmark[] marks = {data.firstBenchmark, data.secondBenchmark};
        DeferredJob[] shots = {data.startJob, data.endJob};
        Coordinate3 origin = data.originJob.position;
        Point3 base = new Point3();
        data.toPoint(base, origin);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            if (step == 1) {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                out.write(String.format(Locale.US, "<Localization name=\"%s\" verticalOffset=\"%.4f\">\n",
                        xml(name), data.verticalOffset));
                out.write(String.format(Locale.US, "  <Origin elevation=\"%.4f\" latitude=\"%.9f\" longitude=\"%.9f\" height=\"%.4f\"/>\n",
                        base.z, Math.toDegrees(origin.x), Math.toDegrees(origin.y), origin.z));
                for (int i = 0; i < 2; i++) {
                    Coordinate3 c = shots[i].position;
                    out.write(String.format(Locale.US, "  <Point name=\"%s\" north=\"%.4f\" east=\"%.4f\" elevation=\"%.4f\""
                                    + " latitude=\"%.9f\" longitude=\"%.9f\" height=\"%.4f\"/>\n", xml(label(marks[i], i)),
                            marks[i].position.y, marks[i].position.x, marks[i].position.z,
                            Math.toDegrees(c.x), Math.toDegrees(c.y), c.z));
                }
                out.write("</Localization>\n");
                return;
            }
            out.write("name,north,east,elevation,latitude,longitude,height\n");
            out.write(String.format(Locale.US, "origin,,,%.4f,%.9f,%.9f,%.4f\n", base.z, Math.toDegrees(origin.x), Math.toDegrees(origin.y), origin.z));
            for (int i = 0; i < 2; i++) {
                Coordinate3 c = shots[i].position;
                out.write(String.format(Locale.US, "%s,%.4f,%.4f,%.4f,%.9f,%.9f,%.4f\n", label(marks[i], i).replace(",", " "),
                        marks[i].position.y, marks[i].position.x, marks[i].position.z,
                        Math.toDegrees(c.x), Math.toDegrees(c.y), c.z));
            }
        }
    }

    /** The benchmark's label, or BM1/BM2 when it has none. */
    private static String label(Benchmark mark, int index) {
        return mark.label == null || mark.label.isEmpty() ? "BM" + (index + 1) : mark.label;
    }

    /** text as an XML attribute value. */
    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
