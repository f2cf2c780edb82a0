package cafebabe;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * String and collection checks under the name some callers use; the string checks are those of
 * StringUtils2.
 */
public class CollectionUtil2 extends StringUtils2 {
    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The length of the text in characters, 0 for null.
     */
    public static int getLength(String text) {
        return text == null ? 0 : text.length();
    }

    /**
     * The length of the text in UTF-8 bytes, 0 for null.
     */
    public static int byteLength(String text) {
        return text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * Replaces null entries of SQL arguments with "" in place, since a null bind value makes the
     * database call throw.
     */
    public static void checkArgs(String[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                args[i] = "";
            }
        }
    }

    /**
     * Whether a received message is larger than the app takes in: over 10485760 bytes, the cap the
     * app puts on one stored entry.
     */
    public static boolean isOversized(byte[] data) {
        return data != null && data.length > 10485760;
    }
}
