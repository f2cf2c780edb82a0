/*
 * Queries the connected router's device info and caches it in a static field, which the two check
 * methods read to decide whether router registration is allowed. The cache is cleared at the start
 * of each query and filled only when the router reports a smart device id. Until then,
 * isRegTypeSupported answers false.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.DeviceInfoResponseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.WlanModeCapEntityModel;

public class RouterRegisterHelper {
    public static DeviceInfoResponseEntityModel routerDeviceInfo;

    public static void queryRouterRegisterState(final BaseCallback<Object> callback, final int retryCount) {
        Log.debug(true, "n", "getRouterRegisterState");
        if (callback == null) {
            return;
        }

        // 不带缓存强刷
        routerDeviceInfo = null;
        // On error with retries left, the query restarts and clears the cache again, so retryCount
        // 2 allows up to three GetDeviceInfoTask runs. After the last run, errCode is passed on
        // even when a valid model came back.
        BaseCallback routerCallback = new BaseCallback() {
            @Override
            public void onResult(int errCode, String errMsg, Object info) {
                BaseEntityModel baseEntityModel = (BaseEntityModel) info;
                if (errCode != 0 && retryCount > 0) {
                    queryRouterRegisterState(callback, retryCount - 1);
                    return;
                }
                if (!(baseEntityModel instanceof DeviceInfoResponseEntityModel)) {
                    callback.onResult(-1, "baseEntityModel invalid", null);
                } else {
                    DeviceInfoResponseEntityModel model = (DeviceInfoResponseEntityModel) baseEntityModel;
                    Log.debug(true, "n", " getRouterRegisterState() model = ", model);
                    String deviceId = "";
                    // The callback gets deviceId as the message and the type as data: 1 when no
                    // smart device id is reported, and 3 together with the id when one is.
                    int type = 1;
                    if (model.getSmartDeviceInfo() != null && !TextUtils.isEmpty(model.getSmartDeviceInfo().getDeviceId())) {
                        type = 3;
                        deviceId = model.getSmartDeviceInfo().getDeviceId();
                        routerDeviceInfo = model;
                    }
                    callback.onResult(errCode, deviceId, type);
                }
            }
        };
        new GetDeviceInfoTask(routerCallback).executeParallel();
    }

    public static boolean isRouterRegisterAllowed() {
        // Registration is allowed only when the network type is 1 and the cached router info does
        // not report register-type support.
        if (NetworkCheckManager.getInstance().getNetworkType() != 1) {
            return false;
        }
        return !isRegTypeSupported();
    }

    public static boolean isRegTypeSupported() {
        if (routerDeviceInfo == null) {
            return false;
        }
        WlanModeCapEntityModel wlanModeCapEntityModel = routerDeviceInfo.getWlanModeCapEntityModel();
        if (wlanModeCapEntityModel == null) {
            return false;
        }
        boolean isSupport = wlanModeCapEntityModel.getIsSupportRegType() == 1;
        Log.info(true, "n", "support register :", isSupport);
        return isSupport;
    }
}
