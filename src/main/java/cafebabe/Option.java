package cafebabe;

/**
 * A named image-loading option and the value it has when none is set.
 */
public final class Option<T> {
    public final String key;

    public final T defaultValue;

    private Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * An option kept in memory only, not part of any disk cache key.
     */
    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(key, defaultValue);
    }
}
