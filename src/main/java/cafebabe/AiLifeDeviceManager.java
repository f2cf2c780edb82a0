package cafebabe;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceScanEntity;
import com.huawei.hilink.framework.kit.inner.AiLifeProxyNetConfigManager;

import java.util.List;

/**
 * The device-add pages' entry to the AiLife core service: device scans (by scan count, interval in
 * ms, scan time in ms and scan type mask of {@link DeviceScanEntity}), the discovery scan of the
 * add page (whose session it keeps, to stop it), repeated scan tasks, and stopping a device add.
 */
public class AiLifeDeviceManager {
    private static final String TAG = "AiLifeDeviceManager";
    private static final AiLifeDeviceManager INSTANCE = new AiLifeDeviceManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String discoverySessionId;

    public static AiLifeDeviceManager getInstance() {
        return INSTANCE;
    }

    public void startScan(int scanCount, int scanInterval, int scanTime, int scanType, DeviceScanCallback callback) {
        DeviceScanEntity entity = new DeviceScanEntity();
        entity.setScanCount(scanCount);
        entity.setScanInterval(scanInterval);
        entity.setScanTime(scanTime);
        entity.setScanType(scanType);
        AiLifeProxyNetConfigManager.getInstance().startDeviceScan(entity, callback);
    }

    public void stopScan(String sessionId) {
        AiLifeProxyNetConfigManager.getInstance().stopDeviceScan(sessionId);
    }

    /**
     * Starts the add page's discovery scan; its session id is kept for {@link #stopDiscovery}.
     */
    public void startDiscovery(int scanCount, int scanInterval, int scanTime, int scanType,
        DeviceScanCallback callback) {
        startScan(scanCount, scanInterval, scanTime, scanType, new DeviceScanCallback() {
            @Override
            public void onSessionCreated(String sessionId) {
                discoverySessionId = sessionId;
                callback.onSessionCreated(sessionId);
            }

            @Override
            public void onDeviceDiscovered(List<AddDeviceInfo> devices) {
                callback.onDeviceDiscovered(devices);
            }

            @Override
            public void onDeviceDiscoveryFinished() {
                callback.onDeviceDiscoveryFinished();
            }

            @Override
            public void onFailure(int errorCode) {
                callback.onFailure(errorCode);
            }
        });
    }

    /**
     * Stops the discovery scan started last; the source type it was showing is only logged.
     */
    public void stopDiscovery(String scanSourceType) {
        Logger3.info(true, TAG, "stopDiscovery ", scanSourceType);
        String sessionId = discoverySessionId;
        discoverySessionId = null;
        if (sessionId != null) {
            stopScan(sessionId);
        }
    }

    /**
     * Runs the task {@code count} times, {@code interval} ms apart, the first after {@code delay}
     * ms; {@code scanType} names the scan it repeats in the log.
     */
    public void scheduleTask(int count, int interval, int delay, int scanType, Runnable task) {
        Logger3.info(true, TAG, "scheduleTask type ", scanType, " count ", count);
        for (int i = 0; i < count; i++) {
            handler.postDelayed(task, delay + (long) i * interval);
        }
    }

    /**
     * Stops the device registration and binding in progress.
     */
    public void stopDeviceAdd() {
        AiLifeProxyNetConfigManager.getInstance().stopDeviceRegister();
        AiLifeProxyNetConfigManager.getInstance().stopDeviceBind();
    }

    /**
     * Drops the scheduled scan tasks, stops the discovery scan and any device add in progress.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        stopDiscovery(null);
        stopDeviceAdd();
    }
}
