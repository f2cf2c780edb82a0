package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceRegisterCallback;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterResult;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceScanEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.GetVerifyCodeEntity;
import com.huawei.hilink.framework.kit.entity.model.WifiInfoEntityModel;
import com.huawei.hilink.framework.kit.inner.AiLifeProxyNetConfigManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;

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
     * Lets go of the devices a scan session reached (the accessory flow stops): the session's scan
     * ends. An empty id (no scan started) changes nothing.
     */
    public void disconnectDevice(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        stopScan(sessionId);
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
        AppLogger.info(true, TAG, "stopDiscovery ", scanSourceType);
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
        AppLogger.info(true, TAG, "scheduleTask type ", scanType, " count ", count);
        for (int i = 0; i < count; i++) {
            handler.postDelayed(task, delay + (long) i * interval);
        }
    }

    /**
     * Registers a device reached through its own access point: the home Wi-Fi (ssid, password) goes
     * with the device info to the core service's registration in the current home. The steps and
     * the end of it go to the params' register info when that is a {@link BaseListener} (success
     * with the DeviceRegisterResult, failure with the Integer error code).
     */
    public void startSoftApNetworkConfig(String ssid, String password, AddDeviceInfo deviceInfo,
        BindRequestParams params) {
        WifiInfoEntityModel wifiInfo = new WifiInfoEntityModel();
        wifiInfo.setWifiSsid(ssid);
        wifiInfo.setWifiPassword(password);
        deviceInfo.setWifiInfo(wifiInfo);
        deviceInfo.setSourceType(params.sourceType);
        DeviceRegisterEntity entity = new DeviceRegisterEntity();
        entity.setAddDeviceInfo(deviceInfo);
        entity.setHomeId(DataBaseApi.getCurrentHomeId());
        BaseListener listener = params.registerInfo instanceof BaseListener ? (BaseListener) params.registerInfo : null;
        AiLifeProxyNetConfigManager.getInstance().startDeviceRegister(entity, new RegisterForwarder(listener));
    }

    /**
     * Registers a found device into the current home through the core service; the session steps,
     * the status and the end of it go to the callback.
     */
    public void registerDevice(AddDeviceInfo deviceInfo, SessionCallback2 callback) {
        DeviceRegisterEntity entity = new DeviceRegisterEntity();
        entity.setAddDeviceInfo(deviceInfo);
        entity.setHomeId(DataBaseApi.getCurrentHomeId());
        AiLifeProxyNetConfigManager.getInstance().startDeviceRegister(entity, new RegisterForwarder(callback));
    }

    /**
     * Hands a core-service registration to a listener: status, success with the
     * DeviceRegisterResult, failure with the Integer error code, and to a {@link SessionCallback2}
     * also the session steps and data.
     */
    private static final class RegisterForwarder implements DeviceRegisterCallback {
        private final BaseListener listener;

        RegisterForwarder(BaseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onGetVerifyCodeSuccess(GetVerifyCodeEntity verifyCodeEntity) {
            AppLogger.info(true, TAG, "register verify code got");
        }

        @Override
        public void onStatus(int status) {
            if (listener != null) {
                listener.onStatus(status);
            }
        }

        @Override
        public void onCreateSessionSuccess() {
            if (listener instanceof SessionCallback2) {
                ((SessionCallback2) listener).onCreateSessionSuccess();
            }
        }

        @Override
        public void onWriteVerifyCodeSuccess() {
            if (listener instanceof SessionCallback2) {
                ((SessionCallback2) listener).onWriteVerifyCodeSuccess();
            }
        }

        @Override
        public void onData(String data) {
            if (listener instanceof SessionCallback2) {
                ((SessionCallback2) listener).onDataReceived(data);
            }
        }

        @Override
        public void onSuccess(DeviceRegisterResult result) {
            if (listener != null) {
                listener.onSuccess(result);
            }
        }

        @Override
        public void onFailure(int errorCode) {
            if (listener != null) {
                listener.onFailure(errorCode);
            }
        }
    }

    /**
     * One-key registration of a Bluetooth device into a home through the core service; source is
     * the register type ("Interconnect" ...). The callback gets the registration entity.
     */
    public void registerDevice(BleDeviceRegister info, String homeId, String source, BaseCallback callback) {
        AiLifeProxyNetConfigManager.getInstance().oneKeyRegisterDevice(
            LocalStateManager.buildBleDeviceEntity(info, homeId, source), callback);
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
