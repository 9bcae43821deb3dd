/*
 * Prepares an Android build before the main compile, in one pass driven by main. Each AAR is
 * unpacked and its res tree rewritten in place by rewriteRes. Its manifest package and R.txt
 * symbols are collected, and its classes are merged into one classes directory. Selected classes
 * are then patched by the constant-pool jetify, aapt runs once over all collected resource
 * directories, and per-library R sources are derived from the app's R through parseR and writeR.
 * Finally every R source is compiled into the same classes directory. The static arg map must be
 * filled before anything else reads it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by the pom (maven-antrun-plugin, java source launcher) before javac:
 * unpacks the AARs, makes their resources linkable by Debian's aapt1, puts their classes into
 * target/classes, rewrites ARouter's support-library references to AndroidX ("jetify"), runs aapt
 * (R sources + resources.ap_) and compiles the generated R classes into target/classes.
 *
 * Usage: java build/AndroidPrep.java KEY=VALUE ... (see the pom for the keys).
 */
public class AndroidPrep {

    /**
     * KEY=VALUE pairs from the command line. A key read without containsKey is required: get
     * returns null and Paths.get(null) throws.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself contain '='. An argument
        // with no '=' makes substring(0, -1) throw. A repeated key keeps its last value.
        for (String a : args) {
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.nanoTime();
        Path aarFiles = Paths.get(arg.get("aarFiles"));
        Path aarDir = Paths.get(arg.get("aarDir"));
        Path classes = Paths.get(arg.get("classes"));
        Files.createDirectories(classes);

        List<Path> aars;
        try (Stream<Path> s = Files.list(aarFiles)) {
            // Sorting fixes the order, which matters because all AARs unzip into one classes
            // directory with REPLACE_EXISTING. When two AARs ship the same class, the later name
            // wins.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<String> resDirs = new ArrayList<>();
        // Library package -> R type -> symbol names from its R.txt; writeR keeps only these in
        // that library's R.
        Map<String, Map<String, Set<String>>> librarySymbols = new HashMap<>();
        // Packages whose AAR has no R.txt or an empty one; their R gets every app field, as there
        // is nothing to filter by.
        Set<String> fullR = new HashSet<>();
        // TreeSet keeps packages unique and ordered, so R files are written in a stable order.
        Set<String> packages = new TreeSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            // Files are overwritten but the target directory is never cleared first, so files left
            // there from earlier runs stay.
            unzip(aar, dir, n -> true);
            Path res = dir.resolve("res");
            // A res tree holding only empty directories is not passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                rewriteRes(res);
                resDirs.add(res.toString());
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Only the first package="..." in the manifest text counts. A manifest without one
                // contributes no package, symbols or R.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find()) {
                    packages.add(m.group(1));
                    Path rTxt = dir.resolve("R.txt");
                    if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                        Map<String, Set<String>> symbols = librarySymbols.computeIfAbsent(m.group(1), k -> new HashMap<>());
                        for (String line : Files.readAllLines(rTxt)) {
                            // A line "int string app_name 0x7f0e0001" gives type "string" and name
                            // "app_name". "int[] styleable Foo { ... }" gives type styleable and
                            // name Foo. Lines with fewer than three fields are ignored.
                            String[] f = line.split(" ");
                            if (f.length >= 3) symbols.computeIfAbsent(f[1], k -> new HashSet<>()).add(f[2]);
                        }
                    } else {
                        fullR.add(m.group(1));
                    }
                }
            }
            Path jar = dir.resolve("classes.jar");
            // isClassEntry drops the jar manifest, META-INF/versions and module-info.class. Every
            // other entry, resources included, is copied into classes.
            if (Files.exists(jar)) unzip(jar, classes, AndroidPrep::isClassEntry);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList())) {
                        unzip(l, classes, AndroidPrep::isClassEntry);
                    }
                }
            }
        }

        System.out.printf("AndroidPrep: %d AARs unpacked (%.1f s)%n", aars.size(), (System.nanoTime() - t0) / 1e9);
        // ARouter 1.5.2 was built against the support library: point its runtime and processor classes at AndroidX.
        Path arouter = classes.resolve("com/alibaba/android/arouter");
        // Runs only after all AARs are merged, so the patched files are final; a later unzip would
        // overwrite them.
        if (Files.isDirectory(arouter)) {
            try (Stream<Path> s = Files.walk(arouter)) {
                for (Path p : s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                    byte[] in = Files.readAllBytes(p);
                    byte[] out = jetify(in);
                    // jetify returns the same array when no constant changed, so the identity
                    // check writes only files that differ.
                    if (out != in) Files.write(p, out);
                }
            }
        }
        // Optional key. The compiler jar is only read: just its classes whose constants changed
        // are written into classes, and the rest are not copied.
        if (arg.containsKey("arouterCompiler")) {
            try (ZipFile z = new ZipFile(arg.get("arouterCompiler"))) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (!e.getName().endsWith(".class")) continue;
                    byte[] in = readAll(z.getInputStream(e));
                    byte[] out = jetify(in);
                    if (out != in) {
                        Path p = classes.resolve(e.getName());
                        Files.createDirectories(p.getParent());
                        Files.write(p, out);
                    }
                }
            }
        }

        // aapt1 knows no android:lStar (API 31): core's styleable uses a local attribute of that name instead.
        Path compatRes = Paths.get(arg.get("compatRes"));
        // Regenerated on every run. rewriteRes renames references to android:lStar to this
        // attribute, and this directory is the last -S given to aapt.
        Files.createDirectories(compatRes.resolve("values"));
        write(compatRes.resolve("values/attrs.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + "    <attr name=\"android_lStar\" format=\"float\"/>\n</resources>\n");

        Path rDir = Paths.get(arg.get("rDir"));
        Files.createDirectories(rDir);
        // -f overwrites existing output; -m writes R.java into package directories under -J.
        List<String> cmd = new ArrayList<>(Arrays.asList(arg.get("aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", arg.get("manifest")));
        // The app's res and assets flags are added only when those directories exist, but both
        // keys must still be given.
        if (Files.isDirectory(Paths.get(arg.get("res")))) cmd.addAll(Arrays.asList("-S", arg.get("res")));
        for (String r : resDirs) cmd.addAll(Arrays.asList("-S", r));
        cmd.addAll(Arrays.asList("-S", compatRes.toString()));
        if (Files.isDirectory(Paths.get(arg.get("assets")))) cmd.addAll(Arrays.asList("-A", arg.get("assets")));
        cmd.addAll(Arrays.asList("-I", arg.get("framework"), "-J", rDir.toString(), "-F", arg.get("apk"),
                "--extra-packages", arg.get("extraPackages")));
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to this console. A non-zero exit stops the build, with the
        // full command in the message.
        if (pr.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        System.out.printf("AndroidPrep: aapt done (%.1f s)%n", (System.nanoTime() - t0) / 1e9);

        // The libraries' R: only each library's own symbols (its R.txt), with the app's final ids, as the Android
        // Gradle plugin does (aapt1's --extra-packages would give each library all ~10,000 app fields, slowly).
        String appPackage = arg.get("package");
        // Packages in extraPackages (colon-separated) already got an R from aapt and are skipped
        // below, so no R.java is written twice.
        List<String> own = Arrays.asList(arg.get("extraPackages").split(":"));
        // Parsed once and reused for every library, so each library's fields carry the app's ids.
        Map<String, Map<String, String>> appFields = parseR(rDir.resolve(appPackage.replace('.', '/')).resolve("R.java"));
        for (String lib : packages) {
            if (!lib.equals(appPackage) && !own.contains(lib)) {
                // null (no R.txt) copies every field; otherwise only the names from that library's
                // R.txt are kept.
                writeR(rDir, lib, appFields, fullR.contains(lib) ? null : librarySymbols.get(lib));
            }
        }

        // R is compiled here, not by the main javac: the tree's own R.java files are excluded there by path,
        // and an exclude pattern would hit the generated R of the same path too.
        List<String> rFiles;
        try (Stream<Path> s = Files.walk(rDir)) {
            rFiles = s.filter(p -> p.toString().endsWith(".java")).map(Path::toString).sorted().collect(Collectors.toList());
        }
        // --release 8 compiles against the Java 8 API; -proc:none skips annotation processing.
        List<String> javac = new ArrayList<>(Arrays.asList("--release", "8", "-nowarn", "-proc:none", "-d", classes.toString()));
        javac.addAll(rFiles);
        // Null streams send messages to System.out and System.err; the result is the exit code, 0
        // on success.
        int rc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0]));
        if (rc != 0) throw new IllegalStateException("javac of R failed");
        System.out.printf("AndroidPrep: %d R classes compiled (%.1f s)%n", rFiles.size(), (System.nanoTime() - t0) / 1e9);
    }

    /**
     * Captures the type name of an inner class header, e.g. "public static final class string {"
     * gives "string".
     */
    static final Pattern R_CLASS = Pattern.compile("public static final class (\\w+) \\{");
    /**
     * Matches the start of a scalar or int[] field and captures its name in group 2; the value is
     * not inspected.
     */
    static final Pattern R_FIELD = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=");

