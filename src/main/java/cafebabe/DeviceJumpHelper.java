/*
 * Turns page and app jump requests from a device web page, passed in with a DeviceWebBridge, into
 * native Android navigation. Some requests are only forwarded as numbered messages to the bridge's
 * UI handler, which does the work. Others build an Intent here and start it from the bridge's
 * activity or the application context. Results are reported through the bridge's callback methods
 * using the callback name the page supplied. The class keeps one shared piece of state,
 * currentDialog, which holds the permission dialog so a later request can close it first.
 */
package cafebabe;

import app.navigation.ServiceConnector;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.SubDeviceOfflineHelpActivity;
import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;
import com.huawei.app.devicecontrol.activity.oem.OemScenarioManageActivity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.util.List;

/**
 * Stateless jump helpers with one static dialog slot; each method first validates the bridge and
 * its inputs, then either posts a handler message or starts an activity.
 */
public class DeviceJumpHelper {
    /**
     * Holds the dialog opened by the bridge sub-device branch of jumpToDeviceSubPage so that
     * dismissDialog can close it; it is shared by every caller because it is static.
     */
    public static CustomDialog currentDialog = null;

    /**
     * Does nothing unless the stored dialog is currently showing, so a dialog that was created but
     * already closed keeps its reference until the next dialog replaces it. Clearing title,
     * message and the field after dismiss drops references the dialog still holds.
     */
    public static void dismissDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog.title = null;
            currentDialog.message = null;
            currentDialog = null;
        }
    }

    /**
     * Maps a page name to a UI handler message code, or opens the calendar directly, then reports
     * the outcome to the named callback. Unknown names get code 12 and return early, so the final
     * 0 report is only reached for recognised pages.
     */
    public static void jumpToNativePage(DeviceWebBridge deviceWebBridge, String page, String callback) {
        // A null callback is rejected here, but an empty callback string is not, unlike the
        // isEmpty checks in the other methods.
        if (deviceWebBridge == null || deviceWebBridge.uiHandler == null || callback == null) {
            return;
        }
        if (TextUtils.isEmpty(page)) {
            deviceWebBridge.sendErrorCallback(12, callback);
            return;
        }
        Handler handler = deviceWebBridge.uiHandler;
        if (handler == null) {
            return;
        }
        // Each case only posts an empty message and the handler decides what to open. For example,
        // "com.huawei.smarthome.timerPage" becomes message 1 and then code 0 is reported.
        switch (page) {
            case "com.huawei.smarthome.timerPage":
                handler.sendEmptyMessage(1);
                break;
            case "com.huawei.smarthome.deviceinfoactivity":
                handler.sendEmptyMessage(18);
                break;
            case "com.huawei.smarthome.deviceNetinfoActivity":
                handler.sendEmptyMessage(20);
                break;
            case "com.huawei.smarthome.addSmartlockActivity":
                handler.sendEmptyMessage(21);
                break;
            case "com.huawei.smarthome.deviceSettingActivity":
                handler.sendEmptyMessage(22);
                break;
            case "com.huawei.smarthome.socketSettingActivity":
                handler.sendEmptyMessage(25);
                break;
            case "com.huawei.smarthome.deviceUpgradeActivity":
                handler.sendEmptyMessage(26);
                break;
            case "com.huawei.smarthome.appUpgradeActivity":
                handler.sendEmptyMessage(27);
                break;
            // The singleton's source and product id are set before message 33 is posted, so the
            // handler's code sees these values when it builds the feedback screen.
            case "com.huawei.smarthome.local.feedback.ui.FeedbackEditActivity": {
                FaqFeedbackManager feedbackManager = FaqFeedbackManager.getInstance();
                feedbackManager.mSource = "thirdDevice";
                feedbackManager.prodId = "115J";
                handler.sendEmptyMessage(33);
                break;
            }
            // Two different page names lead to the same message 34, so either spelling works from
            // the web page.
            case "com.huawei.smarthome.deviceVoiceControlActivity":
            case "com.huawei.app.devicecontrol.activity.devices.DeviceVoiceControlActivity":
                handler.sendEmptyMessage(34);
                break;
            case "com.huawei.smarthome.DeviceGroupListActivity":
                handler.sendEmptyMessage(39);
                break;
            case "com.huawei.smarthome.DeviceSettingGuideActivity":
                handler.sendEmptyMessage(40);
                break;
            case "com.huawei.smarthome.gateway.categoryManage":
                handler.sendEmptyMessage(41);
                break;
            // This is the only page in the switch that is opened here instead of through the
            // handler, so it needs the activity. A missing activity reports -1 and returns before
            // the success report.
            case "com.android.calendar": {
                BaseDeviceActivity baseDeviceActivity = deviceWebBridge.activity;
                if (baseDeviceActivity == null) {
                    Logger.error(true, "rb0", "jumpToCalendar activity is null");
                    deviceWebBridge.sendErrorCallback(-1, callback);
                    return;
                } else {
                    // Open the calendar at the current time
                    Uri.Builder uriBuilder = CalendarContract.CONTENT_URI.buildUpon();
                    uriBuilder.appendPath("time");
                    // The appended id is the current epoch time in milliseconds, which becomes the
                    // last path segment after "time" in the calendar content URI.
                    ContentUris.appendId(uriBuilder, System.currentTimeMillis());
                    Intent calendarIntent = new Intent("android.intent.action.VIEW").setData(uriBuilder.build());
                    // The start goes through SafeActivityStarter instead of a direct
                    // startActivity; code 0 is still reported afterwards without checking whether
                    // a calendar app handled it.
                    SafeActivityStarter.instance.startActivitySafely(baseDeviceActivity, calendarIntent);
                }
                break;
            }
            // Returning here, instead of breaking, skips the success report below, so the caller
            // receives only code 12.
            default:
                deviceWebBridge.sendErrorCallback(12, callback);
                return;
        }
        deviceWebBridge.sendErrorCallback(0, callback);
    }

    /**
     * Accepts exactly one dialog page name. When it matches, message 2 is posted and code 0 is
     * reported; any other name, or a missing handler, gets code 12.
     */
    public static void jumpToDeviceDialogActivity(DeviceWebBridge deviceWebBridge, String page, String callback) {
        if (deviceWebBridge == null || TextUtils.isEmpty(callback)) {
            Logger.info(true, "rb0", "jumpToDeviceDialogActivity return");
        } else if (deviceWebBridge.uiHandler == null || !TextUtils.equals(page, "com.huawei.smarthome.delayDig")) {
            deviceWebBridge.sendErrorCallback(12, callback);
        } else {
            deviceWebBridge.uiHandler.sendEmptyMessage(2);
            deviceWebBridge.sendErrorCallback(0, callback);
        }
    }

    /**
     * Opens the scenario management screen for one device, passing deviceId as an extra. A gone
     * activity or empty callback only logs; an empty deviceId reports 12.
     */
    public static void jumpToOemScenarioManageActivity(DeviceWebBridge deviceWebBridge, String deviceId, String callback) {
        if (deviceWebBridge == null || deviceWebBridge.isActivityGone() || TextUtils.isEmpty(callback)) {
            Logger.info(true, "rb0", "jumpToOemScenarioManageActivity return");
        } else if (TextUtils.isEmpty(deviceId)) {
            Logger.info(true, "rb0", "jumpToOemScenarioManageActivity deviceId == null");
            deviceWebBridge.sendErrorCallback(12, callback);
        } else {
            BaseActivity baseActivity = deviceWebBridge.activity;
            Intent intent = new Intent();
            // The target class is addressed by name within the bridge activity's package, so the
            // activity must be declared in this app.
            intent.setClassName(baseActivity, OemScenarioManageActivity.class.getName());
            intent.putExtra("deviceId", deviceId);
            baseActivity.startActivity(intent);
        }
    }

    /**
     * Same checks as the scenario variant, but it starts the device management screen and also
     * passes roomName.
     */
    public static void jumpToOemDeviceManageActivity(DeviceWebBridge deviceWebBridge, String deviceId, String roomName, String callback) {
        if (deviceWebBridge == null || deviceWebBridge.isActivityGone() || TextUtils.isEmpty(callback)) {
            Logger.info(true, "rb0", "jumpToOemDeviceManageActivity return");
        } else if (TextUtils.isEmpty(deviceId)) {
            Logger.info(true, "rb0", "jumpToOemDeviceManageActivity deviceId == null");
            deviceWebBridge.sendErrorCallback(12, callback);
        } else {
            BaseActivity baseActivity = deviceWebBridge.activity;
            Intent intent = new Intent();
            intent.setClassName(baseActivity, OemDeviceManageActivity.class.getName());
            intent.putExtra("deviceId", deviceId);
            // roomName is not validated, so a null or empty room name is passed through unchanged.
            intent.putExtra("roomName", roomName);
            baseActivity.startActivity(intent);
        }
    }

    /**
     * Opens the sub-device offline help screen with the device looked up by id and a hotline
     * extra; the hotline may be empty because only deviceId is checked.
     */
    public static void jumpToOfflineHelpActivity(DeviceWebBridge deviceWebBridge, String deviceId, String hotline, String callback) {
        if (deviceWebBridge == null || deviceWebBridge.isActivityGone() || TextUtils.isEmpty(callback)) {
            Logger.info(true, "rb0", "jumpToOfflineHelpActivity return");
        } else if (TextUtils.isEmpty(deviceId)) {
            Logger.info(true, "rb0", "jumpToOfflineHelpActivity deviceId == null");
            deviceWebBridge.sendErrorCallback(12, callback);
        } else {
            BaseDeviceActivity baseDeviceActivity = deviceWebBridge.activity;
            if (baseDeviceActivity == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(baseDeviceActivity, SubDeviceOfflineHelpActivity.class.getName());
            // The device object is fetched through DeviceJsBridge2 using the bridge activity as
            // context; whatever it returns, including null, goes into the extra unchanged.
            intent.putExtra("otherDevice", DeviceJsBridge2.getAiLifeDevice(baseDeviceActivity, deviceId));
            intent.putExtra("hotline", hotline);
            baseDeviceActivity.startActivity(intent);
        }
    }

    /**
     * Starts the same offline help screen as jumpToOfflineHelpActivity but with a helpMessage
     * extra in place of a hotline.
     */
    public static void jumpToSelfOfflineHelpActivity(DeviceWebBridge deviceWebBridge, String deviceId, String helpMessage, String callback) {
        if (deviceWebBridge == null || deviceWebBridge.isActivityGone() || TextUtils.isEmpty(callback)) {
            Logger.info(true, "rb0", "jumpToSelfOfflineHelpActivity return");
        } else if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(helpMessage)) {
            Logger.info(true, "rb0", "jumpToSelfOfflineHelpActivity deviceId or message error");
            deviceWebBridge.sendErrorCallback(12, callback);
        } else {
            BaseDeviceActivity baseDeviceActivity = deviceWebBridge.activity;
            if (baseDeviceActivity == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(baseDeviceActivity, SubDeviceOfflineHelpActivity.class.getName());
            intent.putExtra("otherDevice", DeviceJsBridge2.getAiLifeDevice(baseDeviceActivity, deviceId));
            intent.putExtra("helpMessage", helpMessage);
            baseDeviceActivity.startActivity(intent);
        }
    }

    /**
     * Passes a wallet request to the UI handler as message 37. An empty operation or pass type
     * reports -1. A missing bridge, handler or callback only logs, because no callback can be
     * answered then.
     */
    public static void jumpToWalletApp(DeviceWebBridge deviceWebBridge, String operationType, String passType, String callback) {
        if (deviceWebBridge == null || deviceWebBridge.uiHandler == null || TextUtils.isEmpty(callback)) {
            Logger.info(true, "rb0", "jumpToWalletApp resultCallback is empty");
        } else if (TextUtils.isEmpty(operationType) || TextUtils.isEmpty(passType)) {
            deviceWebBridge.sendErrorCallback(-1, callback);
            Logger.info(true, "rb0", "jumpToWalletApp operationType or passType is empty");
        } else {
            // The callback name goes into the JSON payload with the other two fields, so whoever
            // handles message 37 can answer the web page later; nothing is reported from here on
            // success.
            JSONObject walletParams = SharedHelpers.newJsonFourKeys("operationType", operationType, "passType", passType);
            walletParams.put("resultCallback", callback);
            Message message = Message.obtain();
            message.obj = walletParams;
            // Message.obtain reuses a pooled message; what and obj must be set before sendMessage
            // hands it to the handler.
            message.what = 37;
            deviceWebBridge.uiHandler.sendMessage(message);
        }
    }

    /**
     * Launches another installed app by package name. An empty name reports 12, a failed signature
     * check reports -1 through callbackResult, and a package with no launch intent reports -1.
     */
    public static void launchApp(DeviceWebBridge deviceWebBridge, String packageName, String callback) {
        if (deviceWebBridge != null && !TextUtils.isEmpty(callback)) {
            if (TextUtils.isEmpty(packageName)) {
                deviceWebBridge.sendErrorCallback(12, callback);
            } else if (!AppInstallChecker.getInstance().checkSignature(packageName)) {
                Logger.info(true, "rb0", "signature is fault");
                deviceWebBridge.callbackResult(-1, callback);
            } else {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, which is what the else branch below covers.
                Intent launchIntentForPackage = AppContextHelper.getAppContext().getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntentForPackage != null) {
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    launchIntentForPackage.addFlags(270532608);
                    launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
                    launchIntentForPackage.setAction("android.intent.action.MAIN");
                    // Started from the application context rather than an activity, which is why
                    // the flags added above include the new-task flag.
                    SafeActivityStarter.instance.startActivitySafely(AppContextHelper.getAppContext(), launchIntentForPackage);
                    // Code 0 means the start was requested; it does not confirm that the other app
                    // came to the front.
                    deviceWebBridge.sendErrorCallback(0, callback);
                } else {
                    deviceWebBridge.sendErrorCallback(-1, callback);
                }
            }
        }
    }

    /**
     * Opens device sub-pages that all need the bridge's current device. A null bridge, a gone
     * activity or an empty page returns with no callback; an unknown page reports 12.
     */
    public static void jumpToDeviceSubPage(DeviceWebBridge deviceWebBridge, String page, String callback) {
        // The tag is read once and reused by the logging in the cases below.
        String tag = DevicePageJumper.getTag();
        if (deviceWebBridge != null && !deviceWebBridge.isActivityGone() && !TextUtils.isEmpty(page)) {
            BaseDeviceActivity baseDeviceActivity = deviceWebBridge.activity;
            if (baseDeviceActivity == null) {
                return;
            }
            switch (page) {
                case "AddBridgeSubclassDeviceList": {
                    HiLinkDeviceEntity hiLinkDeviceEntity = baseDeviceActivity.deviceEntity;
                    if (hiLinkDeviceEntity == null) {
                        break;
                    }
                    // Home info is read using the stored "last_id" and the device's home id, then
                    // converted into an entity whose role decides whether adding is allowed.
                    HomeInfoEntity entity = HomeManageUtils.toEntity(HomeDataBaseApi.getHomeInfo(DataBaseApi.getInternalStorage("last_id"), hiLinkDeviceEntity.getHomeId()));
                    // A null entity is treated like a family member, so if the home cannot be
                    // found the dialog is shown instead of the add screen.
                    if (entity == null || TextUtils.equals(entity.getRole(), "family")) {
                        // Family members may not add bridge sub devices
                        dismissDialog();
                        CustomDialog.Builder builder = new CustomDialog.Builder(baseDeviceActivity);
                        builder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
                        builder.cancelable = false;
                        builder.message = baseDeviceActivity.getResources().getString(R.string.member_family_no_this_operation);
                        builder.setPositiveButton(R.string.user_permission_know, new PermissionKnowClickListener());
                        CustomDialog dialog = builder.create();
                        currentDialog = dialog;
                        dialog.show();
                        break;
                    }
                    Bundle bundle = new Bundle();
                    // The device entity is put into the bundle as a Serializable object, while the
                    // bridge detail case below sends it as a JSON string.
                    bundle.putSerializable("sendBridgeDeviceInfoKey", baseDeviceActivity.deviceEntity);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClassName(baseDeviceActivity, "com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeSubclassDeviceListActivity");
                    baseDeviceActivity.startActivity(intent);
                    break;
                }
                case "DeviceBridgeDetail": {
                    AiLifeDeviceEntity aiLifeDeviceEntity = baseDeviceActivity.deviceEntity;
                    if (aiLifeDeviceEntity == null) {
                        Logger.info(true, tag, "jumpToDeviceBridgeDetailActivity parameter is null");
                        break;
                    }
                    Bundle detailBundle = new Bundle();
                    // The entity travels as a JSON string under "transfer_device_info_flag", the
                    // same key jumpToH5Device uses for the device pages it opens.
                    detailBundle.putString("transfer_device_info_flag", JSON.toJSONString(aiLifeDeviceEntity));
                    Intent detailIntent = new Intent();
                    detailIntent.putExtras(detailBundle);
                    detailIntent.setClassName(baseDeviceActivity, "com.huawei.app.devicecontrol.activity.devices.DeviceBridgeDetailActivity");
                    baseDeviceActivity.startActivity(detailIntent);
                    break;
                }
                case "IftttList": {
                    HiLinkDeviceEntity hiLinkDeviceEntity = baseDeviceActivity.deviceEntity;
                    if (hiLinkDeviceEntity == null) {
                        break;
                    }
                    // Only product id, name, device id and device type are copied from the entity
                    // into the info object handed to HiScenario.
                    HiLinkDeviceInfo hiLinkDeviceInfo = new HiLinkDeviceInfo();
                    hiLinkDeviceInfo.setProductId(hiLinkDeviceEntity.getProdId());
                    hiLinkDeviceInfo.setDeviceName(hiLinkDeviceEntity.getDeviceName());
                    hiLinkDeviceInfo.setDeviceId(hiLinkDeviceEntity.getDeviceId());
                    hiLinkDeviceInfo.setDeviceType(hiLinkDeviceEntity.getDeviceType());
                    // The jumper info is tagged with the DEEP_LINK source before
                    // HiScenario.INSTANCE opens the device scene page.
                    JumperInfo jumperInfo = new JumperInfo(JumpSource.DEEP_LINK, hiLinkDeviceInfo);

                    HiScenario direct = HiScenario.INSTANCE;
                    direct.jumpDeviceScenePage(baseDeviceActivity, jumperInfo);
                    break;
                }
                case "IftttDeviceLogList": {
                    AiLifeDeviceEntity logDeviceEntity = baseDeviceActivity.deviceEntity;
                    if (logDeviceEntity == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("send_hilink_device_entity_key", logDeviceEntity);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClassName(baseDeviceActivity, "com.huawei.smarthome.ifttt.activity.IftttDeviceLogListActivity");
                    // Of the branches in this method that call startActivity directly, only this
                    // one catches ActivityNotFoundException, so a missing log screen is logged
                    // instead of thrown.
                    try {
                        baseDeviceActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Logger.error(true, tag, "jumpToIftttDeviceLogListActivity ActivityNotFoundException");
                    }
                    break;
                }
                // These two cases hand the activity, the device entity and the callback to jumpers
                // held by DevicePageJumper, which decide what to open.
                case "ifttt_ihorn":
                    DevicePageJumper.hornIftttJumper.open(baseDeviceActivity, baseDeviceActivity.deviceEntity, callback);
                    break;
                case "ifttt_log_ihorn":
                    DevicePageJumper.hornIftttLogJumper.open(baseDeviceActivity, baseDeviceActivity.deviceEntity, callback);
                    break;
                case "RecordVoiceActivity": {
                    HiLinkDeviceEntity hiLinkDeviceEntity = baseDeviceActivity.deviceEntity;
                    Logger.info(true, tag, "jumpToVoiceActivity");
                    // The callback is checked again here, so this page is not opened when no
                    // callback name was supplied.
                    if (hiLinkDeviceEntity == null || TextUtils.isEmpty(callback)) {
                        Logger.info(true, "om", "jumpToVoiceActivity param error");
                        break;
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", hiLinkDeviceEntity.getDeviceId());
                    bundle.putString("from_Page_Type", "webView");
                    intent.putExtras(bundle);
                    // The class name is combined with the activity's own package name, so the
                    // voice screen must be part of this app.
                    intent.setClassName(baseDeviceActivity.getPackageName(), "com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity");
                    baseDeviceActivity.startActivity(intent);
                    break;
                }
                case "HornWarningIftttList":
                    DevicePageJumper.hornIftttJumper.openWarningList(baseDeviceActivity, baseDeviceActivity.deviceEntity);
                    break;
                // Only unknown page names reach this callback; the known cases report nothing to
                // the web page from this method.
                default:
                    deviceWebBridge.sendErrorCallback(12, callback);
                    break;
            }
        }
    }

    /**
     * Opens one bridge sub-device chosen by its index in the bridge's deviceList. Bad input
     * reports 12, an offline device gets the offline screen, and otherwise the page class resolved
     * for the device type is started.
     */
    public static void jumpToH5Device(DeviceWebBridge deviceWebBridge, int index, String callback) {
        if (deviceWebBridge == null || deviceWebBridge.isActivityGone()) {
            return;
        }
        List<AiLifeDeviceEntity> subDeviceList = deviceWebBridge.deviceList;
        if (subDeviceList == null) {
            deviceWebBridge.sendErrorCallback(12, callback);
            Logger.info(true, "rb0", "jumpToH5Device() bridgeSubDeviceList == null");
            return;
        }
        // Index must lie in 0 to size-1; with three sub-devices, indexes 0, 1 and 2 pass while 3
        // or -1 report 12.
        if (index < 0 || index >= subDeviceList.size()) {
            deviceWebBridge.sendErrorCallback(12, callback);
            Logger.info(true, "rb0", "jumpToH5Device() is wrong");
            return;
        }
        AiLifeDeviceEntity entity = subDeviceList.get(index);
        if (entity == null || entity.getDeviceInfo() == null) {
            deviceWebBridge.sendErrorCallback(12, callback);
            Logger.info(true, "rb0", "jumpToH5Device() is wrong");
            return;
        }
        BaseDeviceActivity baseDeviceActivity = deviceWebBridge.activity;
        if (baseDeviceActivity == null) {
            return;
        }
        String status = entity.getStatus();
        // An empty status counts as offline, and the match ignores case, so "OFFLINE" also
        // qualifies. The offline screen is skipped when DeviceJumpHelper2 says offline help should
        // be shown.
        if ((TextUtils.isEmpty(status) || "offline".equalsIgnoreCase(status))
                && !DeviceJumpHelper2.INSTANCE.isShouldShowOfflineHelp(entity)) {
            Intent offlineIntent = new Intent();
            offlineIntent.setClassName(baseDeviceActivity.getPackageName(), "com.huawei.smarthome.activity.DeviceOfflineActivity");
            offlineIntent.putExtra("otherDevice", entity);
            offlineIntent.setFlags(268435456);
            baseDeviceActivity.startActivity(offlineIntent);
            return;
        }
        // When DeviceJumpHelper2 reports that a profile download is needed, the method returns
        // without opening any page and without a callback.
        if (DeviceJumpHelper2.INSTANCE.isNeedDownloadProfile(entity)) {
            return;
        }
        // The page class is resolved from the device type together with the entity; a null class
        // means no page is started and nothing is reported.
        Class<?> activityClass = DevicePageResolver.getActivityClass(entity.getDeviceInfo().getDeviceType(), entity);
        if (activityClass != null) {
            Intent deviceIntent = new Intent();
            deviceIntent.setClass(baseDeviceActivity, activityClass);
            deviceIntent.putExtra("transfer_device_info_flag", JSON.toJSONString(entity));
            deviceIntent.putExtra("isClick", true);
            deviceIntent.setFlags(268435456);
            baseDeviceActivity.startActivity(deviceIntent);
        }
    }

    /**
     * Opens a product detail page whose address is the configured domain property with productPath
     * appended; nothing happens for an empty path or a gone activity.
     */
    public static void jumpToVmallDetail(DeviceWebBridge deviceWebBridge, String productPath) {
        if (deviceWebBridge != null && !deviceWebBridge.isActivityGone() && !TextUtils.isEmpty(productPath)) {
            JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(deviceWebBridge.activity, DomainConfig.getInstance().getProperty("domain_ailife_murl_vmall").concat(productPath));
        }
    }

    /**
     * Packs the share URL, the user flag, a fixed jump flag and the current device id into an
     * Intent and posts it to the UI handler as message 38, which starts the share screen.
     */
    public static void jumpToShareActivity(DeviceWebBridge deviceWebBridge, String url, boolean showUser, String callback) {
        SecurityHelper.maskSensitive(url);
        if (!TextUtils.isEmpty(callback) && deviceWebBridge != null) {
            if (TextUtils.isEmpty(url)) {
                Logger.error(true, "rb0", "jumpToShareActivity fail, url is null");
                deviceWebBridge.sendErrorCallback(12, callback);
            } else if (deviceWebBridge.uiHandler == null || deviceWebBridge.activity == null) {
                Logger.error(true, "rb0", "jumpToShareActivity fail, manager is invalid");
                deviceWebBridge.sendErrorCallback(-1, callback);
            } else {
                Intent intent = new Intent();
                intent.putExtra("share_web_view_url", url);
                intent.putExtra("show_user", showUser);
                intent.putExtra("jump_Flag", "jumpFromWifi");
                intent.putExtra("deviceId", deviceWebBridge.activity.getCurrentDeviceId());
                // The Intent is only carried as the message object; no target class is set here,
                // so the handler must choose the screen.
                Message message = Message.obtain();
                message.what = 38;
                message.obj = intent;
                deviceWebBridge.uiHandler.sendMessage(message);
            }
        } else {
            Logger.error(true, "rb0", "jumpToShareActivity fail, resultCallback is null or manager is null");
        }
    }

    /**
     * Starts an ability by bundle name and ability name with install-on-demand enabled, from the
     * application context. Missing names only log, and any of the four caught exceptions is logged
     * and swallowed.
     */
    public static void jumpToFa(String bundleName, String abilityName, String extendParams) {
        if (TextUtils.isEmpty(bundleName) || TextUtils.isEmpty(abilityName)) {
            Logger.info(true, "rb0", "jump to FA fail, bundle abilityName name is null.");
            return;
        }

        // SharedHelpers.logNewIntent logs the bundle and ability names and also returns the fresh
        // Intent that is filled in below.
        Intent intent = SharedHelpers.logNewIntent(true, "rb0", new Object[]{"jump to FA, bundleName: ", bundleName, ", ability name: ", abilityName});
        intent.setComponent(new ComponentName(bundleName, abilityName));
        intent.setFlags(268435456);
        // extendParams is added only when it is non-empty, so the started ability sees no
        // "extendParas" extra at all in the empty case.
        intent.putExtra("ohos.extra.param.key.INSTALL_ON_DEMAND", true);
        if (!TextUtils.isEmpty(extendParams)) {
            intent.putExtra("extendParas", extendParams);
        }

        // Nothing is reported back to the caller: success and every caught failure end the same
        // way apart from the log line.
        try {
            Logger.debug(true, "rb0", "AbilityUtils.startAbility");
            Context context = AppContextHelper.getAppContext();

            ServiceConnector.INSTANCE.startAbility(context, intent);
        } catch (SecurityException e) {
            Logger.error(true, "rb0", "SecurityException");
        } catch (ActivityNotFoundException e) {
            Logger.error(true, "rb0", "ActivityNotFoundException");
        } catch (IllegalStateException e) {
            Logger.error(true, "rb0", "IllegalStateException");
        } catch (IllegalArgumentException e) {
            Logger.error(true, "rb0", "IllegalArgumentException");
        }
    }
}
