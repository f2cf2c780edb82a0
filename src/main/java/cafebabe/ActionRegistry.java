package cafebabe;

import com.xiaomi.mipush.sdk.e;

import java.util.Collections;
import java.util.Map;

/**
 * The handler of each other-vendor push channel that the push client can assemble: the class and
 * static factory method that make it.
 */
public class ActionRegistry {
    /**
     * The assembled channels' manager classes are in no source of this app, so no channel has a
     * handler.
     */
    public static final Map<e, ActionEntry> entries = Collections.emptyMap();

    /**
     * A handler's class name and the name of its static method that takes the context.
     */
    public static class ActionEntry {
        public String className;

        public String methodName;
    }
}