    /** Reads an aapt R.java: type -> field name -> declaration (comments dropped). */
    static Map<String, Map<String, String>> parseR(Path rJava) throws IOException {
        // LinkedHashMap keeps aapt's order of types and fields, which writeR reproduces.
        Map<String, Map<String, String>> types = new LinkedHashMap<>();
        Map<String, String> fields = null;
        StringBuilder decl = null;
        String name = null;
        boolean inComment = false;
        for (String line : Files.readAllLines(rJava)) {
            String t = line.trim();
            if (inComment) {
                inComment = !t.endsWith("*/");
                continue;
            }
            // An int[] initializer can span lines. They are appended raw until one ends with ';',
            // then the whole declaration is stored under its name.
            if (decl != null) {
                decl.append('\n').append(line);
                if (t.endsWith(";")) {
                    fields.put(name, decl.toString());
                    decl = null;
                }
                continue;
            }
            if (t.startsWith("/*")) {
                inComment = !t.endsWith("*/");
                continue;
            }
            Matcher c = R_CLASS.matcher(t);
            Matcher f = R_FIELD.matcher(t);
            // lookingAt anchors at the start of the trimmed line. The stored declaration keeps its
            // original indentation.
            if (c.lookingAt()) {
                fields = types.computeIfAbsent(c.group(1), k -> new LinkedHashMap<>());
            } else if (f.lookingAt()) {
                name = f.group(2);
                decl = new StringBuilder(line);
                if (t.endsWith(";")) {
                    fields.put(name, decl.toString());
                    decl = null;
                }
            }
        }
        return types;
    }

