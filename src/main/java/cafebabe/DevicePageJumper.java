package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;

/**
 * Opens the automation pages of the alarm horn that its device page asks for: the horn's scenes
 * ("ifttt_ihorn"), the execution log of its scenes ("ifttt_log_ihorn") and the list of the scenes
 * that play its alarm ("HornWarningIftttList").
 */
public final class DevicePageJumper {
    /**
     * Opens the horn's scenes.
     */
    public static final HornIftttJumper hornIftttJumper = new HornIftttJumper(false);

    /**
     * Opens the execution log of the horn's scenes.
     */
    public static final HornIftttJumper hornIftttLogJumper = new HornIftttJumper(true);

    private static final String TAG = "DevicePageJumper";

    private DevicePageJumper() {
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The scene info that the scene pages take for a device.
     */
    static HiLinkDeviceInfo toSceneDeviceInfo(HiLinkDeviceEntity entity) {
        HiLinkDeviceInfo deviceInfo = new HiLinkDeviceInfo();
        deviceInfo.setProductId(entity.getProdId());
        deviceInfo.setDeviceName(entity.getDeviceName());
        deviceInfo.setDeviceId(entity.getDeviceId());
        deviceInfo.setDeviceType(entity.getDeviceType());
        return deviceInfo;
    }

    /**
     * Opens one of the horn's automation pages from its device page.
     */
    public static final class HornIftttJumper {
        private final boolean isLogPage;

        HornIftttJumper(boolean isLogPage) {
            this.isLogPage = isLogPage;
        }

        /**
         * Opens the scenes of the horn, or their execution log.
         *
         * @param activity the horn's device page
         * @param entity the horn
         * @param callback the page's callback name; nothing opens without one
         */
        public void open(Activity activity, HiLinkDeviceEntity entity, String callback) {
            if (activity == null || entity == null || TextUtils.isEmpty(callback)) {
                Logger.info(true, TAG, "open horn ifttt page param error");
                return;
            }
            if (!isLogPage) {
                JumperInfo<HiLinkDeviceInfo> jumperInfo = new JumperInfo<>(JumpSource.DEEP_LINK,
                    toSceneDeviceInfo(entity));
                HiScenario.INSTANCE.jumpDeviceScenePage(activity, jumperInfo);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("send_hilink_device_entity_key", entity);
            intent.setClassName(activity, "com.huawei.smarthome.ifttt.activity.IftttDeviceLogListActivity");
            startPage(activity, intent);
        }

        /**
         * Opens the list of the scenes that play the horn's alarm.
         *
         * @param activity the horn's device page
         * @param entity the horn
         */
        public void openWarningList(Activity activity, HiLinkDeviceEntity entity) {
            if (activity == null || entity == null) {
                Logger.info(true, TAG, "openWarningList param error");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("key_device_info", toSceneDeviceInfo(entity));
            intent.putExtra("is_horn_play_alarm", true);
            intent.setClassName(activity, "com.huawei.wisescenario.fragment.scenelist.SceneListActivity");
            startPage(activity, intent);
        }

        private void startPage(Activity activity, Intent intent) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.error(true, TAG, "start horn ifttt page ActivityNotFoundException");
            }
        }
    }
}
