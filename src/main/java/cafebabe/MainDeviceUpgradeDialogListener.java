/*
 * Handles the upgrade dialog button. When the app market package is installed, it opens the
 * framework's market details page; otherwise it opens SoftwareUpgradeActivity in this app with a
 * from_dialog extra.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.about.SoftwareUpgradeActivity;
import com.huawei.smarthome.activity.MainActivity;

/**
 * 设备升级对话框点击回调实现类
 * Device upgrade dialog box click callback implementation class
 *
 */
public final class MainDeviceUpgradeDialogListener implements PromptDialogParams.ButtonClickListener {
    /**
     * 上下文
     */
    public final Context context;

    /**
     * MainActivity
     */
    public final MainActivity activity;

    /**
     * 设备升级对话框点击回调实现类构造方法
     *
     * @param context  上下文
     * @param activity MainActivity
     */
    public MainDeviceUpgradeDialogListener(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        if (AppInstallChecker.getInstance().isAppInstalled("com.huawei.appmarket")) {
            AppLogger.logInfo(true, "i25", new Object[]{"jump to HiLinkSvc Market"});
            if (context == null
                    || TextUtils.isEmpty("appmarket://details?id=com.huawei.hilink.framework")) {
                AppLogger.logWarn(true, "i25", new Object[]{"startDownloadApk context or url is null"});
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("appmarket://details?id=com.huawei.hilink.framework"));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the stored context may
            // not be an Activity.
            intent.addFlags(268435456);
            // If no activity handles the appmarket link, the click is only logged.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                AppLogger.logDebug(true, "i25", new Object[]{"Not find target activity!"});
            }
        } else {
            // The intent comes from SharedHelpers.logNewIntent. This branch starts it from the
            // activity rather than from the context.
            Intent intent = SharedHelpers
                .logNewIntent(true, "i25", new Object[]{"jump to Software Upgrade page"});
            intent.setClassName(context, SoftwareUpgradeActivity.class.getName());
            intent.putExtra("from_dialog", "true");
            activity.startActivity(intent);
        }
    }
}
