/*
 * Handles the reply to a device delete started from a web bridge. It tells the user through a
 * toast, answers the web page with a success result or a numbered error, and records analytics
 * with the seconds elapsed since this callback was built. On success it also broadcasts a
 * "devicechange" event carrying a ModifyDeviceSettingInfo, returns that info as the activity
 * result with code 20, and finishes the activity. Nothing happens when the bridge is null, its
 * activity is gone, or the activity is null.
 */
package cafebabe;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class WebBridgeDeleteCallback extends ActivityCallbackBase {
    /**
     * Set when the callback is created, so the reported duration covers the whole wait; 2500 ms
     * elapsed reports 2 seconds after integer division.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Echoed back to the web page in both the success callback and every error callback.
     */
    public String deviceId;

    public WebBridgeDeleteCallback(DeviceWebBridge deviceWebBridge, String deviceId) {
        super(deviceWebBridge);
        this.deviceId = deviceId;
    }

    @Override
    public void handleResult(Object target, int errorCode, String message, Object result) {
        DeviceWebBridge deviceWebBridge = (DeviceWebBridge) target;
        // A null bridge or a gone activity drops the result, so no toast, web callback or
        // analytics report is sent.
        if (deviceWebBridge != null && !deviceWebBridge.isActivityGone()) {
            BaseDeviceActivity activity = deviceWebBridge.activity;
            if (activity != null) {
                AiLifeDeviceEntity aiLifeDeviceEntity = activity.deviceEntity;
                boolean isGroupDevice = DeviceGroupChecker.isGroupDevice(aiLifeDeviceEntity);
                if (errorCode == 0) {
                    AnalyticsReporter.reportMgtDeviceResult(AnalyticsReporter.buildEventParams("del_dev", "SUCCESS", null, null, ObjectConvertUtil.longToInt((System.currentTimeMillis() - this.startTime) / 1000L)), aiLifeDeviceEntity);
                    // Device type "001" selects the router messages. A null entity or null device
                    // info falls back to the group or device messages.
                    if (aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null || !TextUtils.equals(aiLifeDeviceEntity.getDeviceInfo().getDeviceType(), "001")) {
                        if (isGroupDevice) {
                            ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.delete_group_success);
                        } else {
                            ToastUtil.showDefaultToast(R.string.hw_otherdevices_setting_delete_device_success);
                        }
                    } else {
                        ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.hw_otherdevices_setting_delete_router_success);
                    }
                    // The web page is answered first, before the change is broadcast and the
                    // activity closes.
                    deviceWebBridge.callbackResult(0, this.deviceId);
                    ModifyDeviceSettingInfo modifyDeviceSettingInfo = new ModifyDeviceSettingInfo();
                    modifyDeviceSettingInfo.setHasModified(true);
                    modifyDeviceSettingInfo.setHasDeletedDevice(true);
                    modifyDeviceSettingInfo.setDeviceInfo(aiLifeDeviceEntity);
                    DeviceChangeEvent eventMessage = new DeviceChangeEvent("devicechange", modifyDeviceSettingInfo);
                    EventBus.dispatch(eventMessage);
                    Intent intent = new Intent();
                    intent.putExtra("key_modify_device_setting_info", modifyDeviceSettingInfo);
                    // The caller can read the change under "key_modify_device_setting_info" in the
                    // result intent sent with code 20.
                    deviceWebBridge.activity.setResult(20, intent);
                    deviceWebBridge.activity.finish();
                } else {
                    String resultType;
                    // Errors map as follows: -2 sends web error 10, -3 sends 14, and any other
                    // nonzero code sends 12. Both -2 and -3 are reported to analytics as
                    // "TIMEOUT".
                    if (errorCode == -2) {
                        ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.hw_common_device_modify_location_time_out_tip);
                        deviceWebBridge.sendErrorCallback(10, this.deviceId);
                        resultType = "TIMEOUT";
                    } else if (errorCode != -3) {
                        if (aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null || !TextUtils.equals(aiLifeDeviceEntity.getDeviceInfo().getDeviceType(), "001")) {
                            if (isGroupDevice) {
                                ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.delete_group_fail);
                            } else {
                                ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.hw_otherdevices_setting_delete_device_fail);
                            }
                        } else {
                            ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.hw_otherdevices_setting_delete_router_fail);
                        }
                        deviceWebBridge.sendErrorCallback(12, this.deviceId);
                        resultType = "OTHTER";
                    } else {
                        // For -3 the toast depends on whether the network has been initialised.
                        if (!DataBaseApi.getNetworkInitState()) {
                            ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.device_control_initial_network);
                        } else {
                            ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.msg_cloud_login_fail);
                        }
                        deviceWebBridge.sendErrorCallback(14, this.deviceId);
                        resultType = "TIMEOUT";
                    }
                    AnalyticsReporter.reportMgtDeviceResult(AnalyticsReporter.buildEventParams("del_dev", resultType, null, null, ObjectConvertUtil.longToInt((System.currentTimeMillis() - this.startTime) / 1000L)), aiLifeDeviceEntity);
                }
                // Group devices get an extra delete report with the raw errorCode and message,
                // whatever the outcome.
                if (isGroupDevice) {
                    AnalyticsReporter.reportDeleteResult("delete", AnalyticsReporter.buildDeviceInfoTable(aiLifeDeviceEntity.getProdId(), aiLifeDeviceEntity.getDeviceType(), aiLifeDeviceEntity.getRoomName()), "", errorCode, message);
                }
            }
        }
    }
}
