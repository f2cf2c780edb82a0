/*
 * Handles taps on the incoming-call notification. The int extra "voipCallNotificationJumpKey"
 * picks the target: 1001 opens this app's overlay-permission settings, and 1002 opens the plugin
 * download dialog and cancels the notification. Any other value only cancels the notification. The
 * service stops itself in the global region or when the intent is null. Destroying the service
 * cancels the notification through PluginVoipHandle as well.
 */
package com.huawei.smarthome.plugin.communicate;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import cafebabe.SafeActivityStarter;
import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.PluginVoipHandle;

import com.huawei.smarthome.cust.CustCommUtil;

/**
 * 来电提醒服务，负责响应点击事件、提示下载插件和取消服务
 */
public class PluginVoipNotificationService extends Service {
    /**
     * 悬浮窗权限设置页面
     */
    private static final int VOIP_CALL_NOTIFICATION_JUMP_CLOSE_TOAST = 1001;

    /**
     * 下载插件页面
     */
    private static final int VOIP_CALL_NOTIFICATION_JUMP_INPUT_COMING = 1002;
    public static final String logTag = PluginVoipNotificationService.class.getSimpleName();

    /**
     * Cancelling here clears the notification however the service ends, including after stopSelf.
     */
    @Override
    public void onDestroy() {
        PluginVoipHandle.getInstance().cancelNotification();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.info(true, logTag, new Object[]{"onStartCommand"});
        // A null intent is treated like the global region, so a sticky restart does not reopen any
        // page.
        if (CustCommUtil.isGlobalRegion() || intent == null) {
            AppLogger.info(true, logTag, new Object[]{"onStartCommand global region or intent is null"});
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        // The default of 0 matches neither constant, so a missing extra reaches the "other value"
        // branch.
        int pageType = intent.getIntExtra("voipCallNotificationJumpKey", 0);
        AppLogger.info(true, logTag, new Object[]{
                " processPluginVoipNotificationData jumpPageValue : ", pageType
        });
        if (pageType == VOIP_CALL_NOTIFICATION_JUMP_CLOSE_TOAST) {
            // The overlay-permission settings action exists from API 23, so on older systems
            // nothing opens but START_STICKY is still returned.
            if (Build.VERSION.SDK_INT >= 23) {
                Intent toastIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                // The "package:<name>" URI opens the settings entry for this app only.
                toastIntent.setData(Uri.parse(new StringBuilder("package:").append(
                    AppContextHelper.getAppContext().getPackageName()).toString()));
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                toastIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SafeActivityStarter.instance.startActivityDirect(
                    AppContextHelper.getAppContext(), toastIntent);
            }
        } else if (pageType == VOIP_CALL_NOTIFICATION_JUMP_INPUT_COMING) {
            Intent downloadIntent = new Intent();
            // The dialog activity is named by string inside this app's own package; the page type
            // is passed on so the dialog knows why it was opened.
            downloadIntent.setClassName(AppContextHelper.getAppContext().getPackageName(),
                "com.huawei.smarthome.activity.PluginDownloadDialogActivity");
            downloadIntent.putExtra("voipCallNotificationJumpKey", pageType);
            downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHelper.getAppContext().startActivity(downloadIntent);
            PluginVoipHandle.getInstance().cancelNotification();
        } else {
            AppLogger.warn(true, logTag, new Object[]{"other value"});
            PluginVoipHandle.getInstance().cancelNotification();
            return Service.START_NOT_STICKY;
        }

        return Service.START_STICKY;
    }

    /**
     * Returning null means clients cannot bind; only start commands are served.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
