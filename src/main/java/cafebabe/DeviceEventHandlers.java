/*
 * Static handlers that react to app events on the main screen. buildHistoryLog turns a device
 * history record into a log line. The version-event handler updates red dots, shows an upgrade
 * dialog or installs a downloaded package, the third-party handler shows an unbind notice, and the
 * delete handler cleans up everything tied to a removed device. The class keeps no state of its
 * own: each handler works through the helpers passed in (HomeNoticeController for red dots,
 * notices and device refresh, DeviceDialogManager for the upgrade dialog and its activity) and
 * through singletons. Handlers log and return early when a required argument is null.
 */
package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.AssetEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.shortcut.ShortCutCreateManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.io.Serializable;
import java.util.List;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTableManager;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 设备事件处理器
 *
 */
public class DeviceEventHandlers {

    /**
     * 适配器日志内容追加
     *
     * @param appendMessage 待追加内容
     * @param deviceHistoryEntity deviceHistoryEntity
     * @return 追加内容转换的日志字符串
     */
    public static String buildHistoryLog(String appendMessage, DeviceHistoryListEntity deviceHistoryEntity) {
        // A null entity yields an empty string. Only the device id is masked; the service id, data
        // and timestamp are appended as given, giving for example
        // "deviceName--X;--devId----<masked id>;--sid--S;--data--D;--timestamp--T".
        if (deviceHistoryEntity == null) {
            return "";
        }
        String deviceId = deviceHistoryEntity.getDeviceId();
        String serviceId = deviceHistoryEntity.getServiceId();
        String data = deviceHistoryEntity.getData();
        String timestamp = deviceHistoryEntity.getTimestamp();
        // 16 is only the starting capacity; the builder grows as the fields are appended.
        StringBuilder stringBuilder = new StringBuilder(16);
        stringBuilder.append("deviceName--");
        stringBuilder.append(appendMessage);
        stringBuilder.append(";");
        stringBuilder.append("--devId----");
        stringBuilder.append(SecurityHelper.mask(deviceId));
        stringBuilder.append(";");
        stringBuilder.append("--sid--");
        stringBuilder.append(serviceId);
        stringBuilder.append(";");
        stringBuilder.append("--data--");
        stringBuilder.append(data);
        stringBuilder.append(";");
        stringBuilder.append("--timestamp--");
        stringBuilder.append(timestamp);
        return stringBuilder.toString();
    }

