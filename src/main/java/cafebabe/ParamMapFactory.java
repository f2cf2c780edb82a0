package cafebabe;

import java.util.HashMap;
import java.util.Map;

/**
 * A new, empty parameter map for a device request.
 */
public final class ParamMapFactory {
    private ParamMapFactory() {
    }

    public static Map<String, String> createParamMap() {
        return new HashMap<>(4);
    }
}
