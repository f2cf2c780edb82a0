/*
 * Starts another installed app. The name "wechat" maps to the package held by WeChatShareManager,
 * and any other name is used as the package name itself.
 */
package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.smarthome.content.speaker.utils.share.WeChatShareManager;

/**
 * Opens another installed app by its short name ("wechat") or package name.
 */
public class ThirdAppLauncher {
    private static final String TAG = "ThirdAppLauncher";

    public static void launchApp(Activity activity, String appName, int source) {
        if (activity == null || TextUtils.isEmpty(appName)) {
            return;
        }
        String packageName = "wechat".equals(appName) ? WeChatShareManager.TENCENT_PACKAGE : appName;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // No launch intent means the package cannot be launched, so only the caller's source is
        // logged.
        if (intent == null) {
            AppLogger.warn(true, TAG, "app not installed, source ", Integer.valueOf(source));
            return;
        }
        // The app is started in its own task, not the caller's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SafeActivityStarter.instance.startActivitySafely(activity, intent);
    }
}
