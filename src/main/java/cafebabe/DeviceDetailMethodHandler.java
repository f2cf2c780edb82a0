/*
 * Handles a remote API call that returns one device's details as JSON. It reads deviceId from the
 * params string and searches the current device list for an entity with that ID. A match is
 * serialized with fastjson and reported through the callback. An empty ID reports error -1004, and
 * a missing device reports -2003.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

import java.util.Iterator;
import java.util.List;

public class DeviceDetailMethodHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback remoteCallback) {
        String deviceId = HmsAuthHelper.getCloudConfigString(params, "deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            HmsAuthHelper.processCallbackError(remoteCallback, -1004, "method args error");
            return;
        }
        List<AiLifeDeviceEntity> allHilinkDeviceEntity = GetDeviceInfoUtils.getAllHilinkDeviceEntity();
        AiLifeDeviceEntity aiLifeDeviceEntity = null;
        // A null or empty list skips the search and ends in the not-found error; null entries
        // inside the list are skipped.
        if (!(allHilinkDeviceEntity == null || allHilinkDeviceEntity.isEmpty())) {
            Iterator<AiLifeDeviceEntity> iterator = allHilinkDeviceEntity.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                AiLifeDeviceEntity device = iterator.next();
                if (device != null && TextUtils.equals(device.getDeviceId(), deviceId)) {
                    aiLifeDeviceEntity = device;
                    // The search stops at the first match, so a later entry with the same ID is
                    // never returned.
                    break;
                }
            }
        }
        if (aiLifeDeviceEntity != null) {
            HmsAuthHelper.notifyOperationSuccess(remoteCallback, JSON.toJSONString(aiLifeDeviceEntity));
        } else {
            HmsAuthHelper.processCallbackError(remoteCallback, -2003, "operation failure");
        }
    }
}
