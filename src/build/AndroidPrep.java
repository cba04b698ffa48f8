/*
 * Prepares an Android app for a plain JVM build by turning packaged Android libraries and
 * resources into inputs that javac and the old aapt tool accept. main runs the stages in a fixed
 * order. First it links the app sources and unpacks the main and test archives. Then it unzips
 * their jars onto the class path and reads the framework's attr names. Next, Sanitizer collects
 * macros from every library before copying any of them, and last one aapt command is built and
 * run. The macro map and the rewrite counts live inside the single Sanitizer instance, which is
 * shared by every copied library.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's
 * single-file source launcher:  java src/build/AndroidPrep.java BASEDIR BUILD_DIR EXCLUDED_LIST
 *
 *  0. links every file of src/main/java into BUILD_DIR/app-src, except those named in
 *     EXCLUDED_LIST (not-in-build.txt: paths under src/main/java, one a line)
 *  1. unzips every AAR copied by maven-dependency-plugin (target/aar/main, target/aar/test)
 *  2. puts their classes.jar / libs/*.jar on the class path: runtime AARs into target/classes,
 *     test-only AARs into target/test-classes
 *  3. copies each AAR's res/ into target/aar-res/NAME/res, rewritten so that Debian's aapt (v1,
 *     framework API 29) accepts it (see Sanitizer)
 *  4. runs aapt: R.java for the app package and every library / extra package (one id space),
 *     and target/resources.ap_ (binary resources + manifest + assets) for Robolectric.
 */
