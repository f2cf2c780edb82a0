/*
 * Static entry points for device and app upgrades. Most of them build an explicit intent for
 * UpgradeDeviceService, set an action, pack device items into extras, and start the service from
 * the caller's activity. Others open pages through ActivityLauncher and SafeActivityStarter, or
 * start an APK download. The list-based methods wrap devices in a Bundle under
 * KEY_UPGRADE_DEVICE_LIST, carried as the EXTRA_UPGRADE_DEVICE_LIST extra; startDownloadService
 * sends a single item as EXTRA_UPGRADE_DEVICE_ITEM instead. isGpSupported is the only shared state
 * here, and startDownloadApk reads it.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.app.about.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.service.UpgradeDeviceService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备升级辅助类，写业务相关逻辑。
 *
 */
public class DeviceUpgradeHelper2 {
    /**
     * Default false; this class only reads it, as the result startDownloadApk returns when the
     * connection type is 0.
     */
    public static boolean isGpSupported;

    /**
     * get upgrade devices
     *
     * @param context   context
     * @param commCallback  callback
     */
    public static void queryUpgradeDevices(Context context, UpgradeDevicesCallback commCallback) {
        AppLogger.info(true, "u42", new Object[] {"getUpgradeDevicesAsync() ------ "});
        // The first argument is always false here. In the global region the home id is passed as
        // an empty string; otherwise the current home id is passed.
        boolean boolean1 = false;
        if (CustCommUtil.isGlobalRegion()) {
            DeviceUpgradeHelper.getUpgradeDevicesHiLink(boolean1, context, commCallback, "");
        } else {
            DeviceUpgradeHelper.getUpgradeDevicesHiLink(boolean1, context, commCallback, DataBaseApi.getCurrentHomeId());
        }
    }

    /**
     * start check service downloaded
     *
     * @param activity  activity
     * @param deviceInfo deviceInfo
     */
    public static void startCheckDownloadedService(Activity activity, DeviceUpgradeItem deviceInfo) {
        if (activity == null || deviceInfo == null) {
            AppLogger.warn(true, "u42", new Object[] {"startServiceToCheckVersionDownloaded activity || item is null"});
            return;
        }
        // The intent is created through SharedHelpers.logNewIntent, which is given the log message
        // for this call.
        Intent intent = SharedHelpers.logNewIntent(true, "u42",
                new Object[] {"startServiceToCheckVersionDownloaded: enter item"});
        // An explicit class name in the caller's own package directs the intent to this app's
        // UpgradeDeviceService.
        intent.setClassName(activity.getPackageName(), UpgradeDeviceService.class.getName());
        intent.setAction("action_check_new_version_device_all_downloaded");
        Bundle mBundle = new Bundle();
        // The single item goes out in the same list shape that startCheckAllVersions uses: a
        // one-element ArrayList in a Bundle, which is nested as the EXTRA_UPGRADE_DEVICE_LIST
        // extra.
        ArrayList<DeviceUpgradeItem> deviceList = new ArrayList<>(10);
        deviceList.add(deviceInfo);
        mBundle.putParcelableArrayList("KEY_UPGRADE_DEVICE_LIST", deviceList);
        intent.putExtra("EXTRA_UPGRADE_DEVICE_LIST", mBundle);
        activity.startService(intent);
    }

    /**
     * start download service
     *
     * @param activity   activity
     * @param deviceInfo deviceInfo
     */
    public static void startDownloadService(Activity activity, DeviceUpgradeItem deviceInfo) {
        if (activity == null || deviceInfo == null) {
            AppLogger.warn(true, "u42", new Object[] {"startServiceToDownloadVersion activity || item is null"});
            return;
        }
        Intent intent = new Intent();
        // Unlike the list-based methods, this sends one item directly as EXTRA_UPGRADE_DEVICE_ITEM
        // under the download action.
        intent.setClassName(activity.getPackageName() , UpgradeDeviceService.class.getName());
        intent.setAction("action_download_device_new_version");
        intent.putExtra("EXTRA_UPGRADE_DEVICE_ITEM", deviceInfo);
        activity.startService(intent);
    }

    /**
     * open router device update
     *
     * @param activityContext activity context
     * @param deviceInfo type
     */
    public static void openRouterDeviceUpdate(Activity activityContext, DeviceUpgradeItem deviceInfo) {
        if (activityContext == null) {
            return;
        }
        // Only a device of type "001" opens the router update page; any other type, or a null
        // item, returns silently.
        if (deviceInfo == null || !"001".equals(deviceInfo.getDeviceType())) {
            return;
        }
        // Without a connection the user sees the no-network toast and no page is opened.
        if (!NetworkUtils.isNetworkConnected(activityContext)) {
            ToastUtil.showToast(activityContext, activityContext.getString(R.string.feedback_no_network_connection_prompt));
            return;
        }
        Intent intent = ActivityLauncher.createRouterIntent("router_device_update");
        // The flag marks the launch as coming from the device upgrade flow, and the device id
        // tells the page which router to update.
        intent.putExtra("is_from_device_upgrade", true);
        intent.putExtra("deviceId", deviceInfo.getDeviceId());
        SafeActivityStarter.INSTANCE.startActivitySafely(activityContext, intent);
    }

