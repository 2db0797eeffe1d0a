// Android resources for the Maven build; a JDK single-file program run by exec-maven-plugin in generate-sources.
//  1. stages src/main/java into target/staged-java (the compiled source root);
//  2. unpacks the AARs: classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes),
//     res copied with aapt2's <id name="x"/> rewritten for aapt v1;
//  3. pins every value of the hand-written R.java files (one merged table) with a generated public.xml + ids.xml;
//     aapt pass 1 maps field names to resource names (Theme_KamengApp -> Theme.KamengApp), pass 2 links;
//  4. aapt v1 needs attr at type 0x01 while R.java has it elsewhere: aapt gets the two type ids swapped, they
//     are swapped back in resources.arsc, in every compiled XML of the .ap_ and in the generated R classes;
//  5. writes the library R classes whose packages the library bytecode uses (<pkg>/R$);
//  6. checks every R.java value against the built package and aapt's own R for the app.
// Arguments are key=value; see pom.xml.

import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static: opt holds the arguments, written records output paths across every AAR, and
 * swapA/swapB are set before any swap call, so main must run its steps strictly in the order
 * shown.
 */
public class AndroidResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Map<String, String> opt = new HashMap<>();
    /**
     * Holds destination paths across every explodeJar call of the run, so a class that several
     * AARs ship is written once, from the AAR listed first.
     */
    static final Set<String> written = new HashSet<>();
    /**
     * Both start at 0x01, so swapType changes nothing until main sets swapB from R.java's attr
     * fields; with swapB 0x04, types 0x01 and 0x04 trade places and all other types stay.
     */
    static int swapA = 0x01, swapB = 0x01; // the type id aapt v1 insists attr has, and the one R.java gives attr

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may contain '='; an argument without '=' throws, and
        // a repeated key keeps its last value.
        for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        // Every key read with opt.get must be given, since Path.of and split throw on null; only
        // nores has a default.
        Path work = Path.of(opt.get("work")), gensrc = Path.of(opt.get("gensrc"));
        Files.createDirectories(work);
        stageSources(Path.of(opt.get("java")), Path.of(opt.get("staged")));

        // 2. AARs
        Set<String> noRes = Set.of(opt.getOrDefault("nores", "").split(","));
        // Insertion order fixes the order of the library -S directories in both aapt runs.
        Map<String, Path> libRes = new LinkedHashMap<>();
        // rRefs collects the prefixes found before /R$ in any main library class file; libPackages
        // collects the manifest packages of AARs whose res is kept.
        Set<String> libPackages = new LinkedHashSet<>(), rRefs = new HashSet<>();
        // Each list file holds paths joined by the platform path separator; main AARs feed
        // classes, res and package data, while test AARs give only their classes.
        for (String aar : list(opt.get("aars")))
            unpackAar(Path.of(aar), work.resolve("aar"), Path.of(opt.get("classes")), noRes, libRes, libPackages, rRefs);
        for (String aar : list(opt.get("testaars")))
            unpackAar(Path.of(aar), null, Path.of(opt.get("testclasses")), noRes, null, null, null);
        // A library gets a generated R class only if some class refers to its R$ nested classes:
        // the constant Landroidx/appcompat/R$styleable; yields the prefix Landroidx/appcompat,
        // which ends with androidx/appcompat, so endsWith is used rather than equals.
        List<String> extraPackages = libPackages.stream().filter(p -> rRefs.stream().anyMatch(r ->
                r.endsWith(p.replace('.', '/')))).collect(Collectors.toList());

        // 3. ids pinned from R.java
        Map<String, Integer> fields = new TreeMap<>();      // "type/field" -> value
        Map<String, int[]> arrays = new TreeMap<>();        // "styleable/field" -> value
        // Several R.java files fill one table; one field given two different values across them
        // stops the build in parseR.
        for (String r : opt.get("rjava").split(","))
            parseR(Files.readString(Path.of(opt.get("java"), r)), fields, arrays, "R.java " + r + ": ");
        // Takes bits 16 to 23 of an attr value as its type id, e.g. 0x7f040003 gives 0x04; every
        // attr entry is read, and the last one in key order sets swapB.
        fields.forEach((k, v) -> { if (k.startsWith("attr/")) swapB = v >> 16 & 0xff; });
        // public.xml and ids.xml get their own res directory, passed as one more -S, which is
        // wiped each run so stale pins disappear.
        Path pub = work.resolve("public-res/values");
        deleteTree(pub.getParent());
        Files.createDirectories(pub);
        // Declares every id field R.java names, so those id resources exist in pass 1 even when no
        // layout creates them, and their names can be mapped.
        Files.writeString(pub.resolve("ids.xml"), xml(fields.keySet().stream().filter(k -> k.startsWith("id/"))
                .map(k -> "<item type=\"id\" name=\"" + k.substring(3) + "\"/>")));
        Path manifest = work.resolve("aapt-manifest/AndroidManifest.xml");  // aapt wants this file name
        Files.createDirectories(manifest.getParent());
        // Both passes read this copy, from which android: attributes the framework package lacks
        // are removed; the app package is later read from it too.
        Files.writeString(manifest, manifestForAapt(Files.readString(Path.of(opt.get("manifest")))));
        // Shared by both passes, so they see the same resources; only the output options differ.
        List<String> common = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-S", opt.get("res"), "-S", pub.getParent().toString()));
        libRes.values().forEach(d -> { common.add("-S"); common.add(d.toString()); });
        if (Files.isDirectory(Path.of(opt.get("assets")))) common.addAll(List.of("-A", opt.get("assets")));
        List<String> pass1 = new ArrayList<>(common);
        // Pass 1 runs before public.xml exists, so aapt assigns ids freely; only the resource
        // names in its dump are used.
        pass1.addAll(List.of("-F", work.resolve("pass1.ap_").toString()));
        run(pass1);
        // Maps each field-form key, such as style/Theme_KamengApp, to the dumped name
        // style/Theme.KamengApp.
        Map<String, String> names = fieldNames(dump(work.resolve("pass1.ap_")).keySet());
        StringBuilder pins = new StringBuilder();
        int pinned = 0;
        // Pins are written in aapt's numbering: swapId moves R.java's attr type to swapA and back,
        // e.g. 0x7f040003 is pinned as 0x7f010003 when swapB is 0x04.
        for (var f : fields.entrySet()) {
            String type = f.getKey().substring(0, f.getKey().indexOf('/')), name = names.get(f.getKey());
            if (name == null) continue;  // styleable indexes, and resources not there (the check reports them)
            pinned++;
            pins.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n",
                    type, name.substring(type.length() + 1), swapId(f.getValue())));
        }
        Files.writeString(pub.resolve("public.xml"), xml(Stream.of(pins.toString())));

        Path gen = work.resolve("r-aapt"), ap = work.resolve("resources-aapt.ap_");
        // Emptied so that R classes for packages dropped since the last run do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> pass2 = new ArrayList<>(common);
        // -m puts each R.java under folders named after its package, which the reads below rely
        // on.
        pass2.addAll(List.of("-F", ap.toString(), "-J", gen.toString(), "-m"));
        if (!extraPackages.isEmpty()) pass2.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", pass2) + "\n");
        run(pass2);

        // 4. swap the type ids back, 5. library R classes
        Path apk = work.resolve("resources.ap_");
        // Pass 2 leaves attr at aapt's type id; swapApk writes a copy with R.java's numbering, and
        // only that copy is checked.
        swapApk(ap, apk);
        // Emptied first, so a library no longer among extraPackages loses its generated R class.
        deleteTree(gensrc);
        for (String p : extraPackages) {
            Path to = gensrc.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(to.getParent());
            // aapt's R carries the swapped type ids, so swapJava turns them back into R.java's
            // numbering before the class is compiled.
            Files.writeString(to, swapJava(Files.readString(gen.resolve(p.replace('.', '/')).resolve("R.java"))));
        }
        // Read from the rewritten manifest; matchOne throws if it has no package attribute.
        String appPackage = matchOne("package=\"([^\"]+)\"", Files.readString(manifest));
        // aapt's own R for the app is renumbered like the library ones but is only written to the
        // work directory and fed to the check, never placed in gensrc.
        String appR = swapJava(Files.readString(gen.resolve(appPackage.replace('.', '/')).resolve("R.java")));
        Files.writeString(work.resolve("R-generated-for-app.java"), appR);

        // 6. check
        check(fields, arrays, appR, dump(apk), work.resolve("missing-resources.txt"));
        System.out.printf("AndroidResources: %d R.java values pinned, %d library R classes (%s), %s%n",
                pinned, extraPackages.size(), String.join(" ", extraPackages), apk);
    }

    // ---- 1. sources -------------------------------------------------------------------------------------------

    static void stageSources(Path src, Path staged) throws IOException {
        // Holds every staged target of this run; the second walk deletes staged files outside it,
        // so removed sources leave the staged tree, while empty folders stay.
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                Path t = staged.resolve(rel);
                if (rel.endsWith(".java")) { // kotlinc finds Java classes by their package folder, so stage them there
                    Matcher m = Pattern.compile("(?m)^package\\s+([\\w.]+)\\s*;").matcher(Files.readString(f));
                    // A Java file with no package line keeps its relative path.
                    if (m.find()) t = staged.resolve(m.group(1).replace('.', '/')).resolve(f.getFileName().toString());
                }
                keep.add(t);
                // A copy is skipped when mtime and size match; COPY_ATTRIBUTES carries the source
                // mtime over, so an unchanged file compares equal on the next run and its staged
                // copy is left untouched.
                if (Files.exists(t) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))
                        && Files.size(t) == Files.size(f)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.exists(staged))
            try (Stream<Path> s = Files.walk(staged)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!keep.contains(f)) Files.delete(f);
            }
    }

    // ---- 2. AARs ----------------------------------------------------------------------------------------------

    static void unpackAar(Path aar, Path aarDir, Path classes, Set<String> noRes, Map<String, Path> libRes,
                          Set<String> libPackages, Set<String> rRefs) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        // nores entries are name prefixes, e.g. core matches core-1.9.0.aar; the empty entry from
        // an absent option is ignored, and test AARs never keep res.
        boolean keepRes = aarDir != null && noRes.stream().noneMatch(n -> !n.isEmpty() && name.startsWith(n));
        Path res = keepRes ? aarDir.resolve(name).resolve("res") : null;
        // Wiped before extraction, so files removed from the AAR do not linger.
        if (res != null) deleteTree(res);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Only classes.jar and jars directly under libs match; deeper jar paths are
                // skipped.
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                    explodeJar(z.getInputStream(e), classes, rRefs);
                } else if (n.equals("AndroidManifest.xml") && libPackages != null) {
                    String pkg = matchOne("package=\"([^\"]+)\"", new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (keepRes) libPackages.add(pkg);
                    // A second scan decides whether the AAR has any res file at all; a later AAR
                    // with the same package replaces the earlier one's directory in libRes.
                    if (keepRes && z.stream().anyMatch(x -> x.getName().startsWith("res/") && !x.isDirectory()))
                        libRes.put(pkg, res);
                } else if (res != null && n.startsWith("res/")) {
                    // Strips res/, so res/values/values.xml lands at <aar>/res/values/values.xml.
                    Path to = res.resolve(n.substring(4));
                    Files.createDirectories(to.getParent());
                    byte[] d = z.getInputStream(e).readAllBytes();
                    if (n.matches("res/values[^/]*/[^/]+\\.xml"))  // aapt v1 knows no <id name="x"/>
                        d = new String(d, StandardCharsets.UTF_8).replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>",
                                "<item type=\"id\" name=\"$1\"/>").getBytes(StandardCharsets.UTF_8);
                    Files.write(to, d);
                }
            }
        }
    }

    static void explodeJar(InputStream in, Path classes, Set<String> rRefs) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips module descriptors and all of META-INF except top-level .kotlin_module files,
            // which are kept with the classes.
            if (e.isDirectory() || n.endsWith("module-info.class")
                    || n.startsWith("META-INF/") && !n.matches("META-INF/[^/]+\\.kotlin_module")) continue;
            byte[] d = z.readAllBytes();
            if (rRefs != null && n.endsWith(".class")) {   // "<pkg>/R$" in the constant pool
                // ISO-8859-1 maps each byte to one char, so any bytes decode and string indexes
                // equal byte offsets.
                String s = new String(d, StandardCharsets.ISO_8859_1);
                // Walks back from each /R$ over letters, digits, '_' and '/', e.g. bytes
                // androidx/core/R$drawable give androidx/core; a descriptor's leading L is kept
                // too.
                for (int i = s.indexOf("/R$"), j; i >= 0; i = s.indexOf("/R$", i + 1)) {
                    for (j = i; j > 0 && (Character.isLetterOrDigit(s.charAt(j - 1)) || "_/".indexOf(s.charAt(j - 1)) >= 0); j--) ;
                    rRefs.add(s.substring(j, i));
                }
            }
            // Keys are full paths, so one class can be written once under classes and once under
            // test-classes.
            Path to = classes.resolve(n);
            if (!written.add(to.toString())) continue;  // first writer wins
            Files.createDirectories(to.getParent());
            Files.write(to, d);
        }
    }

    // ---- 3. R.java, names and aapt ----------------------------------------------------------------------------

    static final Pattern R_ITEM = Pattern.compile("class\\s+(\\w+)\\s*\\{|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;"
            + "|int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}");

    /** Reads every int and int[] field of an R class into "type/field" keys; a name with two values fails. */
    static void parseR(String text, Map<String, Integer> fields, Map<String, int[]> arrays, String where) {
        // Comments are removed first, so a commented-out field neither counts nor clashes.
        Matcher m = R_ITEM.matcher(text.replaceAll("(?s)/\\*.*?\\*/|//[^\n]*", ""));
        // type is the name of the last class header seen; fields before any nested class fall
        // under the outer class's name.
        for (String type = "?"; m.find(); ) {
            if (m.group(1) != null) { type = m.group(1); continue; }
            if (m.group(2) != null) {
                // Integer.decode accepts hex and decimal alike; 0x7f040003 decodes to 2130968579.
                int v = Integer.decode(m.group(3));
                Integer old = fields.put(type + "/" + m.group(2), v);
                // old != v unboxes old, so equal values from several R.java files pass and only a
                // real clash throws.
                if (old != null && old != v) throw new IllegalStateException(where + type + "." + m.group(2) + " has two values");
            } else {
                // Empty braces give an empty array, since blank parts are dropped; a repeated
                // array name keeps its last value unchecked.
                arrays.put(type + "/" + m.group(4), Arrays.stream(m.group(5).split(",")).map(String::trim)
                        .filter(x -> !x.isEmpty()).mapToInt(Integer::decode).toArray());
            }
        }
    }

    /** "type/Field_name" -> "type/resource.name" (aapt writes '.', '-' and ':' as '_' in R); ids are their own. */
    static Map<String, String> fieldNames(Collection<String> resources) {
        Map<String, String> m = new HashMap<>();
        for (String r : resources) {
            // e.g. style/Theme.KamengApp becomes style/Theme_KamengApp; a name already in field
            // form always takes its key, and among mangled names the first one seen keeps it.
            String k = r.replaceAll("[.:-]", "_");
            if (k.equals(r)) m.put(k, r); else m.putIfAbsent(k, r);
        }
        return m;
    }

    /** The manifest aapt sees: android: attributes the API 29 framework lacks (dataExtractionRules) left out. */
    static String manifestForAapt(String manifest) throws Exception {
        Set<String> known = new HashSet<>();
        // Collects every framework attr name from dump lines such as android:attr/label: flags.
        Matcher a = Pattern.compile("android:attr/(\\w+):").matcher(runOut(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (a.find()) known.add(a.group(1));
        // Only android:name="..." attributes preceded by whitespace are matched; an unknown one is
        // dropped with that whitespace, and quoteReplacement keeps $ and \ in kept values literal.
        Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(manifest);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, known.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        return m.appendTail(sb).toString();
    }

    /** aapt dump resources: "type/name" -> id, for the app package. */
    static Map<String, Integer> dump(Path apk) throws Exception {
        Map<String, Integer> ids = new TreeMap<>();
        // Captures the id and the type/name that follows the package prefix on each spec line;
        // parseUnsignedInt keeps ids with the top bit set from overflowing.
        Matcher m = Pattern.compile("spec resource 0x([0-9a-f]{8}) [^:]+:([^:]+): flags")
                .matcher(runOut(List.of("aapt", "dump", "resources", apk.toString())));
        while (m.find()) ids.put(m.group(2), Integer.parseUnsignedInt(m.group(1), 16));
        return ids;
    }

    // ---- 4. the type id swap ----------------------------------------------------------------------------------

    static int swapType(int t) { return t == swapA ? swapB : t == swapB ? swapA : t; }

    static int swapId(int v) {
        // Only app-package ids, with top byte 0x7f, change, and only in bits 16 to 23; with swapB
        // 0x04, 0x7f010005 becomes 0x7f040005, and framework ids pass through.
        return v >>> 24 == 0x7f ? v & 0xff00ffff | swapType(v >> 16 & 0xff) << 16 : v;
    }

    static String swapJava(String java) {
        // Matches app-package hex literals only; each is rewritten as lowercase 8-digit hex, even
        // when its type is unchanged.
        Matcher m = Pattern.compile("0x7f([0-9a-fA-F]{6})").matcher(java);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swapId(0x7f000000 | Integer.parseInt(m.group(1), 16))));
        return m.appendTail(sb).toString();
    }

    /** A Res_value at v: references and attribute references get the swapped id. */
    static void swapValue(ByteBuffer b, int v) {
        // The type byte sits at offset 3 of the 8-byte value, after the 2-byte size and a reserved
        // byte; the 4-byte data follows at offset 4.
        int type = b.get(v + 3);
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(v + 4, swapId(b.getInt(v + 4)));
    }

    static void swapApk(Path in, Path out) throws IOException {
        try (ZipFile z = new ZipFile(in.toFile()); ZipOutputStream o = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] d = z.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapArsc(b);
                else if (d.length > 8 && b.getInt(0) == 0x00080003) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // STORED entries need size, compressed size and CRC before putNextEntry; deflated
                // ones get them computed as they are written.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(d);
                    n.setSize(d.length);
                    n.setCompressedSize(d.length);
                    n.setCrc(crc.getValue());
                }
                o.putNextEntry(n);
                o.write(d);
                o.closeEntry();
            }
        }
    }

    static void swapArsc(ByteBuffer b) {
        // Starts after the table header, whose size is at offset 2, and steps by each chunk's size
        // at offset 4; only the package chunk with id 0x7f is changed.
        for (int pos = b.getShort(2) & 0xffff; pos < b.limit(); pos += b.getInt(pos + 4))
            if (b.getShort(pos) == 0x0200 && b.getInt(pos + 8) == 0x7f) swapPackage(b, pos);
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        // Offset 268 of the package header holds the offset of its type-name string pool; that
        // pool's header size then gives the start of its string offset array.
        int strings = pkg + b.getInt(pkg + 268), offsets = strings + (b.getShort(strings + 2) & 0xffff);
        // Type ids count from 1, so type t's name is at index t - 1; swapping two offsets swaps
        // the two names along with the ids.
        int a = offsets + 4 * (swapA - 1), c = offsets + 4 * (swapB - 1), t = b.getInt(a);   // type names by id
        b.putInt(a, b.getInt(c));
        b.putInt(c, t);
        List<int[]> chunks = new ArrayList<>();  // {start, size, type id}
        // first marks the first spec or type chunk; chunks before it, such as the string pools,
        // are neither collected nor moved.
        int end = pkg + b.getInt(pkg + 4), first = -1;
        for (int pos = pkg + (b.getShort(pkg + 2) & 0xffff); pos < end; pos += b.getInt(pos + 4)) {
            // Chunks that are neither spec nor type keep id 0x100, so they sort after all types.
            int kind = b.getShort(pos), id = 0x100;
            if (kind == 0x0201 || kind == 0x0202) {
                // The type id byte is at offset 8 in both chunk kinds.
                b.put(pos + 8, (byte) (id = swapType(b.get(pos + 8) & 0xff)));
                if (kind == 0x0201) swapEntries(b, pos);
            } else if (first < 0) continue;
            if (first < 0) first = pos;
            chunks.add(new int[]{pos, b.getInt(pos + 4), id});
        }
        chunks.sort(Comparator.comparingInt(x -> x[2]));  // stable: each spec stays before its types
        // With 0x01 and 0x04 swapped, the chunks that were type 4 now carry id 1 and move ahead of
        // the former type 1 chunks; the region keeps its length, so the package size is unchanged.
        ByteBuffer sorted = ByteBuffer.allocate(end - first);
        for (int[] ch : chunks) sorted.put(b.array(), ch[0], ch[1]);
        System.arraycopy(sorted.array(), 0, b.array(), first, end - first);
    }

    static void swapEntries(ByteBuffer b, int type) {
        // Entry count at offset 12 and entries start at 16, both relative to the chunk; the entry
        // offset array follows the header.
        int count = b.getInt(type + 12), start = type + b.getInt(type + 16), index = type + (b.getShort(type + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(index + 4 * i);
            // -1 marks an index with no entry in this configuration.
            if (off == -1) continue;
            int e = start + off, size = b.getShort(e) & 0xffff;
            // Flag bit 1 marks a bag; a plain entry has one value right after its header.
            if ((b.getShort(e + 2) & 1) == 0) { swapValue(b, e + size); continue; }
            b.putInt(e + 8, swapId(b.getInt(e + 8)));  // bag parent
            // n bag items of 12 bytes follow the header: a 4-byte key id, then a value.
            int n = b.getInt(e + 12), maps = e + size;
            long[] keyed = new long[n];   // bag items re-sorted by key: (key << 32 | original index)
            for (int k = 0; k < n; k++) {
                int m = maps + 12 * k;
                b.putInt(m, swapId(b.getInt(m)));
                swapValue(b, m + 4);
                keyed[k] = Integer.toUnsignedLong(b.getInt(m)) << 32 | k;
            }
            // The swap can break ascending key order: with swapB 0x04, keys 0x7f010002 and
            // 0x7f030000 become 0x7f040002 and 0x7f030000, so the items trade places; equal keys
            // keep their old order.
            Arrays.sort(keyed);
            // Copied first, since items move within the same array.
            byte[] copy = Arrays.copyOfRange(b.array(), maps, maps + 12 * n);
            for (int k = 0; k < n; k++) System.arraycopy(copy, 12 * (int) keyed[k], b.array(), maps + 12 * k, 12);
        }
    }

    static void swapXml(ByteBuffer b) {
        for (int pos = b.getShort(2) & 0xffff; pos < b.limit(); pos += b.getInt(pos + 4)) {
            int kind = b.getShort(pos), header = b.getShort(pos + 2) & 0xffff;
            if (kind == 0x0180) {  // resource ids of the attribute names
                for (int p = pos + header; p < pos + b.getInt(pos + 4); p += 4) b.putInt(p, swapId(b.getInt(p)));
            } else if (kind == 0x0102) {  // start element: its attributes' typed values
                // The attribute extension follows the element header; attributeStart at +8,
                // attributeSize at +10 and attributeCount at +12 locate each attribute, whose
                // typed value lies 12 bytes in.
                int ext = pos + header, at = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff;
                for (int k = 0; k < (b.getShort(ext + 12) & 0xffff); k++) swapValue(b, ext + at + k * size + 12);
            } else if (kind == 0x0104) {  // CDATA
                // The typed value follows the 4-byte data string index.
                swapValue(b, pos + header + 4);
            }
        }
    }

    // ---- 6. the check -----------------------------------------------------------------------------------------

    static void check(Map<String, Integer> fields, Map<String, int[]> arrays, String appR, Map<String, Integer> built,
                      Path missingFile) throws IOException {
        Map<String, Integer> genFields = new HashMap<>();
        Map<String, int[]> genArrays = new HashMap<>();
        parseR(appR, genFields, genArrays, "aapt's R: ");
        // Lets messages name the resource an id belongs to; if two resources share an id, the last
        // one wins in byId.
        Map<String, String> names = fieldNames(built.keySet());
        Map<Integer, String> byId = new HashMap<>();
        built.forEach((k, v) -> byId.put(v, k));
        List<String> errors = new ArrayList<>(), missing = new ArrayList<>();
        for (var f : fields.entrySet()) {
            String key = f.getKey(), name = names.get(key), at = byId.get(f.getValue());
            int v = f.getValue();
            // Styleable ints are attribute indexes, not ids, so they are compared only with aapt's
            // R.
            if (key.startsWith("styleable/")) {
                if (!genFields.containsKey(key)) missing.add(key);
                else if (genFields.get(key) != v) errors.add(String.format("%s = %d, aapt's R has %d", key, v, genFields.get(key)));
            } else if (name == null) {
                missing.add(key + (at == null ? "" : String.format(" (0x%08x is %s for now)", v, at)));
            } else if (built.get(name) != v) {
                errors.add(String.format("%s = 0x%08x names %s, but %s is 0x%08x", key, v, at == null ? "nothing" : at, name, built.get(name)));
            } else if (!Objects.equals(genFields.get(key), v)) {
                errors.add(String.format("%s = 0x%08x, aapt's R has %s", key, v, genFields.get(key)));
            }
        }
        for (var a : arrays.entrySet()) {
            if (!genArrays.containsKey(a.getKey())) missing.add(a.getKey() + "[]");
            else if (!Arrays.equals(genArrays.get(a.getKey()), a.getValue()))
                errors.add(a.getKey() + "[] differs from aapt's R: " + Arrays.toString(genArrays.get(a.getKey())));
        }
        // Rewritten every run, and left empty when nothing is missing.
        Files.write(missingFile, missing);
        // Missing fields fail the build too; the summary counts them by type, e.g. 3 R.java fields
        // name no resource (attr=1, id=2).
        if (!missing.isEmpty())
            errors.add(missing.size() + " R.java fields name no resource ("
                    + missing.stream().collect(Collectors.groupingBy(k -> k.substring(0, k.indexOf('/')), TreeMap::new,
                    Collectors.counting())).toString().replaceAll("[{}]", "") + "), listed in " + missingFile);
        if (!errors.isEmpty()) throw new IllegalStateException("R.java check failed:\n" + String.join("\n", errors));
    }

    // ---- small helpers ----------------------------------------------------------------------------------------

    static List<String> list(String file) throws IOException {
        // A missing or blank list file means no entries.
        String s = Files.exists(Path.of(file)) ? Files.readString(Path.of(file)).trim() : "";
        return s.isEmpty() ? List.of() : List.of(s.split(File.pathSeparator));
    }

    static String xml(Stream<String> lines) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + lines.collect(Collectors.joining("\n")) + "\n</resources>\n";
    }

    static String matchOne(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // Only the first match counts; no match throws with the pattern in the message.
        if (!m.find()) throw new IllegalStateException("no " + regex);
        return m.group(1);
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged and read to the end before waitFor, so the child cannot block on a full
        // pipe; the output is shown only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + out);
    }

    static String runOut(List<String> cmd) throws Exception {
        // stderr goes straight to the build log, and stdout is returned for parsing.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed");
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each directory is empty when
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
