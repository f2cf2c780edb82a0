package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The local listeners of the data a car reports, by the capability they listen to; stopping a
 * capability drops its listener, so no later report reaches it.
 */
public final class CarReportMonitor {
    private static final String TAG = "CarReportMonitor";

    private static final CarReportMonitor INSTANCE = new CarReportMonitor();

    private final Map<Integer, BundleCallback> listeners = new ConcurrentHashMap<>();

    private CarReportMonitor() {
    }

    public static CarReportMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Drops the listener of the capability's reports, if any.
     */
    public void stopListening(int capability) {
        BundleCallback listener = listeners.remove(capability);
        AppLogger.info(true, TAG, "stopListening capability ", capability, " had listener ", listener != null);
    }
}
