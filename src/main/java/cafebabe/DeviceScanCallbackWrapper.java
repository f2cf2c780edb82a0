/*
 * Relays device-scan events from the framework to a ScanCallback2. Discovered devices are routed
 * by the source type of the first entry: BLE batches go to the DeviceDiscoveryManager singleton
 * and are delivered through its handler, and other batches pass through an optional Wi-Fi AP
 * filter first. When no callback is set, every event is dropped with a warning.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

import java.util.List;

/**
 * 设备扫描回调的封装类
 *
 */
public class DeviceScanCallbackWrapper implements DeviceScanCallback {
    public DeviceDiscoverManager filter;
    public ScanCallback2 callback;

    public DeviceScanCallbackWrapper(DeviceDiscoverManager filter, ScanCallback2 callback) {
        this.filter = filter;
        this.callback = callback;
    }

    @Override
    public void onDeviceDiscovered(List<AddDeviceInfo> addDeviceInfos) {
        if (callback == null) {
            Logger2.warn(true, "mt2", new Object[]{"onDeviceDiscovered scan callback is null"});
            return;
        }
        // Dropping an empty list here also keeps get(0) below from failing.
        if (addDeviceInfos.isEmpty()) {
            Logger2.warn(true, "mt2", new Object[]{"addDeviceInfos is empty"});
            return;
        }
        // Only the first entry's source type is checked, so a whole batch is handled as BLE or as
        // non-BLE.
        String sourceType = addDeviceInfos.get(0).getSourceType();
        if (TextUtils.equals(sourceType, "ble_device")) {
            DeviceDiscoveryManager manager = DeviceDiscoveryManager.getInstance();
            // The manager records the batch right away, and delivery to the callback happens later
            // through the manager's handler.
            manager.onBleDevicesFound(addDeviceInfos);
            // The local copy means the posted task keeps the callback that was set at posting
            // time, even if the field changes afterwards.
            ScanCallback2 scanCallback = callback;
            manager.handler.post(new BleDeviceTask(manager, addDeviceInfos, scanCallback));
        } else {
            List<AddDeviceInfo> newAddDeviceInfos;
            // With no filter, the batch reaches the callback unchanged.
            if (filter != null) {
                newAddDeviceInfos = filter.filterWifiApDevices(addDeviceInfos);
            } else {
                newAddDeviceInfos = addDeviceInfos;
            }
            callback.onDeviceDiscovered(newAddDeviceInfos);
        }
    }

    @Override
    public void onDeviceDiscoveryFinished() {
        if (callback == null) {
            Logger2.warn(true, "mt2", new Object[]{"onDeviceDiscoveryFinished scan callback is null"});
            return;
        }
        callback.onDeviceDiscoveryFinished();
    }

    @Override
    public void onFailure(int errorCode) {
        if (callback == null) {
            Logger2.warn(true, "mt2", new Object[]{"onFailure scan callback is null"});
            return;
        }
        callback.onFailure(errorCode);
    }

    @Override
    public void onSessionCreated(String sessionId) {
        if (callback == null) {
            Logger2.warn(true, "mt2", new Object[]{"onSessionCreated scan callback is null"});
            return;
        }
        callback.onSessionCreated(sessionId);
    }
}
