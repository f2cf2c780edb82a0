/*
 * Routes each event-bus event through a fixed sequence of stages that all read the presenter's
 * collaborators: plugin download and install, app version, router jumps and login, region and
 * account dialogs, service binding dialogs, tab and dialog actions, the new-feature guide, the
 * device group guide, and a final group of refresh and domain actions. No stage returns early, so
 * every event passes through all of them. Each stage acts only on the names it knows, and the
 * stages that do not match usually log a warning. Most UI work is posted to a Handler rather than
 * done in line, and several dialogs keep their state in fields of the shared dialog manager.
 */
package cafebabe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.adapter.MyFragmentPagerAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.fragment.HandItemFragment;
import com.huawei.smarthome.hilink.entity.entity.model.DevicePluginInfo;
import com.huawei.smarthome.hilink.entity.entity.model.PluginWebSocketUpdateEntityModel;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homepage.fragment.HomeMainFragment;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;
import com.huawei.smarthome.homeservice.model.ProductGroupInfo;
import com.huawei.smarthome.homeservice.model.RoomGroupInfo;
import com.huawei.smarthome.homeservice.utils.DeviceGroupCommUtils;
import com.huawei.smarthome.view.MyHomeViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 用于处理MainFragment被其他事件唤醒的处理
 *
 */
public class MainFragmentEventHandler implements EventBus.EventListener2 {
    /**
     * Keeps the presenter whose helpers every branch of onEvent reaches into; it is set once here
     * and never replaced.
     */
    public MainFragmentEventHandler(MainEventHandler mainEventHandler) {
        // The argument is not checked for null here. A null presenter is only detected in onEvent,
        // which throws at its first guard before any stage runs.
        this.presenter = mainEventHandler;
    }
    /**
     * Because the field is final, the separate locals that each stage copies it into (presenter2,
     * presenter3 and so on) all hold this same reference.
     */
    public final MainEventHandler presenter;

