package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

/**
 * Opens a page of a device's plugin and hands it data: the page name and the data ride in the
 * device's launcher data (extendParam, extendData), which the plugin launcher puts on the intent.
 */
public final class PluginEventSender {
    private static final String TAG = "PluginEventSender";

    private PluginEventSender() {
    }

    public static void sendEvent(Activity activity, String deviceId, String pageName, String data) {
        if (activity == null || TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "sendEvent: activity is null or deviceId is empty");
            return;
        }
        AiLifeDeviceEntity entity =
            DeviceEntityConverter.toAiLifeDeviceEntity(DataBaseApiBase.getSingleDevice(deviceId));
        if (entity == null) {
            AppLogger.warn(true, TAG, "sendEvent: device not found");
            return;
        }
        LauncherDataEntity launcherData = new LauncherDataEntity();
        launcherData.setDeviceId(deviceId);
        launcherData.setExtendParam(pageName);
        launcherData.setExtendData(data);
        entity.setJumpFrom(JsonUtil.toJsonString(launcherData));
        activity.runOnUiThread(() -> DeviceJumpHelper2.INSTANCE.jumpToDeviceControlPage(entity, 1,
            (errorCode, msg, result) -> {
                AppLogger.info(true, TAG, "sendEvent ", pageName, " result = ", errorCode);
                if (errorCode == 2) {
                    // the device is offline: its offline page, as a tapped device card opens it
                    activity.startActivity(new Intent().setClassName(activity,
                        "com.huawei.smarthome.activity.DeviceOfflineActivity").putExtra("otherDevice", entity));
                }
            }));
    }
}
