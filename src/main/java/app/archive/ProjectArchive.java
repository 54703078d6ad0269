package app.archive;

import android.graphics.BitmapFactory;

import app.geometry.Aggregate;
import app.geometry.Alignment;
import app.geometry.AlignmentElement;
import app.geometry.Annotation;
import app.geometry.Attributes;
import app.geometry.Benchmark;
import app.geometry.BoundingGroup;
import app.geometry.Contour;
import app.geometry.DeferredJob;
import app.geometry.ElevationData;
import app.geometry.FeatureGroup;
import app.geometry.GeometryItem;
import app.geometry.ImageOverlay;
import app.geometry.Isopach;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.measure.overlay.Feature;
import app.mesh.TriangleIndex;
import app.project.ProjectState;
import app.util.ProgressListener;

import com.dratalia.smartsuite.io.ProjectReadException;

import geometry.Boundary;

import java.io.File;
import java.io.IOException;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads a project archive (an .adf file): a zip file holding Info.txt, the project settings, the
 * benchmarks and recovery state, and per grid its layers, surfaces, meshes, annotation, boundaries,
 * ground data and images under "grid name/part" names (the part names below). A file that is not
 * such an archive, or a damaged part, gives a ProjectReadException naming it. C1_2 writes them.
 */
public class ProjectArchive {
    public static final String INFO = "Info.txt";
    public static final String SETTINGS = "Settings.txt";
    public static final String GRID = "Grid.txt";
    public static final String BENCHMARKS = "Benchmarks.bin";
    public static final String BOUNDARIES = "Boundaries.txt";
    public static final String KEYS = "Keys.txt";
    public static final String FEATURES = "Features.txt";
    public static final String ANNOTATION = "Annotation.txt";
    public static final String ANNOTATION_POINTS = "AnnotationPoints.txt";
    public static final String LAYERS = "Layers.txt";
    public static final String POINTS = "Points.txt";
    public static final String CONTOURS = "Contours.txt";
    public static final String MESH_POINTS = "trimesh.pts";
    public static final String MESH_TRIANGLES = "trimesh.tri";
    public static final String ALIGNMENTS = "Alignments.txt";
    public static final String ATTACHMENTS = "Attachments.txt";
    public static final String GROUND = "Ground.txt";
    public static final String GROUND_POINTS = "GroundPoints.txt";
    public static final String IMAGES = "Images.txt";

    public final File file;
    public ZipFile zip;
    /** Told of each part as it is read. */
    public ProgressListener progress;
    /** Set once Info.txt is read, so the same archive is not read twice. */
    public boolean loaded;
    /** Set from another thread to stop the read at the next part. */
    public volatile boolean cancelled;
    public final Properties info = new Properties();

    public ProjectArchive(File file) throws ProjectReadException {
        this.file = file;
        try {
            zip = new ZipFile(file);
        } catch (IOException e) {
            throw new ProjectReadException("Not a readable project file: " + file.getName(), e);
        }
    }

    /** Opens a part for reading; a cancelled read stops here. */
    public InputStream open(ZipEntry entry) throws ProjectReadException {
        if (cancelled) {
            throw new ProjectReadException("Reading " + file.getName() + " was cancelled", null);
        }
        if (progress != null) {
            progress.write("Reading " + entry.getName());
        }
        try {
            return zip.getInputStream(entry);
        } catch (IOException e) {
            throw new ProjectReadException("Damaged part " + entry.getName() + " in " + file.getName(), e);
        }
    }

    /** Reads a part written as a properties list. */
    public Properties readProperties(ZipEntry entry) throws ProjectReadException {
        Properties properties = new Properties();
        try (InputStream in = open(entry)) {
            properties.load(in);
        } catch (IOException | IllegalArgumentException e) {
            throw new ProjectReadException("Damaged part " + entry.getName() + " in " + file.getName(), e);
        }
        return properties;
    }

    /** Reads Info.txt, which every archive has; the archive then counts as loaded. */
    public void readInfo(ZipEntry entry) throws ProjectReadException {
        if (entry == null) {
            throw new ProjectReadException(file.getName() + " has no " + INFO, null);
        }
        info.putAll(readProperties(entry));
        loaded = true;
    }

