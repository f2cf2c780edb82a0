/*
 * Reacts to app-wide events for the settings screen, choosing the action by event name. Cloud
 * setting sync and personal recommendation refresh become handler messages 100 and 101. A manual
 * version check starts an app update check, and a plugin version event refreshes the upgrade tips.
 * The app_version event, unknown names and null events do nothing.
 */
package cafebabe;

import android.os.Message;

import com.huawei.smarthome.mine.SettingsActivity;

public class SettingsEventListener implements EventBus.EventListener2 {
    public final SettingsActivity settingsActivity;

    public SettingsEventListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onEvent(EventBus.Event2 event2) {
        if (event2 == null) {
            String str = SettingsActivity.TAG;
            return;
        }
        String eventName = event2.name;
        if ("sync_app_setting_config_from_cloud".equals(eventName)) {
            Message obtainMessage = this.settingsActivity.mHandler.obtainMessage();
            obtainMessage.what = 100;
            // handleMessage is called directly instead of sending, so the message is processed at
            // once on the calling thread rather than queued.
            this.settingsActivity.mHandler.handleMessage(obtainMessage);
        } else if ("app_version".equals(eventName)) {
            String str3 = SettingsActivity.TAG;
        } else if ("manual_check_app_version".equals(eventName)) {
            // The manual update check runs with the settings screen as its context.
            ApkUpgradeUtils.checkAppUpdate(this.settingsActivity);
        } else if ("refresh_personal_recommendation".equals(eventName)) {
            Message obtainMessage2 = this.settingsActivity.mHandler.obtainMessage();
            obtainMessage2.what = 101;
            this.settingsActivity.mHandler.handleMessage(obtainMessage2);
        } else if ("plugin_version".equals(eventName)) {
            Logger2.info(false, SettingsActivity.TAG, new Object[]{"PLUGIN refresh Red point"});
            // Only the upgrade tips are redrawn here; no update check is started.
            this.settingsActivity.updateAppUpgradeTips();
        } else {
            String str4 = SettingsActivity.TAG;
        }
    }
}
