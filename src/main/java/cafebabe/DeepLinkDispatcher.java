package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

/**
 * The actions of the app's deep links that lead into the main page: the link's launcher data
 * ("intent_type"), or the jump flag the main page acts on, is handed to the main page, which opens
 * the device, log, store, scene or content page the link names; a device link opens the device's
 * page directly. The link's parameters and its original uri ("_original") come in the bundle.
 */
public class DeepLinkDispatcher {
    private static final String TAG = "cu4";

    private static final String MAIN_ACTIVITY = "com.huawei.smarthome.activity.MainActivity";

    private static final String SHORTCUT_EXEC_ACTIVITY = "com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity";

    /**
     * FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP, as the other
     * routes start the main page.
     */
    private static final int MAIN_FLAGS = 872415232;

    /**
     * Opens the page of the device: the given id, else the link's "devId" or "deviceId"; the main
     * page when the link names none.
     */
    public void dealWithDeviceDetail(Activity activity, Bundle bundle, String deviceId) {
        if (activity == null) {
            return;
        }
        String targetId = deviceId;
        if (TextUtils.isEmpty(targetId)) {
            targetId = getParam(bundle, "devId");
        }
        if (TextUtils.isEmpty(targetId)) {
            targetId = getParam(bundle, "deviceId");
        }
        AppLogger.info(true, TAG, "dealWithDeviceDetail ", SecurityHelper.maskSensitive(targetId));
        if (TextUtils.isEmpty(targetId)) {
            startMain(activity, launcherData(bundle), null);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), SHORTCUT_EXEC_ACTIVITY);
        if (ConnectionState.getInstance().fromDeeplinkSource) {
            intent.putExtra("jumpFromMinus", true);
        }
        intent.putExtra("exec_id", targetId);
        intent.putExtra("exec_from", "deepLink");
        intent.putExtra("exec_type", "device_type");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * A push about a device: its launcher data (device and extend data already set) goes to the
     * main page as a push.
     */
    public void dealWithPushToDevice(Activity activity, Bundle bundle, LauncherDataEntity launcherDataEntity) {
        if (activity == null) {
            return;
        }
        LauncherDataEntity entity = launcherDataEntity != null ? launcherDataEntity : launcherData(bundle);
        if (TextUtils.isEmpty(entity.getType())) {
            entity.setType("push");
        }
        startMain(activity, entity, null);
    }

    /**
     * Opens the scene execution log through the main page.
     */
    public void dealWithPushToIftttLog(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("duola_jump", "push_to_log_activity");
        startMain(activity, launcherData(bundle), intent);
    }

    /**
     * Opens the store through the main page.
     */
    public void dealWithVmall(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        LauncherDataEntity entity = launcherData(bundle);
        if (TextUtils.isEmpty(entity.getType())) {
            entity.setType("vmall");
        }
        startMain(activity, entity, null);
    }

    /**
     * A scene link: the main page opens the scene tab's page the link names ("switchTo") and
     * hands the link's parameters to the scene engine.
     */
    public void dealWithDoraDeepLink(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("duola_jump", "deepLinkToDora");
        intent.putExtra("doraDeepLinkParams", new ActivityContext(bundle).toBundle());
        startMain(activity, null, intent);
    }

    /**
     * An invitation to a home: its launcher data goes to the main page as a push.
     */
    public void dealWithHomeInvite(Activity activity, Bundle bundle) {
        dealWithPushMessage(activity, bundle);
    }

    /**
     * Whether a name the link gives matches the device's or room's name (ignoring case and
     * surrounding blanks); a link without the name matches nothing.
     */
    public boolean isNameMatch(String expected, String actual) {
        if (TextUtils.isEmpty(expected) || actual == null) {
            return false;
        }
        return expected.trim().equalsIgnoreCase(actual.trim());
    }

    /**
     * A speaker content link: the main page opens its content tab with the link ("_original").
     */
    public void dealWithSmartSpeaker(Activity activity, Bundle bundle) {
        if (activity == null || bundle == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.putExtra("speaker_content_jump", "from_deeplink_action");
        startMain(activity, null, intent);
    }

    /**
     * A push of the scene service: its launcher data goes to the main page as a push.
     */
    public void dealWithPushToHiScenario(Activity activity, Bundle bundle) {
        dealWithPushMessage(activity, bundle);
    }

    /**
     * Whether this link comes within 600 ms of the one before, as a repeated tap.
     */
    public boolean isTooFast() {
        return ViewHelper.isRepeatedClick();
    }

    /**
     * The text under the key; "" when the bundle has none.
     */
    public String getBundleString(Bundle bundle, String key) {
        if (bundle == null || TextUtils.isEmpty(key)) {
            return "";
        }
        String value = bundle.getString(key);
        return value == null ? "" : value;
    }

    /**
     * A push message: its launcher data (type "push" when the link has none) goes to the main page.
     */
    public void dealWithPushMessage(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        LauncherDataEntity entity = launcherData(bundle);
        if (TextUtils.isEmpty(entity.getType())) {
            entity.setType("push");
        }
        startMain(activity, entity, null);
    }

    /**
     * A touch of a home device's NFC card: the device's page when the card names a device the app
     * knows ("devId" or "deviceId"), else the main page.
     */
    public void dealWithNfcHome(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        String deviceId = getParam(bundle, "devId");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getParam(bundle, "deviceId");
        }
        if (!TextUtils.isEmpty(deviceId) && DeviceGroupChecker.getDeviceEntity(deviceId) != null) {
            dealWithDeviceDetail(activity, bundle, deviceId);
            return;
        }
        startMain(activity, null, null);
    }

    private static void startMain(Activity activity, LauncherDataEntity entity, Intent extras) {
        Intent intent = extras != null ? extras : new Intent();
        intent.addFlags(MAIN_FLAGS);
        intent.setClassName(activity.getPackageName(), MAIN_ACTIVITY);
        if (entity != null) {
            intent.putExtra("intent_type", entity);
        }
        if (ConnectionState.getInstance().fromDeeplinkSource) {
            intent.putExtra("jumpFromMinus", true);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    private static LauncherDataEntity launcherData(Bundle bundle) {
        Object original = bundle == null ? null : bundle.get("_original");
        Uri uri = null;
        if (original instanceof Uri) {
            uri = (Uri) original;
        } else if (original != null) {
            uri = Uri.parse(original.toString());
        }
        return LauncherDataParser.parseLauncherData(uri);
    }

    private static String getParam(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        Object value = new ActivityContext(bundle).getParam(key, null);
        return value == null ? null : String.valueOf(value);
    }
}
