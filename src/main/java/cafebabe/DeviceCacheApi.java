/*
 * Declares the device cache operations that DeviceCacheApiImpl fulfils by delegating to
 * DeviceDataManager2 and to the cloud or stored device lists.
 */
package cafebabe;

import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;

import java.util.List;

/**
 * 设备缓存管理对外接口
 */
public interface DeviceCacheApi {
    int getDeviceCount();

    DeviceCardItemEntity getDeviceCardItem(String deviceId);

    void removeDevices(List<String> deviceIdList);

    void removeDevice(String deviceId);

    void loadFromDb(String homeId, BaseResultCallback callback);

    void refreshStatus(String deviceId, String status);

    /**
     * In DeviceCacheApiImpl, a null callback means nothing is fetched, and an error for the
     * current home clears every cached device card.
     */
    void getCloudDevices(String homeId, BaseResultCallback callback, boolean isFirstLogin);

    void handleNotifyType(String msg, String jsonObj);

    /**
     * Logs what the device cache holds (at sign-out, before it is cleared).
     */
    void printDevicesCache();
}