public class AndroidPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AUTO_NS = "http://schemas.android.com/apk/res-auto";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final int MAX_RES_VERSION = 29; // API level of Debian's framework-res.apk

    public static void main(String[] args) throws Exception {
        // Both directories are made absolute so that the symlinks, the aapt arguments and unzip's
        // containment check all work with absolute paths.
        Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath();
        selectSources(base.resolve("src/main/java"), out.resolve("app-src"), Paths.get(args[2]));
        Path mainAars = out.resolve("aar/main"), testAars = out.resolve("aar/test");
        List<Path> main = explode(mainAars), test = explode(testAars);
        // An archive listed for both main and test goes only into classes, so its classes are not
        // unpacked twice.
        Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        for (Path aar : main) extractJars(aar, out.resolve("classes"));
        for (Path aar : test) if (!mainNames.contains(aar.getFileName().toString())) extractJars(aar, out.resolve("test-classes"));

        // The attr list is cached in the build directory, so aapt is asked for it only when that
        // file is missing.
        Set<String> frameworkAttrs = frameworkAttrs(out.resolve("framework-attrs.txt"));
        Sanitizer sanitizer = new Sanitizer(frameworkAttrs);
        Path resOut = out.resolve("aar-res");
        // The rewritten resource tree is rebuilt from nothing on each run, so libraries that were
        // removed leave no stale directories behind.
        deleteTree(resOut);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        // A TreeSet keeps the package names sorted and removes duplicates, so the --extra-packages
        // argument is the same from one run to the next.
        TreeSet<String> packages = new TreeSet<>();
        List<Path[]> resDirs = new ArrayList<>();
        for (Path aar : main) {
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            if (pkg != null) packages.add(pkg);
            Path res = aar.resolve("res");
            if (Files.isDirectory(res)) resDirs.add(new Path[] {res, resOut.resolve(aar.getFileName()).resolve("res")});
        }
        // Every macro from every library is gathered before any copy starts, because expandMacros
        // throws on an unknown name, and one library's files may refer to a macro that another
        // library defines.
        for (Path[] r : resDirs) sanitizer.collectMacros(r[0]);
        for (Path[] r : resDirs) {
            sanitizer.copy(r[0], r[1]);
            // The app's own res comes first in cmd, and each library res directory is added after
            // it.
            cmd.add("-S"); cmd.add(r[1].toString());
        }
        Path extra = base.resolve("src/build/extra-r-packages.txt");
        if (Files.exists(extra))
            for (String l : Files.readAllLines(extra)) if (!l.isBlank() && !l.startsWith("#")) packages.add(l.trim());
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        for (Path aar : main) if (Files.isDirectory(aar.resolve("assets"))) { cmd.add("-A"); cmd.add(aar.resolve("assets").toString()); }
        Path gen = out.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // --auto-add-overlay lets the later -S directories add new resources instead of only
        // overriding existing ones. --max-res-version stops aapt at the framework's API level.
        cmd.addAll(List.of("--auto-add-overlay", "--max-res-version", "" + MAX_RES_VERSION, "--no-version-vectors",
                "--extra-packages", String.join(":", packages),
                "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString()));
        System.out.println("[android-prep] " + sanitizer.report());
        System.out.println("[android-prep] " + String.join(" ", cmd));
        // inheritIO sends aapt's output into the build log, and a nonzero exit code throws so that
        // the build fails.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    /** Links the sources that the build compiles (all but the excluded ones) into dest. */
    static void selectSources(Path src, Path dest, Path excludedList) throws IOException {
        // Entries are paths relative to src with '/' separators, for example com/x/Foo.kt. Blank
        // lines and lines starting with # are ignored.
        Set<String> excluded = new HashSet<>();
        if (Files.exists(excludedList))
            for (String l : Files.readAllLines(excludedList)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        // dest is cleared first, so a file that was just excluded or deleted does not keep an old
        // link.
        deleteTree(dest);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Separators are turned into '/' so the path compares equal to the entries in the
                // list on any platform.
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path t = dest.resolve(rel);
                Files.createDirectories(t.getParent());
                // Each file is a symbolic link to its absolute source path, so edits under src
                // show up without running this again.
                Files.createSymbolicLink(t, f);
                n++;
            }
        }
        // The left-out figure is the size of the list, not the number of files that matched an
        // entry.
        System.out.println("[android-prep] sources in the build: " + n + ", left out: " + excluded.size());
    }

    /** Unzips each X.aar in dir into dir/X/ (once; again when the .aar is newer). */
    static List<Path> explode(Path dir) throws IOException {
        List<Path> result = new ArrayList<>();
        if (!Files.isDirectory(dir)) return result;
        List<Path> aars;
        // Sorting gives a fixed order to the archive list, and that order is later used for the -S
        // and -A arguments.
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String n = aar.getFileName().toString();
            // The folder is the file name without its four-character extension, so foo.aar unpacks
            // into dir/foo.
            Path d = dir.resolve(n.substring(0, n.length() - 4));
            Path stamp = d.resolve(".exploded");
            // It unpacks again when the stamp is missing or is older than the archive. The stamp
            // is written last, so a run that failed partway unpacks again next time.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(d);
                unzip(aar, d, name -> true);
                Files.writeString(stamp, "");
            }
            result.add(d);
        }
        return result;
    }

    /**
     * Unzips classes.jar and every jar in libs/ into dest. When two jars hold the same entry, the
     * one unzipped later overwrites the earlier one. Module descriptors, multi-release version
     * folders, manifests and directory entries are left out.
     */
    static void extractJars(Path aar, Path dest) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        if (Files.isDirectory(aar.resolve("libs")))
            try (Stream<Path> s = Files.list(aar.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars)
            unzip(jar, dest, name -> !name.equals("module-info.class") && !name.startsWith("META-INF/versions/")
                    && !name.equals("META-INF/MANIFEST.MF") && !name.endsWith("/"));
    }

    interface NameFilter { boolean accept(String name); }

    /**
     * Copies each accepted file entry of the zip to dest under its entry name and replaces any
     * file already there.
     */
    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path t = dest.resolve(e.getName()).normalize();
                // After normalising, an entry whose path leads outside dest, such as ../x, is
                // skipped rather than written.
                if (!t.startsWith(dest)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Finds the first package="..." attribute in the manifest's raw text, for example
     * package="a.b" gives a.b. It returns null when the file is missing or the attribute is not
     * found.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Public android:attr names that Debian's framework-res.apk (API 29) defines. */
    static Set<String> frameworkAttrs(Path cache) throws Exception {
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            // Only spec lines for public attrs with ids that start 0x0101 are kept, and the name
            // after android:attr/ is captured.
            Pattern pat = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+):");
            TreeSet<String> names = new TreeSet<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String l; (l = r.readLine()) != null; ) { Matcher m = pat.matcher(l); if (m.find()) names.add(m.group(1)); }
            }
            // An empty result counts as failure, so an empty cache file is never written and then
            // trusted on a later run.
            if (p.waitFor() != 0 || names.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
            Files.createDirectories(cache.getParent());
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse lexical order puts a/b before a, so every file and subfolder is deleted before
        // the folder that holds it.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }

    /**
     * Rewrites library resources written for aapt2 / newer SDKs into what aapt v1 (API 29) accepts:
     *  - drops resource directories qualified -vNN with NN > 29
     *  - values: &lt;id name=x/&gt; becomes &lt;item type="id" name=x/&gt;; &lt;macro&gt;s are removed and
     *    every @macro/x reference is replaced by the macro's value (what aapt2 does)
     *  - declare-styleable: android:X with a format loses the format (aapt1: "already defined");
     *    android:X unknown to API 29 becomes a private attr named android_X, so R.styleable.S_android_X
     *    still exists for library code (it is never set, so hasValue() is false)
     *  - style items and XML attributes naming android:X unknown to API 29 are dropped
     *    (android:lStar in color state lists becomes app:lStar, which androidx.core reads)
 *  - &lt;dimen&gt;30%&lt;/dimen&gt; becomes &lt;item type="dimen" format="fraction"&gt;
 *  - layouts: "@id/x" becomes "@+id/x" (aapt1 wants an id declared before a forward reference)
     */
    static class Sanitizer {
        /**
         * Names of android attrs the framework defines, without the android: prefix.
         */
        final Set<String> known;
        /**
         * Macro name to its trimmed text, shared by all libraries, so a name defined twice keeps
         * the value read last.
         */
        final Map<String, String> macros = new HashMap<>();
        /**
         * A TreeMap, so report() lists the rewrite kinds sorted by name.
         */
        final Map<String, Integer> counts = new TreeMap<>();
        final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        final Transformer transformer;

        Sanitizer(Set<String> known) throws Exception {
            this.known = known;
            // Namespace awareness is needed for fileXml, because it checks getNamespaceURI and
            // getLocalName to find android attributes.
            dbf.setNamespaceAware(true);
            transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        }

        void count(String what) { counts.merge(what, 1, Integer::sum); }
        String report() { return "resource rewrites: " + counts; }

        static boolean tooNew(String dirName) {
            // Only a version qualifier at the very end of the name counts. values-v31 gives 31,
            // which is above 29, so that folder is skipped, while values-v21 is kept.
            Matcher m = Pattern.compile("-v(\\d+)$").matcher(dirName);
            return m.find() && Integer.parseInt(m.group(1)) > MAX_RES_VERSION;
        }

        /**
         * Reads each values* folder's XML files. It parses only those whose text contains <macro,
         * and it records every macro element's name and text.
         */
        void collectMacros(Path res) throws Exception {
            try (Stream<Path> s = Files.list(res)) {
                for (Path dir : s.filter(d -> d.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
                    try (Stream<Path> f = Files.list(dir)) {
                        for (Path x : f.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                            String text = Files.readString(x);
                            if (!text.contains("<macro")) continue;
                            NodeList l = parse(x).getElementsByTagName("macro");
                            for (int i = 0; i < l.getLength(); i++) {
                                Element e = (Element) l.item(i);
                                macros.put(e.getAttribute("name"), e.getTextContent().trim());
                            }
                        }
                    }
            }
        }

        Document parse(Path x) throws Exception { return dbf.newDocumentBuilder().parse(x.toFile()); }

        String expandMacros(String v) {
            // Each pass replaces the references it finds. Up to 10 passes let a macro refer to
            // another one, so if a is @macro/b and b is x, then @macro/a becomes x after two
            // passes, and a loop of macros stops after the tenth pass.
            for (int i = 0; i < 10 && v.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(v);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String val = macros.get(m.group(1));
                    if (val == null) throw new IllegalStateException("unknown macro " + m.group(1));
                    // quoteReplacement keeps a $ or \ in the macro's value from being read as a
                    // group reference.
                    m.appendReplacement(sb, Matcher.quoteReplacement(val));
                    count("macro-ref");
                }
                m.appendTail(sb);
                v = sb.toString();
            }
            return v;
        }

        void copy(Path from, Path to) throws Exception {
            try (Stream<Path> s = Files.list(from)) {
                // Only folders are handled. A qualifier folder that is too new is counted and left
                // out completely.
                for (Path dir : s.sorted().collect(Collectors.toList())) {
                    String dn = dir.getFileName().toString();
                    if (!Files.isDirectory(dir)) continue;
                    if (tooNew(dn)) { count("dir>v" + MAX_RES_VERSION + " skipped"); continue; }
                    Path target = to.resolve(dn);
                    Files.createDirectories(target);
                    try (Stream<Path> f = Files.list(dir)) {
                        for (Path x : f.collect(Collectors.toList())) {
                            Path t = target.resolve(x.getFileName());
                            // Files that are not XML, such as PNGs, are copied byte for byte. XML
                            // files are parsed, rewritten as a DOM tree and written out again.
                            if (!x.toString().endsWith(".xml")) { Files.copy(x, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                            Document doc = parse(x);
                            if (dn.startsWith("values")) values(doc); else fileXml(doc.getDocumentElement());
                            try (Writer w = Files.newBufferedWriter(t)) { transformer.transform(new DOMSource(doc), new StreamResult(w)); }
                        }
                    }
                }
            }
        }

        boolean unknownAndroid(String name) {
            // Strips the eight-character android: prefix, so android:lStar is looked up as lStar.
            return name.startsWith("android:") && !known.contains(name.substring(8));
        }

        void values(Document doc) {
            Element root = doc.getDocumentElement();
            // children returns a snapshot list, so removing or replacing the current element
            // inside the loop does not break the iteration.
            for (Element e : children(root)) {
                switch (e.getTagName()) {
                    case "macro": root.removeChild(e); count("macro-def"); break;
                    case "id": {
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "id");
                        item.setAttribute("name", e.getAttribute("name"));
                        root.replaceChild(item, e); count("<id>"); break;
                    }
                    case "dimen": {
                        if (e.getTextContent().trim().endsWith("%")) { // aapt2 allows a fraction in <dimen>, aapt1 does not
                            Element item = doc.createElement("item");
                            item.setAttribute("type", "dimen");
                            item.setAttribute("format", "fraction");
                            item.setAttribute("name", e.getAttribute("name"));
                            item.setTextContent(e.getTextContent().trim());
                            root.replaceChild(item, e); count("fraction <dimen>");
                        }
                        break;
                    }
                    case "declare-styleable": {
                        Set<String> seen = new HashSet<>();
                        for (Element a : children(e)) {
                            if (!a.getTagName().equals("attr")) continue;
                            String n = a.getAttribute("name");
                            // When the same attr name appears twice in a styleable, the first one
                            // is kept and the later ones are removed.
                            if (!seen.add(n)) { e.removeChild(a); count("dup styleable attr"); continue; }
                            if (unknownAndroid(n)) {
                                a.setAttribute("name", "android_" + n.substring(8));
                                // The renamed attr becomes a new private attr, which needs a
                                // format. Float is used only when the attr has no format and no
                                // enum or flag children of its own.
                                if (!a.hasAttribute("format") && a.getElementsByTagName("*").getLength() == 0) a.setAttribute("format", "float");
                                count("styleable " + n + " -> android_" + n.substring(8));
                            } else if (n.startsWith("android:") && a.hasAttribute("format")) {
                                a.removeAttribute("format"); count("styleable android: format dropped");
                            }
                        }
                        break;
                    }
                    case "style": {
                        for (Element item : children(e))
                            if (unknownAndroid(item.getAttribute("name"))) { e.removeChild(item); count("style item " + item.getAttribute("name")); }
                        break;
                    }
                    default:
                }
            }
            // Macro references are expanded in every text and attribute below root after the
            // element rewrites, and this includes items that were just created.
            expandAll(root);
        }

        void fileXml(Element e) {
            NamedNodeMap attrs = e.getAttributes();
            List<Attr> drop = new ArrayList<>();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr a = (Attr) attrs.item(i);
                if (a.getValue().contains("@macro/")) a.setValue(expandMacros(a.getValue()));
                if (a.getValue().startsWith("@id/")) { a.setValue("@+id/" + a.getValue().substring(4)); count("@id -> @+id"); }
                // Removal is put off until after the loop, because removing an attribute during
                // the indexed loop would shift the later indexes and skip an attribute.
                if (ANDROID_NS.equals(a.getNamespaceURI()) && !known.contains(a.getLocalName())) drop.add(a);
            }
            for (Attr a : drop) {
                e.removeAttributeNode(a);
                // An existing app:lStar wins. Otherwise the value moves to the res-auto namespace,
                // and xmlns:app is declared on the root so the prefix is valid in the written
                // file.
                if (a.getLocalName().equals("lStar") && !e.hasAttributeNS(AUTO_NS, "lStar")) {
                    e.setAttributeNS(AUTO_NS, "app:lStar", a.getValue());
                    e.getOwnerDocument().getDocumentElement().setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", AUTO_NS);
                    count("android:lStar -> app:lStar");
                } else count("xml attr android:" + a.getLocalName());
            }
            for (Element c : children(e)) fileXml(c);
            // Only direct text children are expanded here, because child elements handle their own
            // text in the recursive call above.
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
                if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().contains("@macro/")) n.setNodeValue(expandMacros(n.getNodeValue()));
        }

        /**
         * Walks every node under n, recursively, and expands macro references in text nodes and in
         * element attributes.
         */
        void expandAll(Node n) {
            if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().contains("@macro/")) n.setNodeValue(expandMacros(n.getNodeValue()));
            if (n instanceof Element) {
                NamedNodeMap attrs = n.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++) {
                    Attr a = (Attr) attrs.item(i);
                    if (a.getValue().contains("@macro/")) a.setValue(expandMacros(a.getValue()));
                }
            }
            for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) expandAll(c);
        }

        /**
         * The list is copied, so callers can remove or replace children of e while they loop over
         * it.
         */
        static List<Element> children(Element e) {
            List<Element> l = new ArrayList<>();
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
            return l;
        }
    }
}
