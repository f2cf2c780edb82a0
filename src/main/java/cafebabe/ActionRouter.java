package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.entity.model.DeepLinkEntity;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

import java.util.Map;

/**
 * Opens the page an in-app action link names, in the "Intent://<page>?param=k&k=v,Intent,end" form
 * of message center actions and score tasks (read by DeepLinkParser.parseDeepLink): the page
 * "device" is the detail page of the device in "deviceId" (opened through the shortcut page, as a
 * device deep link is); any other page goes to the app's page jumper
 * (LiveActivityStack.jumpActivity) with the named parameters as string extras.
 */
public final class ActionRouter {
    private static final String TAG = "ActionRouter";

    private static final String DEVICE_PAGE = "device";

    private static final ActionRouter INSTANCE = new ActionRouter();

    private ActionRouter() {
    }

    public static ActionRouter getInstance() {
        return INSTANCE;
    }

    /**
     * The action of a message center message; subId is the message's sub id (only logged).
     */
    public void route(Activity activity, String action, String subId) {
        AppLogger.info(true, TAG, "route message action, subId: ", subId);
        jump(activity, action, subId);
    }

    /**
     * Opens the page of the action link; an empty or unreadable link does nothing.
     */
    public void jump(Activity activity, String url, String source) {
        if (activity == null || TextUtils.isEmpty(url)) {
            AppLogger.warn(true, TAG, "jump: activity or url is empty");
            return;
        }
        DeepLinkEntity entity = DeepLinkParser.parseDeepLink(url);
        if (entity == null || TextUtils.isEmpty(entity.getClassName())) {
            AppLogger.warn(true, TAG, "jump: no page in url");
            return;
        }
        Map<String, String> parameters = entity.getParameters();
        if (!TextUtils.equals(DEVICE_PAGE, entity.getClassName())) {
            Bundle bundle = new Bundle();
            if (parameters != null) {
                for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                    bundle.putString(parameter.getKey(), parameter.getValue());
                }
            }
            // The app's page jumper also resolves the score, lottery, store and message pages.
            LiveActivityStack.getInstance().jumpActivity(activity, entity.getClassName(), bundle);
            return;
        }
        String deviceId = parameters == null ? null : parameters.get("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "jump: no device id");
            return;
        }
        LauncherDataEntity launcherData = new LauncherDataEntity();
        launcherData.setDeviceId(deviceId);
        launcherData.setExtendData(parameters.get("extendData"));
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity");
        intent.putExtra("exec_id", deviceId);
        intent.putExtra("exec_from", "deepLink");
        intent.putExtra("exec_type", "device_type");
        intent.putExtra("intent_type", launcherData);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            AppLogger.error(true, TAG, "jump: device page not found");
        }
    }
}