    /** Writes package's R.java with the app's fields, all of them or only those in keep (type -> names). */
    static void writeR(Path rDir, String pkg, Map<String, Map<String, String>> types, Map<String, Set<String>> keep)
            throws IOException {
        StringBuilder out = new StringBuilder("/* Generated by build/AndroidPrep.java from aapt's R. */\n\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : types.entrySet()) {
            // With keep given, a type absent from it still gets an empty class. E.g. keep {string:
            // [app_name]} yields R.string with only app_name and an empty R.attr.
            Set<String> names = keep == null ? null : keep.getOrDefault(type.getKey(), Collections.emptySet());
            out.append("    public static final class ").append(type.getKey()).append(" {\n");
            for (Map.Entry<String, String> field : type.getValue().entrySet()) {
                if (names == null || names.contains(field.getKey())) out.append(field.getValue()).append('\n');
            }
            out.append("    }\n");
        }
        out.append("}\n");
        // E.g. com.example.lib becomes rDir/com/example/lib/R.java, where the later walk over rDir
        // finds it.
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        write(file, out.toString());
    }

    static boolean isClassEntry(String n) {
        return !n.equals("META-INF/MANIFEST.MF") && !n.startsWith("META-INF/versions/") && !n.endsWith("module-info.class");
    }

    // ---- aapt1 compatibility rewrites of an unpacked AAR's res/ ----

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * An opening attr tag that names a framework attribute; rewriteRes strips only its format
     * attribute.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]*\"[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * A dimen whose text ends in '%', e.g. 50%, is turned into an item of type dimen with format
     * fraction.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * Names ending in -v30 through -v49, e.g. values-v31 or drawable-v30. values-v29 and values-v3
     * do not match.
     */
    static final Pattern API_3X_4X_DIR = Pattern.compile(".*-v[34]\\d$");

    static void rewriteRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            // Only direct subdirectories are visited; files at the top of res are ignored.
            dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        for (Path dir : dirs) {
            String d = dir.getFileName().toString();
            if (API_3X_4X_DIR.matcher(d).matches()) { // resources of API 30+ that framework-res (API 29) can't link
                deleteTree(dir);
                continue;
            }
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) {
                // Only .xml files directly inside each directory are rewritten.
                files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            for (Path f : files) {
                String t = read(f);
                String o = t;
                if (d.startsWith("values")) {
                    // <id name="x"/> becomes <item type="id" name="x"/>.
                    t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    t = replace(ANDROID_ATTR, t, m -> FORMAT.matcher(m.group()).replaceAll(""));
                    t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    t = t.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>");
                }
                if (d.startsWith("layout") || d.startsWith("xml") || d.startsWith("menu")) {
                    // "@id/" references become "@+id/", so an id is created where it is used even
                    // if declared nowhere else.
                    t = t.replace("=\"@id/", "=\"@+id/");
                }
                if (d.startsWith("color")) {
                    // Color files lose each android:lStar attribute and its value.
                    t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                }
                // Writes only when some rule changed the text.
                if (!t.equals(o)) write(f, t);
            }
        }
    }

    interface Fn { String apply(Matcher m); }

    static String replace(Pattern p, String t, Fn fn) {
        Matcher m = p.matcher(t);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- class-file constant pool rewrite (support library -> AndroidX) ----

    static final String[][] JETIFY = {
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/annotation/", "androidx/annotation/"},
    };

    /**
     * Replaces both slash and dot forms. "Landroid/support/v4/app/Fragment;" becomes
     * "Landroidx/fragment/app/Fragment;", and "android.support.annotation.NonNull" becomes
     * "androidx.annotation.NonNull".
     */
    static String jetify(String s) {
        for (String[] m : JETIFY) {
            s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        return s;
    }

    /** Returns the input array itself when nothing changed. */
    static byte[] jetify(byte[] b) throws IOException {
        // Only UTF-8 pool entries change. The rest of the class refers to constants by index, not
        // byte offset, so strings may change length.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 64);
        DataOutputStream out = new DataOutputStream(bos);
        // Copies the magic number, minor and major version, then the pool count, which stays the
        // same as no entry is added.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF/writeUTF use a 2-byte length and modified UTF-8, the encoding of
                    // these entries.
                    String s = in.readUTF();
                    String r = jetify(s);
                    changed |= !r.equals(s);
                    out.writeUTF(r);
                    break;
                }
                // Class, String, MethodType, Module and Package entries hold one 2-byte index.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // MethodHandle: a 1-byte kind and a 2-byte index.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // Integer, Float, field/method/interface-method refs, NameAndType, Dynamic and
                // InvokeDynamic: 4 bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and Double take two pool slots, so the next index is skipped.
                    i++;
                    break;
                default:
                    // With an unknown tag the rest of the pool cannot be walked, so the run stops.
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // The buffered copy is discarded and the input returned, enabling the callers' identity
        // check.
        if (!changed) return b;
        // Everything after the pool (flags, fields, methods, attributes) is copied unchanged.
        byte[] rest = readAll(in);
        out.write(rest);
        out.flush();
        return bos.toByteArray();
    }

    // ---- files ----

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (!keep.test(e.getName())) continue;
                // normalize resolves "../" in entry names; entries that land outside dest are
                // skipped.
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    Files.createDirectories(p.getParent());
                    // Copies only the current entry's bytes, overwriting any existing file.
                    Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Any regular file at any depth counts.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before parents, so each directory is empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Stops at end of stream, when read returns -1.
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static void write(Path p, String t) throws IOException {
        Files.write(p, t.getBytes(StandardCharsets.UTF_8));
    }
}
