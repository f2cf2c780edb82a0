/*
 * Builds intents aimed at the router launcher activity and starts activities, optionally passing
 * the on-screen bounds of a clicked view so the target can animate from it. createRouterIntent and
 * createIntent produce the intent, while sendNfcMessage and startNewTask decorate one and pass it
 * to startActivity, through which every start in this class reaches
 * NotificationUtils.safeStartActivity. startActivity reads and then clears the shared
 * ActivityCleaner.clickedView, so a view recorded by an earlier click is used by at most one
 * start.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * Activity启动辅助类
 *
 */
public class ActivityLauncher {
    private static final String TAG = "fo3";

    /**
     * The instance launcher, for callers that start activities through ActivityLauncher.INSTANCE.
     */
    public static final SafeActivityStarter INSTANCE = SafeActivityStarter.INSTANCE;

    /**
     * 创建主路由Intent
     *
     * @param actionName 动作名称
     * @return 主路由Intent
     */
    public static Intent createRouterIntent(String actionName) {
        // The action name travels under the launch_action extra and the current locale under the
        // locale extra, next to the fixed router package and launcher class.
        Intent intent = new Intent();
        intent.setClassName("com.huawei.router", "com.huawei.router.launcher.LauncherActivity");
        intent.putExtra("launch_action", actionName);
        intent.putExtra("locale", LanguageUtil.getLocale());
        return intent;
    }

    /**
     * Alias that returns exactly what createRouterIntent builds for the same action name.
     */
    public static Intent createIntent(String actionName) {
        return createRouterIntent(actionName);
    }

    /**
     * 启动activity
     *
     * @param context activity上下文
     * @param intent intent
     * @param view 动画起始区域对应的视图控件
     */
    public static void startActivity(Context context, Intent intent, View view) {
        // A null context or intent ends the call after a warning: nothing is started and
        // clickedView is left as it was.
        if (context == null || intent == null) {
            Logger2.warn(true, TAG, "startActivity: activity or intent is null");
            return;
        }

        Logger2.info(true, TAG, "startActivity: start HiLinkActivity");
        AppPluginManager.getInstance();
        // Without an explicit view, the view recorded by ActivityCleaner is used instead.
        if (view == null) {
            view = ActivityCleaner.clickedView;
        }
        // A plain start is used when there is no view, animation is off, ConnectionState reports
        // active, or outlines are unsupported; only this branch also calls
        // ActivityCleaner.clean().
        if (view == null || !ActivityCleaner.isAnimationEnabled(context) || ConnectionState.getInstance().isActive()
                || !BlurOutlineHelper.isOutlineSupported()) {
            NotificationUtils.safeStartActivity(context, intent);
            ActivityCleaner.clean();
        } else {
            // The source bounds are the view's visible rectangle in global screen coordinates, and
            // isClick set to true marks the intent as started from a click.
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            Logger2.info(true, TAG, "rect:", rect.toString());
            intent.setSourceBounds(rect);
            intent.putExtra("isClick", true);
            NotificationUtils.safeStartActivity(context, intent);
        }
        // Cleared after every start that gets past the null check, so a later call cannot pick up
        // the same view.
        ActivityCleaner.clickedView = null;
    }

    /**
     * 发送传输消息至路由
     *
     * @param mContext context
     * @param action 动作
     * @param deviceEntity 路由设备实体
     */
    public static void sendNfcMessage(Context mContext, String action, HiLinkDeviceEntity deviceEntity) {
        // A null context or action returns silently without building an intent.
        if (mContext == null || action == null) {
            return;
        }

        AppPluginManager.getInstance();
        Intent intent = ActivityLauncher.createRouterIntent("plugin_transiting");
        intent.putExtra("functionName", "sendRouterNfcMessage");
        // The device entity travels as a JSON string under transfer_device_info_flag, and the
        // function to run under functionName.
        intent.putExtra("transfer_device_info_flag", JSON.toJSONString(deviceEntity));
        intent.putExtra("action", action);
        // Only ActivityNotFoundException is caught here, and it is only logged.
        try {
            startActivity(mContext, intent, null);
        } catch (ActivityNotFoundException exception) {
            Logger2.error(true, TAG, "not found activity");
        }
    }

    /**
     * 以清除栈顶并复用栈顶实例的方式启动activity
     *
     * @param context activity上下文
     * @param intent intent
     */
    public static void startNewTask(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        // setFlags replaces any flags already on the intent; CLEAR_TOP with SINGLE_TOP reuses an
        // existing instance of the target at the top of the stack instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent, null);
    }
}
