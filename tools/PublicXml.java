/*
 * Reads every resource id declared in the R.java files under the source root, then walks the
 * resource folder and emits one public.xml entry for each resource found there that also has an
 * id. main runs three phases in order: readR and readFields fill a "type/field" to id map,
 * readValues and pin collect the resources the folder really holds, and the sorted pinned map is
 * printed. A resource with no matching R field is skipped without notice.
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: writes values/public.xml into a resource folder, pinning each resource that the
 * folder holds to the id that the R classes in the source give it, so that aapt packages it under
 * the number the compiled code reads.
 *
 * <p>Usage: java tools/PublicXml.java SOURCE_ROOT RES_DIR
 */
public class PublicXml {
    /**
     * Each match opens an inner class of R, whose name is the resource type for every field up to
     * the next match.
     */
    private static final Pattern NESTED = Pattern.compile("public static final class (\\w+) \\{");

    /**
     * The first alternative matches a typed declaration such as "public static final int icon =
     * 0x7f080001;" in groups 1 and 2, the second a bare assignment "icon = 0x7f080001;" in groups
     * 3 and 4.
     */
    private static final Pattern FIELD = Pattern.compile(
        "^\\s*(?:public\\s+)?(?:(?:static|final)\\s+)*int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;"
            + "|^\\s*(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;", Pattern.MULTILINE);

    /**
     * Group 1 is the tag, group 3 the name, and groups 2 and 4 the attributes before and after it.
     */
    private static final Pattern VALUE = Pattern.compile(
        "<(string-array|integer-array|string|color|dimen|style|bool|integer|fraction|plurals|array|attr|item)"
            + "\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>?");

    private static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");

    private static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"(\\w+)\"");

    public static void main(String[] args) throws IOException {
        Map<String, Integer> ids = new TreeMap<>();
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            // Only files named exactly R.java are read.
            for (Path file : (Iterable<Path>) files.filter(p -> p.getFileName().toString().equals("R.java"))::iterator) {
                readR(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), ids);
            }
        }
        Path res = Paths.get(args[1]);
        Map<String, Integer> pinned = new TreeMap<>();
        try (Stream<Path> files = Files.walk(res)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String dir = file.getParent().getFileName().toString();
                // The qualifier is dropped, so "drawable-hdpi" gives "drawable" and "values-zh"
                // gives "values".
                String type = dir.split("-")[0];
                String name = file.getFileName().toString();
                if ("values".equals(type)) {
                    // Skipping public.xml keeps an earlier output from being read as resources.
                    if (!"public.xml".equals(name)) {
                        readValues(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), ids, pinned);
                    }
                } else {
                    // Everything from the first dot is cut, so "icon.9.png" gives "icon".
                    pin(type, name.replaceAll("\\..*$", ""), ids, pinned);
                    if (name.endsWith(".xml")) {
                        Matcher newId = NEW_ID.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                        while (newId.find()) {
                            pin("id", newId.group(1), ids, pinned);
                        }
                    }
                }
            }
        }
        Path out = res.resolve("values").resolve("public.xml");
        Files.createDirectories(out.getParent());
        try (PrintWriter writer = new PrintWriter(Files.newBufferedWriter(out, StandardCharsets.UTF_8))) {
            writer.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            writer.println("<resources>");
            for (Map.Entry<String, Integer> entry : pinned.entrySet()) {
                // The limit of 2 keeps any later slash inside the name.
                String[] key = entry.getKey().split("/", 2);
                writer.printf("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", key[0], key[1], entry.getValue());
            }
            writer.println("</resources>");
        }
        System.out.println("public.xml: " + pinned.size() + " resources pinned");
    }

    private static void readR(String text, Map<String, Integer> ids) {
        Matcher nested = NESTED.matcher(text);
        // Each match ends the body of the class before it, and after the last match the body runs
        // to the end of the text.
        int start = -1;
        String type = null;
        while (true) {
            boolean found = nested.find();
            if (type != null) {
                readFields(type, text.substring(start, found ? nested.start() : text.length()), ids);
            }
            if (!found) {
                return;
            }
            type = nested.group(1);
            start = nested.end();
        }
    }

    private static void readFields(String type, String body, Map<String, Integer> ids) {
        // Styleable entries are attribute arrays and indexes, not resource ids.
        if ("styleable".equals(type)) {
            return;
        }
        Matcher field = FIELD.matcher(body);
        while (field.find()) {
            String name = field.group(1) != null ? field.group(1) : field.group(3);
            String value = field.group(1) != null ? field.group(2) : field.group(4);
            // Parsing as long then casting keeps hex values of 0x80000000 and above, which
            // Integer.parseInt would reject, as their bit pattern.
            int id = value.startsWith("0x") ? (int) Long.parseLong(value.substring(2), 16) : (int) Long.parseLong(value);
            // When several R files declare the same field, the first one walked wins.
            ids.putIfAbsent(type + "/" + name, id);
        }
    }

    private static void readValues(String xml, Map<String, Integer> ids, Map<String, Integer> pinned) {
        Matcher value = VALUE.matcher(xml);
        while (value.find()) {
            String tag = value.group(1);
            // Joining both sides finds a type attribute wherever it stands relative to name.
            String attrs = value.group(2) + value.group(4);
            String type = tag.endsWith("array") ? "array" : tag;
            if ("item".equals(tag)) {
                Matcher typeAttr = TYPE_ATTR.matcher(attrs);
                // An item with no type attribute names no resource of its own and is skipped.
                if (!typeAttr.find()) {
                    continue;
                }
                type = typeAttr.group(1);
            }
            pin(type, value.group(3), ids, pinned);
        }
    }

    private static void pin(String type, String name, Map<String, Integer> ids, Map<String, Integer> pinned) {
        // R fields carry underscores for dots, so style "Theme.App" is looked up as Theme_App but
        // pinned under its dotted name.
        String field = name.replace('.', '_');
        Integer id = ids.get(type + "/" + field);
        if (id != null) {
            // A resource found in several qualifier folders is pinned once, since the key repeats.
            pinned.put(type + "/" + name, id);
        }
    }
}
