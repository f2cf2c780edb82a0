package com.huawei.hiscenario;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.fragment.create.ExecuteLogListActivity;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemCapabilityActivity;
import com.huawei.wisescenario.fragment.scenelist.SceneListActivity;
import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens the scene pages. The scene creation page reads "sceneJson" (the scene to edit, a new one
 * when absent), "from" (the entry, for reporting) and, for a preselected module,
 * "isPreSelected", "preSelectResult" (the module JSON) and "preSelectType" (AddModuleType).
 */
public final class SceneNavigator {
    public static final Logger LOG = LoggerFactory.getLogger(SceneNavigator.class);

    private SceneNavigator() {
    }

    private static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SceneCreateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * A new scene page with the given extras; false when there is no context to start it from.
     */
    public static boolean openSceneCreate(Context context, Bundle extras) {
        if (context == null) {
            return false;
        }
        Intent intent = createIntent(context);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityLauncher.safeStartActivity(context, intent);
        return true;
    }

    /**
     * A new scene that starts with the given event or action module.
     */
    public static void openPreselectedPage(Context context, String module, int moduleType, String from) {
        Intent intent = createIntent(context);
        intent.putExtra("isPreSelected", true);
        intent.putExtra("preSelectResult", module);
        intent.putExtra("preSelectType", moduleType);
        intent.putExtra("from", from);
        ActivityLauncher.safeStartActivity(context, intent);
    }

    /**
     * The given scene opened for editing.
     */
    public static void openSceneJson(Context context, String sceneJson, String from) {
        Intent intent = createIntent(context);
        intent.putExtra("sceneJson", sceneJson);
        intent.putExtra("from", from);
        ActivityLauncher.safeStartActivity(context, intent);
    }

    /**
     * The execution log of the scenes.
     */
    public static void openLogView(Context context) {
        Intent intent = new Intent(context, ExecuteLogListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.safeStartActivity(context, intent);
    }

    /**
     * The stored scene of that id opened for editing.
     */
    public static void openEditPage(Context context, String scenarioId) {
        openSceneJson(context, SceneActionBase.getSceneJson(scenarioId), "");
    }

    /**
     * The scenes of one device; opened from the twin app, the page starts in a task of its own.
     */
    public static void openDeviceScenarios(Context context, HiLinkDeviceInfo deviceInfo, boolean isFromTwinApp) {
        Intent intent = new Intent(context, SingleDeviceSceneActivity.class);
        intent.putExtra("key_device_info", deviceInfo);
        if (isFromTwinApp || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.safeStartActivity(context, intent);
    }

    /**
     * The scene list page of a device (jump type 1011).
     */
    public static void openDevicePage(Context context, HiLinkDeviceInfo deviceInfo) {
        Intent intent = new Intent(context, SceneListActivity.class);
        intent.putExtra("key_device_info", deviceInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.safeStartActivity(context, intent);
    }

    /**
     * The page of one system capability, as an action (its default ability type); it answers request
     * 3000 with result 3 and the action in "MessageNoticeContent".
     */
    public static void openCapability(Fragment fragment, SystemCapabilityInfo capabilityInfo) {
        Intent intent = new Intent(fragment.getContext(), SystemCapabilityActivity.class);
        intent.putExtra("systemCapabilityInfo", GsonUtils.toJson(capabilityInfo));
        ActivityLauncher.safeStartActivityForResult(fragment, intent, 3000);
    }

    /**
     * The page of a system capability picked in the system action list, as an action (the default
     * ability type); like openCapability it answers request 3000 with result 3. The capabilities the
     * list hides stay out of it.
     */
    public static void openSystemActionEditor(Activity activity, SystemCapabilityInfo capabilityInfo,
        List<SystemCapabilityInfo> hiddenInfos) {
        Intent intent = new Intent(activity, SystemCapabilityActivity.class);
        intent.putExtra("systemCapabilityInfo", GsonUtils.toJson(capabilityInfo));
        ActivityLauncher.safeStartActivityForResult(activity, intent, 3000);
    }

    /**
     * The add page of a module type (AddModuleType) for a device.
     */
    public static void openAddModule(Context context, HiLinkDeviceInfo deviceInfo, int moduleType) {
        SceneActionBase.queryDeviceAbilities(deviceInfo, moduleType, context);
    }
}
