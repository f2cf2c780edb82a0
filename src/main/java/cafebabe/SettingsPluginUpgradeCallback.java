/*
 * Handles the plugin upgrade check for the settings screen. The error code is only logged; the
 * outcome depends on whether SoftwareUpgradeManager's upgrade list is empty. An empty list hides
 * the software red dot, stores the flag "false" and dispatches manual_check_app_version. A
 * non-empty list shows the dot, stores "true" and dispatches plugin_version.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.mine.SettingsActivity;

public class SettingsPluginUpgradeCallback implements BaseResultCallback {
    public final SettingsActivity activity;

    public SettingsPluginUpgradeCallback(SettingsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResult(int errorCode, String result, @Nullable Object obj) {
        Logger2.warn(true, SettingsActivity.TAG, new Object[]{StringUtils2.concatWithInt("dealpulginUpgradeTips errorCode:", errorCode)});
        if (SoftwareUpgradeManager.getInstance().upgradeList.isEmpty()) {
            SettingsActivity settings = this.activity;
            // 检查版本一致可以关闭手动检查更新的红点了
            Logger2.info(true, SettingsActivity.TAG, new Object[]{"hideAppUpgradeItemTips"});
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. The dot is changed only when it
            // exists and is not already in the target state.
            if (settings.mSoftwareRedPot != null && settings.mSoftwareRedPot.getVisibility() == 0) {
                settings.mSoftwareRedPot.setVisibility(8);
            }
            // 清除升级标记
            DeviceInfoUtils.setPluginHasNewVersion("false");
            EventBus.dispatch(new EventBus.Event2("manual_check_app_version"));
            return;
        }
        // 有升级的服务需要更新
        Logger2.info(true, SettingsActivity.TAG, new Object[]{"showAppUpgradeItemTips"});
        if (this.activity.mSoftwareRedPot != null && this.activity.mSoftwareRedPot.getVisibility() != 0) {
            this.activity.mSoftwareRedPot.setVisibility(0);
        }
        // 插件升级设置升级标记
        DeviceInfoUtils.setPluginHasNewVersion("true");
        EventBus.dispatch(new EventBus.Event2("plugin_version"));
    }
}
