/*
 * Stores a device delivered through a result callback. onResult passes the object to
 * DeviceUtils3.putDevice only when the code is 0 and the object is an AiLifeDeviceEntity, and the
 * constructor argument is not kept.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * 保存AI生活相关的返回值的回调。
 *
 */
public class AiLifeDeviceCallback implements BaseResultCallback {
    /**
     * AiLifeDeviceCallback
     *
     * @param deepLinkHandler 调用方
     */
    public AiLifeDeviceCallback(LauncherDataHandler deepLinkHandler) {
    }

    @Override
    public void onResult(int resultCode, String msg, @Nullable Object obj) {
        // Any non-zero code, null object or other type is dropped without logging.
        if (resultCode == 0 && (obj instanceof AiLifeDeviceEntity)) {
            AiLifeDeviceEntity entity = (AiLifeDeviceEntity) obj;
            DeviceUtils3.putDevice(entity);
        }
    }
}
