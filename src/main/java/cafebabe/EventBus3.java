package cafebabe;

import java.util.ArrayList;
import java.util.List;

/**
 * The device event bus: listeners register for the events of one id (DeviceEventListener.eventId)
 * and get every event posted under that id, on the posting thread. A post of a single DeviceEvent
 * hands on that event; other posts hand on an event without action whose data is the one
 * argument, or the argument array.
 */
public class EventBus3 {
    private static final String TAG = "EventBus3";

    private static final EventBus3 INSTANCE = new EventBus3();

    private final List<DeviceEventListener> listeners = new ArrayList<>();

    public static EventBus3 getInstance() {
        return INSTANCE;
    }

    /**
     * Adds a listener once; objects that are not device event listeners are not kept.
     */
    public void register(Object listener) {
        if (!(listener instanceof DeviceEventListener)) {
            AppLogger.warn(true, TAG, "register: not a device event listener");
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add((DeviceEventListener) listener);
            }
        }
    }

    public void unregister(Object listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Hands the event to the listeners of the id; false when none listens for it.
     */
    public boolean post(int eventId, Object... args) {
        DeviceEvent event;
        if (args != null && args.length == 1 && args[0] instanceof DeviceEvent) {
            event = (DeviceEvent) args[0];
        } else {
            event = new DeviceEvent(null, args != null && args.length == 1 ? args[0] : args);
        }
        List<DeviceEventListener> targets = new ArrayList<>();
        synchronized (listeners) {
            for (DeviceEventListener listener : listeners) {
                if (listener.eventId == eventId) {
                    targets.add(listener);
                }
            }
        }
        for (DeviceEventListener listener : targets) {
            listener.handlerEvent(event);
        }
        return !targets.isEmpty();
    }
}