    /**
     * Puts the saved project settings, benchmarks and alignment (Recover.bin) into the state, as the alignment
     * screen's open reads them; an archive without them has none set.
     */
    public void readSettings(ProjectState state) throws ProjectReadException {
        ZipEntry entry = zip.getEntry(SETTINGS);
        state.settings = entry == null ? new Properties() : readProperties(entry);
        ZipEntry benchmarks = zip.getEntry(BENCHMARKS);
        if (benchmarks != null) {
            readBenchmarks(benchmarks, state);
        }
        ZipEntry recover = zip.getEntry("Recover.bin");
        if (recover != null) {
            readRecovery(recover, state);
        }
    }

    /** The lines of a part, or null when the archive has no part of that name. */
    public ArrayList<String> readLines(String name) throws ProjectReadException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            return null;
        }
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(open(entry), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (IOException e) {
            throw new ProjectReadException("Damaged part " + name + " in " + file.getName(), e);
        }
        return lines;
    }

    /** The grid's info lines, its name first. */
    public String[] readGridInfo() throws ProjectReadException {
        ArrayList<String> lines = readLines(GRID);
        if (lines == null || lines.isEmpty()) {
            throw new ProjectReadException(file.getName() + " has no " + GRID, null);
        }
        return lines.toArray(new String[0]);
    }

    /** Whether a contour line's fields (name, visible, imperial) give imperial units. */
    private static boolean imperial(String[] parts) {
        return parts.length > 2 && Boolean.parseBoolean(parts[2]);
    }

    /**
     * The grid's layers with their surfaces; surfaces stored as not visible only with readHidden.
     * With readContents each layer's points and meshes are read at once, else later by readLayer.
     */
    public Vector readLayers(String gridName, boolean readContents, boolean readHidden) throws ProjectReadException {
        Vector layers = new Vector();
        ArrayList<String> lines = readLines(gridName + "/" + LAYERS);
        if (lines == null) {
            return layers;
        }
        for (String line : lines) {
            String[] fields = line.split("\t", 2);
            String name = fields.length > 1 ? fields[1] : "";
            ArrayList<String> contours = readLines(gridName + "/" + name + "/" + CONTOURS);
            Layer layer;
            try {
                int type = Integer.parseInt(fields[0]);
                // the built isopach (type 3) comes back as one, in the units its surfaces were written in
                layer = type == 3 ? new Isopach(contours != null && !contours.isEmpty() && imperial(contours.get(0).split("\t"))) : new Layer();
                layer.type = type;
            } catch (NumberFormatException e) {
                throw new ProjectReadException("Bad layer line \"" + line + "\" in " + file.getName(), e);
            }
            layer.name = name;
            layer.points = new LinkedFeature();
            layer.keys = new FeatureGroup();
            if (contours != null) {
                for (String contourLine : contours) {
                    String[] parts = contourLine.split("\t");
                    boolean visible = parts.length < 2 || Boolean.parseBoolean(parts[1]);
                    if (visible || readHidden) {
                        layer.addContour(new Contour(parts[0], imperial(parts), layer.keys, layer.points, visible));
                    }
                }
            }
            if (readContents) {
                readLayer(gridName, layer, false);
            }
            layers.add(layer);
        }
        return layers;
    }

    /**
     * Reads a layer's points, break lines and its surfaces' meshes, and gives each surface the data
     * it is meshed from. The points and break lines replace the layer's, or with keepPoints are added to them.
     */
    public void readLayer(String gridName, Layer layer, boolean keepPoints) throws ProjectReadException {
        String prefix = gridName + "/" + layer.name + "/";
        if (layer.points == null || !keepPoints) {
            layer.points = new LinkedFeature();
        }
        if (layer.keys == null || !keepPoints) {
            layer.keys = new FeatureGroup();
        }
        readPoints(prefix + POINTS, layer.points);
        for (Polygon polygon : (ArrayList<Polygon>) readPolygons(prefix + KEYS)) {
            layer.keys.addPolygon(polygon);
        }
        for (Contour contour : (ArrayList<Contour>) layer.contours) {
            contour.points = layer.points;
            contour.featureGroup = layer.keys;
            ArrayList<String> vertices = readLines(prefix + contour.name + "/" + MESH_POINTS);
            ArrayList<String> triangles = readLines(prefix + contour.name + "/" + MESH_TRIANGLES);
            if (vertices != null && triangles != null) {
                double[] xyz = parseNumbers(vertices, 3, prefix + contour.name + "/" + MESH_POINTS);
                double[] corners = parseNumbers(triangles, 3, prefix + contour.name + "/" + MESH_TRIANGLES);
                int[] indices = new int[corners.length];
                for (int i = 0; i < corners.length; i++) {
                    indices[i] = (int) corners[i];
                    if (indices[i] < 0 || indices[i] * 3 >= xyz.length) {
                        throw new ProjectReadException("Triangle corner " + indices[i] + " out of range in " + file.getName(), null);
                    }
                }
                contour.triangleIndex = new TriangleIndex(xyz, indices);
            }
            // the surface is meshed from the stored mesh's vertices, or from the layer's points and break lines
            Attributes attributes = new Attributes(contour.featureGroup, contour.fixStatus);
            attributes.aggregate = new Aggregate();
            contour.setAttributes(attributes);
            TriangleIndex mesh = contour.triangleIndex;
            for (int i = 0; mesh != null && i < mesh.xs.length; i++) {
                attributes.addPoint(new Point3(mesh.xs[i], mesh.ys[i], mesh.zs[i]));
            }
            if (mesh == null) {
                for (Point3 point : (ArrayList<Point3>) layer.points.points) {
                    attributes.addPoint(new Point3(point));
                }
                for (Polygon line : (ArrayList<Polygon>) layer.keys.items) {
                    attributes.addPolygon(line);
                }
            }
        }
        // the layer covers its points, so the project's bounds take in the design read
        layer.includeBounds(layer.points.getBounds());
        layer.loaded = true;
        layer.setDirty(true);
    }

    /** The numbers of lines that each hold count numbers separated by spaces. */
    public double[] parseNumbers(ArrayList<String> lines, int count, String part) throws ProjectReadException {
        double[] numbers = new double[lines.size() * count];
        int n = 0;
        for (String line : lines) {
            String[] fields = line.trim().split(" +");
            if (fields.length != count) {
                throw new ProjectReadException("Bad line \"" + line + "\" in " + part + " of " + file.getName(), null);
            }
            try {
                for (String field : fields) {
                    numbers[n++] = Double.parseDouble(field);
                }
            } catch (NumberFormatException e) {
                throw new ProjectReadException("Bad number in \"" + line + "\" in " + part + " of " + file.getName(), e);
            }
        }
        return numbers;
    }

    /** Adds the benchmarks of the part to the state's. */
    public void readBenchmarks(ZipEntry entry, ProjectState state) throws ProjectReadException {
        try (DataInputStream in = new DataInputStream(open(entry))) {
            int count = in.readInt();
            // the file's benchmarks take the place of those read before
            state.benchmarks.clear();
            for (int i = 0; i < count; i++) {
                Benchmark benchmark = new Benchmark();
                benchmark.label = in.readUTF();
                benchmark.position.x = in.readDouble();
                benchmark.position.y = in.readDouble();
                benchmark.position.z = in.readDouble();
                benchmark.hasCoordinate = in.readBoolean();
                benchmark.coordinate.x = in.readDouble();
                benchmark.coordinate.y = in.readDouble();
                benchmark.coordinate.z = in.readDouble();
                benchmark.visible = in.readBoolean();
                benchmark.baseCandidate = in.readBoolean();
                benchmark.valid = true;
                state.benchmarks.add(benchmark);
            }
        } catch (IOException e) {
            throw new ProjectReadException("Damaged part " + entry.getName() + " in " + file.getName(), e);
        }
    }

    /** The grid's boundary polygons; none when the archive has none. */
    public ArrayList readBoundaries(String gridName) throws ProjectReadException {
        return readPolygons(gridName + "/" + BOUNDARIES);
    }

    /** Reads the layer's annotation; false (and none set) when the archive has none for it. */
    public boolean readAnnotation(Layer layer, String gridName) throws ProjectReadException {
        String prefix = gridName + "/" + layer.name + "/";
        if (zip.getEntry(prefix + ANNOTATION) == null) {
            return false;
        }
        Annotation annotation = new Annotation();
        for (Polygon polygon : (ArrayList<Polygon>) readPolygons(prefix + ANNOTATION)) {
            annotation.lines.addPolygon(polygon);
        }
        LinkedFeature points = new LinkedFeature();
        readPoints(prefix + ANNOTATION_POINTS, points);
        annotation.points.addAll(points.points);
        layer.group = new BoundingGroup(annotation.lines, points);
        layer.annotation = annotation;
        return true;
    }

    /** Adds the points of a part ("x y z" lines) to the feature; a missing part adds none. */
    public void readPoints(String part, LinkedFeature feature) throws ProjectReadException {
        ArrayList<String> lines = readLines(part);
        if (lines == null) {
            return;
        }
        double[] xyz = parseNumbers(lines, 3, part);
        for (int i = 0; i < xyz.length; i += 3) {
            Point3 point = new Point3(xyz[i], xyz[i + 1], xyz[i + 2]);
            feature.points.add(point);
            feature.addPoint(point);
        }
    }

    /** The polygons of a part; none when the archive lacks it. */
    public ArrayList readPolygons(String part) throws ProjectReadException {
        ArrayList polygons = new ArrayList();
        ArrayList<String> lines = readLines(part);
        if (lines == null) {
            return polygons;
        }
        int index = 0;
        while (index < lines.size()) {
            int count;
            try {
                count = Integer.parseInt(lines.get(index).trim());
            } catch (NumberFormatException e) {
                throw new ProjectReadException("Bad count \"" + lines.get(index) + "\" in " + part + " of " + file.getName(), e);
            }
            if (count < 0 || index + 1 + count > lines.size()) {
                throw new ProjectReadException(part + " of " + file.getName() + " ends inside a polygon", null);
            }
            double[] xyz = parseNumbers(new ArrayList<>(lines.subList(index + 1, index + 1 + count)), 3, part);
            Polygon polygon = new Polygon();
            for (int i = 0; i < xyz.length; i += 3) {
                polygon.add(new Point3(xyz[i], xyz[i + 1], xyz[i + 2]));
            }
            polygons.add(polygon);
            index += 1 + count;
        }
        return polygons;
    }

    /**
     * Decodes the image tile's part (named by its file name) into its imageData; without the part,
     * or when it holds no image, imageData stays null.
     */
    public void readImage(Boundary tile) throws ProjectReadException {
        ZipEntry entry = zip.getEntry(tile.fileName);
        if (entry == null) {
            return;
        }
        try (InputStream in = open(entry)) {
            tile.imageData = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new ProjectReadException("Damaged image " + tile.fileName + " in " + file.getName(), e);
        }
    }

    /**
     * The tree of the grid's files and their parts as last saved; without one, a shown node per
     * layer with a hidden "Annotation" child where the layer has an annotation.
     */
    public ArrayList readFeatures(String gridName, ArrayList layers) throws ProjectReadException {
        ArrayList roots = new ArrayList();
        String part = gridName + "/" + FEATURES;
        ArrayList<String> lines = readLines(part);
        if (lines == null) {
            for (app.geometry.Layer layer : (ArrayList<app.geometry.Layer>) layers) {
                app.measure.overlay.Layer node = new app.measure.overlay.Layer(layer.name, new float[] {0, 0, 0, 1}, true, Feature.NONE, layer);
                if (zip.getEntry(gridName + "/" + layer.name + "/" + ANNOTATION) != null) {
                    addChild(node, new app.measure.overlay.Layer("Annotation", new float[] {0, 0, 0, 1}, false, Feature.ANNOTATION, layer));
                }
                roots.add(node);
            }
            return roots;
        }
        ArrayList<app.measure.overlay.Layer> path = new ArrayList<>();
        for (String line : lines) {
            String[] fields = line.split("\t", 4);
            app.measure.overlay.Layer node;
            int depth;
            try {
                depth = Integer.parseInt(fields[0]);
                node = new app.measure.overlay.Layer(fields[3], new float[] {0, 0, 0, 1}, Boolean.parseBoolean(fields[2]), Feature.valueOf(fields[1]), null);
            } catch (RuntimeException e) {
                throw new ProjectReadException("Bad line \"" + line + "\" in " + part + " of " + file.getName(), e);
            }
            if (depth > path.size()) {
                throw new ProjectReadException("Node without parent \"" + line + "\" in " + part + " of " + file.getName(), null);
            }
            while (path.size() > depth) {
                path.remove(path.size() - 1);
            }
            if (depth == 0) {
                roots.add(node);
            } else {
                addChild(path.get(depth - 1), node);
            }
            path.add(node);
        }
        return roots;
    }

    /** The project's alignments, each with its centreline's elements in station order; none without the part. */
    public ArrayList readAlignments() throws ProjectReadException {
        ArrayList alignments = new ArrayList();
        ArrayList<String> lines = readLines(ALIGNMENTS);
        if (lines == null) {
            return alignments;
        }
        int index = 0;
        while (index < lines.size()) {
            String name = lines.get(index);
            int count;
            try {
                count = index + 1 < lines.size() ? Integer.parseInt(lines.get(index + 1).trim()) : -1;
            } catch (NumberFormatException e) {
                throw new ProjectReadException("Bad count \"" + lines.get(index + 1) + "\" in " + ALIGNMENTS + " of " + file.getName(), e);
            }
            if (count < 0 || index + 2 + count > lines.size()) {
                throw new ProjectReadException(ALIGNMENTS + " of " + file.getName() + " ends inside alignment " + name, null);
            }
            double[] xyz = parseNumbers(new ArrayList<>(lines.subList(index + 2, index + 2 + count)), 3, ALIGNMENTS);
            Polygon outline = new Polygon();
            for (int i = 0; i < xyz.length; i += 3) {
                outline.add(new Point3(xyz[i], xyz[i + 1], xyz[i + 2]));
            }
            Alignment alignment = new Alignment(new GeometryItem(name, outline));
            double station = 0;
            for (int i = 3; i < xyz.length; i += 3) {
                AlignmentElement element = new AlignmentElement(new Point3(xyz[i - 3], xyz[i - 2], xyz[i - 1]), new Point3(xyz[i], xyz[i + 1], xyz[i + 2]), station);
                alignment.elements.add(element);
                station += element.length();
            }
            alignments.add(alignment);
            index += 2 + count;
        }
        return alignments;
    }

    /** The names of the grid's attached files; none without the part. */
    public ArrayList readAttachments(String gridName) throws ProjectReadException {
        ArrayList<String> lines = readLines(gridName + "/" + ATTACHMENTS);
        return lines == null ? new ArrayList() : lines;
    }

    /** The grid's ground data (its polygons and points), or null when the archive has none. */
    public BoundingGroup readGroundData(String gridName) throws ProjectReadException {
        String prefix = gridName + "/";
        if (zip.getEntry(prefix + GROUND) == null) {
            return null;
        }
        FeatureGroup polygons = new FeatureGroup();
        for (Polygon polygon : (ArrayList<Polygon>) readPolygons(prefix + GROUND)) {
            polygons.addPolygon(polygon);
        }
        LinkedFeature points = new LinkedFeature();
        readPoints(prefix + GROUND_POINTS, points);
        return new BoundingGroup(polygons, points);
    }

    /** The images laid over the grid with their four corners; none without the part. */
    public ArrayList readImages(String gridName) throws ProjectReadException {
        ArrayList images = new ArrayList();
        String part = gridName + "/" + IMAGES;
        ArrayList<String> lines = readLines(part);
        if (lines == null) {
            return images;
        }
        for (String line : lines) {
            String[] fields = line.split("\t");
            if (fields.length != 5) {
                throw new ProjectReadException("Bad line \"" + line + "\" in " + part + " of " + file.getName(), null);
            }
            ArrayList<String> corners = new ArrayList<>(Arrays.asList(fields).subList(1, 5));
            double[] xyz = parseNumbers(corners, 3, part);
            Point3[] points = new Point3[4];
            for (int i = 0; i < 4; i++) {
                points[i] = new Point3(xyz[i * 3], xyz[i * 3 + 1], xyz[i * 3 + 2]);
            }
            images.add(new ImageOverlay(fields[0], points));
        }
        return images;
    }

    /** Puts the saved alignment fixes and offsets of Recover.bin into the state's alignment, its elevation data. */
    public void readRecovery(ZipEntry entry, ProjectState state) throws ProjectReadException {
        ElevationData alignment = state.getElevationData();
        try (DataInputStream in = new DataInputStream(open(entry))) {
            for (DeferredJob job : new DeferredJob[] {alignment.originJob, alignment.startJob, alignment.endJob}) {
                job.hasData = in.readBoolean();
                job.position.x = in.readDouble();
                job.position.y = in.readDouble();
                job.position.z = in.readDouble();
                job.hasLevel = in.readBoolean();
                job.isValid = in.readBoolean();
            }
            alignment.verticalOffset = in.readDouble();
            alignment.heightShift = in.readDouble();
            alignment.shiftEnabled = in.readBoolean();
        } catch (IOException e) {
            throw new ProjectReadException("Damaged part " + entry.getName() + " in " + file.getName(), e);
        }
        alignment.refresh(false);
        state.alignment = alignment;
    }

    private static void addChild(app.measure.overlay.Layer parent, app.measure.overlay.Layer child) {
        if (parent.children == null) {
            parent.children = new ArrayList();
        }
        parent.children.add(child);
        child.parent = parent;
    }
}
