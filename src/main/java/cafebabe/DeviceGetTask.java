package cafebabe;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the devices of the signed-in account from the trust-circle device service on its own
 * thread and hands them to the listener.
 */
public class DeviceGetTask {
    private static final String TAG = "DeviceGetTask";

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final WiseDeviceSessionManager.SyncListener listener;

    public DeviceGetTask(WiseDeviceSessionManager.SyncListener listener) {
        this.listener = listener;
    }

    public void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The trust-circle device service's endpoint is not in the tree.
                HiChainLog.error(TAG, "getDevices: no device service endpoint");
                if (listener != null) {
                    listener.onError(-1);
                }
            }
        });
    }
}
