package cafebabe;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * After the home's devices are loaded from the cloud, opens the IFTTT page of the deep link's
 * device, or reports -2 when the device is still unknown.
 */
public class DeviceLoadListener implements BaseResultCallback<Object> {
    private final LauncherDataHandler handler;

    private final BaseResultCallback callback;

    private final String deviceId;

    private final String families;

    public DeviceLoadListener(LauncherDataHandler handler, BaseResultCallback callback, String deviceId,
            String families) {
        this.handler = handler;
        this.callback = callback;
        this.deviceId = deviceId;
        this.families = families;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, "ne3", new Object[]{"handleHilinkSportsMsg load devices ", errorCode});
        AiLifeDeviceEntity deviceEntity = handler.getDeviceFromDatabase(deviceId);
        if (deviceEntity == null) {
            handler.notifyResult(-2, AppContextHelper.getAppContext().getString(
                    R.string.sport_health_deeplink_load_device_data_error), callback);
            return;
        }
        IftttSkipHelper.skipToIftttPage(families, deviceEntity, callback);
    }
}