    /**
     * start check all version
     *
     * @param activity activity
     * @param isManuel add params to tell this version checking is triggered by user's manuel action
     * @param deviceData device data
     */
    public static void startCheckAllVersions(Activity activity, boolean isManuel, List<DeviceUpgradeItem> deviceData) {
        if (activity == null || deviceData == null) {
            AppLogger.warn(true, "u42", new Object[] {"startServiceToCheckVersionAll activity || deviceData is null"});
            return;
        }
        Intent intent = SharedHelpers.logNewIntent(true, "u42", new Object[] {"startServiceToCheckVersionAll: enter manuel = ",
                Boolean.valueOf(isManuel)});
        intent.setClassName(activity.getPackageName(), UpgradeDeviceService.class.getName());
        intent.setAction("action_check_new_version_device_all");
        Bundle mBundle = new Bundle();
        // The caller's list is copied into a new ArrayList because putParcelableArrayList takes an
        // ArrayList, while the parameter may be any List.
        mBundle.putParcelableArrayList("KEY_UPGRADE_DEVICE_LIST",
                new ArrayList<DeviceUpgradeItem>(deviceData));
        intent.putExtra("EXTRA_UPGRADE_DEVICE_LIST", mBundle);
        intent.putExtra("EXTRA_UPGRADE_CHECK_VERSION_MANUEL", isManuel);
        activity.startService(intent);
    }

    /**
     * start check one version
     *
     * @param activity   activity
     * @param deviceInfo deviceInfo
     */
    public static void startCheckOneVersion(Activity activity, DeviceUpgradeItem deviceInfo) {
        if (activity == null || deviceInfo == null) {
            AppLogger.warn(true, "u42", new Object[] {"startServiceToCheckOneDeviceVersion activity || item is null"});
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), UpgradeDeviceService.class.getName());
        // Uses the same action and list shape as startCheckAllVersions, with a one-item list and
        // the manual flag always set to true.
        intent.setAction("action_check_new_version_device_all");
        Bundle mBundle = new Bundle();
        ArrayList<DeviceUpgradeItem> deviceList = new ArrayList<>(1);
        deviceList.add(deviceInfo);
        mBundle.putParcelableArrayList("KEY_UPGRADE_DEVICE_LIST", deviceList);
        intent.putExtra("EXTRA_UPGRADE_DEVICE_LIST", mBundle);
        intent.putExtra("EXTRA_UPGRADE_CHECK_VERSION_MANUEL", true);
        activity.startService(intent);
    }

    /**
     * show device change log
     *
     * @param activityContext activity
     * @param changeLog changeLog
     * @param deviceVersion deviceVersion
     * @param deviceName deviceName
     * @param deviceHasNewVersion deviceHasNewVersion
     */
    public static void showDeviceChangeLog(Activity activityContext, String changeLog,
        String deviceVersion, String deviceName, boolean deviceHasNewVersion) {
        if (activityContext == null || changeLog == null || deviceVersion == null || deviceName == null) {
            AppLogger.warn(true, "u42", new Object[] {"showDeviceChangeLog activity || changeLog || version || deviceName is null"});
            return;
        }
        Intent intent = ActivityLauncher.createRouterIntent("device_change_log");
        // putExtra returns the same intent, so the four extras are added in one chain.
        intent.putExtra("device_change_log_key", changeLog).putExtra("device_has_new_version",
                deviceHasNewVersion).putExtra("device_version_key", deviceVersion).putExtra(
                "device_name_key", deviceName);
        SafeActivityStarter.INSTANCE.startActivitySafely(activityContext, intent);
    }

    /**
     * 此接口用于启动apk文件下载事件
     *
     * @param instance instance
     * @return true|false
     */
    public static boolean startDownloadApk(ApkUpgradeInfo instance) {
        if (instance == null) {
            AppLogger.warn(true, "u42", new Object[] {"startDownloadApk mInfo is null"});
            return false;
        }
        // Branches on the connection type. For 0, it logs and returns isGpSupported without
        // downloading. For -1, it shows the no-network toast and returns false. For any other
        // value, it starts the download and returns true.
        if (NetworkUtil.getConnectedType() == 0) {
            GpSupportHelper.getInstance();
            CustCommUtil.isGpChannel();
            AppLogger.info(true, "b80", new Object[] {"gp not support"});
            return isGpSupported;
        } else if (NetworkUtil.getConnectedType() == -1) {
            ToastUtil.show(AppContextHelper.getAppContext(), R.string.feedback_no_network_connection_prompt);
        } else {
            // The plugin is downloaded from the info's download URL and saved under the name
            // SmartHome.apk.
            ApkUpgradeUtils.downloadPlugin(instance.getDownurl_(), "SmartHome.apk");
            return true;
        }
        return false;
    }
}
