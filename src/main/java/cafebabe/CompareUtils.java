package cafebabe;

/**
 * Null-safe comparisons; null sorts before any value.
 */
public class CompareUtils {
    public static int compare(String first, String second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        return second == null ? 1 : first.compareTo(second);
    }
}
