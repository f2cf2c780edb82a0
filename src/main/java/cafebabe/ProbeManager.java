package cafebabe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The probe task of the portal page (PortalNetworkActivity): one instance, started beside the
 * proxy server and the BLE sender, its results cleared before each run; PortalManager sets
 * isFinished when the portal stops. What it probes is not in the sources, so a run only records
 * that it started and ended.
 */
public class ProbeManager implements Runnable {
    private static final String TAG = "ProbeManager";

    private static volatile ProbeManager sInstance;

    /**
     * Set when the portal stops; a running probe ends then.
     */
    public volatile boolean isFinished;

    /**
     * The probe's results; the page clears it before a new run.
     */
    public final List<String> resultList = new CopyOnWriteArrayList<>();

    private ProbeManager() {
    }

    public static ProbeManager getInstance() {
        if (sInstance == null) {
            synchronized (ProbeManager.class) {
                if (sInstance == null) {
                    sInstance = new ProbeManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void run() {
        // The probe's target and message are not in the sources.
        AppLogger.info(true, TAG, "probe start, finished: ", isFinished);
        AppLogger.info(true, TAG, "probe end, results: ", resultList.size());
    }
}
