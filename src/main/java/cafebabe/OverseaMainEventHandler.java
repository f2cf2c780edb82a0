/*
 * Routes events of the oversea main page to an OverseaMainPresenter. onEvent reads the event's
 * name, intent and data, then matches the name against fixed action strings in one if/else chain;
 * only the first match runs. Each branch reads the presenter's navigator, activity,
 * autoScanManager, dialogHelper or handler at the moment the event arrives, and most branches do
 * nothing when the field they need is null. The two navigation actions copy the device info extra
 * from the event's intent into a new router intent and start it from the navigator's activity.
 */
package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * Dispatches events by action string to the presenter's navigation, scanning, dialog and plugin
 * handling.
 */
public class OverseaMainEventHandler implements EventBus.EventListener2 {
    /**
     * Its fields are read again on every event, so changing them between events changes what later
     * events do.
     */
    public final OverseaMainPresenter presenter;

    public OverseaMainEventHandler(OverseaMainPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        // A null event is logged and dropped before any field is read, so the rest of the method
        // can read event.name, intent and data directly.
        if (event == null) {
            AppLogger.warn(true, "qi2", "initMainThreadEventCall action is null");
            return;
        }
        AppLogger.info(true, "qi2", "initMainThreadEventCall action is ,", event.name);
        OverseaMainPresenter overseaMainPresenter = this.presenter;
        String action = event.name;
        Intent intent = event.intent;
        // The constant is the receiver of equals, so a null event name never throws. It matches no
        // action and ends in the final "other event" branch.
        if ("action_to_hilink_main_activity".equals(action)) {
            // When navigation cannot start, the navigating flag is cleared so later navigation
            // requests are not blocked.
            if (intent != null && overseaMainPresenter.navigator != null) {
                // getStringExtra returns null when the extra is absent, and that null is copied
                // into the new intent unchanged.
                String deviceInfo = intent.getStringExtra("transfer_device_info_flag");
                // This branch and the next differ only in the route name ("mbb_main" here,
                // "router_main" there) and in the log text.
                Intent mainIntent = ActivityLauncher.createRouterIntent("mbb_main");
                mainIntent.putExtra("transfer_device_info_flag", deviceInfo);
                SafeActivityStarter.instance.startActivitySafely((Context) overseaMainPresenter.navigator.activity, mainIntent);
            } else {
                AppLogger.warn(true, "qi2", "moveToHiLinkMainActivity Invalid parameter.");
                LocalStateManager.setEnabled(false);
            }
        } else if ("action_to_HomeRouterFragmentViewByH5".equals(action)) {
            if (intent != null && overseaMainPresenter.navigator != null) {
                String deviceInfo = intent.getStringExtra("transfer_device_info_flag");
                Intent routerIntent = ActivityLauncher.createRouterIntent("router_main");
                routerIntent.putExtra("transfer_device_info_flag", deviceInfo);
                SafeActivityStarter.instance.startActivitySafely((Context) overseaMainPresenter.navigator.activity, routerIntent);
            } else {
                AppLogger.warn(true, "qi2", "moveToHomeRouterMainActivity Invalid parameter.");
                LocalStateManager.setEnabled(false);
            }
        } else if ("show_other_hilink_dialog".equals(action)) {
            // The presenter's activity is passed here without the null check the app_version
            // branch makes.
            ScanDialogState.showOtherHiLinkDialog(overseaMainPresenter.activity);
        } else if ("start_auto_scan_service".equals(action)) {
            // The scanning, dialog and plugin actions continue the navigation chain, so only
            // unmatched actions reach its final branch and log "other event".
            AutoScanService autoScanManager = overseaMainPresenter.autoScanManager;
            if (autoScanManager != null) {
                // Stops any running scan before starting a new one so only one scan runs at a
                // time.
                autoScanManager.unbindAutoScanService();
                overseaMainPresenter.autoScanManager.bindAutoScanService(true);
            }
        } else if ("config_mps_over".equals(action)) {
            PluginDialogHolder dialogHelper = overseaMainPresenter.dialogHelper;
            if (dialogHelper != null) {
                Dialog dialog = dialogHelper.customDialog;
                // The dialog is dismissed only while it is showing; a dialog that exists but is
                // hidden is left alone.
                if (dialog != null && dialog.isShowing()) {
                    overseaMainPresenter.dialogHelper.dismissCustomDialog();
                }
            }
        } else if ("action_unbind_auto_san_device".equals(action)) {
            AutoScanService autoScanManager = overseaMainPresenter.autoScanManager;
            if (autoScanManager != null) {
                autoScanManager.unbindAutoScanService();
            }
        } else if ("app_version".equals(action)) {
            OverseaMainActivity activity = overseaMainPresenter.activity;
            if (activity != null) {
                if (DeviceInfoUtils.hasAppNewVersion(activity)) {
                    // 0 is View.VISIBLE; the badge is only ever shown here, never hidden.
                    activity.upgradeTipsView.setVisibility(0);
                }
                // The version info is refreshed whether or not a new version was found.
                AppVersionHelper.refreshVersionInfo((Context) overseaMainPresenter.activity);
            }
        } else if ("plugin_info_changed_check".equals(action)) {
            Object data = event.data;
            // instanceof is false for null, so a missing payload is ignored without a log, as in
            // the two entity branches below.
            if (data instanceof String) {
                String pluginId = (String) data;
                if (DeviceUtils4.isPluginDevice(pluginId)) {
                    // No callback is passed, so the update check's result is not reported back
                    // here.
                    AppPluginManager.getInstance().downloadPluginVersion2(pluginId, null);
                }
            }
        } else if ("plugin_info_device_download_changed".equals(action)) {
            Object data = event.data;
            if (data instanceof AiLifeDeviceEntity) {
                AppLogger.info(true, "qi2", "update plugin download state");
                AiLifeDeviceEntity entity = (AiLifeDeviceEntity) data;
                // The download state changes only when a plugin record exists for the entity. It
                // is keyed by that record's pluginId, not by the device.
                PluginDownloadState record = MbbDeviceChecker.getPluginInfo(entity);
                if (record != null) {
                    MbbDeviceChecker.updateDownloadState(record.pluginId, entity);
                }
            }
        } else if ("download_plugin_object".equals(action)) {
            Object data = event.data;
            if (data instanceof AiLifeDeviceEntity) {
                Handler handler = overseaMainPresenter.handler;
                if (handler != null) {
                    AiLifeDeviceEntity entity = (AiLifeDeviceEntity) data;
                    // Posted 200 ms later on the presenter's handler; if the handler is null the
                    // download request is dropped without a log.
                    handler.postDelayed(new PluginDownloadTask(entity), 200L);
                }
            }
        } else {
            AppLogger.warn(true, "qi2", "other event");
        }
    }
}
