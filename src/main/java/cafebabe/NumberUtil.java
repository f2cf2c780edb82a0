package cafebabe;

/**
 * Number conversions of the device pages and bridges.
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    public static float toFloat(int value) {
        return (float) value;
    }

    /**
     * The text as a long, or the default when it is no number.
     */
    public static long parseLong(String text, long defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
