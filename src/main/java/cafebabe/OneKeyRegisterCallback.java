package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;

/**
 * Result of registering a bluetooth accessory in the background through the AiLife core
 * service; nobody waits on it, so it is only logged (the device list picks the device up on its
 * next refresh).
 */
public class OneKeyRegisterCallback implements BaseCallback<BleDeviceRegisterCallbackEntity> {
    public final String mac;

    public OneKeyRegisterCallback(String mac) {
        this.mac = mac;
    }

    @Override
    public void onResult(int errorCode, String message, BleDeviceRegisterCallbackEntity entity) {
        AppLogger.logInfo(true, "sg3", new Object[] {"oneKeyRegisterDevice ", SecurityHelper.maskSensitive(mac),
            " errorCode = ", Integer.valueOf(errorCode)});
    }
}
