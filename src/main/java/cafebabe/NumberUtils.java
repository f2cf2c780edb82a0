package cafebabe;

/**
 * Number conversions of the device pages.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * The float value without its fraction (e.g. a time in milliseconds read as a float).
     */
    public static long floatToLong(float value) {
        return (long) value;
    }
}
