package cafebabe;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One device discovery session of the add service (ScanSessionManager keeps one per session id).
 * Message 1000 starts the Wi-Fi rounds: each round scans, and scanInterval ms later reports the
 * devices the SSIDs name, scanCount times. Message 1001 starts the BLE scan, whose devices the BLE
 * scan callback reports, and 1003 ends it. Each started mode counts in scanTaskCount; when the
 * last one ends, the callback hears the discovery has finished.
 */
public class DeviceDiscoverer {
    private static final String TAG = "DeviceDiscoverer";

    private static final int MSG_WIFI_SCAN = 1000;

    private static final int MSG_BLE_START = 1001;

    private static final int MSG_WIFI_RESULT = 1002;

    private static final int MSG_BLE_STOP = 1003;

    /**
     * The interval of a local scan round when the caller gives none (as LocalScanParam's).
     */
    private static final int DEFAULT_SCAN_INTERVAL = 1000;

    public final Context context;

    public final ClientInfoEntity clientInfo;

    public volatile AddDeviceDiscoveryCallback callback;

    public int scanType;

    public int scanCount;

    public int scanInterval = DEFAULT_SCAN_INTERVAL;

    public final AtomicInteger scanTaskCount = new AtomicInteger(0);

    public Handler handler;

    private int wifiRoundsLeft;

    private volatile boolean isBleScanning;

    public DeviceDiscoverer(Context context, ClientInfoEntity clientInfo) {
        this.context = context;
        this.clientInfo = clientInfo;
        this.handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_WIFI_SCAN:
                handler.removeMessages(MSG_WIFI_RESULT);
                wifiRoundsLeft = scanCount;
                scanWifi();
                break;
            case MSG_WIFI_RESULT:
                reportWifiDevices();
                wifiRoundsLeft--;
                if (wifiRoundsLeft > 0) {
                    scanWifi();
                } else {
                    finishTask();
                }
                break;
            case MSG_BLE_START:
                BleScanManager bleScanManager = BleScanManager.getInstance();
                bleScanManager.mScanDeviceCallback = callback;
                isBleScanning = BleSessionRegistrar.startScan(bleScanManager.mBleScanCallback);
                if (!isBleScanning) {
                    Log.warn(true, TAG, "ble scan not started");
                }
                break;
            case MSG_BLE_STOP:
                stopBleScan();
                finishTask();
                break;
            default:
                break;
        }
        return true;
    }

    private void scanWifi() {
        WifiManager wifiManager = WifiNetworkUtil.getWifiManager();
        if (wifiManager != null) {
            wifiManager.startScan();
        }
        handler.sendEmptyMessageDelayed(MSG_WIFI_RESULT, scanInterval);
    }

    private void reportWifiDevices() {
        List<AddDeviceInfo> devices = WifiSsidDeviceScanner.getInstance().getAddDeviceInfos();
        AddDeviceDiscoveryCallback discoveryCallback = callback;
        Log.info(true, TAG, "wifi devices ", devices.size());
        if (discoveryCallback != null && !devices.isEmpty()) {
            discoveryCallback.onDeviceDiscovered(devices);
        }
    }

    private void stopBleScan() {
        if (isBleScanning) {
            isBleScanning = false;
            BleScanManager bleScanManager = BleScanManager.getInstance();
            BleSessionRegistrar.stopScan(bleScanManager.mBleScanCallback);
            if (bleScanManager.mScanDeviceCallback == callback) {
                bleScanManager.mScanDeviceCallback = null;
            }
        }
    }

    private void finishTask() {
        if (scanTaskCount.decrementAndGet() > 0) {
            return;
        }
        scanTaskCount.set(0);
        AddDeviceDiscoveryCallback discoveryCallback = callback;
        if (discoveryCallback != null) {
            discoveryCallback.onDeviceDiscoveryFinished();
        }
    }

    /**
     * Ends every scan of the session; the caller asked for it, so no finish is reported.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        stopBleScan();
        scanTaskCount.set(0);
    }

    /**
     * Ends the session for good: its scans stop and nothing more is reported.
     */
    public void release() {
        stop();
        callback = null;
    }
}
