/*
 * Unpacks Android library archives into the build directory and prepares resources so plain JDK
 * tooling can compile and unit-test the app. main reads the colon-separated AAR lists, unzips each
 * archive once, copies its jars' contents into classes or test-classes, and collects every
 * non-empty res folder with its manifest package. It then calls aapt once with the app's manifest,
 * resources and assets plus all library resource folders, producing R sources and a resource
 * package. Last, it writes the properties file that points the tests at that manifest and package.
 * unzip, read and manifestPackage are its helpers.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step (JDK only): unpacks the AARs that maven-dependency-plugin listed, puts their classes
 * on the compile and test class paths, runs Debian's aapt once over the app's and the libraries'
 * resources (R classes and a resource .ap_), and writes Robolectric's test_config.properties.
 * Arguments: the build directory (target) and the framework-res.apk that aapt links against.
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        // args[0] is made absolute so its parent, the project directory, is well defined even for
        // a relative "target".
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path base = target.getParent();
        Set<String> compile = read(target.resolve("aars/compile.txt"));
        Set<String> test = read(target.resolve("aars/test.txt"));
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // Only the test list is walked; an archive's presence in the compile list decides where
        // its classes go.
        for (String aar : test) {
            Path out = target.resolve("aars").resolve(Paths.get(aar).getFileName().toString());
            // Example: an archive in both lists goes to target/classes; one only in test.txt goes
            // to target/test-classes.
            Path classesOut = target.resolve(compile.contains(aar) ? "classes" : "test-classes");
            // The marker makes unpacking run once per build directory; a clean of target redoes
            // it.
            Path done = out.resolve(".done");
            if (!Files.exists(done)) {
                unzip(new File(aar), out);
                List<Path> jars = new ArrayList<>();
                // classes.jar is added first, so on a name clash a jar under libs overwrites its
                // class, because unzip replaces existing files.
                jars.add(out.resolve("classes.jar"));
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (java.util.stream.Stream<Path> s = Files.list(libs)) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    if (Files.exists(jar)) unzip(jar.toFile(), classesOut);
                }
                // Written only after every jar is copied, so an interrupted run unpacks the
                // archive again next time.
                Files.write(done, new byte[0]);
            }
            Path res = out.resolve("res");
            // Resource folders and packages are collected on every run, even when unpacking was
            // skipped, because aapt needs them each time.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                resDirs.add(res.toString());
                packages.add(manifestPackage(out.resolve("AndroidManifest.xml")));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>();
        cmd.add("aapt");
        cmd.add("package");
        cmd.add("-f");
        cmd.add("-m");
        cmd.add("--auto-add-overlay");
        cmd.add("-M");
        cmd.add(base.resolve("src/main/AndroidManifest.xml").toString());
        cmd.add("-I");
        cmd.add(args[1]);
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // The app's own package comes from the -M manifest, so it is dropped from the extras; the
        // set's insertion order is kept in the joined list.
        packages.remove("com.elnoren");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.add("-J");
        cmd.add(gen.toString());
        cmd.add("-F");
        cmd.add(apk.toString());
        // inheritIO sends aapt's output to this build's console; a non-zero exit stops the build
        // with the full command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);

        // Placed under test-classes so the file is on the test class path at that resource path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        String props = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.elnoren\n";
        Files.write(config, props.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A missing list file yields an empty set rather than an error.
     */
    private static Set<String> read(Path file) throws IOException {
        Set<String> set = new LinkedHashSet<>();
        if (!Files.exists(file)) return set;
        // Split on File.pathSeparator; for example "a.aar:b.aar\n" on Unix gives a.aar then b.aar,
        // and blank pieces and repeats are dropped.
        for (String s : new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim().split(File.pathSeparator)) {
            if (!s.isEmpty()) set.add(s);
        }
        return set;
    }

    /**
     * Takes the first package="..." attribute found by the regex anywhere in the text; package =
     * "x.y" gives x.y, and no match fails the build.
     */
    private static String manifestPackage(Path manifest) throws IOException {
        String xml = new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Extracts every entry of zip under dir, overwriting files that already exist there.
     */
    private static void unzip(File zip, Path dir) throws IOException {
        try (ZipFile z = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = z.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                Path to = dir.resolve(e.getName()).normalize();
                // Entries whose normalised path leaves dir are skipped, as is everything under
                // META-INF, so jar manifests and signature files never reach the class output.
                if (!to.startsWith(dir) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(to);
                } else {
                    Files.createDirectories(to.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
