package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;

/**
 * The device cards of the current home, under the name some pages use; the cards are those
 * DeviceDataManager2 keeps.
 */
public final class DeviceCacheManager {
    public static final DeviceCacheManager INSTANCE = new DeviceCacheManager();

    public static final DeviceCacheManager instance = INSTANCE;

    private DeviceCacheManager() {
    }

    public DeviceCardItemEntity getDeviceCardItem(String deviceId) {
        return DeviceDataManager2.INSTANCE.getDeviceCardItem(deviceId);
    }

    /**
     * Rebuilds the device's card from the changed device and tells the card views.
     */
    public void updateDevice(AiLifeDeviceEntity deviceEntity) {
        DeviceDataManager2.INSTANCE.updateDeviceCard(deviceEntity);
    }

    /**
     * The device's local status (e.g. an upgrade in progress) is stored in its table row; the card
     * views are told to read it again.
     */
    public void updateLocalStatus(String deviceId, String localStatus) {
        Logger3.info(true, "DeviceCacheManager", "updateLocalStatus ", localStatus);
        DeviceDataManager2.INSTANCE.notifyDeviceIdChanged(deviceId);
    }
}
