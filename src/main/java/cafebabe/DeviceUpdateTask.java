package cafebabe;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the credentials of the given devices from the trust-circle device service on its own
 * thread and hands them to the listener as a JSON array of credentials.
 */
public class DeviceUpdateTask {
    private static final String TAG = "DeviceUpdateTask";

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final List<String> deviceIds;

    private final WiseDeviceSessionManager.SyncListener listener;

    public DeviceUpdateTask(List<String> deviceIds, WiseDeviceSessionManager.SyncListener listener) {
        this.deviceIds = deviceIds;
        this.listener = listener;
    }

    public void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The trust-circle device service's endpoint is not in the tree.
                HiChainLog.error(TAG, "updateDevices: no device service endpoint, devices " + deviceIds.size());
                if (listener != null) {
                    listener.onError(-1);
                }
            }
        });
    }
}
