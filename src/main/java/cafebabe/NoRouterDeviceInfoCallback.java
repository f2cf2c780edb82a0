package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.entity.DeviceNoRouterInfo;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Reply of /localSetup/deviceInfo (step 3 of adding a device without a router): keeps the parsed
 * device info on the manager and goes on to step 4; no reply or no device info fails with 1000.
 */
public class NoRouterDeviceInfoCallback implements EntityModelListener {
    private final DeviceNoRouterManager manager;

    public NoRouterDeviceInfoCallback(DeviceNoRouterManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
        DeviceNoRouterInfo info = null;
        if (baseEntityModel != null && baseEntityModel.errorCode == 0) {
            try {
                info = JSON.parseObject(baseEntityModel.mResponseData, DeviceNoRouterInfo.class);
            } catch (JSONException e) {
                Log.warn(true, "m", "queryDeviceInfo parse fail");
            }
        }
        if (info == null || info.getDeviceInfo() == null) {
            Log.warn(true, "m", "queryDeviceInfo fail");
            manager.notifyDeviceAddFail(1000);
            return;
        }
        manager.deviceNoRouterInfo = info;
        manager.sendEmptyMessage(4);
    }
}
