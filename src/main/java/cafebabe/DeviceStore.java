package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

/**
 * Checks on what a launch or push entity asks the app to open.
 */
public final class DeviceStore {
    private DeviceStore() {
    }

    /**
     * Whether the push opens the message center's detail page (such pushes go through the message
     * center path, as LauncherDataHandler.handlePushMessage intercepts them).
     */
    public static boolean isMessageCenterEntity(LauncherDataEntity entity) {
        String action = entity == null ? null : entity.getAction();
        return action != null && action.contains("com.huawei.smarthome.message.activity.MessageCenterDetailActivity");
    }

    /**
     * Whether the entity's device is the HiLink router the phone is connected to locally (the id
     * kept under "current_hilink_device_id", the device LauncherDataHandler marks local), so
     * the launch can go on without network or login.
     */
    public static boolean isLocalLaunchable(LauncherDataEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getDeviceId())) {
            return false;
        }
        return TextUtils.equals(entity.getDeviceId(), DataBaseApi.getInternalStorage("current_hilink_device_id"));
    }
}
