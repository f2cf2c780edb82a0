package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.util.HashMap;

/**
 * The device page's property writes with a result for the H5 (setDeviceInfo, setLongPressDeviceInfo,
 * setDeviceInfoWithProdId), and the switch state of the last write that DeviceModifyCallback reports
 * as "open_dev"/"close_dev", as DeviceStateHelper keeps it for the native pages.
 */
public final class ModifyDeviceConstants {
    private static final String TAG = "wb0";

    /** Switch state of the last "on" write: 1 on, 0 off. */
    public static int reportSource;

    /** Time of the last "on" = 1 write (the open report measures from it). */
    public static long reportScene;

    /** Time of the last "on" = 0 write (the close report measures from it). */
    public static long reportAction;

    private ModifyDeviceConstants() {
    }

    /**
     * Writes the service of the page's device: the data's service key holds its values. Unless
     * silent, the loading dialog shows until the answer (DeviceModifyCallback closes it).
     */
    public static void setDeviceInfo(DeviceWebBridge bridge, String deviceId, String dataJson, String callback,
        boolean isSilent) {
        CommonLibUtil.fuzzyData(deviceId);
        if (bridge == null || bridge.isActivityGone()) {
            AppLogger.warn(true, TAG, "setDeviceInfo activity is gone");
            return;
        }
        JSONObject data = JsonUtil3.parseJsonObject(dataJson);
        String serviceId = data == null ? "" : bridge.extractServiceId(data);
        JSONObject serviceData = data == null ? null : data.getJSONObject(serviceId);
        if (serviceData == null) {
            bridge.sendErrorCallback(12, callback);
            return;
        }
        HashMap<String, Object> properties = bridge.toPropertyMap(serviceData);
        if (!isSilent && bridge.uiHandler != null) {
            bridge.uiHandler.sendEmptyMessage(5);
        }
        updateSwitchState(properties);
        BackgroundWorker.getInstance().modifyDeviceProperty2(bridge.activity.deviceEntity, serviceId, properties,
            new DeviceModifyCallback(bridge, isSilent, callback));
    }

    /**
     * Writes the service of the device with this id ("0" = the page's device) through its product's
     * channel; the first non-empty key of the data is the service.
     */
    public static void setDeviceInfoWithProdId(DeviceWebBridge bridge, String deviceId, String dataJson,
        String callback) {
        if (bridge == null || TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "setDeviceInfoWithProdId devId is null");
            return;
        }
        AiLifeDeviceEntity device = DeviceJsBridge2.getAiLifeDevice(bridge.activity, deviceId);
        JSONObject data = JsonUtil3.parseJsonObject(dataJson);
        String serviceId = "";
        if (data != null) {
            for (String key : data.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    serviceId = key;
                    break;
                }
            }
        }
        JSONObject serviceData = data == null ? null : data.getJSONObject(serviceId);
        if (device == null || serviceData == null) {
            bridge.sendErrorCallback(12, callback);
            return;
        }
        HashMap<String, Object> properties = bridge.toPropertyMap(serviceData);
        updateSwitchState(properties);
        BackgroundWorker.getInstance().modifyDevicePropertyWithProdId(device, serviceId, properties,
            new DeviceModifyCallback(bridge, true, callback));
    }

    private static void updateSwitchState(HashMap<String, Object> properties) {
        Object on = properties.get("on");
        if (on == null) {
            return;
        }
        if ("1".equals(String.valueOf(on))) {
            reportScene = System.currentTimeMillis();
            reportSource = 1;
        } else if ("0".equals(String.valueOf(on))) {
            reportAction = System.currentTimeMillis();
            reportSource = 0;
        }
    }
}
