package cafebabe;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Launch parameters of a plugin page: a query such as "path=a&deviceId=b" read into a Bundle of
 * strings, plus the device values a plugin page reads (build).
 */
public class LaunchParamsBuilder {
    private LaunchParamsBuilder() {
    }

    /**
     * Each "key=value" pair of the "&"-separated query becomes a string entry; a pair without "="
     * or with an empty key is skipped.
     */
    public static Bundle parseBundle(String query) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(query)) {
            return bundle;
        }
        for (String pair : query.split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                bundle.putString(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return bundle;
    }

    /**
     * The launcher params of the plugin table with the device's own values over them: id, mac, name,
     * role (an empty role is sent as "owner"), room, the home's room names and whether an update may
     * be offered.
     */
    public static Bundle build(String launcherParams, AiLifeDeviceEntity entity, boolean isAllowUpdate) {
        Bundle bundle = parseBundle(launcherParams);
        if (entity == null) {
            return bundle;
        }
        DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
        bundle.putString("deviceId", entity.getDeviceId());
        bundle.putString("devMac", deviceInfo == null ? null : deviceInfo.getMac());
        bundle.putString("deviceName", entity.getDeviceName());
        String role = entity.getRole();
        bundle.putString("role", TextUtils.isEmpty(role) ? "owner" : role);
        bundle.putString("deviceRoomName", entity.getRoomName());
        bundle.putStringArray("roomList", RoomUtil.getCurrentHomeRoomNames());
        bundle.putBoolean("hasNewVersion", isAllowUpdate);
        return bundle;
    }

    public static Bundle buildBundle(String launcherParams, AiLifeDeviceEntity entity, boolean isAllowUpdate) {
        return build(launcherParams, entity, isAllowUpdate);
    }
}
