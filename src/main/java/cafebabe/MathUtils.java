package cafebabe;

/**
 * Number helpers of the pages.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The nearest int (e.g. a measured text width).
     */
    public static int toInt(float value) {
        return Math.round(value);
    }
}