    /**
     * 处理应用新版本事件
     *
     * @param event                     event
     * @param context                   context
     * @param mainActivityBaseHelper    mainActivityBaseHelper
     * @param mainActivityDialogHelper  mainActivityDialogHelper
     */
    public static void handleAppNewVersionEvent(EventBus.Event event, Context context,
        HomeNoticeController mainActivityBaseHelper, DeviceDialogManager mainActivityDialogHelper) {
        // All four arguments are required; a null one is logged and the event is dropped before
        // its name is read.
        if (event == null) {
            AppLogger.info(true, "z25", new Object[] {"handleAppNewVersionEvent event is null"});
            return;
        }
        if (context == null) {
            AppLogger.info(true, "z25", new Object[] {"handleAppNewVersionEvent context is null"});
            return;
        }
        if (mainActivityBaseHelper == null) {
            AppLogger.info(true, "z25", new Object[] {"handleAppNewVersionEvent mainActivityBaseHelper is null"});
            return;
        }
        if (mainActivityDialogHelper == null) {
            AppLogger.info(true, "z25", new Object[] {"handleAppNewVersionEvent mainActivityDialogHelper is null"});
            return;
        }
        // The event name selects the branch; a name matching none of them is only logged.
        String name = event.name;
        if ("action_show_reddot".equals(name)) {
            // The flag is stored as the string "true" or "false". Showing refreshes with
            // refreshRedDots, while hiding refreshes through refreshRedDotsAfterLogin.
            DeviceUpgradeHelper.setDeviceHasNewVersion2("true");
            mainActivityBaseHelper.refreshRedDots();
        } else if ("action_hide_reddot".equals(name)) {
            DeviceUpgradeHelper.setDeviceHasNewVersion2("false");
            mainActivityBaseHelper.refreshRedDotsAfterLogin();
        } else if ("app_version".equals(name)) {
            // The customization config is checked before the red dots are refreshed.
            CustCommUtil.checkCustConfig();
            mainActivityBaseHelper.refreshRedDots();
            // The stored version the update badge compares with follows the last check's answer.
            AppVersionHelper.refreshVersionInfo(context);
        } else if ("hilinksvc_version".equals(name)) {
            // Nothing happens for this event unless a new service version is flagged. Red dots
            // refresh even when no dialog follows, for example when the bundle is null.
            if (DeviceUpgradeHelper.isHiLinkSvcHasNewVersion()) {
                mainActivityBaseHelper.refreshRedDots();
                Bundle bundle = event.bundle;
                if (bundle != null) {
                    AppLogger.warn(true, "t05", new Object[] {"showHiLinkSvcUpgradeDialog:"});
                    Dialog upgradeDialog = mainActivityDialogHelper.upgradeDialog;
                    // The dialog is skipped when an upgrade dialog is already showing, or when the
                    // "app_upgrade_dialog" time has not expired; the log text names a 24-hour
                    // window.
                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        AppLogger.info(true, "t05", new Object[] {"showHiLinkSvcUpgradeDialog\uff1aDo not play"});
                    } else if (!AddDeviceHelper.isTimeExpired("app_upgrade_dialog")) {
                        AppLogger.warn(true, "t05",
                            new Object[] {"showHiLinkSvcUpgradeDialog: inner 24 hours do not show dialog"});
                    } else {
                        // The upgrade info is the bundle's serializable under
                        // "update_hilinksvc_info_key". If conversion gives null, dialogConfig
                        // stays null and no dialog is shown.
                        ApkUpgradeInfo upgradeInfo = ObjectConvertUtil.convertToGenerics(
                            bundle.getSerializable("update_hilinksvc_info_key"), ApkUpgradeInfo.class);
                        PromptDialogParams dialogConfig;
                        if (upgradeInfo == null) {
                            AppLogger.info(true, "i25", new Object[] {"hiLinkSvc upgradeInfo is null"});
                            dialogConfig = null;
                        } else {
                            String title = context.getString(R.string.gp_upgrade_dialog_find_new_version);
                            String appName = upgradeInfo.getName_();
                            String version = upgradeInfo.getVersion_();
                            String newFeatures = upgradeInfo.getNewFeatures_();
                            // The inflated view shows the name, version and new-features text. If
                            // inflate returns null, the dialog config is still built, with a null
                            // view.
                            View dialogView = View.inflate(context, R.layout.custom_dialog_new_version, null);
                            if (dialogView != null) {
                                TextView appNameView = (TextView) dialogView.findViewById(R.id.dialog_app_name);
                                TextView versionView = (TextView) dialogView.findViewById(R.id.dialog_version);
                                TextView detailView =
                                    (TextView) dialogView.findViewById(R.id.dialog_detail_new_version);
                                appNameView.setText(appName);
                                versionView.setText(version);
                                detailView.setText(newFeatures);
                            }
                            dialogConfig = AddDeviceHelper.createUpgradeDialogInfo(title, dialogView);
                        }
                        MainActivity mainActivity = mainActivityDialogHelper.mActivity;
                        // mainActivity is checked for null here before it is dereferenced.
                        if (mainActivity != null && !mainActivity.hasDestroyed && !mainActivity.isFinishing()
                            && dialogConfig != null) {
                            // The activity is read again from the helper before the listener is
                            // bound to it.
                            MainActivity activity = mainActivityDialogHelper.mActivity;
                            if (activity != null) {
                                // Confirm runs HiLinkSvcUpgradeClickListener with this context and
                                // activity; cancel gets no listener, so it only closes the dialog.
                                dialogConfig.confirmListener =
                                    new HiLinkSvcUpgradeClickListener(context, activity);
                                dialogConfig.cancelListener = null;
                                DialogHelper2.showDialog(activity, dialogConfig);
                                // The show time is stored so the isTimeExpired check can limit how
                                // often the dialog appears.
                                DataBaseApi.setInternalStorage("app_upgrade_dialogtime",
                                    String.valueOf(System.currentTimeMillis()));
                            } else {
                                AppLogger.info(true, "i25",
                                    new Object[] {"createHiLinkSvcUpgradeDialog\uff1acheck param null"});
                            }
                        }
                    }
                }
            }
        } else if ("plugin_version".equals(name)) {
            // A plugin version event only refreshes red dots, and a manual app version check
            // refreshes them through the after-login variant.
            mainActivityBaseHelper.refreshRedDots();
        } else if ("manual_check_app_version".equals(name)) {
            mainActivityBaseHelper.refreshRedDotsAfterLogin();
        } else if ("app_download_success".equals(name)) {
            // A finished app download goes straight to installation, with no dialog.
            ApkUpgradeUtils.installAppApk(context);
        } else if ("hilinksvc_download_success".equals(name)) {
            // The service package comes from the SoftwareUpgradeManager singleton; when none is
            // held, the download-success event is ignored.
            if (SoftwareUpgradeManager.getInstance().hiLinkSvcPackage != null) {
                ApkUpgradeUtils.installHiLinkSvcApk(context, SoftwareUpgradeManager.getInstance().hiLinkSvcPackage);
            }
        } else {
            AppLogger.info(true, "z25", new Object[] {"handleAppNewVersionEvent else branch no match"});
        }
    }

    /**
     * 处理第三方解绑事件
     *
     * @param event                  event
     * @param mainActivityBaseHelper mainActivityBaseHelper
     */
    public static void handleThirdEvent(EventBus.Event2 event, HomeNoticeController mainActivityBaseHelper) {
        // A null event or helper is logged. An empty name, or any name other than
        // "has_third_unbind_app", is ignored without a log.
        if (event == null) {
            AppLogger.info(true, "z25", new Object[] {"handleThirdEvent event is null"});
            return;
        }
        if (mainActivityBaseHelper == null) {
            AppLogger.info(true, "z25", new Object[] {"handleThirdEvent mainActivityBaseHelper is null"});
            return;
        }
        String name = event.name;
        if (StringUtils2.isEmptyString(name)) {
            return;
        }
        if ("has_third_unbind_app".equals(name)) {
            Intent eventIntent = event.intent;
            if (eventIntent == null) {
                return;
            }
            try {
                // The intent is wrapped in SafeIntent, and its "string_list" extra goes to
                // showThirdConnectNotice. An ArrayIndexOutOfBoundsException raised while reading
                // is logged and swallowed, so no notice is shown.
                SafeIntent intent = new SafeIntent(eventIntent);
                mainActivityBaseHelper.showThirdConnectNotice(intent.getStringArrayListExtra("string_list"));
            } catch (ArrayIndexOutOfBoundsException e) {
                AppLogger.error(true, "z25", new Object[] {"handleThirdEvent ArrayIndexOutOfBoundsException"});
            }
        }
    }

    /**
     * handleDeviceDeleted
     *
     * @param event                     event
     * @param context                   context
     * @param mainActivityBaseHelper    mainActivityBaseHelper
     */
    public static void handleDeviceDeleted(Serializable event, HomeNoticeController mainActivityBaseHelper,
        Context context) {
        // Cleanup runs in a fixed order: notify plugins, delete the cloud switch asset, update
        // Home&Mbb status, disable the shortcut, notify MeeTime, delete hub children, delete
        // related feeds, then refresh config and devices.
        AppLogger.warn(true, "z25", new Object[] {"handleDeviceDeleted ReportEventType.Mqtt.DEVICE_DELETED "});
        // 数据校验
        if (event == null) {
            // With no event payload there is nothing to clean up, so only the device config and
            // device list are refreshed.
            DeviceConfigManager.refreshDeviceConfig(false);
            mainActivityBaseHelper.refreshDevices(false);
            return;
        }
        if (mainActivityBaseHelper == null) {
            AppLogger.info(true, "z25", new Object[] {"verifyParameters mainActivityBaseHelper is null"});
            return;
        }
        if (context == null) {
            AppLogger.info(true, "z25", new Object[] {"verifyParameters context is null"});
            return;
        }
        // Only an AiLifeDeviceEntity payload drives cleanup; any other type only refreshes config
        // and devices.
        AiLifeDeviceEntity aiLifeDeviceEntity = event instanceof AiLifeDeviceEntity
            ? ((AiLifeDeviceEntity) event)
            : null;
        if (aiLifeDeviceEntity == null) {
            DeviceConfigManager.refreshDeviceConfig(false);
            mainActivityBaseHelper.refreshDevices(false);
            return;
        }
        aiLifeDeviceEntity.toString();

        // Plugins for products that support sharing are told of the deletion with a
        // "vendorDeviceId" pair. If the vendor id is missing or not a String, the notice is
        // skipped and logged.
        if (PluginConfigHelper.getInstance().isShareSupported(aiLifeDeviceEntity.getProdId())) {
            PluginNotifier pluginNotifier = PluginNotifier.getInstance();
            Object vendorDeviceId = PluginUtil.getVendorDeviceIdFromServiceProperty(aiLifeDeviceEntity);
            String vendorDeviceIdStr = vendorDeviceId instanceof String ? ((String) vendorDeviceId) : "";
            if (TextUtils.isEmpty(vendorDeviceIdStr)) {
                AppLogger.info(true, "ij5", new Object[] {"vendorDeviceId is empty"});
            } else {
                pluginNotifier.notifyDeviceEvent(
                    SharedHelpers.newJsonPair("vendorDeviceId", vendorDeviceIdStr),
                    aiLifeDeviceEntity.getDeviceId(), aiLifeDeviceEntity.getProdId(),
                    "deviceDeleted");
            }
        }

        String deviceId = aiLifeDeviceEntity.getDeviceId();
        CloudAssetManager cloudAssetManager = CloudAssetManager.getInstance();
        // asuId is the same device id; an empty one skips the cloud delete and logs an error.
        String asuId = aiLifeDeviceEntity.getDeviceId();
        if (TextUtils.isEmpty(asuId)) {
            AppLogger.error(true, CloudAssetManager.TAG, new Object[] {"deleteFromCloud device id is empty"});
        } else {
            // The deleted device's switch asset (keyed by its id) is removed from the cloud.
            AssetEntity assetEntity = new AssetEntity();
            assetEntity.setType("hldSwitch");
            assetEntity.setKey(asuId);
            assetEntity.setValue("hldSwitchOff");
            cloudAssetManager.deleteFromCloud(assetEntity, new DeleteCloudCallback(cloudAssetManager));
        }
        // 删除设备时同步智联的状态
        if (TextUtils.equals(CustCommUtil.getCountryCode(), "ZH")) {
            // The status is set to "un_bind" only when the country code equals "ZH".
            AppLogger.info(true, "z25",
                new Object[] {"handleHomeMbbDeviceUnbindEvent Home&&Mbb handleDeviceDeleted try update status: deviceId: ",
                    SecurityHelper.mask(deviceId)});
            HomeMbbDeviceControlManager.updateHomeMbbStatusForBindAndUnbindEvent(deviceId, "un_bind");
        }

        // Any home-screen shortcut for the device is disabled by id and name.
        ShortCutCreateManager.disableShortCut(context, deviceId, aiLifeDeviceEntity.getDeviceName());

        MeeTimeBinder meeTimeBinder = MeeTimeBinder.getInstance();
        // Smart speakers also get a "deleteMeeTimeDevice" request, sent with MeeTimeBinder's own
        // request callback.
        if (ProductUtils.isSmartSpeaker(aiLifeDeviceEntity)) {
            meeTimeBinder.sendRequest(
                meeTimeBinder.buildRequest("deleteMeeTimeDevice", aiLifeDeviceEntity),
                meeTimeBinder.requestCallback);
        }

        // The home's devices are read from the database. A null list returns here, so the feed
        // cleanup and the final refresh below do not run in that case.
        List<AiLifeDeviceEntity> aiLifeDeviceEntityList = AiLifeDeviceApi.getHomeHilinkDevicesFromDatabase();
        String homeId = DeviceManager.getInstance().getHomeId();
        if (aiLifeDeviceEntityList == null) {
            return;
        }
        // The first entry with the deleted device's id that passes the "107J" product check makes
        // the manager delete every device under that hub in the current home, and the loop stops.
        // Matching entries that fail the check are passed over.
        for (AiLifeDeviceEntity entity : aiLifeDeviceEntityList) {
            if (entity == null || !TextUtils.equals(deviceId, entity.getDeviceId())) {
                continue;
            }
            if (entity.getDeviceInfo() != null
                && SharedHelpers.isSameProductIdReversed(entity, "107J")) {
                DeviceManager.getInstance().deleteHubDeviceAllDevices(homeId, deviceId);
                break;
            }
        }
        List<FeedDataTable> feedDataTable = FeedDbAccess.getAllFeedData();
        if (feedDataTable != null) {
            // 删除跟设备相关的FEED信息
            for (FeedDataTable feedDataTableItem : feedDataTable) {
                // A null deviceId skips every item, so no feeds are deleted.
                if (feedDataTableItem == null || deviceId == null) {
                    continue;
                }
                String retrieveString = feedDataTableItem.getFeedData();
                if (retrieveString == null) {
                    continue;
                }
                // The feed is parsed before the match check so that its FeedInfo can be removed
                // from HomeNoticeManager.
                FeedInfo feedInfo = JsonUtil3.fromJson(retrieveString, FeedInfo.class);
                // Matching is a substring search of the raw feed JSON for the device id. Any feed
                // text that contains the id is deleted from the table and from the notice manager.
                if (retrieveString.contains(deviceId)) {
                    FeedDataTableManager.delete(feedDataTableItem);
                    HomeNoticeManager.getInstance().deleteFeedDataItem(feedInfo);
                }
            }
        }
        // Config and device list are refreshed last, after every cleanup step above has run.
        DeviceConfigManager.refreshDeviceConfig(false);
        mainActivityBaseHelper.refreshDevices(false);
    }
}
