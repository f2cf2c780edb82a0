/*
 * Turns a launch entity from a deep link or push into navigation: a device's detail page, a
 * linkage rule page, the page a push names, the message center, or router adding and management.
 * Each public entry checks the entity, reads the current home id and stored values through
 * DataBaseApi, and looks the device up in the local database. It then either jumps through
 * LiveActivityStack or hands over to an asynchronous loader that carries this handler and the
 * callback. Success reaches the BaseResultCallback as 0 and failures as a negative code with a
 * message, but several early exits return without calling it, so a caller cannot count on one
 * answer per request.
 */
package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.Device;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.WlanDeviceInfo;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.lottery.entity.MessageCenterQueryEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

import java.util.Map;

/**
 * Launcher页面处理跳转或者数据请求
 *
 */
public class LauncherDataHandler {

    /**
     * 跳转到具体设备
     *
     * @param data     LauncherDataEntit
     * @param callback 回调
     */
    public void skipToDeviceDetail(LauncherDataEntity data, BaseResultCallback callback) {
        // A null entity ends the call with no callback result.
        if (data == null) {
            return;
        }
        AppLogger.info(true, "ne3", new Object[]{"function ：handleMsg"});
        // 根据参数判断是不是跳转详情

        String action = data.getAction();
        Map<String, String> bundleMap = data.getBundleMap();
        Bundle bundle = new Bundle();
        // With no bundle map there is no device flag to look for, so the action is opened with an
        // empty bundle and reported as 0.
        if (bundleMap == null || bundleMap.isEmpty()) {
            LiveActivityStack.getInstance().jumpActivity(
                    AppContextHelper.getAppContext(), action, bundle);
            notifyResult(0, "", callback);
            return;
        }

        for (Map.Entry<String, String> entry : bundleMap.entrySet()) {
            // Every map entry except the flag goes in as a string extra; the flag only selects the
            // branch below and is never forwarded.
            if (!TextUtils.equals(entry.getKey(), "transfer_device_info_flag")) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        // 包含设备信息标记时跳转设备详情
        if (bundleMap.containsKey("transfer_device_info_flag")) {
            AppLogger.info(true, "ne3", new Object[]{"skipToDeviceDetailPage : equipment-related data acquisition"});
            // The device branch reads the entity's own deviceId and deviceType, not map entries;
            // if either is empty the call ends without a callback.
            String deviceId = data.getDeviceId();
            String deviceType = data.getDeviceType();

            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(deviceType)) {
                AppLogger.info(true, "ne3", new Object[]{"skipToDeviceDetailPage : deviceId or deviceType parameter exception"});
                return;
            }

            // Both the current home id and the user id stored under "last_id" must be present;
            // otherwise the call ends silently.
            String homeId = DataBaseApi.getCurrentHomeId();
            String userId = DataBaseApi.getInternalStorage("last_id");

            if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(userId)) {
                AppLogger.info(true, "ne3", new Object[]{"skipToDeviceDetailPage : homeId or userId is empty"});
                return;
            }

            // 设备相关数据
            AiLifeDeviceEntity deviceEntity = getDeviceFromDatabase(deviceId);
            // A device missing from the local table is reported as -4 with the shortcut message;
            // unlike handleIftttRule, there is no cloud fallback here.
            if (deviceEntity == null) {
                AppLogger.info(true, "ne3", new Object[]{"skipToDeviceDetailPage : the device does not exist in the database"});
                notifyResult(-4,
                        AppContextHelper.getStringById(R.string.shortcut_no_device_or_app_need_update), callback);
                return;
            }

            // Without device info the detail page is not opened and no result is sent.
            if (deviceEntity.getDeviceInfo() == null) {
                return;
            }
            AppLogger.info(true, "ne3", new Object[]{"skipToDeviceDetailPage : jump page"});
            // Router and repeater entities get a Device attached by prepareRouterDevice, which
            // changes deviceEntity in place before it is opened.
            if (isRouterOrRepeater(deviceEntity)) {
                prepareRouterDevice(deviceEntity);
            }
            LiveActivityStack.getInstance()
                    .finishActivitiesAbove(MainActivity.class.getName());
            AiLifeDeviceStore.instance.openDeviceDetail(deviceEntity, null);
            notifyResult(0, "", callback);
        } else {
            // Without the flag the action is opened as a page with the copied extras; for example,
            // map {id=7} opens the action with extra id=7, while {id=7,
            // transfer_device_info_flag=x} takes the device branch instead.
            LiveActivityStack.getInstance().jumpActivity(
                    AppContextHelper.getAppContext(), action, bundle);
            notifyResult(0, "", callback);
        }
    }

    /**
     * 处理联动规则跳转
     *
     * @param data     LauncherDataEntit
     * @param callback 回调
     */
    public void handleIftttRule(LauncherDataEntity data, BaseResultCallback callback) {
        // A missing entity or type is ignored; only type "iftttrule" does anything, and other
        // types return with no result.
        if (data == null || TextUtils.isEmpty(data.getType())) {
            return;
        }
        if (data.getType().equals("iftttrule")) {
            String deviceId = data.getDeviceId();
            // The conditionId field carries the linkage rule families handed to the rule page.
            String families = data.getConditionId();
            // A missing device id or families value is reported as -2 with the device data load
            // error string.
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(families)) {
                notifyResult(-2,
                        AppContextHelper.getAppContext().getString(
                                R.string.sport_health_deeplink_load_device_data_error), callback);
                return;
            }
            // No current home also gives -2, since the cloud load below needs the home id.
            String homeId = DataBaseApi.getCurrentHomeId();
            if (TextUtils.isEmpty(homeId)) {
                AppLogger.info(true, "ne3", new Object[]{"handleHilinkSportsMsg : parameter exception"});
                notifyResult(-2,
                        AppContextHelper.getAppContext().getString(
                                R.string.sport_health_deeplink_load_device_data_error), callback);
                return;
            }
            AppLogger.info(true, "ne3", new Object[]{"handleHilinkSportsMsg"});
            // 设备相关数据
            AiLifeDeviceEntity deviceEntity = getDeviceFromDatabase(deviceId);
            // A local hit opens the rule page directly and leaves the result to IftttSkipHelper;
            // on a miss the home's devices are loaded, and DeviceLoadListener receives this
            // handler, the callback, the device id and the families to carry on with.
            if (deviceEntity != null) {
                AppLogger.info(true, "ne3", new Object[]{"handleHilinkSportsMsg : device exists in the database then jump"});
                IftttSkipHelper.skipToIftttPage(families, deviceEntity, callback);
            } else {
                AppLogger.info(true, "ne3", new Object[]{"handleHilinkSportsMsg : cloud pull device information then jump"});
                // 请求云端设备信息
                DeviceCacheApiImpl.instance.loadDevices(
                        homeId, new DeviceLoadListener(this, callback, deviceId, families),
                        false);
            }
        }
    }

    /**
     * Static bridge for helper objects that hold a handler; a null handler throws
     * NullPointerException here.
     */
    public static void notifyResult(LauncherDataHandler handler, int resultCode, String mode,
            BaseResultCallback callback) {
        handler.notifyResult(resultCode, mode, callback);
    }

    /**
     * A null callback turns every report into a no-op; the third onResult argument is always null.
     */
    public final void notifyResult(int resultCode, String mode, BaseResultCallback callback) {
        if (callback != null) {
            callback.onResult(resultCode, mode, null);
        }
    }

    /**
     * Returns null when the local device table has no row for the id; nothing is fetched from the
     * cloud.
     */
    public final AiLifeDeviceEntity getDeviceFromDatabase(String deviceId) {
        AppLogger.info(true, "ne3", new Object[]{"getEntityByDeviceIdFromDatabase"});
        AiLifeDeviceEntity deviceEntity = null;

        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable != null) {
            deviceEntity = AiLifeDeviceApi.toDeviceEntity(deviceInfoTable);
            AppLogger.info(true, "ne3", new Object[]{"getEntityByDeviceIdFromDatabase : the device already exists in the database"});
        }
        return deviceEntity;
    }

    /**
     * A device without device info is never counted as a router; otherwise its type is compared
     * with two fixed codes and with the DeviceUtils repeater rule, which also takes the
     * manufacturer.
     */
    public final boolean isRouterOrRepeater(AiLifeDeviceEntity deviceEntity) {
        DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
        if (deviceInfoEntity == null) {
            return false;
        }
        String deviceType = deviceEntity.getDeviceInfo().getDeviceType();
        return "001".equals(deviceType) || "061".equals(deviceType)
                || DeviceUtils.isHuaweiRepeter(deviceType, deviceEntity.getDeviceInfo().getManu());
    }

    /**
     * Attaches a newly built Device and returns the same, now changed, entity; a null entity is
     * returned as is. The WLAN info takes the serial number as its id (left unset without device
     * info), the device name for both names, and status true.
     */
    public final AiLifeDeviceEntity prepareRouterDevice(AiLifeDeviceEntity deviceEntity) {
        AppLogger.info(true, "ne3", new Object[]{"handleRouterDevice : router device"});

        if (deviceEntity == null) {
            return deviceEntity;
        }

        // The router depends on the WLAN device info
        WlanDeviceInfo wlanDeviceInfo = new WlanDeviceInfo();
        if (deviceEntity.getDeviceInfo() != null) {
            wlanDeviceInfo.setDeviceId(deviceEntity.getDeviceInfo().getSn());
        }
        wlanDeviceInfo.setDeviceName(deviceEntity.getDeviceName());
        wlanDeviceInfo.setFriendlyName(deviceEntity.getDeviceName());
        wlanDeviceInfo.setStatus(true);

        Device hilinkDevice = new Device();
        // The device counts as local only when its id equals the stored current device id; a
        // missing stored value gives false.
        String hilinkDeviceId = DataBaseApi.getInternalStorage("current_hilink_device_id");
        if (hilinkDeviceId != null && hilinkDeviceId.equals(deviceEntity.getDeviceId())) {
            hilinkDevice.setIsLocal(true);
        } else {
            hilinkDevice.setIsLocal(false);
        }

        DeviceInfoResponseEntityModel deviceInfoResponse = new DeviceInfoResponseEntityModel();
        deviceInfoResponse.setDeviceInfo(wlanDeviceInfo);
        hilinkDevice.setDeviceInfo(deviceInfoResponse);

        // The wrapper's state is copied from the entity's status, so a stale entity status shows
        // up on the router page.
        hilinkDevice.setDeviceState(deviceEntity.getStatus());
        deviceEntity.setDevice(hilinkDevice);

        return deviceEntity;
    }

    /**
     * 跳转到推送的消息页面
     *
     * @param data     LauncherDataEntit
     * @param callback 回调
     */
    public void handlePushMessage(LauncherDataEntity data, BaseResultCallback callback) {
        // A null entity ends the call with no result.
        if (data == null) {
            return;
        }
        String pushAction = data.getAction();
        // An action naming the message center detail page stops here with no callback, before the
        // preference, feed message or any jump.
        if (pushAction != null && pushAction.contains("com.huawei.smarthome.message.activity.MessageCenterDetailActivity")) {
            // 拦截消息中心发来的消息，stop
            AppLogger.debug(true, "ne3", new Object[]{"handlePushMsg : intercept message center"});
            return;
        }
        AppLogger.info(true, "ne3", new Object[]{"function ：handlePushMsg"});

        // 标记为快应用拉起
        PreferenceUtil.putBoolean(AppContextHelper.getAppContext(), "is_fast_app_come", true);

        // A null feed manager throws NullPointerException before anything is posted.
        GlobalFeedManager feedManager = GlobalFeedManager.getInstance();
        if (feedManager == null) {
            throw new NullPointerException();
        }

        AppLogger.debug(true, "be3", new Object[]{"getDisPlayFeedData() feedData.getPriority() = ", data.getType()});
        // Message 10 is the feed handler's push case (it opens the page the push names).
        Message msg = feedManager.mHandler.obtainMessage(10);
        msg.obj = data;
        msg.sendToTarget();
        // feedData and the queued message's obj are the same entity object; feedData is set only
        // after the message is queued.
        feedManager.feedData = data;

        Map<String, String> bundleMap = data.getBundleMap();
        Bundle bundle = new Bundle();
        // Null map entries are skipped; every other key, whatever its name, becomes a string
        // extra.
        if (bundleMap != null && bundleMap.size() > 0) {
            for (Map.Entry<String, String> entry : bundleMap.entrySet()) {
                if (entry != null) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
        }

        // 设置为推送消息标记
        bundle.putBoolean("isFromPush", true);
        // Three routes by action. A device push asks DeviceController for the device's properties
        // and lets AiLifeDeviceCallback continue with this handler, and a map without deviceId
        // does nothing more yet still reports 0. The remote control service action hands the whole
        // entity to CloudServiceControl. Any other action opens as a page with the copied extras.
        if ("jumpToDeviceActivity".equals(pushAction) && bundleMap != null) {
            String deviceId = bundleMap.get("deviceId");
            if (deviceId != null) {
                DeviceController.getInstance()
                        .getDeviceProperty(false, deviceId, new AiLifeDeviceCallback(this));
            }
        } else if (TextUtils.equals(pushAction, "com.huawei.smarthome.plugin.communicate.HostRemoteControlService")
                && bundleMap != null) {
            AppLogger.info(true, "ne3", new Object[]{"jumpTo HostRemoteControlService"});
            CloudServiceControl.getInstance().handlePushData(data);
            // singleInstanceEnabled is set after the remote control route and the plain jump, but
            // not after the device route.
            LiveActivityStack.getInstance().singleInstanceEnabled = true;
        } else {
            bundle.putBoolean("vmallNativeFlag", false);
            LiveActivityStack.getInstance().jumpActivity(AppContextHelper.getAppContext(), pushAction, bundle);
            LiveActivityStack.getInstance().singleInstanceEnabled = true;
        }
        // Every path that reaches here reports 0, whether or not a page was opened.
        notifyResult(0, "", callback);
    }

    /**
     * 跳转到消息中心页面
     *
     * @param object   LauncherDataEntit
     * @param callback 回调
     */
    public static void jumpToMessageActivity(LauncherDataHandler handler, Object object,
            BaseResultCallback callback, int flags) {
        // A null handler throws before the argument is parsed.
        if (handler == null) {
            throw new NullPointerException();
        }
        Bundle bundle = new Bundle();
        MessageCenterQueryEntity queryEntity = MessageParser.parse(object);
        // An argument MessageParser cannot turn into a query is reported as -1 and opens nothing.
        if (queryEntity == null) {
            handler.notifyResult(-1, "", callback);
            return;
        }

        String className = queryEntity.getClassName();
        // Only data assistant messages carry type and subId; any other message opens its class
        // with an empty bundle.
        if (queryEntity.isDataAssistant()) {
            bundle.putString("type", queryEntity.getType());
            bundle.putString("subId", queryEntity.getSubId());
        }
        LiveActivityStack.getInstance()
                .jumpActivity(AppContextHelper.getAppContext(), className, bundle);
        handler.notifyResult(0, "", callback);
    }

    /**
     * 处理添加、管理路由
     *
     * @param data     LauncherDataEntit
     * @param callback 回调
     */
    public void handleRouterEntity(LauncherDataEntity data, BaseResultCallback callback) {
        // A null entity or an empty type ends the call with no result.
        if (data == null) {
            return;
        }
        String type = data.getType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // 根据参数判断是添加还是管理
        if (type.equals("add")) {
            AppLogger.info(true, "ne3", new Object[]{"addRouter : jumps to add page"});
            // Scan type -2 reports 0 first, then dispatches an EventBus event instead of opening
            // the scan page; -6 returns with no result; any other value goes on to the scan page.
            int type1 = DataBaseApi.getScanType();
            if (type1 == -2) {
                notifyResult(0, "", callback);
                EventBus.dispatch(new EventBus.Event2("show_other_hilink_dialog"));
                return;
            } else if (type1 == -6) {
                return;
            }
            // With no current activity the scan page is not started, yet the call still reports 0
            // below.
            if (LiveActivityStack.getInstance().getCurrentActivity() == null) {
                AppLogger.info(true, "ne3", new Object[]{"jumpToAddDeviceScanActivity : activity is null"});
            } else {
                Intent intent = new Intent(LiveActivityStack.getInstance().getCurrentActivity(),
                        AddDeviceScanActivity.class);
                intent.putExtra("from", "FROM_CHINATELCOM");
                // CLEAR_TOP with SINGLE_TOP reuses a scan page already in the task and clears the
                // pages above it, instead of stacking a second one.
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                LiveActivityStack.getInstance().getCurrentActivity().startActivity(intent);
            }
            notifyResult(0, "", callback);
        } else if (type.equals("manager")) {
            AppLogger.info(true, "ne3", new Object[]{"managerRouter : jumps to routing page"});
            // Router management needs a current home and otherwise ends with no result; with one,
            // all devices are fetched and RouterCallback, holding this handler and the callback,
            // takes over.
            String homeId = DataBaseApi.getCurrentHomeId();
            if (TextUtils.isEmpty(homeId)) {
                AppLogger.info(true, "ne3", new Object[]{"skipToRouterManagerPage : parameter exception"});
                return;
            }
            DeviceController.getInstance()
                    .getDevices(false, new RouterCallback(this, callback));
        } else {
            data.getType();
        }
    }

    /**
     * The waiting page's names for the launches it hands over: a fast app link opens its page
     * (skipToDeviceDetail), a sports link its linkage rule (handleIftttRule) and a router link the
     * router adding or management (handleRouterEntity).
     */
    public void handleFastAppMessage(LauncherDataEntity data, BaseResultCallback callback) {
        skipToDeviceDetail(data, callback);
    }

    public void handleSportsMessage(LauncherDataEntity data, BaseResultCallback callback) {
        handleIftttRule(data, callback);
    }

    public void handleRouterMessage(LauncherDataEntity data, BaseResultCallback callback) {
        handleRouterEntity(data, callback);
    }
}