    /**
     * The stages run one after another in a fixed order. A match in an early stage does not stop
     * later stages from testing the same name, but an exception thrown by any stage stops all the
     * stages after it.
     */
    @Override
    public void onEvent(EventBus.Event2 event) {
        // A null event is dropped before any stage runs, so the later stages never have to check
        // the event itself.
        if (event == null) {
            return;
        }
        // This value is used in the entry log and again by the last chain of checks at the end of
        // the method.
        final String actionName = event.name;
        AppLogger.warn(true, "m25", new Object[]{"eventBus catch action,", actionName});
        final MainEventHandler presenter2 = this.presenter;
        // A null presenter aborts the whole dispatch with a NullPointerException rather than
        // skipping stages. The same guard is repeated before each later stage.
        if (presenter2 == null) {
            throw null;
        }
        // The first stage compares against this local, while later stages read event.name again.
        final String eventName = event.name;
        // This runs for every event, including names that no stage handles.
        CoapIpHelper.updateIp();
        // The plugin details arrive as a Serializable extra under "entity_key". A missing intent,
        // or an extra of another type, is dropped without any log.
        if ("device_new_plugin".equals(eventName)) {
            final Intent intent = event.intent;
            if (intent != null) {
                final Serializable serializableExtra = intent.getSerializableExtra("entity_key");
                if (serializableExtra instanceof DevicePluginInfo) {
                    final DevicePluginInfo devicePluginInfo = (DevicePluginInfo) serializableExtra;
                    AppLogger.warn(true, "MainActivity_plugin", new Object[]{"receive messge from websocket, has new plugin:"});
                    // The product id and package name are passed in that order. The two getter
                    // calls after this line discard their results and have no effect.
                    presenter2.mPluginInstallHelper.onNewPlugin(devicePluginInfo.getProductId(), devicePluginInfo.getPkgName());
                    devicePluginInfo.getProductId();
                    devicePluginInfo.getPkgName();
                }
            }
        } else if ("device_plugin_install_status".equals(eventName)) {
            final Handler handler = presenter2.handler;
            // This stage only proceeds while message 124 is still queued, or when there is no
            // handler at all. If the pending message is gone, a late status report is ignored.
            if (handler != null && !handler.hasMessages(124)) {
                AppLogger.warn(true, "m25", new Object[]{" DEVICE_PLUGIN_INSTALL_STATUS !has msg ,return!"});
            } else {
                // Like the new-plugin branch, this reads the "entity_key" extra, but here it must
                // be an update model that carries a type and a status.
                final Intent intent2 = event.intent;
                if (intent2 != null) {
                    final Serializable serializableExtra2 = intent2.getSerializableExtra("entity_key");
                    if (serializableExtra2 instanceof PluginWebSocketUpdateEntityModel) {
                        final PluginWebSocketUpdateEntityModel pluginWebSocketUpdateEntityModel = (PluginWebSocketUpdateEntityModel) serializableExtra2;
                        pluginWebSocketUpdateEntityModel.getType();
                        pluginWebSocketUpdateEntityModel.getStatus();
                        // The comparison is case-sensitive, so only the exact spelling "downLoad"
                        // matches. A report typed "download" matches neither branch and is
                        // ignored.
                        if ("downLoad".equals(pluginWebSocketUpdateEntityModel.getType())) {
                            // A status of 0 means the step succeeded. Any other value closes the
                            // common dialog and shows the install error.
                            if (pluginWebSocketUpdateEntityModel.getStatus() == 0) {
                                // A successful download only logs here. The install report that
                                // follows decides whether message 123 is sent.
                                AppLogger.warn(true, "MainActivity_plugin", new Object[]{"download success"});
                            } else {
                                // The common dialog is closed first so that the error message is
                                // not shown behind it.
                                presenter2.mDeviceDialogManager.dismissCommDialog();
                                presenter2.mPluginInstallHelper.showErrorMessage(presenter2.mMainActivity.getString(R.string.smarthome_plugin_error_message_install_error));
                            }
                        } else if ("install".equals(pluginWebSocketUpdateEntityModel.getType())) {
                            if (pluginWebSocketUpdateEntityModel.getStatus() == 0) {
                                AppLogger.warn(true, "MainActivity_plugin", new Object[]{"install success"});
                                // If the handler is missing, success is still logged but neither
                                // message is touched.
                                final Handler handler2 = presenter2.handler;
                                if (handler2 != null) {
                                    // The pending message 124 is cancelled before 123 is sent, so
                                    // only the success path runs after a successful install.
                                    handler2.removeMessages(124);
                                    presenter2.handler.sendEmptyMessage(123);
                                }
                            } else {
                                presenter2.mDeviceDialogManager.dismissCommDialog();
                                presenter2.mPluginInstallHelper.showErrorMessage(presenter2.mMainActivity.getString(R.string.smarthome_plugin_error_message_install_error));
                            }
                        }
                    }
                }
            }
        } else if ("plugin_code_status_download_error".equals(eventName)) {
            // The toast is shown on the presenter's main activity, which this branch reads without
            // a null check.
            final Activity activity = presenter2.mMainActivity;
            ToastUtil.showToast(activity, activity.getString(R.string.homecommon_sdk_plugin_code_status_download_error));
        } else if ("download_plugin".equals(eventName)) {
            final Object data = event.data;
            // The payload is expected to be the device id as a String. Null or any other type only
            // logs a warning.
            if (!(data instanceof String)) {
                AppLogger.warn(true, "m25", new Object[]{"deviceId invalid"});
            } else {
                final String str = (String) data;
                // The device is read from the cloud by its id; the callback checks the answer is that
                // device and downloads its plugin.
                CloudServiceControl.getInstance().getDevice(true, str, new DeviceDownloadCallback(presenter2, str), 3);
            }
        } else if ("download_plugin_object".equals(eventName)) {
            final Object data2 = event.data;
            // Only a full device entity is accepted here, unlike the "download_plugin" branch,
            // which takes a bare id and fetches the device first.
            if (data2 instanceof AiLifeDeviceEntity) {
                final AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) data2;
                final Handler handler = presenter2.handler;
                if (handler != null) {
                    // The task is delayed by 200 ms instead of running in line. Without a handler,
                    // the request is dropped.
                    handler.postDelayed(new PluginDownloadTask(aiLifeDeviceEntity), 200L);
                }
            }
        } else if ("plugin_info_changed_check".equals(eventName)) {
            final Object data3 = event.data;
            if (data3 instanceof String) {
                final String str2 = (String) data3;
                // Only ids recognised as plugin devices trigger a version check.
                if (DeviceUtils4.isPluginDevice(str2)) {
                    AppPluginManager.getInstance().downloadPluginVersion2(str2, null);
                }
            }
        } else if ("plugin_info_device_download_changed".equals(eventName)) {
            final Object data4 = event.data;
            if (data4 instanceof AiLifeDeviceEntity) {
                AppLogger.debug(true, "m25", new Object[]{"update plugin download state"});
                final AiLifeDeviceEntity aiLifeDeviceEntity2 = (AiLifeDeviceEntity) data4;
                // The plugin info is looked up from the device entity, and its pluginId is then
                // used to update that same device's download state.
                final PluginDownloadState pluginInfo = MbbDeviceChecker.getPluginInfo(aiLifeDeviceEntity2);
                // If no plugin info is found for the device, its download state is left as it is.
                if (pluginInfo != null) {
                    MbbDeviceChecker.updateDownloadState(pluginInfo.pluginId, aiLifeDeviceEntity2);
                }
            }
        } else if ("jump_device_guide_page".equals(eventName)) {
            final Object data5 = event.data;
            if (data5 instanceof MainHelpEntity) {
                final MainHelpEntity mainHelpEntity = (MainHelpEntity) data5;
                // The guide is started with the application context from AppContextHelper rather
                // than with the presenter's activity.
                HandItemFragment.startDeviceGuideFromOutside(AppContextHelper.getAppContext(), mainHelpEntity);
            }
        } else {
            // This warning is also logged for names that a later stage does handle, because this
            // stage sees every event first.
            AppLogger.warn(true, "m25", new Object[]{"donot have other event"});
        }
        final MainEventHandler presenter3 = this.presenter;
        // Every event is also handed to the version handler together with the activity, the notice
        // helper and the dialog manager. The presenter is final and was checked at entry, so it
        // cannot be null at this point.
        MainVersionEventHandler.handleAppNewVersionEvent(event, presenter3.mMainActivity, presenter3.mMainActivityHelper, presenter3.mDeviceDialogManager);
        // These four collaborators are read once, and the branches below use the locals instead of
        // going back to the presenter.
        final MainEventHandler presenter4 = this.presenter;
        final MainActivity activity2 = presenter4.mMainActivity;
        final DeviceDialogManager settings = presenter4.mDeviceDialogManager;
        final HomeNoticeController helper = presenter4.mMainActivityHelper;
        final PluginInstallHelper plugininstallHelper = presenter4.mPluginInstallHelper;
        // Each of the four collaborators is checked in turn and only the first missing one is
        // logged. Any missing one skips the whole HiLink stage.
        if (activity2 == null) {
            AppLogger.warn(true, "z25", new Object[]{"handleHiLinkEvent context is null"});
        } else if (helper == null) {
            AppLogger.warn(true, "z25", new Object[]{"handleHiLinkEvent mainActivityBaseHelper is null"});
        } else if (settings == null) {
            AppLogger.warn(true, "z25", new Object[]{"handleHiLinkEvent mainActivityDialogHelper is null"});
        } else if (plugininstallHelper == null) {
            AppLogger.warn(true, "z25", new Object[]{"handleHiLinkEvent pluginHelper is null"});
        } else {
            final String actionName2 = event.name;
            final Intent intent3 = event.intent;
            if ("action_download_hilink_dialog".equals(actionName2)) {
                // Building and showing the download dialog is posted to the dialog manager's main
                // handler and does not run in line.
                DeviceDialogManager.mainHandler.post(new HilinkDownloadDialogTask(settings));
            } else if ("action_to_hilink_main_activity".equals(actionName2)) {
                // A missing intent resets the enabled flag to false and does not navigate. This
                // applies to both router jumps.
                if (intent3 == null) {
                    AppLogger.warn(true, "z25", new Object[]{"handleToHiLinkMainActivity eventIntent is null"});
                    LocalStateManager.setEnabled(false);
                } else {
                    // The flag is copied across unchanged. If the extra is absent it is null, and
                    // null is what gets forwarded.
                    final String stringExtra = intent3.getStringExtra("transfer_device_info_flag");
                    // This branch and the one below differ only in the router target, "mbb_main"
                    // here and "router_main" there. Both attach the same room list and transfer
                    // flag.
                    final Intent createRouterIntent = ActivityLauncher.createRouterIntent("mbb_main");
                    // The room names of the current home are copied into a new ArrayList, because
                    // putStringArrayListExtra needs an ArrayList and not the fixed-size list that
                    // Arrays.asList returns.
                    createRouterIntent.putStringArrayListExtra("roomList", new ArrayList<>(Arrays.asList(RoomUtil.getCurrentHomeRoomNames())));
                    createRouterIntent.putExtra("transfer_device_info_flag", stringExtra);
                    // The launch uses the notice helper's own mainActivity reference as the
                    // Context, not the activity2 local that was checked above.
                    SafeActivityStarter.instance.startActivitySafely((Context) helper.mainActivity, createRouterIntent);
                }
            } else if ("action_to_HomeRouterFragmentViewByH5".equals(actionName2)) {
                if (intent3 == null) {
                    AppLogger.warn(true, "z25", new Object[]{"handleToHomeRouterH5 eventIntent is null"});
                    LocalStateManager.setEnabled(false);
                } else {
                    final String stringExtra = intent3.getStringExtra("transfer_device_info_flag");
                    final Intent createRouterIntent2 = ActivityLauncher.createRouterIntent("router_main");
                    createRouterIntent2.putStringArrayListExtra("roomList", new ArrayList<>(Arrays.asList(RoomUtil.getCurrentHomeRoomNames())));
                    createRouterIntent2.putExtra("transfer_device_info_flag", stringExtra);
                    SafeActivityStarter.instance.startActivitySafely((Context) helper.mainActivity, createRouterIntent2);
                }
            } else if ("hilink_login_state_changed".equals(actionName2)) {
                // The plugin helper is told first, on the calling thread. The remaining login work
                // is then handed to TaskExecutor through a LoginStateCallback that holds the
                // notice helper.
                plugininstallHelper.onLoginStateChanged();
                TaskExecutor.getInstance().execute(new LoginStateCallback(helper));
            } else if ("show_other_hilink_dialog".equals(actionName2)) {
                // The dialog is shown with the presenter's activity, which the guard above has
                // already found to be non-null.
                ScanDialogState.showOtherHiLinkDialog(activity2);
            } else {
                // Every event that no earlier branch in this stage matched reaches this warning,
                // so most events log it.
                AppLogger.warn(true, "z25", new Object[]{"handleHiLinkEvent else branch no match"});
            }
        }
        // This stage needs only the dialog manager. A missing manager skips this stage alone, and
        // the later stages still run.
        final DeviceDialogManager presenter5 = this.presenter.mDeviceDialogManager;
        if (presenter5 == null) {
            AppLogger.warn(true, "z25", new Object[]{"handleGrsEvent mainActivityDialogHelper is null"});
        } else {
            final String actionName3 = event.name;
            if ("hms_and_select_area_disagree".equals(actionName3)) {
                presenter5.showHmsAndSelectAreaDialog();
            } else if ("grs_select_account_is_not_the_desired".equals(actionName3)) {
                // Three cases are possible here. A global region shows the area dialog. A region
                // that is neither oversea nor oversea-GRS does nothing. Any other region gets the
                // account-switch dialog. For example, isGlobalRegion false and isOverseaRegion
                // true leads to showAccountSwitchDialog.
                if (CustCommUtil.isGlobalRegion()) {
                    presenter5.showHmsAndSelectAreaDialog();
                } else if (!CustCommUtil.isOverseaRegion() && !CustCommUtil.isOverseaGrsRegion()) {
                    AppLogger.warn(true, "t05", new Object[]{"showSelectCountryIsNotDesired china region do nothing."});
                } else {
                    presenter5.showAccountSwitchDialog();
                }
            } else if ("dismiss_dialog_when_hw_account_logout".equals(actionName3)) {
                // On logout the GRS request flags are cleared as a group, so the next login
                // requests every domain again. This only happens if the knowledge request had been
                // made.
                if (GrsUrlManager.knowledgeRequested) {
                    GrsUrlManager.knowledgeRequested = false;
                    GrsUrlManager.grsInitialized = false;
                    GrsUrlManager.hotaRequested = false;
                    GrsUrlManager.cdnRequested = false;
                    GrsUrlManager.commercialCdnRequested = false;
                    presenter5.dismissGrsDisagreeDialog();
                }
                // This check is independent of the block above: the country-code dialog held by
                // the manager is closed whenever a URL request is pending.
                if (GrsUrlManager.urlRequestPending) {
                    AddDeviceHelper.dismissRegisterCountryCodeEmptyDialog(presenter5.countryCodeDialog);
                }
                // The same three-way region split as in the branch above applies here, and a
                // global region skips all the remaining logout cleanup.
                if (!CustCommUtil.isGlobalRegion()) {
                    if (!CustCommUtil.isOverseaRegion() && !CustCommUtil.isOverseaGrsRegion()) {
                        AppLogger.debug(true, "z25", new Object[]{"do nothing"});
                    } else {
                        // The account-switch dialog is closed, and the stored country code
                        // cleared, only when GRS logic allows the stored code and the dialog is
                        // actually showing.
                        if (AddDeviceHelper.isGrsLogicAllowed(DataBaseApi.getInternalStorage("current_hw_account_service_country_code"))) {
                            final Dialog accountSwitchDialog = presenter5.accountSwitchDialog;
                            if (accountSwitchDialog != null && accountSwitchDialog.isShowing()) {
                                presenter5.accountSwitchDialog.dismiss();
                                // The shared flag is reset together with the dismissal so that
                                // later checks see the dialog as closed.
                                AccountChecker.isAccountSwitchDialogShowing = false;
                                // The stored country code is overwritten with an empty string only
                                // after the dialog was actually closed.
                                DataBaseApi.setInternalStorage("current_hw_account_service_country_code", "");
                            }
                        }
                        final String internalStorage = DataBaseApi.getInternalStorage("current_hw_account_service_age_range");
                        // The child-account dialog is closed unless the stored age range is
                        // exactly "2". An empty value also closes it.
                        if (!TextUtils.equals(internalStorage, String.valueOf(2)) || TextUtils.isEmpty(internalStorage)) {
                            final Dialog alertDialog = presenter5.alertDialog;
                            if (alertDialog != null && alertDialog.isShowing()) {
                                AppLogger.debug(true, "t05", new Object[]{"dismissChildAccountCustomDialog"});
                                presenter5.alertDialog.dismiss();
                                // As with the account-switch dialog, the shared showing flag is
                                // cleared only when a showing dialog was actually dismissed.
                                AccountChecker.isChildAccountDialogShowing = false;
                            }
                        }
                    }
                }
            } else if ("re_show_privacy_agreement".equals(actionName3)) {
                // Re-showing the agreement does not depend on the region or on any state in the
                // dialog manager.
                AddDeviceHelper.showAgreementIfNeeded();
            } else if ("register_country_code_is_empty".equals(actionName3)) {
                // An empty registered country code is handed straight to the manager, which builds
                // and shows the dialog.
                presenter5.showRegisterCountryCodeDialog();
            } else {
                AppLogger.warn(true, "z25", new Object[]{"handleGrsEvent else branch no match"});
            }
        }
        // The service-binding stage reads the dialog manager again and does its own null check,
        // apart from the stage above.
        final DeviceDialogManager presenter6 = this.presenter.mDeviceDialogManager;
        if (presenter6 == null) {
            AppLogger.warn(true, "z25", new Object[]{"handleHmsEvent mainActivityDialogHelper is null"});
        } else {
            final String actionName4 = event.name;
            if ("hms_client_bind_fail".equals(actionName4)) {
                final MainActivity activity3 = presenter6.activity;
                if (activity3 == null) {
                    AppLogger.error(true, "t05", new Object[]{"Activity is null"});
                } else if (activity3.hasDestroyed || activity3.isFinishing()) {
                    AppLogger.error(true, "t05", new Object[]{"Activity has been destroy or finishing"});
                } else {
                    // Any open common dialog is closed before the new one is built, so two are
                    // never stacked.
                    presenter6.dismissCommDialog();
                    final Resources resources = presenter6.activity.getResources();
                    if (resources == null) {
                        AppLogger.warn(true, "t05", new Object[]{"resources is null"});
                    } else {
                        final CustomDialog.Builder bindFailBuilder = AccountDialogFactory.createHmsBindFailDialog(presenter6.activity, resources);
                        // Showing is posted to the main handler, so the dialog appears on the UI
                        // thread even when the event arrives elsewhere.
                        DeviceDialogManager.mainHandler.post(new HmsBindFailDialogTask(presenter6, bindFailBuilder));
                    }
                }
            } else if ("hms_service_missing".equals(actionName4)) {
                if (presenter6.activity == null) {
                    AppLogger.error(true, "t05", new Object[]{"showHmsMissingDialog Activity is null"});
                } else {
                    // Resources are fetched before the liveness check. A null result is then
                    // rejected together with a destroyed or finishing activity.
                    final Resources resources2 = presenter6.activity.getResources();
                    final MainActivity activity4 = presenter6.activity;
                    if (activity4.hasDestroyed || activity4.isFinishing() || resources2 == null) {
                        AppLogger.error(true, "t05", new Object[]{"showHmsMissingDialog Activity has been destroy or finishing or resource is null"});
                    } else {
                        presenter6.dismissCommDialog();
                        final CustomDialog.Builder missingBuilder = AccountDialogFactory.createHmsMissingDialog(presenter6.activity, resources2);
                        DeviceDialogManager.mainHandler.post(new HmsMissingDialogTask(presenter6, missingBuilder));
                    }
                }
            } else if ("hms_account_switch".equals(actionName4)) {
                // Account switching is handled only in oversea or oversea-GRS regions. Any other
                // region only logs at debug level.
                if (!CustCommUtil.isOverseaRegion() && !CustCommUtil.isOverseaGrsRegion()) {
                    AppLogger.debug(true, "z25", new Object[]{"do nothing"});
                } else {
                    presenter6.showAccountSwitchDialog();
                }
            } else if ("child_account_login".equals(actionName4)) {
                // The child-account dialog follows the same region rule, and additionally requires
                // that AddDeviceHelper reports the activity as alive.
                if (!CustCommUtil.isOverseaRegion() && !CustCommUtil.isOverseaGrsRegion()) {
                    AppLogger.debug(true, "z25", new Object[]{"do nothing"});
                } else if (!AddDeviceHelper.isActivityAlive(presenter6.activity)) {
                    AppLogger.warn(true, "t05", new Object[]{"Activity is abnormal"});
                } else {
                    presenter6.dismissCommDialog();
                    final Dialog alertDialog2 = presenter6.alertDialog;
                    // This avoids stacking a second child-account dialog on top of one already
                    // showing.
                    if (alertDialog2 != null && alertDialog2.isShowing()) {
                        AppLogger.debug(true, "t05", new Object[]{"child account login dialog is showing"});
                    } else {
                        final Resources resources3 = presenter6.activity.getResources();
                        if (resources3 == null) {
                            AppLogger.warn(true, "t05", new Object[]{"resources is null"});
                        } else {
                            final CustomDialog.Builder childBuilder = AccountDialogFactory.createChildAccountDialog((Activity) presenter6.activity, resources3);
                            // A null builder from the factory is logged and nothing is posted.
                            if (childBuilder == null) {
                                AppLogger.warn(true, "t05", new Object[]{"ChildAccount dialog builder is null"});
                            } else {
                                DeviceDialogManager.mainHandler.post(new RejectChildAccountDialogTask(presenter6, childBuilder));
                            }
                        }
                    }
                }
            } else {
                AppLogger.warn(true, "z25", new Object[]{"handleHmsEvent else branch no match"});
            }
        }
        // This stage covers scanning, tab switching and several dialogs. Unlike the stages before
        // it, it throws on a null presenter instead of logging.
        final MainEventHandler presenter7 = this.presenter;
        if (presenter7 == null) {
            throw null;
        }
        final String eventName2 = event.name;
        if ("start_auto_scan_service".equals(eventName2)) {
            // The scanner is reset before it is started, so the start always begins from a cleared
            // state.
            presenter7.mWifiAutoScanHelper.resetAutoScan();
            presenter7.mWifiAutoScanHelper.startAutoScan(true);
        } else if ("config_mps_over".equals(eventName2)) {
            // The manager-level showing check comes first. Then only the common dialog itself is
            // dismissed, and only if that particular dialog is showing.
            if (presenter7.mDeviceDialogManager.isDialogShowing()) {
                AppLogger.warn(true, "m25", new Object[]{"dismissCustomDialog() ---- "});
                final DeviceDialogManager dialogManager = presenter7.mDeviceDialogManager;
                final Dialog commDialog = dialogManager.commDialog;
                if (commDialog != null && commDialog.isShowing()) {
                    dialogManager.commDialog.dismiss();
                }
            }
        } else if ("jump_to_public_survey".equals(eventName2)) {
            // Tab 3 is written into currentTab first, because switchTab reads that same field back
            // through presenter7.mMainActivity.
            presenter7.mMainActivityHelper.mainActivity.currentTab = 3;
            presenter7.mMainActivityHelper.mainActivity.switchTab(presenter7.mMainActivity.currentTab);
        } else if ("show_do_not_config_device_dialog".equals(eventName2)) {
            final DeviceDialogManager presenter8 = presenter7.mDeviceDialogManager;
            // The flag is set before showing, so repeated events show the dialog at most once for
            // this manager.
            if (presenter8.isPolicyDialogShown) {
                AppLogger.warn(true, "t05", new Object[]{"mShowDonotConfigDeviceDialog.return"});
            } else {
                presenter8.isPolicyDialogShown = true;
                final Dialog commDialog = presenter8.commDialog;
                // An open common dialog is closed directly here, and dismissCommDialog is called
                // again below once the activity is known to be alive.
                if (commDialog != null && commDialog.isShowing()) {
                    presenter8.commDialog.dismiss();
                }
                final MainActivity activity5 = presenter8.activity;
                // The flag set above stays true even when the activity is destroyed or finishing
                // and no dialog is shown.
                if (!activity5.hasDestroyed && !activity5.isFinishing()) {
                    presenter8.dismissCommDialog();
                    final String string = presenter8.activity.getResources().getString(R.string.IDS_plugin_setting_switch_tip);
                    final CustomDialog.Builder builder = new CustomDialog.Builder(presenter8.activity);
                    builder.setTitle(R.string.IDS_plugin_update_prompt_title);
                    builder.cancelable = false;
                    builder.message = string;
                    // The single positive button is wired to PolicyDialogCancelListener, which
                    // receives the manager. With cancelable set to false, this button is the way
                    // the dialog is closed.
                    builder.setPositiveButton(R.string.IDS_plugin_harddisk_storage_notice, new PolicyDialogCancelListener(presenter8));
                    // Only the showing is posted to the main handler. The builder is fully
                    // configured on the calling thread beforehand.
                    DeviceDialogManager.mainHandler.post(new DonotConfigDeviceDialogTask(presenter8, builder));
                }
            }
        } else if ("set_home_wallpaper".equals(eventName2)) {
            final MainActivity mainActivity = presenter7.mMainActivityHelper.mainActivity;
            // A missing activity aborts the rest of the dispatch with a NullPointerException, just
            // like the presenter guards.
            if (mainActivity == null) {
                throw null;
            }
            AppLogger.debug(true, MainActivity.TAG, new Object[]{" user setBackground start"});
            mainActivity.updateWallpaper();
            // After the wallpaper is updated, the main layer, when present, is invalidated so that
            // it redraws with the new background.
            if (mainActivity.mainLayer != null) {
                mainActivity.mainLayer.invalidate();
            }
        } else if ("jump_to_vmall_fragment".equals(eventName2) || "jump_to_mine_fragment".equals(eventName2)) {
            AppLogger.debug(true, "m25", new Object[]{"handleJumpToVmallAndMine"});
            // Vmall maps to tab 1 and every other name, meaning mine, maps to tab 4.
            int tabIndex = 1;
            // For example, "jump_to_mine_fragment" fails this equality test, so tabIndex becomes
            // 4, while "jump_to_vmall_fragment" keeps 1.
            if (!TextUtils.equals(eventName2, "jump_to_vmall_fragment")) {
                tabIndex = 4;
            }
            presenter7.mMainActivityHelper.mainActivity.currentTab = tabIndex;
            presenter7.mMainActivityHelper.mainActivity.switchTab(presenter7.mMainActivity.currentTab);
        } else if ("jump_to_scene_mine_fragment".equals(eventName2)) {
            // These two scene jumps go through presenter.selectTab instead of writing currentTab
            // and calling switchTab.
            presenter7.selectTab(2);
        } else if ("jump_to_scene_recommend_fragment".equals(eventName2)) {
            presenter7.selectTab(0);
        } else if ("show_policy_deivce_dialog".equals(eventName2)) {
            final Bundle bundle = event.bundle;
            // A missing bundle is ignored. A bundle without the id key passes a null id on to
            // showPolicyDialog.
            if (bundle != null) {
                presenter7.mDeviceDialogManager.showPolicyDialog(bundle.getString("key_policy_hilinkdeviceentity_id"));
            }
        } else if ("jump_to_scenario_mine_fragment".equals(eventName2)) {
            // The event name itself is passed on as the page key, so both scenario branches share
            // a single method.
            presenter7.jumpToScenarioPage("jump_to_scenario_mine_fragment");
        } else if ("jump_to_scenario_discovery".equals(eventName2)) {
            presenter7.jumpToScenarioPage("jump_to_scenario_discovery");
        } else {
            AppLogger.warn(true, "m25", new Object[]{"no match it"});
        }
        final MainEventHandler presenter9 = this.presenter;
        if (presenter9 == null) {
            throw null;
        }
        if ("show_new_feature_dialog".equals(event.name)) {
            final DeviceDialogManager presenter10 = presenter9.mDeviceDialogManager;
            final MainActivity activity6 = presenter10.activity;
            // The new-feature guide needs a live activity, a login state of exactly 1, the home
            // tab (0) and the activity on top.
            if (activity6 == null || activity6.hasDestroyed || activity6.isFinishing()) {
                AppLogger.warn(true, "t05", new Object[]{"showNewFeatureGuideDialog : Activity has been destroy or finishing"});
            } else if (DataBaseApi.getHmsLoginState() != 1) {
                AppLogger.warn(true, "t05", new Object[]{"no login, so return"});
            } else if (presenter10.activity.currentTab.intValue() != 0 || !AddDeviceHelper.isActivityTop((Activity) presenter10.activity)) {
                // When the activity is not on tab 0 or not on top, the dialog is deferred by
                // storing "needShownDialogNext" as "true" instead of showing it.
                DataBaseApi.setInternalStorage("needShownDialogNext", "true");
            } else {
                // The dialog is built once and reused on later events.
                if (presenter10.harmonyDialog == null) {
                    final HarmonyStyleDialog.Builder builder2 = new HarmonyStyleDialog.Builder(presenter10.activity);
                    builder2.contentStyle = HarmonyStyleDialog.ContentStyle.PICTURE_TITLE_MESSAGE;
                    builder2.imageResId = R.drawable.family_group_detail_guide;
                    builder2.imageSize = 192;
                    builder2.title = builder2.context.getString(R.string.smarthome_family_group_guide_title);
                    builder2.setMessage(R.string.smarthome_family_group_guide_tip);
                    builder2.buttonStyle = 1;
                    // Both buttons call back into the dialog manager, which keeps the click
                    // handling next to the dialog's state.
                    builder2.setNegativeButton(R.string.homecommon_upgrade_dialog_cancel_text,
                            (dialog, which) -> presenter10.onNewFeatureCancelClick(dialog, which));
                    builder2.setPositiveButton(R.string.smarthome_family_group_exprience,
                            (dialog, which) -> presenter10.onNewFeatureConfirmClick(dialog, which));
                    builder2.cancelable = false;
                    presenter10.harmonyDialog = builder2.create();
                }
                presenter10.harmonyDialog.show();
                // Once the dialog is showing, it is recorded as shown and the deferred flag is
                // cleared, so a pending deferred request is not repeated.
                DataBaseApi.setInternalStorage("hasShownNewFeatureFamilyGroup", "true");
                DataBaseApi.setInternalStorage("needShownDialogNext", "false");
            }
        }
        // The device group guide stage checks the dialog manager on its own, and only events with
        // the guide name go further.
        final DeviceDialogManager presenter11 = this.presenter.mDeviceDialogManager;
        if (presenter11 == null) {
            AppLogger.warn(true, "z25", new Object[]{"handleDeviceGroupGuideDialogEvent mainActivityDialogHelper is null"});
        } else {
            if ("show_device_group_guide_dialog".equals(event.name)) {
                final Intent intent4 = event.intent;
                if (intent4 == null) {
                    AppLogger.warn(true, "z25", new Object[]{"handleDeviceGroupGuideDialogEvent intent is null"});
                } else {
                    final Serializable serializableExtra3 = intent4.getSerializableExtra("deviceGroupGuideDialogType");
                    if (!(serializableExtra3 instanceof DeviceGroupCommUtils.DeviceGroupGuideDialogType)) {
                        AppLogger.warn(true, "z25", new Object[]{"invalid type"});
                    } else {
                        final DeviceGroupCommUtils.DeviceGroupGuideDialogType deviceGroupGuideDialogType = (DeviceGroupCommUtils.DeviceGroupGuideDialogType) serializableExtra3;
                        // Only the SPECIFIC type needs product and room group info, and both must
                        // have the expected types. Every other type passes nulls.
                        if (deviceGroupGuideDialogType == DeviceGroupCommUtils.DeviceGroupGuideDialogType.SPECIFIC) {
                            final Serializable serializableExtra4 = intent4.getSerializableExtra("productGroupInfo");
                            final Serializable serializableExtra5 = intent4.getSerializableExtra("roomGroupInfo");
                            if (serializableExtra4 instanceof ProductGroupInfo && serializableExtra5 instanceof RoomGroupInfo) {
                                presenter11.showDeviceGroupGuideDialog(deviceGroupGuideDialogType, (ProductGroupInfo) serializableExtra4, (RoomGroupInfo) serializableExtra5);
                            } else {
                                AppLogger.warn(true, "z25", new Object[]{"invalid product or room group info"});
                            }
                        } else {
                            presenter11.showDeviceGroupGuideDialog(deviceGroupGuideDialogType, null, null);
                        }
                    }
                }
            }
        }
        // This final chain tests the action name captured at entry, which is the same value as
        // event.name.
        if ("login_end_dismiss_dialog".equals(actionName)) {
            final MainEventHandler presenter12 = this.presenter;
            if (presenter12 == null) {
                throw null;
            }
            // This branch acts only when the login state is anything other than 1.
            if (DataBaseApi.getHmsLoginState() != 1) {
                final HomeNoticeController helper2 = presenter12.mMainActivityHelper;
                final MainActivity mainActivity = helper2.mainActivity;
                final MyHomeViewPager viewPager = mainActivity.viewPager;
                final MainGuide userGuide = mainActivity.userGuide;
                if (viewPager != null) {
                    // The task is posted on the notice helper's own handler, not on the
                    // presenter's handler that other stages use.
                    final Handler handler3 = helper2.handler;
                    // The guide is only dismissed when the user is not logged in, and both the
                    // pager and the guide exist.
                    if (handler3 != null && userGuide != null) {
                        handler3.post(new LoginEndDismissTask(helper2, viewPager, userGuide));
                    }
                }
            }
        } else if ("device_widget_refresh".equals(actionName)) {
            final MainEventHandler presenter13 = this.presenter;
            if (presenter13 == null) {
                throw null;
            }
            final Object data6 = event.data;
            if (data6 instanceof String) {
                final String str3 = (String) data6;
                // The data must be a non-empty String device id. The refresh then walks from pager
                // page 0 down to the home fragment's current device list.
                if (!TextUtils.isEmpty(str3)) {
                    final MyFragmentPagerAdapter pagerAdapter = presenter13.mMainActivityHelper.mainActivity.pagerAdapter;
                    if (pagerAdapter != null) {
                        // Page 0 is expected to hold a HomeMainFragment. Any other layout turns
                        // the refresh into a no-op.
                        final Fragment fragment = pagerAdapter.getFragment(0);
                        HomeMainFragment homeMainFragment;
                        if (fragment instanceof HomeMainFragment) {
                            homeMainFragment = (HomeMainFragment) fragment;
                        } else {
                            homeMainFragment = null;
                        }
                        if (homeMainFragment != null) {
                            // The home page is looked up among the child fragments of the main
                            // fragment by the tag "fragment_tag_home".
                            final Fragment findFragmentByTag = homeMainFragment.getChildFragmentManager().findFragmentByTag("fragment_tag_home");
                            HomePageFragment homePageFragment;
                            if (findFragmentByTag instanceof HomePageFragment) {
                                homePageFragment = (HomePageFragment) findFragmentByTag;
                            } else {
                                homePageFragment = null;
                            }
                            if (homePageFragment != null) {
                                homePageFragment.tabListView.getCurrentDeviceList().updateDeviceItem(str3);
                            }
                        }
                    }
                }
            }
        } else if ("hw_account_open_id".equals(actionName)) {
            if (this.presenter == null) {
                throw null;
            }
            final Object data7 = event.data;
            // Only a String payload is saved as the open id. Any other type is ignored.
            if (data7 instanceof String) {
                OpenIdConfig.saveOpenId((String) data7);
            }
        } else if ("refresh_third_red_dot_show".equals(actionName)) {
            final HomeNoticeController helper3 = this.presenter.mMainActivityHelper;
            if (helper3 == null) {
                throw null;
            }
            final boolean deviceHasNewVersion = DeviceUpgradeHelper.isDeviceHasNewVersion();
            // The app check needs the helper's activity, while the device and service checks take
            // no arguments.
            final boolean hasAppNewVersion = DeviceUpgradeHelper.hasAppNewVersion(helper3.mainActivity);
            final boolean hiLinkSvcHasNewVersion = DeviceUpgradeHelper.isHiLinkSvcHasNewVersion();
            final boolean thirdShowRedDot = ThirdPartyManager.isThirdShowRedDot();
            boolean hasNewVersion = true;
            // Any of the three upgrade sources counts as a new version. The personal dot also
            // shows for a third-party dot, while the settings dot follows upgrades only.
            if (!hasAppNewVersion && !deviceHasNewVersion && !hiLinkSvcHasNewVersion) {
                hasNewVersion = false;
            }
            // For example, with no app, device or service upgrade but a third-party dot set, the
            // personal dot is shown and the settings dot is hidden.
            if (!hasNewVersion && !thirdShowRedDot) {
                helper3.hidePersonalUpgradeRedDot();
            } else {
                helper3.showPersonalUpgradeRedDot();
            }
            if (hasNewVersion) {
                helper3.showSettingUpgradeRedDot();
            } else {
                helper3.hideSettingUpgradeRedDot();
            }
            // The third-party device-manage dot is refreshed every time, whatever the two results
            // above.
            helper3.refreshThirdDeviceManageRedDot();
        } else if ("action_unbind_auto_san_device".equals(actionName)) {
            // Unbinding only resets the auto scan, while the start event earlier also starts it
            // again.
            this.presenter.mWifiAutoScanHelper.resetAutoScan();
        } else if ("domain_missed".equals(actionName)) {
            // A missed domain reloads domains from both GRS and the cloud, while a missed
            // knowledge domain reloads only that one domain from GRS.
            GrsDomainManager.loadDomainsFromGrsAndCloud();
        } else if ("knowledge_domain_missed".equals(actionName)) {
            GrsDomainManager.loadKnowledgeDomainFromGrs();
        } else if (TextUtils.equals("refresh_message", actionName)) {
            final MainEventHandler presenter14 = this.presenter;
            if (presenter14 == null) {
                throw null;
            }
            // A positive message count refreshes the dots. Zero falls back to the after-login
            // refresh.
            if (MineDataBaseApi.getMessageTotalNum() > 0) {
                // The message count is read from the local database on the thread that delivers
                // the event.
                presenter14.mMainActivityHelper.refreshRedDots();
            } else {
                presenter14.mMainActivityHelper.refreshRedDotsAfterLogin();
            }
        } else if ("speaker_plugin_action_mainhome".equals(actionName)) {
            final MainEventHandler presenter15 = this.presenter;
            if (presenter15 == null) {
                throw null;
            }
            final Bundle bundle2 = event.bundle;
            // This repeats the outer name check and is always true here.
            if ("speaker_plugin_action_mainhome".equals(event.name)) {
                final Handler handler4 = presenter15.handler;
                if (handler4 != null) {
                    // The jump is delayed by 100 ms through the handler. Without a handler it
                    // switches to tab 2 immediately and forwards the bundle as
                    // "speaker_plugin_main_jump".
                    handler4.postDelayed(new SpeakerPluginJumpTask(presenter15, bundle2), 100L);
                } else {
                    // Without a handler, switch tabs directly and forward the jump event
                    presenter15.mMainActivityHelper.mainActivity.currentTab = 2;
                    presenter15.mMainActivityHelper.mainActivity.switchTab(presenter15.mMainActivity.currentTab);
                    EventBus.dispatch(new EventBus.Event2("speaker_plugin_main_jump", bundle2));
                }
            }
        }
    }
}
