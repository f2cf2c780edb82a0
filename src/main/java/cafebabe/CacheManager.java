package cafebabe;

import android.os.Handler;

import java.util.Iterator;
import java.util.Map;

/**
 * State that a device web page keeps across its bridge: the service loops that the page's script
 * started (DeviceWebBridge.serviceLoopTasks, by service id). A single-instance page that switches
 * to another device clears them, so a loop of the previous device neither runs on nor is reused
 * for the new one.
 */
public final class CacheManager {
    private static final String TAG = "CacheManager";

    private CacheManager() {
    }

    /**
     * Stops every service loop and forgets it.
     */
    public static void clearCache() {
        Map<String, DeviceWebBridge.ServiceLoopTask> tasks = DeviceWebBridge.serviceLoopTasks;
        Handler workHandler = DeviceWebBridge.workHandler;
        Iterator<DeviceWebBridge.ServiceLoopTask> iterator = tasks.values().iterator();
        while (iterator.hasNext()) {
            DeviceWebBridge.ServiceLoopTask task = iterator.next();
            if (task != null) {
                task.running = false;
                if (workHandler != null) {
                    workHandler.removeCallbacks(task);
                }
            }
            iterator.remove();
        }
        AppLogger.info(true, TAG, "service loops cleared");
    }
}
