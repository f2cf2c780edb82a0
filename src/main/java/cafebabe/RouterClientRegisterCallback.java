package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterResult;
import com.huawei.iotplatform.appcommon.homebase.ble.base.entity.DeviceInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.List;

/**
 * One poll of a router client's registration: the home's device list from the cloud (the JSON that
 * DeviceListTask hands on) is searched for the device with the MAC being added. A match counts as
 * registered, as an activated device does in DeviceRegisterStatusCallback: the cloud's device id is
 * taken, the polling stops and the caller gets the result. No match leaves the poll running until
 * its time runs out (500004).
 */
public class RouterClientRegisterCallback implements BaseCallback<Object> {
    private static final String TAG = "e";

    public final WifiNetworkConfigurator configurator;

    public final String mac;

    public RouterClientRegisterCallback(WifiNetworkConfigurator configurator, String mac) {
        this.configurator = configurator;
        this.mac = mac;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Log.info(true, TAG, new Object[]{"checkRouterClientRegister: errorCode is ", Integer.valueOf(errorCode)});
        if (errorCode != 0 || !(data instanceof String)) {
            return;
        }
        String deviceMac = DeviceInfoUtil2.formatMac(mac);
        if (TextUtils.isEmpty(deviceMac)) {
            Log.warn(true, TAG, new Object[]{"checkRouterClientRegister mac is empty"});
            return;
        }
        List<HiLinkDeviceEntity> devices = JsonUtil.parseArray((String) data, HiLinkDeviceEntity.class);
        if (devices == null) {
            return;
        }
        for (HiLinkDeviceEntity device : devices) {
            if (device == null || TextUtils.isEmpty(device.getDeviceId())) {
                continue;
            }
            DeviceInfoEntity deviceInfo = device.getDeviceInfo();
            if (deviceInfo != null && deviceMac.equalsIgnoreCase(DeviceInfoUtil2.formatMac(deviceInfo.getMac()))) {
                onRegistered(device.getDeviceId());
                return;
            }
        }
        Log.warn(true, TAG, new Object[]{"router client not in the device list yet"});
    }

    private void onRegistered(String deviceId) {
        Log.info(true, TAG, new Object[]{"router client registered, deviceId = ", CommonLibUtil.fuzzyData(deviceId)});
        if (configurator.addDeviceInfo != null) {
            configurator.addDeviceInfo.setDeviceId(deviceId);
        }
        if (configurator.mHandler != null) {
            configurator.mHandler.removeMessages(1009);
            configurator.mHandler.removeMessages(7);
        }
        if (configurator.registerResultCallback != null) {
            DeviceRegisterResult result = new DeviceRegisterResult();
            result.setDeviceId(deviceId);
            configurator.registerResultCallback.onSuccess(result);
        }
    }
}
