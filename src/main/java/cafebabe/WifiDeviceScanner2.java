package cafebabe;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

import java.util.ArrayList;
import java.util.List;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;

/**
 * Repeated Wi-Fi scan of the automatic scan service: each round reads the devices that the SSIDs
 * around show (WifiSsidDeviceScanner) and hands them to the listener.
 */
public class WifiDeviceScanner2 {
    private static final String TAG = "WifiDeviceScanner2";

    /**
     * Rounds of one scan started by startScan.
     */
    private static final int SCAN_COUNT = 20;

    private static final Object LOCK = new Object();

    private static volatile WifiDeviceScanner2 sInstance;

    public DeviceScanCallback callback;

    /**
     * Time between two rounds in ms.
     */
    public int interval = 3000;

    /**
     * The task scheduled by the caller itself (oversea coap scan); stopScan cancels it too.
     */
    public ScanTask scanTask;

    private final List<ScanTask> tasks = new ArrayList<>();

    public static WifiDeviceScanner2 getInstance() {
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new WifiDeviceScanner2();
            }
            return sInstance;
        }
    }

    public void startScan(DeviceScanCallback listener) {
        if (listener == null) {
            return;
        }
        AppLogger.info(true, TAG, "startScan");
        ScanTask task = new ScanTask(listener);
        synchronized (tasks) {
            tasks.add(task);
        }
        AiLifeDeviceManager.getInstance().scheduleTask(SCAN_COUNT, interval, 0, 1, task);
    }

    /**
     * Cancels every scan started here and the caller's scanTask; rounds already queued do nothing.
     */
    public void stopScan() {
        AppLogger.info(true, TAG, "stopScan");
        synchronized (tasks) {
            for (ScanTask task : tasks) {
                task.isCancelled = true;
            }
            tasks.clear();
        }
        if (scanTask != null) {
            scanTask.isCancelled = true;
            scanTask = null;
        }
    }

    /**
     * One scan round for a listener.
     */
    public static class ScanTask implements Runnable {
        public final DeviceScanCallback listener;

        public volatile boolean isCancelled;

        public ScanTask(DeviceScanCallback listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (isCancelled || listener == null) {
                return;
            }
            // The scanner's entity and the listener's carry the same JSON fields.
            String scanned = JSON.toJSONString(WifiSsidDeviceScanner.getInstance().getAddDeviceInfos());
            List<AddDeviceInfo> devices = JSON.parseArray(scanned, AddDeviceInfo.class);
            listener.onDeviceDiscovered(devices);
        }
    }
}
