package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.DeviceNoRouterInfo;

/**
 * Result of registering the device in the cloud (step 5 of adding a device without a router), read
 * as BleAdvDeviceAddTask reads the same one-key register answer: the new device id is kept on the
 * no-router info (later steps read it from there) and the phone joins the device's WPA network
 * (step 7); a failure registers again a second later with one attempt less.
 */
public class NoRouterRegisterCallback implements BaseCallback<Object> {
    private final DeviceNoRouterManager manager;

    private final int retryCount;

    public NoRouterRegisterCallback(DeviceNoRouterManager manager, int retryCount) {
        this.manager = manager;
        this.retryCount = retryCount;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Log.info(true, "m", "handleDeviceRegister onResult ", Integer.valueOf(errorCode));
        DeviceNoRouterInfo noRouterInfo = manager.deviceNoRouterInfo;
        if (errorCode == 0 && data instanceof String && noRouterInfo != null) {
            BleDeviceRegisterCallbackEntity entity =
                JsonUtil3.parseObject((String) data, BleDeviceRegisterCallbackEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getDeviceId())) {
                noRouterInfo.setDeviceId(entity.getDeviceId());
                manager.sendEmptyMessage(7);
                return;
            }
        }
        manager.sendMessageDelayed(5, 1000L, retryCount - 1);
    }
}
