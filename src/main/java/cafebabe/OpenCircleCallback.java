package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Result of opening the trust circle for a shortcut's device: once it is open (0) the shortcut
 * click goes on; otherwise it stops there.
 */
public class OpenCircleCallback implements BaseCallback<Object> {
    public final ShortCutClickHandler handler;
    public final AiLifeDeviceEntity deviceEntity;

    public OpenCircleCallback(ShortCutClickHandler handler, AiLifeDeviceEntity deviceEntity) {
        this.handler = handler;
        this.deviceEntity = deviceEntity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, "OpenCircleCallback", "open circle result ", errorCode);
        if (errorCode == 0) {
            handler.onShortCutIconClick(deviceEntity);
        }
    }
}
