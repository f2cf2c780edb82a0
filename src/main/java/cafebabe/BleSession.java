package cafebabe;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceConnectEntity;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One BLE add session of the open API (BleAddSessionManager keeps it under its session id): the scan
 * for devices, then the device it connects to, with the SPEKE manager and command client of that
 * device and the callbacks the caller registered. Message 1000 ends the scan when its time is up,
 * 1005 is the connect timeout and 1007 the network config timeout.
 */
public class BleSession {
    private static final String TAG = "a";

    private static final int MSG_SCAN_TIMEOUT = 1000;

    private static final int MSG_CONNECT_TIMEOUT = 1005;

    private static final int MSG_CONFIG_TIMEOUT = 1007;

    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    public volatile ScanTask scanTask;

    public String deviceMac;

    /**
     * The SPEKE manager of the connected device; null until a negotiation with it succeeded.
     */
    public ConnectionTask spekeManager;

    public BleCommandClient commandClient = new BleCommandClient();

    public BaseCallback<String> configCallback;

    private volatile BaseCallback<String> connectCallback;

    private volatile BaseCallback<String> msgReceiveCallback;

    private volatile BaseCallback<String> disconnectCallback;

    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_SCAN_TIMEOUT:
                Log.info(true, TAG, "scan time is up");
                stopScan();
                break;
            case MSG_CONNECT_TIMEOUT: {
                Log.warn(true, TAG, "connect timeout");
                BaseCallback<String> callback = connectCallback;
                connectCallback = null;
                if (!TextUtils.isEmpty(deviceMac)) {
                    BleCommandSender.disconnect(deviceMac);
                }
                if (callback != null) {
                    callback.onResult(-1, "connect timeout.", "");
                }
                break;
            }
            case MSG_CONFIG_TIMEOUT: {
                Log.warn(true, TAG, "config timeout");
                BaseCallback<String> callback = configCallback;
                configCallback = null;
                if (callback != null) {
                    callback.onResult(-1, "config timeout.", "");
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    public void setConnectCallback(BaseCallback<String> callback) {
        this.connectCallback = callback;
    }

    public void setMsgReceiveCallback(BaseCallback<String> callback) {
        this.msgReceiveCallback = callback;
    }

    public void setDisconnectCallback(BaseCallback<String> callback) {
        this.disconnectCallback = callback;
    }

    /**
     * Ends the running scan, if any; its caller hears that the discovery finished.
     */
    public void stopScan() {
        handler.removeMessages(MSG_SCAN_TIMEOUT);
        ScanTask task = scanTask;
        scanTask = null;
        if (task != null) {
            task.stop();
        }
    }

    /**
     * Ends the session: the scan, the timeouts, the link with the device and the callbacks.
     */
    public void release() {
        stopScan();
        handler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(deviceMac)) {
            BleCommandSender.disconnect(deviceMac);
        }
        spekeManager = null;
        configCallback = null;
        connectCallback = null;
        msgReceiveCallback = null;
        disconnectCallback = null;
    }

    /**
     * The BLE scan of the session: the devices the BLE scan parser finds go to the current
     * callback as the open API's scan events (the callback may be replaced while it runs).
     */
    public class ScanTask implements Runnable, AddDeviceDiscoveryCallback {
        public final String sessionId;

        public volatile BaseCallback<String> callback;

        private volatile boolean isScanning;

        public ScanTask(String sessionId, BaseCallback<String> callback) {
            this.sessionId = sessionId;
            this.callback = callback;
        }

        @Override
        public void run() {
            BleScanManager bleScanManager = BleScanManager.getInstance();
            bleScanManager.mScanDeviceCallback = this;
            isScanning = BleSessionRegistrar.startScan(bleScanManager.mBleScanCallback);
            if (!isScanning) {
                Log.warn(true, TAG, "ble scan not started");
                if (bleScanManager.mScanDeviceCallback == this) {
                    bleScanManager.mScanDeviceCallback = null;
                }
                if (scanTask == this) {
                    scanTask = null;
                }
                handler.removeMessages(MSG_SCAN_TIMEOUT);
                onFailure(-1);
                return;
            }
            onSessionCreated(sessionId);
        }

        /**
         * Stops the scan; the caller hears that the discovery finished.
         */
        public void stop() {
            BleScanManager bleScanManager = BleScanManager.getInstance();
            if (isScanning) {
                isScanning = false;
                BleSessionRegistrar.stopScan(bleScanManager.mBleScanCallback);
            }
            if (bleScanManager.mScanDeviceCallback == this) {
                bleScanManager.mScanDeviceCallback = null;
            }
            onDeviceDiscoveryFinished();
        }

        @Override
        public void onSessionCreated(String sessionTag) {
            new ScanCallback2(callback).onSessionCreated(sessionTag);
        }

        @Override
        public void onDeviceDiscovered(List<AddDeviceInfo> devices) {
            new ScanCallback2(callback).onDeviceDiscovered(devices);
        }

        @Override
        public void onDeviceDiscoveryFinished() {
            new ScanCallback2(callback).onDeviceDiscoveryFinished();
        }

        @Override
        public void onFailure(int errorCode) {
            new ScanCallback2(callback).onFailure(errorCode);
        }
    }

    /**
     * Hears the link with the device the session connects to: the connect result goes to the
     * connect callback (once; the connect timeout is cancelled), the device's messages to the
     * message callback and the device closing the link to the disconnect callback.
     */
    public class ConnectResultCallback implements BleCharacteristicListener {
        public final DeviceConnectEntity entity;

        public final BaseCallback<String> callback;

        public ConnectResultCallback(DeviceConnectEntity entity, BaseCallback<String> callback) {
            this.entity = entity;
            this.callback = callback;
        }

        @Override
        public void onConnectStatus(boolean isConnected) {
            handler.removeMessages(MSG_CONNECT_TIMEOUT);
            if (connectCallback == null) {
                Log.warn(true, TAG, "connect result after timeout dropped");
                return;
            }
            connectCallback = null;
            Log.info(true, TAG, "connect result: ", isConnected, " mac: ", CommonLibUtil.fuzzyHalfData(deviceMac));
            if (isConnected) {
                callback.onResult(0, "", "");
            } else {
                callback.onResult(-1, "connect fail.", "");
            }
        }

        @Override
        public void onNotifyCloseConnect() {
            Log.info(true, TAG, "device closed the link");
            BaseCallback<String> listener = disconnectCallback;
            if (listener != null) {
                listener.onResult(0, "", entity == null ? "" : entity.getSessionId());
            }
        }

        @Override
        public void onCharacteristicReport(int status, BluetoothGattCharacteristic characteristic) {
        }

        @Override
        public void onCharacteristicReport(int status, String serviceId, String payload) {
            BaseCallback<String> listener = msgReceiveCallback;
            if (listener != null) {
                listener.onResult(status, serviceId, payload);
            }
        }

        @Override
        public void onCharacteristicReport(int status, String serviceId, byte[] payload) {
            onCharacteristicReport(status, serviceId, payload == null ? "" : new String(payload, StandardCharsets.UTF_8));
        }
    }
}
