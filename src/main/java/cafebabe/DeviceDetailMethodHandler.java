package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Looks up a device by the deviceId in the args. A missing id reports -1004 and an unknown device
 * reports -2003. On success the device entity is returned as JSON.
 */
public class DeviceDetailMethodHandler implements ApiHandler {
    @Override
    public void handle(String str, String str2, RemoteCallback remoteCallback) {
        String cloudConfigString = HmsAuthHelper.getCloudConfigString(str2, "deviceId");
        if (TextUtils.isEmpty(cloudConfigString)) {
            HmsAuthHelper.processCallbackError(remoteCallback, -1004, "method args error");
            return;
        }
        List<AiLifeDeviceEntity> allHilinkDeviceEntity = GetDeviceInfoUtils.getAllHilinkDeviceEntity();
        AiLifeDeviceEntity aiLifeDeviceEntity = null;
        if (!(allHilinkDeviceEntity == null || allHilinkDeviceEntity.isEmpty())) {
            Iterator<AiLifeDeviceEntity> it = allHilinkDeviceEntity.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AiLifeDeviceEntity next = it.next();
                // The first device with a matching id is used and null entries are skipped.
                if (next != null && TextUtils.equals(next.getDeviceId(), cloudConfigString)) {
                    aiLifeDeviceEntity = next;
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
