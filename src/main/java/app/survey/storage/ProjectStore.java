/*
 * Persists a project's tracker data as versioned, line-based text files in a per-project,
 * per-store folder, and also serves as an adapter whose kind and target fields decide what each
 * interface callback acts on. getStoreDir resolves and creates that folder, after a one-time
 * rename of folders named after projects. The write methods emit measure, stockpile, flight,
 * track, note and photo files, and the two read methods parse measure files back, stopping at the
 * fields each format version has. Every callback casts target to its own expected type, so each
 * instance must be built with a matching kind and target.
 */
package app.survey.storage;

import app.geometry.AreaInfo;
import app.geometry.ContourSource;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.GridSampler;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.PolylineVertex;
import app.geometry.Segment;

import app.view.InsetsImpl;
import app.view.InsetsListener;
import viewsupport.ViewSupport;
import app.view.WindowInsetsWrapper;

import app.project.DocumentUris;
import app.project.ProjectManager;

import kotlin.jvm.internal.Intrinsics;

import app.flow.DataFlow;
import app.flow.StoreFileFilter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.menu.ActionMenuView;
import app.menu.Toolbar;
import app.layout.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.fragments.DispatchCallback;
import app.fragments.SessionDataSource;

import com.dratalia.activity.license.TabbedLicenseActivity;
import com.dratalia.net.storage.errors.StorageException;
import com.dratalia.smartdirt.SmartDirtActivity;

import app.ui.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import popup.DeferredJob;
import popup.PopupHost;

import app.elevation.ElevationFragment;
import app.survey3.SurveyActivity;
import app.maptasks.ApkDownloadTask;
import app.maptasks.HxdrAssetTask;
import app.conx.AuthService;
import app.graphql.EndpointHolder;
import app.design.DesignProjectController;
import app.design.LayerOptions;
import app.alignment.Binder;
import app.position.PositionJob;
import app.licensing.LicenseManager;
import app.model.SiteLicense;
import app.records.FilterKey;
import app.records.FlightPoint;
import app.project.Note;
import app.project.Photo;
import app.project.ProjectRecord;
import app.dialogs.StatusCallback;
import app.dialogs.ProgressDialog2;
import app.update.UpdateChecker;
import app.util.ErrorFormatter;
import access.ops.AccessOperation;
import access.ops.CloseConnectionOp;
import access.ops.ErrorObserver;

import app.util.Strings;

import app.menu.OverflowPresenter;

import app.measurement.ConsentSource;
import app.measurement.ConsentType;
import app.measurement.EventLogger;
import app.measurement.LogChannel;
import app.measurement.MeasurementClient;
import app.measurement.MeasurementRuntime;
import app.measurement.NetworkResultCallback;
import app.measurement.TitledBodyProto;

import app.component.RuntimeComponent;

import app.common.InstallDiagnostics;

import app.list.BoundsCallback;
import app.list.ItemLayoutParams;
import app.list.MigrationFunction;

import app.layout.BehaviorLayoutParams;

import app.tasks.PendingTask;
import app.tasks.SuccessListener;
import app.tasks.TaskResult;

/**
 * Reads and writes the tracker store files of a project. Other instances serve as the
 * callback selected by {@code kind}.
 */
public class ProjectStore implements StatusCallback, DeferredJob, NetworkResultCallback, InstallDiagnostics, BoundsCallback, SuccessListener, InsetsListener, ErrorObserver {
    /**
     * Set to true only when getStoreDir finds the migration marker already present. The call that
     * performs the migration writes the marker but leaves this false, so the next call checks the
     * marker again and only then sets it.
     */
    public static boolean migrationDone;

    /**
     * Role selector. onMenuItemSelected and onMenuModeChange branch on 5, onDialogResult on 2, and
     * toString on 8. The constructors assign 17, 0 or 8, or the caller's value. Methods that do
     * not switch simply assume target has the type they cast it to.
     */
    public final int kind;
    /**
     * For the file methods this is the store directory File. For the callbacks it is the object
     * they delegate to, such as an EnumMap of consent sources, a Toolbar, an ActionMenuView or an
     * activity.
     */
    public final Object target;

    /**
     * Resolves and creates the store directory up front, so IO failures surface at construction.
     * target is null if getStoreDir caught a NullPointerException, and the file methods would then
     * fail on their File cast use.
     */
    public ProjectStore(SmartDirtActivity smartDirtActivity, ProjectRecord projectRecord, String storeName) throws IOException {
        this.kind = 17;
        this.target = ProjectStore.getStoreDir(smartDirtActivity, projectRecord, storeName);
    }

