package cafebabe;

import android.content.Context;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

/**
 * Keeps the version the overseas main page compares the installed app with
 * ("overseas_app_version_name", read by DeviceInfoUtils.hasAppNewVersion) in step with the last
 * update check's answer ("update_app_info_key").
 */
public class AppVersionHelper {
    private static final String TAG = "AppVersionHelper";

    private AppVersionHelper() {
    }

    /**
     * Stores the version name of the update found by the last check, or clears it when the check
     * found none.
     */
    public static void refreshVersionInfo(Context context) {
        if (context == null) {
            return;
        }
        String updateInfo = DataBaseApi.getInternalStorage("update_app_info_key");
        ApkUpgradeInfo info = JsonUtil3.isJson(updateInfo) ? JsonUtil3.parseObject(updateInfo, ApkUpgradeInfo.class) : null;
        String versionName = info == null || info.getVersion_() == null ? "" : info.getVersion_();
        AppLogger.info(true, TAG, "refreshVersionInfo ", versionName);
        DataBaseApi.setInternalStorage("overseas_app_version_name", versionName);
    }
}
