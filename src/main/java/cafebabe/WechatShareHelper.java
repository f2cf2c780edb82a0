package cafebabe;

import android.content.Intent;

import com.huawei.smarthome.activity.WaitingActivity;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.login.LauncherActivity;

/**
 * Handles a launch from a WeChat link: the link's device is opened through the waiting page,
 * which knows the "wechat" type, and the launcher then goes away.
 */
public class WechatShareHelper {
    private static final String TAG = "WechatShareHelper";

    public static void handleWechatLink(LauncherActivity activity, LauncherDataEntity entity) {
        AppLogger.info(true, TAG, "handleWechatLink");
        Intent intent = new Intent(activity, WaitingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_type", entity);
        activity.startActivity(intent);
        activity.finishDelayed();
    }
}
