package cafebabe;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeSubclassDeviceCountDownActivity;

/**
 * Takes the properties fetched for a device: for the device data manager they feed the stereo
 * speaker check, for the device cache (a device just bound) they refresh the device's card, for the
 * bridge sub-device countdown page (a device added but not yet seen online) they go to the page
 * as a device status event, which counts the device once it is online. It is the BaseResultCallback the
 * cloud property query takes; the AiLifeProxy query (a BaseCallback) is handed its onResult.
 */
public class DevicePropertyCallback implements BaseResultCallback {
    private static final String TAG = "DevicePropertyCallback";

    public final DeviceDataManager2 dataManager;

    public final DeviceCacheApiImpl cacheManager;

    public final AddBridgeSubclassDeviceCountDownActivity countDownActivity;

    public DevicePropertyCallback(DeviceDataManager2 dataManager) {
        this.dataManager = dataManager;
        this.cacheManager = null;
        this.countDownActivity = null;
    }

    public DevicePropertyCallback(DeviceCacheApiImpl cacheManager) {
        this.dataManager = null;
        this.cacheManager = cacheManager;
        this.countDownActivity = null;
    }

    public DevicePropertyCallback(AddBridgeSubclassDeviceCountDownActivity countDownActivity) {
        this.dataManager = null;
        this.cacheManager = null;
        this.countDownActivity = countDownActivity;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Object data) {
        if (errorCode != 0 || !(data instanceof HiLinkDeviceEntity)) {
            AppLogger.logWarn(true, TAG, "get device property fail, code = ", errorCode);
            return;
        }
        AiLifeDeviceEntity entity = data instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) data
            : JSON.parseObject(JSON.toJSONString(data), AiLifeDeviceEntity.class);
        if (countDownActivity != null) {
            Intent intent = new Intent();
            intent.putExtra("entity_key", entity);
            countDownActivity.eventListener.onEvent(new EventBus.Event2("device_Status", intent));
        } else if (dataManager != null) {
            dataManager.checkCanCreateStereo(entity);
        } else {
            DeviceDataManager2.INSTANCE.updateDeviceCard(entity);
        }
    }
}
