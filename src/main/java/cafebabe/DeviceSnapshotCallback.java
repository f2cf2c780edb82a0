/*
 * One object serves both answer paths. onResult takes the proxy's single-device answer, and
 * onResponse takes HiLink's device list. Each call ends in exactly one call on the stored
 * callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.HilinkDeviceListEntityModel;

import java.util.List;

/**
 * The current data of one device for AiLifeDeviceApi.getDeviceSnapshot: the AiLifeProxy answers
 * with the device itself, HiLink with the whole device list, out of which the device is picked by
 * its id. The callback gets 0 with the device, or the failure code.
 */
public class DeviceSnapshotCallback implements BaseCallback, DeviceResponseCallback {
    private static final String TAG = "DeviceSnapshotCallback";

    public final String homeId;

    public final String deviceId;

    public final BaseResultCallback callback;

    public final int callType;

    public DeviceSnapshotCallback(String homeId, String deviceId, BaseResultCallback callback, int callType) {
        this.homeId = homeId;
        this.deviceId = deviceId;
        this.callback = callback;
        this.callType = callType;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        // Success needs code 0, an AiLifeDeviceEntity payload and a non-empty device id. For
        // example, code 0 with a string payload fails.
        if (errorCode == 0 && data instanceof AiLifeDeviceEntity
            && !TextUtils.isEmpty(((AiLifeDeviceEntity) data).getDeviceId())) {
            callback.onResult(0, "OK", data);
            return;
        }
        AppLogger.warn(true, TAG, "getDeviceSnapshot proxy errorCode = ", errorCode);
        // A 0 code with an unusable payload becomes -1, so the caller never sees 0 without a
        // device. A non-zero code passes through, so 5 stays 5. The data is then a label string,
        // not a device.
        callback.onResult(errorCode == 0 ? -1 : errorCode, "Error", "getDeviceSnapshot");
    }

    @Override
    public void onResponse(BaseEntityModel model) {
        // Any other model type, a null list or a list without the id all fall through to -1.
        if (model instanceof HilinkDeviceListEntityModel) {
            List<AiLifeDeviceEntity> devices = ((HilinkDeviceListEntityModel) model).getHilinkDeviceEntitys();
            if (devices != null) {
                for (AiLifeDeviceEntity device : devices) {
                    // The first entry whose id equals deviceId is used, and later duplicates are
                    // not looked at.
                    if (device != null && TextUtils.equals(device.getDeviceId(), deviceId)) {
                        callback.onResult(0, "OK", device);
                        return;
                    }
                }
            }
        }
        AppLogger.warn(true, TAG, "getDeviceSnapshot hilink: device not in the answer");
        callback.onResult(-1, "Error", "getDeviceSnapshot");
    }
}
