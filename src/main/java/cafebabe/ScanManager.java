package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.R;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.LocalControlConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The local CoAP scans in progress, by scan id: builds a scanner from the caller's parameters
 * ("scan_times" rounds every "scan_interval" ms, by default 3 rounds a second apart, sent to the
 * multicast group) and stops it again.
 */
public class ScanManager {
    private static final String TAG = "ScanManager";

    private static final int DEFAULT_SCAN_TIMES = 3;

    private static final int DEFAULT_SCAN_INTERVAL = 1000;

    private static final ScanManager INSTANCE = new ScanManager();

    private final Map<String, CoapRequest> scanners = new ConcurrentHashMap<>();

    private ScanManager() {
    }

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    /**
     * A scanner for a HiLink or MSDP scan, kept under a new scan id; null for another type.
     */
    public CoapRequest createScanner(String scanType, Map<String, Object> scanParams,
        BaseCallback<List<String>> callback) {
        if (!TextUtils.equals(scanType, LocalControlConstants.Param.HILINK)
            && !TextUtils.equals(scanType, LocalControlConstants.Param.MSDP)) {
            Log.warn(true, TAG, "unsupported scan type ", scanType);
            return null;
        }
        Context context = AppContext2.context;
        ScanConfig config = new ScanConfig();
        config.sendCount = getPositiveInt(scanParams, LocalControlConstants.Param.SCAN_TIMES, DEFAULT_SCAN_TIMES);
        config.sendInterval =
            getPositiveInt(scanParams, LocalControlConstants.Param.SCAN_INTERVAL, DEFAULT_SCAN_INTERVAL);
        // Answers are awaited one more interval after the last send.
        config.receiveTimeout = config.sendInterval;
        List<String> targets = new ArrayList<>();
        if (context != null) {
            targets.add(context.getString(R.string.multicast_group));
        }
        config.targetAddresses = targets;

        CoapRequest scanner = new CoapRequest();
        scanner.scanId = UUID.randomUUID().toString();
        scanner.scanType = scanType;
        scanner.scanConfig = config;
        scanner.resultCallback = callback;
        scanner.scanContext = context;
        scanner.isScanning = true;
        scanners.put(scanner.scanId, scanner);
        return scanner;
    }

    public void removeScanner(String scanId) {
        if (scanId != null) {
            scanners.remove(scanId);
        }
    }

    /**
     * Stops the sending and the receiving of a scan and closes its sockets.
     */
    public void stopScan(String scanId, BaseCallback<Object> callback) {
        CoapRequest scanner = scanId == null ? null : scanners.remove(scanId);
        if (scanner == null) {
            Log.warn(true, TAG, "stopScan: no scan ", scanId);
            if (callback != null) {
                callback.onResult(LocalControlConstants.Scan.PARA_ERROR, "scan id error", null);
            }
            return;
        }
        scanner.isScanning = false;
        if (scanner.sendTask != null) {
            scanner.sendTask.cancel();
        }
        if (scanner.timer != null) {
            scanner.timer.cancel();
        }
        if (scanner.channelManager != null) {
            scanner.channelManager.close();
        }
        if (callback != null) {
            callback.onResult(LocalControlConstants.COMMON_SUCCESS, "stopScan", null);
        }
    }

    private static int getPositiveInt(Map<String, Object> params, String key, int defaultValue) {
        Object value = params == null ? null : params.get(key);
        if (value instanceof Integer && (Integer) value > 0) {
            return (Integer) value;
        }
        return defaultValue;
    }
}
