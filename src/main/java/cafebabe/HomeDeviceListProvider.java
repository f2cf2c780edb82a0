/*
 * Answers an API request with the current home's vision devices as a JSON string. It reads the
 * current home id and asks DeviceCache3 for that home's devices. The callback parses the result
 * into AiLifeDeviceEntity objects and keeps the non-null ones that ProductUtils classes as home
 * vision devices. The list is then reported through HostHandlerManager as a success. The action
 * and params arguments are not read.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeDeviceListProvider implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback remoteCallback) {
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        DeviceCache3.instance.getHomeDevices(currentHomeId, new BaseResultCallback() {

            @Override
            public void onResult(int errorCode, String msg, @Nullable Object result) {
                // errorCode and msg are ignored. If parsing returns null the list stays empty, and
                // success is still reported with an empty JSON list.
                List entities = JsonUtils.parseList(result, AiLifeDeviceEntity.class);
                ArrayList visionDevices = new ArrayList();
                if (entities != null) {
                    Iterator it = entities.iterator();
                    while (it.hasNext()) {
                        AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) it.next();
                        if (aiLifeDeviceEntity != null && ProductUtils.isHomeVisionDevice(aiLifeDeviceEntity)) {
                            visionDevices.add(aiLifeDeviceEntity);
                        }
                    }
                }
                Object[] sizeArgs = {"homeDeviceList.size:", Integer.valueOf(visionDevices.size())};
                AppLogger.info(true, "mk5", sizeArgs);
                HostHandlerManager.SingletonHolder.instance.notifyCallbackSuccess(remoteCallback, JsonUtil.toJsonString(visionDevices));
            }
        });
    }
}
