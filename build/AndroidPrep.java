import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by antrun in generate-sources (JDK only, no Android SDK).
 * <ol>
 * <li>Unzips classes.jar and libs/*.jar of every AAR into the class output (test AARs into the test output).</li>
 * <li>Compiles each AAR's res/ and src/main/res with Debian's aapt2, and links them against framework-res.apk,
 *     with src/main/assets.</li>
 * <li>Writes R for the app package and the extra packages (aapt2), and one R per AAR package from its R.txt,
 *     holding the merged ids.</li>
 * <li>Writes com/android/tools/test_config.properties, which Robolectric reads to find the manifest and resources.</li>
 * </ol>
 * Arguments are key=value: aars, testAars (path lists), framework, manifest, res, extraPackages (colon-separated),
 * out, gen, classes, testClasses.
 */
public class AndroidPrep {
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int eq = a.indexOf('=');
            String value = a.substring(eq + 1);
            arg.put(a.substring(0, eq), value.startsWith("${") ? "" : value);
        }
        Path out = Paths.get(arg.get("out"));
        Path gen = Paths.get(arg.get("gen"));
        Files.createDirectories(out.resolve("flat"));
        Files.createDirectories(gen);
        List<Path> aars = paths(arg.get("aars"));
        for (Path aar : aars) unzipClasses(aar, Paths.get(arg.get("classes")));
        for (Path aar : paths(arg.get("testAars"))) unzipClasses(aar, Paths.get(arg.get("testClasses")));

        // Each AAR's resources, compiled in parallel and cached by file name.
        ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        Map<Path, Future<Aar>> jobs = new LinkedHashMap<>();
        for (Path aar : aars) jobs.put(aar, pool.submit(() -> compileAar(aar, out)));
        List<Aar> libs = new ArrayList<>();
        try {
            for (Future<Aar> f : jobs.values()) libs.add(f.get());
        } finally {
            pool.shutdown();
        }

        Path appFlat = out.resolve("flat/app.zip");
        Files.deleteIfExists(appFlat);
        run("aapt2", "compile", "--dir", arg.get("res"), "-o", appFlat.toString());

        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", arg.get("framework"),
                "--manifest", arg.get("manifest"), "--auto-add-overlay",
                "--java", gen.toString(), "--output-text-symbols", out.resolve("R.txt").toString(),
                "-o", out.resolve("resources.ap_").toString()));
        if (!arg.get("extraPackages").isEmpty()) link.addAll(List.of("--extra-packages", arg.get("extraPackages")));
        Path assets = Paths.get(arg.get("res")).resolveSibling("assets");
        if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
        // Deepest dependency first, so that a library's users can override its resources.
        for (int i = libs.size() - 1; i >= 0; i--) {
            if (libs.get(i).flat != null) link.addAll(List.of("-R", libs.get(i).flat.toString()));
        }
        link.addAll(List.of("-R", appFlat.toString()));
        run(link.toArray(new String[0]));

        writeLibraryR(libs, out.resolve("R.txt"), gen);
        writeTestConfig(out);
    }

    static List<Path> paths(String list) {
        List<Path> result = new ArrayList<>();
        for (String p : list.split(File.pathSeparator)) if (!p.isBlank()) result.add(Paths.get(p));
        return result;
    }

    static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", command) + " failed:\n" + output);
    }

    /** Unzips the AAR's classes.jar and libs/*.jar into dir, once per AAR (a stamp remembers it). */
    static void unzipClasses(Path aar, Path dir) throws IOException {
        Path stamp = dir.resolve("META-INF/aar/" + aar.getFileName() + ".stamp");
        if (Files.exists(stamp)) return;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (!name.equals("classes.jar") && !(name.startsWith("libs/") && name.endsWith(".jar"))) continue;
                try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        if (c.isDirectory() || !c.getName().endsWith(".class") || c.getName().endsWith("module-info.class")) continue;
                        Path target = dir.resolve(c.getName());
                        Files.createDirectories(target.getParent());
                        Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, aar.toString());
    }

    /** An AAR's package, its R.txt and its compiled resources (null when it has none). */
    static class Aar {
        String pkg;
        List<String> symbols = new ArrayList<>();
        Path flat;
    }

    static Aar compileAar(Path file, Path out) throws Exception {
        Aar aar = new Aar();
        String name = file.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = out.resolve("aar/" + name);
        try (ZipFile zip = new ZipFile(file.toFile())) {
            ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
            String text = new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
            if (m.find()) aar.pkg = m.group(1);
            ZipEntry rtxt = zip.getEntry("R.txt");
            if (rtxt != null) {
                aar.symbols = new String(zip.getInputStream(rtxt).readAllBytes(), StandardCharsets.UTF_8).lines().toList();
            }
            Path flat = out.resolve("flat/" + name + ".zip");
            if (Files.exists(flat)) {
                aar.flat = flat;
                return aar;
            }
            boolean any = false;
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                Path target = dir.resolve(e.getName());
                Files.createDirectories(target.getParent());
                byte[] data = zip.getInputStream(e).readAllBytes();
                if (e.getName().endsWith(".xml")) data = inlineMacros(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                Files.write(target, data);
                any = true;
            }
            if (!any) return aar;
            run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", flat.toString());
            aar.flat = flat;
        }
        return aar;
    }

    /** Debian's aapt2 does not know {@code <macro>}: a macro's users get its value, and the macro goes. */
    static String inlineMacros(String xml) {
        if (!xml.contains("<macro")) return xml;
        Matcher m = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
        Map<String, String> macros = new HashMap<>();
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        String result = m.replaceAll("");
        for (Map.Entry<String, String> e : macros.entrySet()) {
            result = result.replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<")
                    .replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
        }
        return result;
    }

    /** One R per AAR package: the symbols of the AAR's R.txt, with the ids of the merged table. */
    static void writeLibraryR(List<Aar> libs, Path merged, Path gen) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(merged)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Set<String> own = new HashSet<>(Arrays.asList(arg.get("extraPackages").split(":")));
        own.add(appPackage());
        Map<String, Map<String, TreeMap<String, String>>> byPackage = new TreeMap<>();
        for (Aar aar : libs) {
            if (aar.pkg == null || aar.symbols.isEmpty() || own.contains(aar.pkg)) continue;
            Map<String, TreeMap<String, String>> types = byPackage.computeIfAbsent(aar.pkg, k -> new TreeMap<>());
            for (String line : aar.symbols) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String value = values.get(f[1] + " " + f[2]);
                if (value != null) types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], value);
            }
        }
        for (Map.Entry<String, Map<String, TreeMap<String, String>>> p : byPackage.entrySet()) {
            StringBuilder src = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> type : p.getValue().entrySet()) {
                src.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (Map.Entry<String, String> s : type.getValue().entrySet()) {
                    String[] v = s.getValue().split(" ", 2);
                    String init = v[0].equals("int[]") ? "new int[] " + v[1] : v[1];
                    src.append("    public static final ").append(v[0]).append(' ').append(s.getKey())
                            .append(" = ").append(init).append(";\n");
                }
                src.append("  }\n");
            }
            src.append("}\n");
            Path file = gen.resolve(p.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(file.getParent());
            writeIfChanged(file, src.toString());
        }
    }

    static String appPackage() throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Paths.get(arg.get("manifest"))));
        return m.find() ? m.group(1) : "";
    }

    static void writeIfChanged(Path file, String text) throws IOException {
        if (!Files.exists(file) || !Files.readString(file).equals(text)) Files.writeString(file, text);
    }

    /** The file that the Android Gradle plugin writes for unit tests; Robolectric finds the app through it. */
    static void writeTestConfig(Path out) throws IOException {
        Path file = Paths.get(arg.get("testClasses"), "com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        writeIfChanged(file, "android_merged_manifest=" + Paths.get(arg.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage() + "\n");
    }
}
