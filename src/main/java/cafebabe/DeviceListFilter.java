package cafebabe;

import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homeservice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the device lists of the sharing pages and reports the results of family group
 * invitations (join, reject, allow, disallow) to the user.
 */
public final class DeviceListFilter {
    private static final String TAG = "DeviceListFilter";

    private static final String ROLE_FAMILY = "family";

    private static final String HOME_TYPE_GROUP = "SNSGroup";

    private static final int ERROR_CODE_ALREADY_JOINED = 100310070;

    private static final int ERROR_CODE_INVITATION_INVALID = 100310039;

    private static final int ERROR_CODE_GROUP_NOT_EXIST = 100310058;

    private static final int ERROR_CODE_NOT_EXIST = 100010001;

    private static final long REPEAT_CLICK_INTERVAL = 1000L;

    private static long sLastClickTime;

    private static volatile boolean sIsAlreadyJoined;

    private DeviceListFilter() {
    }

    /**
     * The devices that may be listed: neither null nor a device of a family group shared to the
     * user, which only its owner may pass on.
     */
    public static List<AiLifeDeviceEntity> filter(List<AiLifeDeviceEntity> devices) {
        List<AiLifeDeviceEntity> result = new ArrayList<>();
        if (devices == null) {
            return result;
        }
        for (AiLifeDeviceEntity device : devices) {
            if (device != null && !isGroupDevice(device)) {
                result.add(device);
            }
        }
        return result;
    }

    /**
     * Whether the device of the current home is a device of a family group the user joined.
     */
    public static boolean isFilteredDevice(String deviceId) {
        return isGroupDevice(DeviceGroupChecker.getDeviceEntity(deviceId));
    }

    public static boolean isSharedFamilyDevice(String deviceId) {
        return isFilteredDevice(deviceId);
    }

    /**
     * Whether the current home already holds a device with this id.
     */
    public static boolean isDeviceExist(String deviceId) {
        return !TextUtils.isEmpty(deviceId) && DeviceGroupChecker.getDeviceEntity(deviceId) != null;
    }

    /**
     * Whether the user already joined the group of an invitation answered before.
     */
    public static boolean isAlreadyJoined() {
        return sIsAlreadyJoined;
    }

    /**
     * True for a second click within the guard interval; the first click starts the interval.
     */
    public static synchronized boolean isRepeatClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < REPEAT_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * Shows the outcome of an answer to a group invitation or application.
     *
     * @param code result code of the cloud
     * @param action what was answered, for the log
     * @param isAgree whether the answer let someone into the group
     */
    public static void handleResult(int code, String action, boolean isAgree) {
        Logger2.info(true, TAG, action, " result: ", Integer.valueOf(code));
        if (code == 0 || code == ERROR_CODE_ALREADY_JOINED) {
            if (isAgree) {
                sIsAlreadyJoined = true;
                ToastUtil.showToast(R.string.group_member_accept_invitation);
            }
        } else if (code == ERROR_CODE_INVITATION_INVALID) {
            ToastUtil.showToast(R.string.group_invitation_invalid);
        } else if (code == ERROR_CODE_GROUP_NOT_EXIST || code == ERROR_CODE_NOT_EXIST) {
            ToastUtil.showToast(R.string.group_is_not_exist);
        } else {
            ToastUtil.showToast(R.string.hw_ifttt_delete_rule_network_erro_tip);
        }
    }

    public static void handleGroupResult(int code, String action, boolean isAgree) {
        handleResult(code, action, isAgree);
    }

    private static boolean isGroupDevice(AiLifeDeviceEntity device) {
        return device != null && TextUtils.equals(device.getRole(), ROLE_FAMILY)
            && TextUtils.equals(device.getHomeType(), HOME_TYPE_GROUP);
    }
}
