package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Answer of DeviceHelper.modifySwitch's property change: a failure is told to the switch callback
 * (the switch could not be set), and every answer goes on to the caller's callback.
 */
public class SwitchPropertyCallback implements BaseResultCallback<Object> {
    private static final String TAG = "SwitchPropertyCallback";

    public final SwitchCallback switchCallback;

    public final BaseCallback callback;

    public SwitchPropertyCallback(AiLifeDeviceEntity entity, SwitchCallback switchCallback, BaseCallback callback) {
        this.switchCallback = switchCallback;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "modify switch result: ", errorCode);
        if (errorCode != 0 && switchCallback != null) {
            switchCallback.onFailure();
        }
        if (callback != null) {
            callback.onResult(errorCode, msg, data);
        }
    }
}
