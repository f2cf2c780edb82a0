package cafebabe;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of one image load or encode: each option's set value, or its default.
 */
public final class EncodeOptions {
    private final Map<Option<?>, Object> values = new HashMap<>();

    public <T> EncodeOptions set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
    }
}
