package cafebabe;

/**
 * Small value helpers.
 */
public class ObjectUtils {
    public static <T> T valueOrDefault(T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * A paint alpha (0 to 255) from a progress value that is already on that scale.
     */
    public static int toAlpha(float progress) {
        return (int) progress;
    }
}