    public ProjectStore(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 wraps a PositionJob, and the null check rejects a missing job immediately rather than
     * at first use.
     */
    public ProjectStore(PositionJob positionJob) {
        this.kind = 0;
        Intrinsics.checkNotNull(positionJob);
        this.target = positionJob;
    }

    /**
     * Kind 8 holds consent sources. The entries are copied into a new EnumMap, so later changes to
     * the caller's map do not reach this instance; toString then renders the copy.
     */
    public ProjectStore(EnumMap<ConsentType, ConsentSource> sources) {
        this.kind = 8;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(sources);
    }

    /**
     * Chooses target from kind: 16 gets a new TaskResult, and 13 gets an empty LinkedHashMap in
     * access order (the true argument), so reads move entries to the end. Every other kind gets an
     * empty consent EnumMap.
     */
    public ProjectStore(int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.target = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
                break;
            }
            case 16: {
                this.target = new TaskResult();
                break;
            }
            case 13: {
                this.target = new LinkedHashMap<>(0, 0.75f, true);
            }
        }
    }

    /**
     * Parses the "<x y z>" form written by writePoint by stripping the first character of the
     * first token and the last of the third. Example: "<1.5 2.0 -3.25>" splits into "<1.5", "2.0"
     * and "-3.25>", giving (1.5, 2.0, -3.25). A bad number throws the unchecked
     * NumberFormatException, not IOException.
     */
    public static Coordinate3 parsePoint(String text) {
        String[] parts = text.split(" ");
        parts[0] = parts[0].substring(1);
        parts[2] = parts[2].substring(0, parts[2].length() - 1);
        return new Coordinate3(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
    }

    /**
     * Writes no line break or separator; each caller adds a newline or comma itself.
     * String.valueOf emits the shortest text that parses back to the same double, so values
     * round-trip through parsePoint.
     */
    public static void writePoint(PrintWriter printWriter, Coordinate3 coordinate3) {
        printWriter.write("<");
        printWriter.write(String.valueOf(coordinate3.x));
        printWriter.write(" ");
        printWriter.write(String.valueOf(coordinate3.y));
        printWriter.write(" ");
        printWriter.write(String.valueOf(coordinate3.z));
        printWriter.write(">");
    }

    /**
     * A null project is ignored. Because getStoreDir creates any missing folder, a store that did
     * not exist is created here and then removed. The name is made file-safe twice, which changes
     * nothing the second time since no dots remain.
     */
    public static void deleteStore(BaseActivity baseActivity, ProjectRecord projectRecord, String storeName) throws IOException {
        File storeDir;
        if (projectRecord == null) {
            return;
        }
        if ((storeDir = ProjectStore.getStoreDir(baseActivity, projectRecord, ProjectStore.toFileSafeName(storeName))) != null && storeDir.exists()) {
            File parent;
            // File.delete fails on a non-empty directory, so the contents are cleared first; a
            // failure after that is reported with the canonical path.
            DocumentUris.clearDirectory(storeDir);
            if (!storeDir.delete()) {
                throw new IOException("Unable to delete tracker store: " + storeDir.getCanonicalPath());
            }
            // Once the project folder holds no more stores it is cleared and removed as well, so
            // deleting the last store leaves no empty project folder behind.
            if ((parent = storeDir.getParentFile()).listFiles().length == 0) {
                DocumentUris.clearDirectory(parent);
                parent.delete();
            }
        }
    }

    /**
     * Replaces every dot with an underscore, for example "site.v2" becomes "site_v2"; no other
     * characters are changed.
     */
    public static String toFileSafeName(String name) {
        return name.replace('.', '_');
    }

    /**
     * Returns true when the store folder has at least one entry whose name does not start with
     * "SurveyTrack-Benchmarks". A null project or a handle of 0 returns false without touching the
     * disk. Otherwise getStoreDir creates the folder if it is missing, and an empty folder also
     * gives false.
     */
    public static boolean hasMeasureFiles(Context context, ProjectRecord projectRecord, String storeName) throws IOException {
        File storeDir;
        File[] files = projectRecord == null || projectRecord.handle == 0 ? null : ((storeDir = ProjectStore.getStoreDir(context, projectRecord, storeName)) == null || !storeDir.exists() ? null : storeDir.listFiles());
        if (files != null) {
            boolean found = false;
            for (File child : files) {
                // Benchmark files alone do not count, so a folder holding only those reports
                // false.
                if (child.getName().startsWith("SurveyTrack-Benchmarks")) continue;
                found = true;
            }
            return found;
        }
        return false;
    }

    /**
     * Builds filesDir/tracker/<handle>/<store name with dots replaced>, creating each missing
     * level and throwing IOException when a mkdir fails. The one-time migration runs before the
     * null-project check, so it happens even when the call then throws for a missing project. A
     * NullPointerException inside the path building returns null, which callers must allow for.
     */
    public static File getStoreDir(Context context, ProjectRecord projectRecord, String storeName) throws IOException {
        if (!migrationDone) {
            File marker = new File(context.getFilesDir(), "MigrationV1.dat");
            if (!marker.exists()) {
                // Rename data folders named after a project to the project's store key.
                ProjectManager projectManager = ProjectManager.getInstance(context);
                // Each directory in the files folder whose name matches an existing project is
                // renamed in place to that project's handle. Directories with no matching project
                // are left as they are.
                File[] entries = context.getFilesDir().listFiles();
                for (File entry : entries) {
                    if (!entry.isDirectory()) continue;
                    ProjectRecord record = projectManager.getProjectByName(entry.getName());
                    if (record == null) continue;
                    File renamed = new File(entry.getParent(), String.valueOf(record.getHandle()));
                    // A failed rename is logged and skipped. Since the marker is written
                    // afterwards anyway, that folder is not retried on later runs.
                    if (!entry.renameTo(renamed)) {
                        Log.w("h2.a", "Failed to rename user data store from " + entry.getName() + " to " + renamed.getName());
                        continue;
                    }
                    Log.i("h2.a", "Renamed user data store from " + entry.getName() + " to " + renamed.getName());
                }
                // The marker's presence is what counts; its text is only informational.
                FileOutputStream outputStream = new FileOutputStream(marker);
                String text = "Migration done";
                Charset charset = Charset.forName("UTF-8");
                byte[] bytes = text.getBytes(charset);
                outputStream.write(bytes);
                outputStream.close();
            } else {
                migrationDone = true;
            }
        }
        File root = new File(context.getFilesDir(), "tracker");
        if (!root.exists() && !root.mkdir()) {
            throw new IOException("Unable to mkdir TRACKER root dir: " + root.getCanonicalPath());
        }
        if (projectRecord == null) {
            throw new IOException("TRACKER project doesn't exist.");
        }
        try {
            // The handle is a number, so toFileSafeName leaves it unchanged; it only matters if
            // the value ever contained dots.
            File projectDir = new File(root, ProjectStore.toFileSafeName(String.valueOf(projectRecord.getHandle())));
            if (!projectDir.exists() && !projectDir.mkdir()) {
                throw new IOException("Unable to make TRACKER project dir: " + projectDir.getCanonicalPath());
            }
            File storeDir = new File(projectDir, ProjectStore.toFileSafeName(storeName));
            if (!storeDir.exists() && !storeDir.mkdir()) {
                throw new IOException("Unable to make TRACKER dir: " + storeDir.getCanonicalPath());
            }
            return storeDir;
        }
        catch (NullPointerException nullPointerException) {
            return null;
        }
    }

    /**
     * Creates the destination's parent folders and the file itself if needed. FileOutputStream
     * then truncates any existing content before the transfer from position 0 for the source's
     * full size.
     */
    public static void copyFile(File source, File destination) throws IOException {
        if (!destination.getParentFile().exists()) {
            destination.getParentFile().mkdirs();
        }
        if (!destination.exists()) {
            destination.createNewFile();
        }
        FileChannel input = null;
        FileChannel output = null;
        // The two catch blocks and the code after the try each close whichever channels were
        // opened, so every path releases them. If opening the output fails, the already opened
        // input is still closed before the exception propagates.
        try {
            input = new FileInputStream(source).getChannel();
            output = new FileOutputStream(destination).getChannel();
            output.transferFrom(input, 0L, input.size());
        }
        catch (IOException iOException) {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
            throw iOException;
        }
        catch (Throwable throwable) {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
            throw throwable;
        }
        if (input != null) {
            input.close();
        }
        if (output == null) return;
        output.close();
    }

    /**
     * Copies a file or directory tree; each source file is deleted once copied. A failed copy
     * keeps its source and throws.
     */
    public static void copyRecursively(String sourcePath, String destinationPath) throws IOException {
        // Recurses depth first. mkdir creates only the last level, so at the top level the
        // destination's parent must already exist. A source directory is removed by the delete
        // after its children only if every child was deleted, since File.delete refuses a
        // non-empty directory.
        try {
            File source = new File(sourcePath);
            File destination = new File(destinationPath);
            if (source.isDirectory()) {
                if (!destination.exists()) {
                    destination.mkdir();
                }
                for (String child : source.list()) {
                    ProjectStore.copyRecursively(new File(source, child).getPath(), new File(destination, child).getPath());
                }
            } else {
                ProjectStore.copyFile(source, destination);
                source.delete();
            }
            // For a plain file this second delete finds nothing left and does nothing.
            source.delete();
            return;
        }
        catch (IOException iOException) {
            throw iOException;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /** Percent-encodes newlines and commas. */
    public static String escapeText(String text) {
        // Each newline or comma becomes a percent sign plus two lowercase hex digits: '\n' (10)
        // gives "%0a" and ',' (44) gives "%2c". This keeps escaped text on one line and free of
        // field separators.
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < text.length(); ++index) {
            char ch = text.charAt(index);
            if (ch == '\n' || ch == ',') {
                stringBuilder.append(String.format("%%%02x", Integer.valueOf(ch)));
                continue;
            }
            stringBuilder.append(ch);
        }
        return stringBuilder.toString();
    }

    /** Reverses escapeText. */
    public static String unescapeText(String text) {
        // Accepts both lowercase and uppercase hex, so "%2C" is also turned back into a comma.
        return text.replace("%0a", "\n").replace("%0A", "\n").replace("%2c", ",").replace("%2C", ",");
    }

    /**
     * Surrounding whitespace is trimmed first, and any parse failure is rethrown as IOException
     * carrying the trimmed text. That lets the store readers deal with one checked exception type.
     */
    public static double parseDouble(String text) throws IOException {
        double value;
        String trimmed = text.trim();
        try {
            value = Double.parseDouble(trimmed);
        }
        catch (Throwable throwable) {
            throw new IOException(Strings.concat("Bad double: ", trimmed));
        }
        return value;
    }

    /**
     * Example: " 42 " returns 42, while "3.0" throws IOException "Bad integer: 3.0".
     */
    public static int parseInt(String text) throws IOException {
        String trimmed = text.trim();
        try {
            return Integer.parseInt(trimmed);
        }
        catch (Throwable throwable) {
            throw new IOException(Strings.concat("Bad integer: ", trimmed));
        }
    }

    public static long parseLong(String text) throws IOException {
        String trimmed = text.trim();
        try {
            return Long.parseLong(trimmed);
        }
        catch (Throwable throwable) {
            throw new IOException(Strings.concat("Bad long: ", trimmed));
        }
    }

    /**
     * Reads each "measure-*" file in the store folder into a LayerOptions. The layout is: version,
     * escaped name, id, escaped description, point count, then that many "<x y z>" lines; version
     * 2 adds modifiedBy and modifiedTime, version 3 adds offset, and version 4 adds area enabled
     * and area value. File.listFiles gives no ordering guarantee, so the list order is
     * unspecified.
     */
    public ArrayList readMeasures(DesignProjectController designProjectController) throws IOException {
        ElevationData elevationData = designProjectController.getElevationData();
        ArrayList measures = new ArrayList<>();
        for (File file : ((File) this.target).listFiles()) {
            // startsWith("measure-") does not match "stockpile_measure-" files, so stockpile
            // measures are left to readStockpileMeasures.
            if (!file.getName().startsWith("measure-")) continue;
            RandomAccessFile reader = new RandomAccessFile(file, "r");
            String header = reader.readLine();
            // A file with no first line is deleted and skipped rather than treated as an error; a
            // failed delete is only logged.
            if (header == null) {
                reader.close();
                if (!file.delete()) {
                    Log.w("h2.a", "Can't delete empty measure. " + file.getCanonicalPath());
                }
                continue;
            }
            int version = ProjectStore.parseInt(header);
            String name = ProjectStore.unescapeText(reader.readLine().trim());
            long id = ProjectStore.parseLong(reader.readLine());
            String description = ProjectStore.unescapeText(reader.readLine().trim());
            int count = ProjectStore.parseInt(reader.readLine());
            LayerOptions measure = new LayerOptions(designProjectController, name, id);
            measure.description = description;
            Polygon polygon = new Polygon();
            // Stored coordinates are converted into scene points through the project's elevation
            // data. A file that ends before count points stops early and keeps the points read so
            // far.
            while (count-- > 0) {
                String line = reader.readLine();
                if (line == null) break;
                Coordinate3 coordinate3 = ProjectStore.parsePoint(line);
                Point3 point3 = new Point3();
                elevationData.coordinateToPoint(point3, coordinate3);
                polygon.add(point3);
            }
            // Each version gate closes the reader and finishes the measure with only the fields
            // that version has. Example: a version 3 file reads the offset, then leaves at the
            // version < 4 check with no area data applied.
            if (version < 2) {
                reader.close();
                measure.setOutline(polygon);
                measures.add(measure);
                continue;
            }
            String modifiedBy = reader.readLine();
            String modifiedTimeText = reader.readLine();
            long modifiedTime;
            // A missing time line gives 0. A present but malformed one throws
            // NumberFormatException from Long.parseLong, which is not wrapped as IOException.
            if (modifiedTimeText != null) {
                modifiedTime = Long.parseLong(modifiedTimeText);
            } else {
                modifiedTime = 0L;
            }
            if (version < 3) {
                reader.close();
                measure.modifiedBy = modifiedBy;
                measure.modifiedTime = modifiedTime;
                measure.setOutline(polygon);
                measures.add(measure);
                continue;
            }
            measure.offset = ProjectStore.parseDouble(reader.readLine());
            if (version < 4) {
                reader.close();
                measure.modifiedBy = modifiedBy;
                measure.modifiedTime = modifiedTime;
                measure.setOutline(polygon);
                measures.add(measure);
                continue;
            }
            // Makes sure an AreaInfo exists before the enabled flag and area value are applied
            // below.
            if (measure.areaInfo == null) {
                measure.setAreaInfo(new AreaInfo(designProjectController, false));
            }
            String enabledText = reader.readLine().trim();
            boolean enabled;
            try {
                // Boolean.parseBoolean returns true only for "true" in any letter case; any other
                // text gives false.
                enabled = Boolean.parseBoolean(enabledText);
            }
            catch (Throwable throwable) {
                throw new IOException(Strings.concat("Bad bolean: ", enabledText));
            }
            measure.setAreaValue(ProjectStore.parseDouble(reader.readLine()));
            reader.close();
            measure.setAreaEnabled(enabled);
            measure.modifiedBy = modifiedBy;
            measure.modifiedTime = modifiedTime;
            measure.setOutline(polygon);
            measures.add(measure);
        }
        return measures;
    }

    /**
     * Same reading and version gates as readMeasures, for "stockpile_measure-*" files, with one
     * more escaped line holding the surface name between the description and the point count.
     */
    public ArrayList readStockpileMeasures(DesignProjectController designProjectController) throws IOException {
        ElevationData elevationData = designProjectController.getElevationData();
        ArrayList measures = new ArrayList<>();
        for (File file : ((File) this.target).listFiles()) {
            if (!file.getName().startsWith("stockpile_measure-")) continue;
            RandomAccessFile reader = new RandomAccessFile(file, "r");
            String header = reader.readLine();
            if (header == null) {
                reader.close();
                if (!file.delete()) {
                    Log.w("h2.a", "Can't delete empty measure. " + file.getCanonicalPath());
                }
                continue;
            }
            int version = ProjectStore.parseInt(header);
            String name = ProjectStore.unescapeText(reader.readLine().trim());
            long id = ProjectStore.parseLong(reader.readLine());
            String description = ProjectStore.unescapeText(reader.readLine().trim());
            String surfaceName = ProjectStore.unescapeText(reader.readLine().trim());
            int count = ProjectStore.parseInt(reader.readLine());
            LayerOptions measure = new LayerOptions(designProjectController, name, id);
            measure.description = description;
            measure.surfaceName = surfaceName;
            Polygon polygon = new Polygon();
            while (count-- > 0) {
                String line = reader.readLine();
                if (line == null) break;
                Coordinate3 coordinate3 = ProjectStore.parsePoint(line);
                Point3 point3 = new Point3();
                elevationData.coordinateToPoint(point3, coordinate3);
                polygon.add(point3);
            }
            if (version < 2) {
                reader.close();
                measure.setOutline(polygon);
                measures.add(measure);
                continue;
            }
            String modifiedBy = reader.readLine();
            String modifiedTimeText = reader.readLine();
            long modifiedTime;
            if (modifiedTimeText != null) {
                modifiedTime = Long.parseLong(modifiedTimeText);
            } else {
                modifiedTime = 0L;
            }
            if (version < 3) {
                reader.close();
                measure.modifiedBy = modifiedBy;
                measure.modifiedTime = modifiedTime;
                measure.setOutline(polygon);
                measures.add(measure);
                continue;
            }
            measure.offset = ProjectStore.parseDouble(reader.readLine());
            if (version < 4) {
                reader.close();
                measure.modifiedBy = modifiedBy;
                measure.modifiedTime = modifiedTime;
                measure.setOutline(polygon);
                measures.add(measure);
                continue;
            }
            if (measure.areaInfo == null) {
                measure.setAreaInfo(new AreaInfo(designProjectController, false));
            }
            String enabledText = reader.readLine().trim();
            boolean enabled;
            try {
                enabled = Boolean.parseBoolean(enabledText);
            }
            catch (Throwable throwable) {
                throw new IOException(Strings.concat("Bad bolean: ", enabledText));
            }
            measure.setAreaValue(ProjectStore.parseDouble(reader.readLine()));
            reader.close();
            measure.setAreaEnabled(enabled);
            measure.modifiedBy = modifiedBy;
            measure.modifiedTime = modifiedTime;
            measure.setOutline(polygon);
            measures.add(measure);
        }
        return measures;
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrolled(int position, float offset) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Writes one version 1 file per flight named "flight-<name>.txt", using the raw name in the
     * file name. The layout is: escaped name, date in epoch milliseconds, point count, then one
     * "<x y z heading speed>" line per point. PrintWriter truncates an existing file, and files of
     * flights not in the list are left untouched.
     */
    public void writeFlights(ArrayList flights) throws FileNotFoundException {
        for (FilterKey filterKey : (ArrayList<FilterKey>) flights) {
            String fileName = Strings.concat(new StringBuilder("flight-"), filterKey.name, ".txt");
            File file = new File((File)this.target, fileName);
            PrintWriter printWriter = new PrintWriter(file);
            printWriter.write(String.valueOf(1));
            printWriter.write("\n");
            printWriter.write(ProjectStore.escapeText(filterKey.name));
            printWriter.write("\n");
            printWriter.write(String.valueOf(filterKey.date.getTime()));
            printWriter.write("\n");
            ArrayList points = filterKey.points;
            printWriter.write(String.valueOf(points.size()));
            printWriter.write("\n");
            for (FlightPoint flightPoint : (ArrayList<FlightPoint>) points) {
                Coordinate3 coordinate3 = flightPoint.position;
                printWriter.write("<");
                printWriter.write(String.valueOf(coordinate3.x));
                printWriter.write(" ");
                printWriter.write(String.valueOf(coordinate3.y));
                printWriter.write(" ");
                printWriter.write(String.valueOf(coordinate3.z));
                printWriter.write(" ");
                printWriter.write(String.valueOf(flightPoint.heading));
                printWriter.write(" ");
                printWriter.write(String.valueOf(flightPoint.speed));
                printWriter.write(">");
                printWriter.write("\n");
            }
            printWriter.close();
        }
    }

    /**
     * Deletes the store files accepted by StoreFileFilter(4) and then writes one version 4 file
     * per measure in the layout readMeasures expects. A measure with no nodes gets no file, and a
     * failed delete of its file is only logged.
     */
    public void writeMeasures(ElevationData elevationData, ArrayList measures) throws IOException {
        Coordinate3 coordinate3;
        StoreFileFilter storeFileFilter = new StoreFileFilter(4);
        File directory = (File) this.target;
        for (File oldFile : directory.listFiles(storeFileFilter)) {
            if (oldFile.delete()) continue;
            Log.w("h2.a", "Unable to delete:" + oldFile.getCanonicalPath());
        }
        Iterator iterator = measures.iterator();
        while (iterator.hasNext()) {
            LayerOptions layerOptions = (LayerOptions)iterator.next();
            String fileName = "measure-" + layerOptions.id + ".txt";
            File file = new File(directory, fileName);
            if (layerOptions.shape.nodes.size() == 0) {
                if (file.delete()) continue;
                Log.w("h2.a", "Can't delete measure file. " + file.getCanonicalPath());
                continue;
            }
            PrintWriter printWriter = new PrintWriter(file);
            printWriter.write(String.valueOf(4));
            printWriter.write("\n");
            printWriter.write(ProjectStore.escapeText(layerOptions.name));
            printWriter.write("\n");
            printWriter.write(String.valueOf(layerOptions.id));
            printWriter.write("\n");
            printWriter.write(ProjectStore.escapeText(layerOptions.description));
            printWriter.write("\n");
            printWriter.write(String.valueOf(layerOptions.shape.nodes.size()));
            printWriter.write("\n");
            // One Coordinate3 is reused for every vertex; each is written out before the next
            // conversion overwrites it.
            coordinate3 = new Coordinate3();
            for (PolylineVertex polylineVertex : (ArrayList<PolylineVertex>) layerOptions.shape.nodes) {
                elevationData.pointToCoordinate((Point3)polylineVertex.point, coordinate3);
                ProjectStore.writePoint(printWriter, coordinate3);
                printWriter.write("\n");
            }
            // A null modifiedBy leaves an empty line, which readMeasures reads back as "" rather
            // than null.
            String modifiedBy = layerOptions.modifiedBy;
            if (modifiedBy != null) {
                printWriter.write(ProjectStore.escapeText(modifiedBy));
            }
            printWriter.write("\n");
            long modifiedTime = layerOptions.modifiedTime;
            printWriter.write(String.valueOf(modifiedTime));
            double offset = layerOptions.offset;
            printWriter.write("\n");
            printWriter.write(String.valueOf(offset));
            boolean enabled = false;
            double areaValue = 0.0;
            AreaInfo areaInfo = layerOptions.areaInfo;
            // With no AreaInfo, the area fields are written as false and 0.0 so the version 4
            // layout always has both lines. The last value ends without a newline, and readLine
            // still returns it.
            if (areaInfo == null) {
                areaValue = 0.0;
            } else {
                enabled = areaInfo.enabled;
                areaValue = areaInfo.value;
            }
            printWriter.write("\n");
            printWriter.write(String.valueOf(enabled));
            printWriter.write("\n");
            printWriter.write(String.valueOf(areaValue));
            printWriter.close();
        }
    }

    /**
     * An empty list deletes notes.txt instead of writing an empty file. A failed delete is logged,
     * since stale notes could then still be read. Otherwise the file is truncated and rewritten in
     * full.
     */
    public void writeNotes(ArrayList notes) throws FileNotFoundException {
        File file = new File((File)this.target, "notes.txt");
        if (notes.size() == 0) {
            if (!file.exists() || file.delete()) return;
            Log.e("h2.a", "Error deleting notes.txt, might indicate some notes are still stored");
            return;
        }
        PrintWriter printWriter = new PrintWriter(file);
        // Format version 2 has one note per line, with comma-separated fields: name, point,
        // created, description, modifiedTime. Name and description are escaped, so their commas and
        // newlines cannot split fields or lines.
        printWriter.write(String.valueOf(2));
        printWriter.write("\n");
        for (Note note : (ArrayList<Note>) notes) {
            printWriter.write(ProjectStore.escapeText(note.name));
            printWriter.write(",");
            // The point text contains spaces but no commas, so splitting a line on commas stays
            // unambiguous.
            ProjectStore.writePoint(printWriter, note.coordinate);
            printWriter.write(",");
            printWriter.write(String.valueOf(note.created));
            printWriter.write(",");
            String modifiedBy = note.description;
            if (modifiedBy != null) {
                printWriter.write(ProjectStore.escapeText(modifiedBy));
            }
            printWriter.write(",");
            printWriter.write(String.valueOf(note.modified));
            printWriter.write("\n");
        }
        printWriter.close();
    }

    /**
     * getCanonicalPath can throw IOException, which is why this method declares it. An empty list
     * removes photos.txt in the same way writeNotes removes notes.txt.
     */
    public void writePhotos(ArrayList photos) throws IOException {
        File file = new File((File)this.target, "photos.txt");
        if (photos.size() == 0) {
            if (!file.exists() || file.delete()) return;
            Log.e("h2.a", "Error deleting photos.txt, might indicate some notes are still stored");
            return;
        }
        PrintWriter printWriter = new PrintWriter(file);
        // Format version 3 line: caption, point, created, escaped canonical photo path,
        // description, modifiedTime, altitude.
        printWriter.write(String.valueOf(3));
        printWriter.write("\n");
        for (Photo photo : (ArrayList<Photo>) photos) {
            printWriter.write(ProjectStore.escapeText(photo.name));
            printWriter.write(",");
            ProjectStore.writePoint(printWriter, photo.coordinate);
            printWriter.write(",");
            printWriter.write(String.valueOf(photo.created));
            printWriter.write(",");
            // The path is escaped as well, since a comma in a folder or file name would otherwise
            // add a field.
            printWriter.write(ProjectStore.escapeText(photo.file.getCanonicalPath()));
            printWriter.write(",");
            String modifiedBy = photo.description;
            if (modifiedBy != null) {
                printWriter.write(ProjectStore.escapeText(modifiedBy));
            }
            printWriter.write(",");
            printWriter.write(String.valueOf(photo.modified));
            printWriter.write(",");
            printWriter.write(String.valueOf(photo.altitude));
            printWriter.write("\n");
        }
        printWriter.close();
    }

    /**
     * Same as writeMeasures but for "stockpile_measure-" files, using StoreFileFilter(5) and
     * format version 5, with the surface name written before the point count.
     */
    public void writeStockpileMeasures(ElevationData elevationData, ArrayList measures) throws IOException {
        Coordinate3 coordinate3;
        StoreFileFilter storeFileFilter = new StoreFileFilter(5);
        File directory = (File) this.target;
        for (File oldFile : directory.listFiles(storeFileFilter)) {
            if (oldFile.delete()) continue;
            Log.w("h2.a", "Unable to delete:" + oldFile.getCanonicalPath());
        }
        Iterator iterator = measures.iterator();
        while (iterator.hasNext()) {
            LayerOptions layerOptions = (LayerOptions)iterator.next();
            String fileName = "stockpile_measure-" + layerOptions.id + ".txt";
            File file = new File(directory, fileName);
            if (layerOptions.shape.nodes.size() == 0) {
                if (file.delete()) continue;
                Log.w("h2.a", "Can't delete measure file. " + file.getCanonicalPath());
                continue;
            }
            PrintWriter printWriter = new PrintWriter(file);
            printWriter.write(String.valueOf(5));
            printWriter.write("\n");
            printWriter.write(ProjectStore.escapeText(layerOptions.name));
            printWriter.write("\n");
            printWriter.write(String.valueOf(layerOptions.id));
            printWriter.write("\n");
            printWriter.write(ProjectStore.escapeText(layerOptions.description));
            printWriter.write("\n");
            // The name of the attached surface's base surface takes precedence; without a surface,
            // getSurfaceName supplies the stored name.
            GridSampler surface = layerOptions.surface;
            if (surface != null) {
                printWriter.write(ProjectStore.escapeText(surface.baseSurface.name));
                printWriter.write("\n");
            } else {
                printWriter.write(ProjectStore.escapeText(layerOptions.getSurfaceName()));
                printWriter.write("\n");
            }
            printWriter.write(String.valueOf(layerOptions.shape.nodes.size()));
            printWriter.write("\n");
            coordinate3 = new Coordinate3();
            for (PolylineVertex polylineVertex : (ArrayList<PolylineVertex>) layerOptions.shape.nodes) {
                elevationData.pointToCoordinate((Point3)polylineVertex.point, coordinate3);
                ProjectStore.writePoint(printWriter, coordinate3);
                printWriter.write("\n");
            }
            String modifiedBy = layerOptions.modifiedBy;
            if (modifiedBy != null) {
                printWriter.write(ProjectStore.escapeText(modifiedBy));
            }
            printWriter.write("\n");
            long modifiedTime = layerOptions.modifiedTime;
            printWriter.write(String.valueOf(modifiedTime));
            double offset = layerOptions.offset;
            printWriter.write("\n");
            printWriter.write(String.valueOf(offset));
            boolean enabled = false;
            double areaValue = 0.0;
            AreaInfo areaInfo = layerOptions.areaInfo;
            if (areaInfo == null) {
                areaValue = 0.0;
            } else {
                enabled = areaInfo.enabled;
                areaValue = areaInfo.value;
            }
            printWriter.write("\n");
            printWriter.write(String.valueOf(enabled));
            printWriter.write("\n");
            printWriter.write(String.valueOf(areaValue));
            printWriter.close();
        }
    }

    /**
     * Writes one version 2 file per track named "track-<id>.txt". The layout is: escaped label,
     * id, vertex count, one "{lat lon alt accuracy time}" line per vertex, escaped description,
     * then lastUpdate. Tracks with a null label are skipped and any existing file for them is left
     * as it was; files of tracks absent from the list are not removed.
     */
    public void writeTracks(ArrayList tracks) throws FileNotFoundException {
        for (ContourSource contourSource : (ArrayList<ContourSource>) tracks) {
            if (contourSource.label == null) continue;
            long id = contourSource.id;
            String fileName = "track-" + id + ".txt";
            File file = new File((File)this.target, fileName);
            PrintWriter printWriter = new PrintWriter(file);
            printWriter.write(String.valueOf(2));
            printWriter.write("\n");
            printWriter.write(ProjectStore.escapeText(contourSource.label));
            printWriter.write("\n");
            printWriter.write(String.valueOf(id));
            printWriter.write("\n");
            printWriter.write(String.valueOf(contourSource.vertices.size()));
            printWriter.write("\n");
            for (Segment segment : (ArrayList<Segment>) contourSource.vertices) {
                printWriter.write("{");
                printWriter.write(String.valueOf(segment.getLatitude()));
                printWriter.write(" ");
                printWriter.write(String.valueOf(segment.getLongitude()));
                printWriter.write(" ");
                printWriter.write(String.valueOf(segment.getAltitude()));
                printWriter.write(" ");
                printWriter.write(String.valueOf(segment.accuracy));
                printWriter.write(" ");
                printWriter.write(String.valueOf(segment.getTime()));
                printWriter.write("}");
                printWriter.write("\n");
            }
            String modifiedBy = contourSource.description;
            if (modifiedBy != null) {
                printWriter.write(ProjectStore.escapeText(modifiedBy));
            }
            printWriter.write("\n");
            printWriter.write(String.valueOf(contourSource.lastUpdate));
            printWriter.close();
        }
    }

    /**
     * Maps level to a channel, with index = level - 1: level 1 gives debug, 2 an error channel, 4
     * info, 5 a warn channel, and any other level verbose. Within error and warn, monitored
     * selects the monitored channel, otherwise notMonitored false selects the not-monitored
     * channel, and true selects the plain one. Example: level 5 with monitored false and
     * notMonitored true uses logger.warn. target must be a TitledBodyProto whose runtime is a
     * MeasurementRuntime.
     */
    public void logEvent(int level, String message, List args, boolean monitored, boolean notMonitored) {
        int index = level - 1;
        RuntimeComponent component = (TitledBodyProto) this.target;
        LogChannel logChannel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        EventLogger logger = ((MeasurementRuntime) component.runtime).logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logChannel = logger.verbose;
                    } else if (monitored) {
                        EventLogger logger = ((MeasurementRuntime) component.runtime).logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logChannel = logger.warnMonitored;
                    } else if (!notMonitored) {
                        EventLogger logger = ((MeasurementRuntime) component.runtime).logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logChannel = logger.warnNotMonitored;
                    } else {
                        EventLogger logger = ((MeasurementRuntime) component.runtime).logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logChannel = logger.warn;
                    }
                } else {
                    EventLogger logger = ((MeasurementRuntime) component.runtime).logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logChannel = logger.info;
                }
            } else if (monitored) {
                EventLogger logger = ((MeasurementRuntime) component.runtime).logger;
                MeasurementRuntime.checkInitialized(logger);
                logChannel = logger.errorMonitored;
            } else if (!notMonitored) {
                EventLogger logger = ((MeasurementRuntime) component.runtime).logger;
                MeasurementRuntime.checkInitialized(logger);
                logChannel = logger.errorNotMonitored;
            } else {
                EventLogger logger = ((MeasurementRuntime) component.runtime).logger;
                MeasurementRuntime.checkInitialized(logger);
                logChannel = logger.error;
            }
        } else {
            EventLogger logger = ((MeasurementRuntime) component.runtime).logger;
            MeasurementRuntime.checkInitialized(logger);
            logChannel = logger.debug;
        }
        // One to three args use the matching channel method, each of which places the message
        // argument differently. Zero args, or more than three, log the message alone and drop the
        // args.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logChannel.message(message);
                } else {
                    logChannel.messageWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                }
            } else {
                logChannel.messageWithTwoArgs(args.get(0), args.get(1), message);
            }
        } else {
            logChannel.messageWithArg(args.get(0), message);
        }
    }

    /**
     * Translates a numeric code into a ConsentSource and stores it for the type, replacing any
     * earlier entry: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and anything else gives UNSET.
     */
    public void setStatusFromCode(ConsentType consentType, int code) {
        ConsentSource consentSource;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    consentSource = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    if (code != 30) {
                        consentSource = ConsentSource.UNSET;
                    }
                    else {consentSource = ConsentSource.INITIALIZATION;}
                }
                else {
                    consentSource = ConsentSource.API;
                }
            }
            else {
                consentSource = ConsentSource.API;
            }
        }
        else {
            consentSource = ConsentSource.TCF;
        }
        ((EnumMap)this.target).put(consentType, consentSource);
    }

    public void setStatus(ConsentType consentType, ConsentSource consentSource) {
        ((EnumMap)this.target).put(consentType, consentSource);
    }

    /**
     * Turns a result code into its name for logging. Codes 6, 7 and 8 are logged as errors with
     * data cast to Throwable, so those calls must pass a Throwable or null. Any other code,
     * including unknown ones that leave the message empty, is logged at debug. Every code is then
     * passed on to the receiver held in target.
     */
    @Override
    public void onInstallResult(int code, Serializable data) {
        String message = "";
        switch (code) {
            default: {
                break;
            }
            case 11: {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            case 10: {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 8: {
                message = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 7: {
                message = "RESULT_IO_EXCEPTION";
                break;
            }
            case 6: {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 5: {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 4: {
                message = "RESULT_NOT_WRITABLE";
                break;
            }
            case 3: {
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 2: {
                message = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 1: {
                message = "RESULT_INSTALL_SUCCESS";
            }
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver)this.target).setResultCode(code);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Only kind 5 acts. The item is offered to each SessionDataSource reached through the
     * callback's Toolbar, and the first that consumes it stops the loop and returns true. With no
     * callback, or no taker, the result is false. Iterating a CopyOnWriteArrayList works on a
     * snapshot, so sources added or removed meanwhile do not disturb the loop.
     */
    @Override
    public boolean onMenuItemSelected(PopupHost popupHost, MenuItem menuItem) {
        switch (this.kind) {
            default: {
                return false;
            }
            case 5: 
        }
        DispatchCallback callback = ((ActionMenuView)this.target).I;
        if (callback != null) {
            Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) callback.target).P.l_3).iterator();
            while (iterator.hasNext()) {
                if (((SessionDataSource) iterator.next()).manager.dispatchItemSelected(menuItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onNetworkResult(String url, int status, IOException exception, byte[] body, Map headers) {
        ((MeasurementClient)this.target).handleNetworkResult(url, status, exception, body, headers);
    }

    /**
     * BoundsCallback for a MigrationFunction target. The parent range runs from the top padding to
     * height minus the bottom padding; example: height 800 with top and bottom padding 16 gives
     * start 16 and end 784.
     */
    @Override
    public View getChildAt(int index) {
        return ((MigrationFunction)this.target).getChildAt(index);
    }

    @Override
    public int getParentEnd() {
        MigrationFunction migrationFunction = (MigrationFunction)this.target;
        return migrationFunction.height - migrationFunction.getPaddingBottom();
    }

    @Override
    public int getParentStart() {
        return ((MigrationFunction)this.target).getPaddingTop();
    }

    /**
     * The child's end includes its decor inset and bottom margin. Example: bottom 300, decor
     * bottom 8 and margin 4 give 312.
     */
    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
        return view.getBottom() + ((ItemLayoutParams)view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
    }

    /**
     * Kind 2 applies an elevation offset; every other kind treats target as an UpdateChecker.
     * There the listener is always told checkVersionUpdate(true, now) first. A confirm then starts
     * downloading the APK from downloadUrl, with an error dialog if starting fails, while a
     * decline also calls checkVersionUpdate(false, now) with the same time.
     */
    @Override
    public void onDialogResult(boolean confirmed) {
        switch (this.kind) {
            default: {
                long now = System.currentTimeMillis();
                UpdateChecker updateChecker = (UpdateChecker)this.target;
                ((SurveyActivity)updateChecker.listener).checkVersionUpdate(true, now);
                if (confirmed) {
                    Log.d("T2.a", "Downloading and installing new APK");
                    SurveyActivity surveyActivity = (SurveyActivity)updateChecker.activity;
                    String message = String.format(surveyActivity.getString(2131755359), (String)updateChecker.versionName);
                    try {new ApkDownloadTask(surveyActivity, message).execute(new String[]{updateChecker.downloadUrl});}
                    catch (Exception exception) {ProgressDialog2.newInstance(surveyActivity.getString(2131755168), "Error updating app: " + exception.getMessage()).show(surveyActivity.getSupportFragmentManager(), "Error");}
                    return;
                }
                ((SurveyActivity)updateChecker.listener).checkVersionUpdate(false, now);
                return;
            }
            case 2:
        }
        ElevationFragment elevationFragment = (ElevationFragment)this.target;
        // When useOffset is off nothing happens, not even the editing flag or the handler message
        // below.
        if (!elevationFragment.useOffset) {
            return;
        }
        ElevationData elevationData = elevationFragment.surveyState.getElevationData();
        double offset = ((ElevationFragment)this.target).elevationOffset;
        // The offset is added and the changed flag set together under the elevation data's lock.
        // Example: verticalOffset 1.5 with offset -0.25 becomes 1.25.
        synchronized (elevationData) {
            elevationData.verticalOffset += offset;
            elevationData.changed = true;
        }
        ElevationFragment fragment = (ElevationFragment)this.target;
        fragment.enableEditing = true;
        // Editing is re-enabled and an empty message 0 is posted to the fragment's handler after
        // the offset is in place.
        fragment.gpsHandler.sendEmptyMessage(0);
    }

    /**
     * Mirror of getChildEnd. Example: top 100, decor top 8 and margin 4 give a start of 88.
     */
    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
        return view.getTop() - ((ItemLayoutParams)view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
    }

    /**
     * Kind 5 forwards to the ProjectStore in the ActionMenuView's D field, if one is set. Other
     * kinds treat target as a Toolbar and tell every SessionDataSource the menu closed. While its
     * overflow presenter reports the overflow showing, no one is notified.
     */
    @Override
    public void onMenuModeChange(PopupHost popupHost) {
        switch (this.kind) {
            default: {
                Toolbar toolbar = (Toolbar)this.target;
                OverflowPresenter presenter = toolbar.j.C;
                if (presenter != null && presenter.isOverflowShowing()) return;
                for (SessionDataSource source : (CopyOnWriteArrayList<SessionDataSource>) toolbar.P.l_3) {
                    source.manager.dispatchMenuClosed(popupHost);
                }
                return;
            }
            case 5: {
                ProjectStore callback = ((ActionMenuView)this.target).D;
                if (callback == null) return;
                callback.onMenuModeChange(popupHost);
            }
        }
    }

    /**
     * Insets equal to those already stored are returned at once, with no relayout. Otherwise the
     * layout stores them, records whether the top inset is positive, and skips drawing when there
     * is no top inset and no background. It then requests a layout and returns the insets
     * unchanged.
     */
    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
        if (Objects.equals(coordinatorLayout.w, insets)) return insets;
        coordinatorLayout.w = insets;
        boolean flag = insets.getTopInset() > 0;
        coordinatorLayout.x_3 = flag;
        int index = 0;
        flag = !flag && coordinatorLayout.getBackground() == null;
        coordinatorLayout.setWillNotDraw(flag);
        InsetsImpl impl = insets.impl;
        flag = impl.isConsumed();
        if (!flag) {
            int childCount = coordinatorLayout.getChildCount();
            while (index < childCount) {
                View child = coordinatorLayout.getChildAt(index);
                Object viewMap = ViewSupport.viewMap;
                if (child.getFitsSystemWindows()) {
                    BehaviorLayoutParams layoutParams = (BehaviorLayoutParams)child.getLayoutParams();
                    if (layoutParams.behavior != null && impl.isConsumed()) break;
                    ++index;
                    continue;
                }
                ++index;
            }
        }
        coordinatorLayout.requestLayout();
        return insets;
    }

    /**
     * Completes the source of the PendingTask held by the DispatchCallback in target.
     */
    @Override
    public void onSuccess(Object result) {
        ((PendingTask)((DispatchCallback)this.target).target).source.complete();
    }

    /**
     * A missing throwable sets accepted to false. A StorageException with errorCode 1000 to 1004
     * inclusive sets it to true and carries on; any other throwable is rethrown into the catch,
     * which logs it and shows an error dialog. Example: errorCode 1002 continues with accepted
     * true, while 999 ends in the dialog.
     */
    @Override
    public void onOperationComplete(AccessOperation accessOperation, Throwable throwable) {
        SurveyActivity surveyActivity = (SurveyActivity)this.target;
        if (accessOperation instanceof CloseConnectionOp) { // "Leave now" closed the connection: the app exits
            surveyActivity.exitApp();
            return;
        }
        try {
            boolean accepted;
            if (throwable != null) {
                if (!(throwable instanceof StorageException)) {
                    throw throwable;
                }
                int errorCode = ((StorageException) throwable).errorCode;
                if (errorCode < 1000 || errorCode > 1004) {
                    throw throwable;
                }
                accepted = true;
            } else {
                accepted = false;
            }
            // Only type 4 goes on. Without a license valid for the product code, the license
            // screen is started with request code 4 and nothing else happens. With one, an update
            // check runs using the stored last check time (0 if never saved). The file list is
            // then opened only the first time this happens in the process, tracked by the static
            // flag.
            if (accessOperation.type == 4) {
                SiteLicense siteLicense = LicenseManager.getInstance().getLicense(accepted);
                if (siteLicense == null || !siteLicense.isValidFor(SurveyActivity.productCode)) {
                    surveyActivity.startActivityForResult(new Intent((Context)surveyActivity, TabbedLicenseActivity.class), 4);
                    return;
                }
                UpdateChecker updateChecker = surveyActivity.updateChecker;
                long lastCheck = ((SharedPreferences) Binder.settings.prefs).getLong("settings*version*check*time", 0L);
                updateChecker.checkForUpdate(false, lastCheck);
                if (!SurveyActivity.fileListShown) {
                    SurveyActivity.fileListShown = true;
                    surveyActivity.openFileList();
                    return;
                }
            }
        }
        catch (Throwable throwable2) {
            String message = ErrorFormatter.format(surveyActivity.getString(2131755663), throwable2);
            String productCode = SurveyActivity.productCode;
            Log.e("o1.f", message);
            ProgressDialog2.newInstance(surveyActivity.getString(2131755184), message).show(surveyActivity.getSupportFragmentManager(), "Error Dialog");
        }
    }

    /**
     * Kind 8 prints "1" followed by one source code per ConsentType, in enum declaration order,
     * with UNSET standing in for absent types. Example: with two types where only the first is
     * TCF, the result is "1" + TCF.code + UNSET.code. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 8: 
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("1");
        for (ConsentType consentType : ConsentType.values()) {
            ConsentSource consentSource = (ConsentSource)((EnumMap)this.target).get(consentType);
            if (consentSource == null) {
                consentSource = ConsentSource.UNSET;
            }
            stringBuilder.append(consentSource.code);
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the same "measure-<id>.txt" name as writeMeasures and readMeasures. A missing file is a
     * no-op. A failed delete is only logged, and the file would come back on the next
     * readMeasures.
     */
    public void deleteMeasureFile(LayerOptions layerOptions) {
        String fileName = "measure-" + layerOptions.id + ".txt";
        File file = new File((File)this.target, fileName);
        if (file.exists() && !file.delete()) {
            Log.w("h2.a", "Can't delete measure file, may show up on next read. " + file.getName());
        }
    }

    /**
     * Increments progressCount on the HxdrAssetTask reached through the owner chain and publishes
     * it as a one-element progress array. It then asks that task's asset builder to complete the
     * multipart upload with the service's upload id, this data and the endpoint. The count is
     * raised before the call, so it advances even when the call throws; exceptions are logged and
     * not rethrown.
     */
    public void uploadFlightData(String data) {
        String[] progress = new String[1];
        DataFlow dataFlow = (DataFlow)this.target;
        HxdrAssetTask hxdrAssetTask = (HxdrAssetTask)((DataFlow)((AuthService)dataFlow.owner).flow).owner;
        progress[0] = String.valueOf(++hxdrAssetTask.progressCount);
        HxdrAssetTask.publish(hxdrAssetTask, progress);
        try {
            AuthService authService = (AuthService)dataFlow.owner;
            ((HxdrAssetTask)((DataFlow)authService.flow).owner).assetBuilder.completeMultipartUpload2((String)authService.uploadId, data, ((EndpointHolder)dataFlow.data).endpoint, new DispatchCallback(25, this));
            return;
        }
        catch (Exception exception) {
            int unset = HxdrAssetTask.UNSET;
            Log.e("t1.c".concat(".HxDRGraphQL"), "handleFlightData - exception completeMultipartUpload", exception);
        }
    }
}
