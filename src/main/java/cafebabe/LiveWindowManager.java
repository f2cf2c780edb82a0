package cafebabe;

/**
 * Joins the two parts of a request key (tag and step), as SharedHelpers.concatPair does.
 */
public class LiveWindowManager {
    public static String concat(String first, String second) {
        return SharedHelpers.concatPair(first, second);
    }
}
