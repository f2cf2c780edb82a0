package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Redraws the accessory's device card once a new battery reading is stored.
 */
public class BatteryRefreshCallback implements BaseResultCallback {
    private final AiLifeDeviceEntity entity;

    /**
     * The cache argument is accepted but not kept.
     */
    public BatteryRefreshCallback(DeviceCache deviceCache, AiLifeDeviceEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onResult(int errCode, String msg, Object data) {
        if (errCode == 0) {
            DeviceDataManager2.INSTANCE.updateDeviceCard(entity);
        }
    }
}
