/*
 * Stores RouteEntry objects from a list in a map keyed by class; a null list leaves the map empty.
 */
package cafebabe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HandlerRegistry {
    public final Map<Class<?>, RouteEntry> handlersByClass = new HashMap<>();

    public void registerHandlers(List<RouteEntry> handlers) {
        if (handlers == null) {
            return;
        }
        for (RouteEntry entry : handlers) {
            this.handlersByClass.put(null, entry);
        }
    }

    public HandlerRegistry(List<RouteEntry> list) {
        new HashMap<>();
        registerHandlers(list);
    }
}
