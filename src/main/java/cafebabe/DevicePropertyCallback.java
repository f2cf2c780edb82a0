package cafebabe;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Takes the properties fetched for a device: for the device data manager they feed the stereo
 * speaker check, for the device cache (a device just bound) they refresh the device's card.
 */
public class DevicePropertyCallback implements BaseCallback<HiLinkDeviceEntity> {
    private static final String TAG = "DevicePropertyCallback";

    public final DeviceDataManager2 dataManager;

    public final DeviceCacheManager3 cacheManager;

    public DevicePropertyCallback(DeviceDataManager2 dataManager) {
        this.dataManager = dataManager;
        this.cacheManager = null;
    }

    public DevicePropertyCallback(DeviceCacheManager3 cacheManager) {
        this.dataManager = null;
        this.cacheManager = cacheManager;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, HiLinkDeviceEntity data) {
        if (errorCode != 0 || data == null) {
            Logger3.logWarn(true, TAG, "get device property fail, code = ", errorCode);
            return;
        }
        AiLifeDeviceEntity entity = data instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) data
            : JSON.parseObject(JSON.toJSONString(data), AiLifeDeviceEntity.class);
        if (dataManager != null) {
            dataManager.checkCanCreateStereo(entity);
        } else {
            DeviceDataManager2.INSTANCE.updateDeviceCard(entity);
        }
    }
}
