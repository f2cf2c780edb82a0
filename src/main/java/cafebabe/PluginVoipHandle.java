/*
 * Delivers an incoming VoIP call or alarm push to the device's installed plugin, and creates cloud
 * rules that make such pushes happen. processPluginData checks the phone-state permission and that
 * a plugin is installed, builds a JSON parameter object from the push payload and device entity,
 * then either binds the plugin's remote service through pullVoipPage or posts a call notification
 * through sendNotificationMessage. sendNotificationMessage stores the NotificationManager and
 * PendingIntent it uses in fields, and cancelNotification reads them, so cancelling does nothing
 * until a notification has been sent. The static rule builders turn the device profile's call push
 * rules, or a list of rule numbers, into RuleInfo objects and post them to the cloud rule-manager
 * endpoint. Naming and counting helpers such as getPushCount and StringUtils2.buildRuleName keep
 * rule names the same across building, filtering and versioning.
 */
package cafebabe;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CallPushRule;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.rule.ClickAction;
import com.huawei.hilink.framework.kit.entity.rule.ContentTemplate;
import com.huawei.hilink.framework.kit.entity.rule.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.rule.LimitInfo;
import com.huawei.hilink.framework.kit.entity.rule.ParameterJsonObject;
import com.huawei.hilink.framework.kit.entity.rule.PushInfo;
import com.huawei.hilink.framework.kit.entity.rule.StrategyEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.Action;
import com.huawei.smarthome.common.entity.entity.model.rule.Condition;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.plugin.communicate.PluginVoipNotificationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * 插件 VoIP 呼叫处理
 */
public class PluginVoipHandle {
    /**
     * Monitor for the double-checked locking in getInstance; it is held only while the first
     * instance is created.
     */
    public static final Object lock = new Object();

    /**
     * Must stay volatile: double-checked locking needs it so that a thread reading a non-null
     * value also sees a fully constructed object.
     */
    public static volatile PluginVoipHandle mInstance;

    /**
     * Handler bound to the main thread's looper, created with each instance.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Last PendingIntent built by sendNotificationMessage; stays null until the first notification
     * is posted, and cancelNotification cancels it.
     */
    public PendingIntent pendingIntent;

    /**
     * Assigned on each sendNotificationMessage call that gets past its checks, not in the
     * constructor.
     */
    public NotificationManager notificationManager; // 通知服务管理

    /**
     * Post-incremented on each notify, so every notification gets its own id and none replaces an
     * earlier one: the first uses 0, the next 1.
     */
    public int notificationId = 0; // 通知 Id ，自增，直到关闭程序

    /**
     * Only logs; every field keeps its declared default.
     */
    public PluginVoipHandle() {
        AppLogger.warn(true, TAG, "PluginVoipHandle constructor");
    }

    /**
     * 获取 PluginVoipHandle 的单例实例
     *
     * @return 返回 PluginVoipHandle 的实例
     */
    public static PluginVoipHandle getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (lock) {
                if (mInstance == null) {
                    mInstance = new PluginVoipHandle();
                }
            }
        }
        return mInstance;
    }

    public int callCount;

    /**
     * How the device of a call is looked up when the local database lacks it (3: loaded for the
     * current home).
     */
    public int deviceQueryMode;

    /**
     * processPluginData 并处理插件通话数据。
     *
     * @param hasAlarm         是否带有告警
     * @param vendorDeviceId   a String parameter 表示厂商设备 ID 。
     * @param pluginJsonObject a JSONObject parameter 表示插件 JSON 对象。
     * @param deviceInfoTable  a DeviceInfoTable parameter 表示设备信息表对象。
     */
    public final void processPluginData(final boolean hasAlarm, String vendorDeviceId, JSONObject pluginJsonObject,
        DeviceInfoTable deviceInfoTable) {
        // The call is dropped unless both the caller's vendorDeviceId and the payload's devSn are
        // non-empty.
        String deviceId = pluginJsonObject.getString("devSn");
        if (TextUtils.isEmpty(vendorDeviceId) || TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "deviceId or vendorDeviceId is empty");
            return;
        }

        AppPermissionManager permissionManager = AppPermissionManager.getInstance();
        Context context = AppContextHelper.getAppContext();
        boolean hasPhoneStatePermission;
        // A null application context counts as a missing permission, just like a denied one.
        if (context == null
            || !permissionManager.hasPermissions(context, new String[] {"android.permission.READ_PHONE_STATE"})) {
            hasPhoneStatePermission = false;
        } else {
            AppLogger.info(true, AppPermissionManager.TAG, "phone state permission is granted");
            hasPhoneStatePermission = true;
        }
        // Without READ_PHONE_STATE the call is not delivered: the permission is requested from the
        // top activity with request code 0 and the method returns, and nothing here resumes the
        // call afterwards. With no top activity, nothing is requested at all.
        if (!hasPhoneStatePermission) {
            AppLogger.info(true, TAG, "no phone state permission");
            AppLogger.info(true, TAG, "no phone state permission");
            Activity currentActivity = AppContextHelper.topActivity;
            if (currentActivity == null) {
                AppLogger.warn(true, TAG, "activity is null");
                return;
            }
            ActivityCompat.requestPermissions(currentActivity, new String[] {"android.permission.READ_PHONE_STATE"},
                0);
            return;
        }

        // 检查产品 ID 是否为空，如果为空则记录日志并返回
        String productId = deviceInfoTable.getProductId();
        // The product id keys the installed-plugin lookup below, so an empty id ends processing
        // before any plugin work.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, " processPluginData productId isEmpty");
            return;
        }

        // 根据产品 ID 获取插件
        AppLogger.info(true, TAG, "processPluginData getAppVirtualSamePluginInfoTable");
        PluginInfoTable appPluginInfo = AppPluginManager.getInstalledAppVirtualPluginInfo(productId);
        // No installed plugin: a toast is shown if the plugin is already downloading, otherwise
        // the download dialog activity is opened with both the caller's hasAlarm and an isAlarm
        // flag set when voipMsg contains "alarmType". The call itself is not delivered in either
        // case.
        if (appPluginInfo == null) {
            AiLifeDeviceEntity mbbDevice = DeviceGroupChecker.getHiLinkDeviceEntity(deviceInfoTable);
            if (MbbDeviceChecker.isDownloading(mbbDevice)) {
                ToastUtil.show(AppContextHelper.getAppContext(),
                    R.string.IDS_device_control_replugin_is_downloading);
            } else {
                String voipMsg = pluginJsonObject.getString("voipMsg");
                boolean isAlarm = voipMsg != null && voipMsg.contains("alarmType");

                AppLogger.info(true, TAG, "plugin not installed,skip to download plugin");
                PluginUtil.skipToDownloadPlugin(mbbDevice,
                    "com.huawei.smarthome.activity.PluginDownloadDialogActivity", hasAlarm, isAlarm);
            }
            return;
        }

        // 根据设备信息获取 AI 生活设备实体
        String deviceInfoString = deviceInfoTable.getDeviceInfo();
        AiLifeDeviceEntity hiLinkDeviceEntity = null;
        // The entity is parsed from the stored JSON device info; empty info leaves it null, which
        // stops processing further down, after the plugin view data has been initialised.
        if (!TextUtils.isEmpty(deviceInfoString)) {
            hiLinkDeviceEntity = JsonUtil3.parseObject(deviceInfoString, AiLifeDeviceEntity.class);
        }
        PluginUtil.initPluginHiViewData(appPluginInfo, hiLinkDeviceEntity, "voIpPlugin");

        String pluginPkg = appPluginInfo.getPackageName();
        // The package name is needed both to bind the plugin service and to fill the access-id
        // map.
        if (TextUtils.isEmpty(pluginPkg)) {
            AppLogger.warn(true, TAG, " voipCall pluginPkg isEmpty");
            AppLogger.info(true, TAG, -1, " voipCall pluginPkg isEmpty");
            return;
        }

        JSONObject paramJson = new JSONObject();
        // Every field added below comes from the entity, so a null entity ends processing here.
        if (hiLinkDeviceEntity == null) {
            AppLogger.warn(true, TAG, " hiLinkDeviceEntity is null");
            return;
        }
        // Device type "099" gets the "call" function with vendorDeviceId and alarmId keys. Every
        // other type gets "voipCall" with devSn, plus pushMsg and voipMsg, each added only when
        // non-empty. Both forms take the device serial from the payload's devSn.
        if (TextUtils.equals(hiLinkDeviceEntity.getDeviceType(), "099")) {
            paramJson.put("functionName", "call");
            paramJson.put("vendorDeviceId", pluginJsonObject.getString("devSn"));
            paramJson.put("alarmId", pluginJsonObject.getString("alarmId"));
        } else {
            paramJson.put("functionName", "voipCall");
            paramJson.put("devSn", pluginJsonObject.getString("devSn"));
            String pushMsg = pluginJsonObject.getString("pushMsg");
            if (!TextUtils.isEmpty(pushMsg)) {
                paramJson.put("pushMsg", pushMsg);
            }
            String voipMsg = pluginJsonObject.getString("voipMsg");
            if (!TextUtils.isEmpty(voipMsg)) {
                paramJson.put("voipMsg", voipMsg);
            }
        }
        // devName is optional in the parameters, but deviceName is also formatted into the
        // notification title below even when it is empty.
        String deviceName = hiLinkDeviceEntity.getDeviceName();
        if (!TextUtils.isEmpty(deviceName)) {
            paramJson.put("devName", deviceName);
        }
        String hiLinkDeviceEntityDeviceId = hiLinkDeviceEntity.getDeviceId();
        paramJson.put("devId", hiLinkDeviceEntityDeviceId);
        // The access id is derived from the entity's device id, and the app-wide plugin map
        // records which plugin package serves it; the map entry is skipped when the map is null.
        String accessId = PluginUtil.getAccessId(hiLinkDeviceEntityDeviceId);
        paramJson.put("accessId", accessId);
        AppContextHelper appContextHelper = AppContextHelper.getInstance();
        if (appContextHelper.getPlugins() != null) {
            appContextHelper.getPlugins().put(accessId, pluginPkg);
        }

        // The parameter JSON is masked before logging.
        AppLogger.info(true, TAG, " voipCall paramJsonString = ", LogMasker.mask(paramJson.toString()));
        // Reports operate 1002 with push number 0 before the call is delivered by either path.
        reportPushMsgEvent(1002, 0);

        String voipMsg = pluginJsonObject.getString("voipMsg");
        boolean isAlarm = voipMsg != null && voipMsg.contains("alarmType");
        String binderAction = appPluginInfo.getBinderAction();

        // On API 29 and above without overlay permission, the plugin page is opened directly only
        // while MainActivity is alive and the app is in the foreground. Otherwise a notification
        // is posted, and tapping it starts PluginVoipNotificationService with jump key 1001. Below
        // API 29, or when overlays are allowed, the page is always pulled.
        if (Build.VERSION.SDK_INT >= 29
            && !Settings.canDrawOverlays(AppContextHelper.getAppContext())) {
            if (LiveActivityStack.getInstance()
                .getActivityInstance("com.huawei.smarthome.activity.MainActivity") != null
                && !AppContextHelper.getInstance().isBackground) {
                AppLogger.info(true, TAG, "android 10 voipCall : pull voip page");
                pullVoipPage(pluginPkg, binderAction, paramJson);
            } else {
                String title;
                String message;
                AppLogger.info(true, TAG, "android 10 voipCall : send notification");
                AppLogger.info(true, TAG, "android 10 voipCall : send notification");
                Intent intent = new Intent(AppContextHelper.getAppContext(), PluginVoipNotificationService.class);
                intent.putExtra("voipCallNotificationJumpKey", 1001);
                // Alarm pushes, those whose voipMsg contains "alarmType", use the camera message
                // strings; other pushes use the VoIP call strings. Each title has the device name
                // formatted in.
                if (isAlarm) {
                    title = AppContextHelper.getFormattedString(R.string.push_camera_message_notification_title,
                        deviceName);
                    message = AppContextHelper.getStringById(
                        R.string.push_camera_message_notification_open_system_alert_window_tips);
                } else {
                    title = AppContextHelper.getFormattedString(R.string.push_camera_voip_notification_title,
                        deviceName);
                    message = AppContextHelper.getStringById(
                        R.string.push_camera_voip_notification_open_system_alert_window_tips);
                }
                sendNotificationMessage(intent, title, message);
            }
        } else {
            AppLogger.info(true, TAG, " voipCall : pull voip page");
            pullVoipPage(pluginPkg, binderAction, paramJson);
        }
    }

    /**
     * 发送通知消息。
     *
     * @param intent  表示要传递的意图对象。
     * @param title   表示通知的标题。
     * @param message 表示通知的内容。
     */
    public void sendNotificationMessage(Intent intent, String title, String message) {
        // A null intent or an empty title or message posts nothing.
        if (intent == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
            AppLogger.warn(true, TAG, "sendNotificationMessage parameters is null");
            return;
        }
        // The type is checked before the cast, so a missing or unexpected service returns early
        // instead of throwing ClassCastException.
        if (!(AppContextHelper.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)
            instanceof NotificationManager)) {
            AppLogger.warn(true, TAG, "sendNotificationMessage instanceof NotificationManager is false");
            return;
        }
        notificationManager = (NotificationManager) AppContextHelper.getAppContext()
            .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = null;
        // The builder is only created on API 26 and above, where a channel id is required. On
        // older versions it stays null and the method returns without posting.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("smarthome_push_voip",
                "channel_name", NotificationManager.IMPORTANCE_HIGH);
            // 开启振动
            notificationChannel.enableVibration(true);
            // Creating a channel that already exists does not change its importance or vibration
            // setting, so the values here only apply on the first call.
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(AppContextHelper.getAppContext(), "smarthome_push_voip");
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setSmallIcon(R.drawable.app_logo);
            builder.setAutoCancel(true);
            // 设置锁屏显示
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
            // 设置通知的消息类别
            builder.setCategory(Notification.CATEGORY_CALL);
        }
        if (builder == null) {
            AppLogger.warn(true, TAG, "sendNotificationMessage builder is null");
            return;
        }
        // Uses request code 1000 and FLAG_IMMUTABLE, which API 31 and above require. Intent
        // equality ignores extras, and no update flag is set, so later calls reuse the first
        // matching PendingIntent with its original extras.
        pendingIntent = PendingIntent.getService(AppContextHelper.getAppContext(), 1000,
            intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        Notification info = builder.build();
        // Posts with the current id, then advances the counter for the next notification.
        notificationManager.notify(notificationId++, info);
        AppLogger.info(true, TAG, "sendNotificationMessage notify");
    }

    /**
     * 取消通知。
     */
    public void cancelNotification() {
        // After cancelling, taps on notifications already shown no longer start the service.
        if (pendingIntent != null) {
            pendingIntent.cancel();
        }

        // cancelAll removes every notification this app posted, not only the VoIP ones.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Binding is asynchronous. The parameter JSON is sent to the plugin's service only when the
     * bind callback reports errorCode 0; any other code is only logged, and the call is not
     * retried. ResultCallbackLogger receives the service result.
     */
    public final void pullVoipPage(String pluginPkg, String binderAction, JSONObject paramJson) {
        AppLogger.info(true, TAG, " voipCall : pull voip page");
        PluginBinder remoteBindingManager = new PluginBinder();
        remoteBindingManager.bindWithCallback(pluginPkg, binderAction, (errorCode, message, data) -> {
            AppLogger.info(true, TAG, " bindRemoteService errorCode = ", errorCode);
            String parameterString = paramJson.toString();
            if (remoteBindingManager != null && !TextUtils.isEmpty(parameterString)) {
                if (errorCode == 0) {
                    remoteBindingManager.callService(parameterString, new ResultCallbackLogger(this));
                }
            } else {
                AppLogger.warn(true, TAG, "pluginRemoteControlManager or parameterString is empty");
            }
        });
    }

    /**
     * A product with no profile falls back to a default DeviceProfileConfig, and a null rule list
     * falls back to what SharedHelpers.logEmptyList returns, so callers iterate the result without
     * a null check.
     */
    public final List<CallPushRule> getCallPushRules(String productId) {
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfileConfig == null) {
            AppLogger.info(true, TAG, "deviceProfileConfig is null");
            deviceProfileConfig = new DeviceProfileConfig();
        }
        List<CallPushRule> callPushRules = deviceProfileConfig.getCallPushRule();
        return callPushRules != null ? callPushRules : SharedHelpers.logEmptyList(true, TAG, "callPushRules is null");
    }

    /**
     * Gives how many rule instances one call push rule expands to. Only pushType 1 with trigger
     * "reverse" gives 3, for example indexes 0, 1 and 2; pushType 3 with "reverse", or pushType 1
     * with any other trigger, gives 1.
     */
    public final int getPushCount(int pushType, String trigger) {
        if (pushType != 1) {
            return 1;
        }
        if (TextUtils.equals(trigger, "reverse")) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Prefers the vendor device id from the service property when it is a non-empty String;
     * otherwise falls back to the device serial. Returns "" for a null entity or an empty serial,
     * and callers treat "" as "skip rule creation".
     */
    public String getUuid(AiLifeDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null) {
            return "";
        }
        String uuid = "";
        Object vendorDeviceId = PluginUtil.getVendorDeviceIdFromServiceProperty(hiLinkDeviceEntity);
        if (vendorDeviceId instanceof String) {
            uuid = (String) vendorDeviceId;
        }
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        String deviceSn = hiLinkDeviceEntity.getDeviceInfo().getSn();
        if (TextUtils.isEmpty(deviceSn)) {
            AppLogger.warn(true, TAG, "deviceSn is empty");
            return uuid;
        }
        String productId = hiLinkDeviceEntity.getProdId();
        // Only for product 113J, a serial that does not start with the listed prefix is lowercased
        // with the English locale, so the result does not depend on the user's locale: "AB12"
        // becomes "ab12".
        if (TextUtils.equals(productId, "113J")
            && !deviceSn.startsWith("55040419")) {
            deviceSn = deviceSn.toLowerCase(Locale.ENGLISH);
        }
        return deviceSn;
    }

    /**
     * 45 is only the builder's starting capacity. A null deviceId is appended as the text "null".
     */
    public final String buildVoipMsgKey(String deviceId) {
        return new StringBuilder(45)
            .append("voipMsg_")
            .append(deviceId)
            .toString();
    }

    /**
     * The rule number is appended only when it is 0 or more, so -1 gives the key with no numeric
     * suffix; deleteOldSingleRule uses -1 this way for rule type 1.
     */
    public final String buildVoipV2Key(String deviceId, int ruleNumber) {
        StringBuilder builder = SharedHelpers.newSizedBuilderPair(45, "voipV2_", deviceId);
        if (ruleNumber >= 0) {
            builder.append(ruleNumber);
        }
        return builder.toString();
    }

    /**
     * Gives one name per rule instance: a pushType 1 "reverse" rule plus any other rule yields
     * four names. An empty deviceId gives an empty list, and callPushRules must not be null
     * because it is iterated directly.
     */
    public final ArrayList<String> buildRuleNames(List<CallPushRule> callPushRules, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return new ArrayList<>();
        }
        ArrayList<String> ruleNames = new ArrayList<>();
        for (CallPushRule callPushRule : callPushRules) {
            int pushCount = getPushCount(callPushRule.getPushType(), callPushRule.getTrigger());
            for (int index = 0; index < pushCount; index++) {
                ruleNames.add(StringUtils2.buildRuleName(callPushRule, deviceId, index));
            }
        }
        return ruleNames;
    }

    /**
     * homeId comes from the current home; ruleId, executor and ruleName are blank placeholders for
     * callers to fill.
     */
    public final Map<String, String> buildRuleParams() {
        Map<String, String> ruleParams = HomeCloudManager.createParamMap();
        String homeId = DataBaseApi.getCurrentHomeId();
        ruleParams.put("homeId", homeId);
        ruleParams.put("ruleId", "");
        ruleParams.put("executor", "");
        ruleParams.put("ruleName", "");
        return ruleParams;
    }

    /**
     * Covers the same names as buildRuleNames, each mapped to its rule's version. If two rules
     * give the same name, the later rule's version wins.
     */
    public final Map<String, Integer> buildRuleVersionMap(List<CallPushRule> callPushRules, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return new HashMap<>();
        }
        HashMap<String, Integer> ruleVersionMap = new HashMap<>();
        for (CallPushRule callPushRule : callPushRules) {
            int pushCount = getPushCount(callPushRule.getPushType(), callPushRule.getTrigger());
            for (int index = 0; index < pushCount; index++) {
                ruleVersionMap.put(StringUtils2.buildRuleName(callPushRule, deviceId, index),
                    callPushRule.getRuleVersion());
            }
        }
        return ruleVersionMap;
    }

    /**
     * Gives index 0 up to the rule count minus one, for example [0, 1, 2] for a product not in the
     * OVM push list. Product 201T stops after the first add and gets only [0].
     */
    public final ArrayList<Integer> buildRuleIndexes(String productId) {
        int ruleCount = getRuleCount(productId);
        ArrayList<Integer> ruleIndexes = new ArrayList<>(ruleCount);
        for (int index = 0; index < ruleCount; index++) {
            ruleIndexes.add(index);
            if (TextUtils.equals(productId, "201T")) {
                break;
            }
        }
        return ruleIndexes;
    }

    /**
     * Products in the getSupportOvmPushDevices list have 4 rules, all others 3.
     */
    public final int getRuleCount(String productId) {
        return PluginApi.getInstance()
            .getSupportOvmPushDevices()
            .contains(productId) ? 4 : 3;
    }

    /**
     * 按设备的呼叫推送规则创建或更新通用 IFTTT 规则。
     *
     * @param handle    处理实例
     * @param entity    设备实体
     * @param ruleNames 需要处理的规则名，为 null 时处理全部规则
     */
    public static void createOrUpdateCommonRules(PluginVoipHandle handle, AiLifeDeviceEntity entity,
        ArrayList<String> ruleNames) {
        // A null ruleNames targets every name buildRuleNames produces for the device. Otherwise
        // only the instances whose built name is in the list are posted.
        if (entity == null) {
            AppLogger.warn(true, TAG, "entity or voipRuleList is null");
            return;
        }
        String uuid = handle.getUuid(entity);
        AppLogger.warn(true, TAG, "uuid is ", uuid);
        if (TextUtils.isEmpty(uuid)) {
            AppLogger.warn(true, TAG, "uuid is empty");
            return;
        }
        List<CallPushRule> callPushRules = handle.getCallPushRules(entity.getProdId());
        ArrayList<String> targetRuleNames = ruleNames == null
            ? handle.buildRuleNames(callPushRules, entity.getDeviceId()) : ruleNames;
        // Each call push rule expands into getPushCount instances. Each instance is named from the
        // rule, the device id and the index, and is skipped unless that name is targeted.
        for (CallPushRule callPushRule : callPushRules) {
            int pushCount = handle.getPushCount(callPushRule.getPushType(), callPushRule.getTrigger());
            ArrayList<Integer> ruleIndexes = new ArrayList<>(pushCount);
            for (int index = 0; index < pushCount; index++) {
                ruleIndexes.add(index);
            }
            for (Integer ruleIndex : ruleIndexes) {
                int ruleNumber = ruleIndex;
                String ruleName = StringUtils2.buildRuleName(callPushRule, entity.getDeviceId(), ruleNumber);
                if (!targetRuleNames.contains(ruleName)) {
                    continue;
                }
                // The pair's first value is the uuid, used as devSn in the push extension; its
                // second value is the rule id.
                Pair<String, String> pair = new Pair<>(uuid, null);
                ConnectionModeManager ruleManager = ConnectionModeManager.getInstance();
                CommonRuleCallback callback = new CommonRuleCallback(handle, ruleName);
                String devSn = pair.first;
                AppLogger.info(true, "o04", "createOrUpdateVoipCommonIftttRule ruleNumber = ", ruleNumber);
                if (TextUtils.isEmpty(devSn)) {
                    AppLogger.warn(true, "o04", "createOrUpdateVoipCommonIftttRule params is null");
                    continue;
                }
                String deviceId = entity.getDeviceId();
                String prodId = entity.getProdId();
                String deviceType = entity.getDeviceType();
                // Id, product and type are read again for every instance, and a missing one skips
                // that instance without stopping the loop.
                if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(prodId) || TextUtils.isEmpty(deviceType)) {
                    AppLogger.warn(true, "o04",
                        "createOrUpdateVoipCommonIftttRule deviceId or productId or deviceType is empty");
                    continue;
                }

                // 序号超出间隔配置时使用空条件
                Condition condition = new Condition();
                // The labeled block lets the interval check abandon the condition part-way:
                // breaking out leaves a bare Condition with no strategy or device, and the rule is
                // still posted with it.
                buildCondition:
                {
                    // Only "reverse" triggers get a duration, taken from the voip_rule_interval
                    // array at the instance index; index 2 reads the array's third value.
                    if (TextUtils.equals(callPushRule.getTrigger(), "reverse")) {
                        int[] intervals = AppContextHelper.getAppContext().getResources()
                            .getIntArray(com.huawei.smarthome.homeservice.R.array.voip_rule_interval);
                        if (ruleNumber >= intervals.length) {
                            AppLogger.error(true, "o04", "ruleIndex error.");
                            condition = new Condition();
                            break buildCondition;
                        }
                        condition.setDuration(intervals[ruleNumber]);
                    }
                    StrategyEntity strategy = new StrategyEntity();
                    strategy.setTrigger(callPushRule.getTrigger());
                    condition.setStrategy(strategy);
                    condition.setType("DEVICE_DATA");
                    condition.setOperator("=");
                    // The trigger value is compared as a string with the "=" operator on the rule
                    // path of this device.
                    condition.setValue(String.valueOf(callPushRule.getTriggerValue()));
                    DeviceInfoEntity conditionDevice = new DeviceInfoEntity();
                    conditionDevice.setDeviceId(entity.getDeviceId());
                    conditionDevice.setPath(callPushRule.getRulePath());
                    conditionDevice.setDeviceType(entity.getDeviceType());
                    condition.setDeviceInfo(conditionDevice);
                }
                ArrayList<Condition> conditions = new ArrayList<>(1);
                conditions.add(condition);

                PushInfo pushInfo = new PushInfo();
                int pushType = callPushRule.getPushType();
                pushInfo.setType(pushType);
                // The extension JSON carries the device id, product id, devSn, the common-rule
                // flag and the template's pushMsg. The rule's push info and its content template
                // must not be null here.
                JSONObject extendJson = new JSONObject();
                extendJson.put("devId", entity.getDeviceId());
                extendJson.put("proId", entity.getProdId());
                extendJson.put("devSn", devSn);
                extendJson.put("isCommonRule", true);
                extendJson.put("pushMsg", callPushRule.getPushInfo().getContentTemplate().getPushMsg());
                // Only pushType 3 gets a click action, of type 1, carrying a fixed intent URI.
                if (pushType == 3) {
                    ClickAction clickAction = new ClickAction();
                    clickAction.setType(1);
                    ParameterJsonObject parameter = new ParameterJsonObject();
                    parameter.setIntent("intent://smarthome.example?action=pushmsg&contentTemplate=$contentTemplate$&msgTime=$msgTime$#Intent;scheme=hilink;end");
                    clickAction.setParameter(parameter);
                    pushInfo.setClickAction(clickAction);
                }
                ContentTemplate template = new ContentTemplate();
                ContentTemplate ruleTemplate = callPushRule.getPushInfo().getContentTemplate();
                String title;
                String content;
                // Chinese title and content are chosen when the default locale's language is "zh",
                // English otherwise; the choice is made when the rule is built, not when the push
                // arrives.
                if ("zh".equals(Locale.getDefault().getLanguage())) {
                    title = ruleTemplate.getTitleCn();
                    content = ruleTemplate.getContentCn();
                } else {
                    title = ruleTemplate.getTitleEn();
                    content = ruleTemplate.getContentEn();
                }
                template.setTitle(title);
                template.setContent(content);
                template.setExtend(extendJson.toString());
                pushInfo.setContentTemplate(template);
                // Target OS, device brand, device type and member limits are copied unchanged from
                // the call push rule.
                LimitInfo limitInfo = new LimitInfo();
                limitInfo.setTargetOs(callPushRule.getTargetOs());
                limitInfo.setTargetDeviceBrand(callPushRule.getTargetDeviceBrand());
                limitInfo.setTargetDeviceType(callPushRule.getTargetDeviceType());
                limitInfo.setToMember(callPushRule.getToMember());
                pushInfo.setLimitInfo(limitInfo);

                Action action = ruleManager.createTerminalPushAction();
                action.setPushInfo(pushInfo);
                ArrayList<Action> actions = new ArrayList<>(1);
                actions.add(action);

                // The name is rebuilt exactly as it was for the target check; the author is the
                // current home id, the rule type is 2, and the rule version is stored as the
                // description string.
                RuleInfo ruleInfo = new RuleInfo();
                ruleInfo.setName(StringUtils2.buildRuleName(callPushRule, entity.getDeviceId(), ruleNumber));
                ruleInfo.setAuthor(DataBaseApi.getCurrentHomeId());
                ruleInfo.setConditions(conditions);
                ruleInfo.setActions(actions);
                ruleInfo.setRuleType(2);
                ruleInfo.setDescription(String.valueOf(callPushRule.getRuleVersion()));
                // Both create and update go to the rule-manager path on the current cloud host,
                // and CommonRuleCallback receives the result together with the rule name.
                String url = IotHostManager.getInstance().getCloudUrl() + "/rule-manager/v1/rules";
                String ruleId = pair.second;
                if (!TextUtils.isEmpty(ruleId)) {
                    ruleInfo.setRuleId(ruleId);
                    RestfulService.updateRule(url, ruleInfo, callback);
                    continue;
                }
                RestfulService.createRule(url, ruleInfo, callback);
            }
        }
    }

    /**
     * Deletes the rule by id. Only on errorCode 0 the matching voipV2 preference is reset to 0:
     * flag 1 uses the unsuffixed key, flag 2 suffix 0, and any other flag uses the notificationId
     * argument as the suffix, so flag 3 with 2 resets voipV2 key number 2. A failed delete leaves
     * the preference as it was. ruleInfository must not be null.
     */
    public final void deleteOldSingleRule(AiLifeDeviceEntity hiLinkDeviceEntity, RuleInfo ruleInfository, int flag,
        int notificationId) {
        final String ruleId = ruleInfository.getRuleId();
        final AiLifeDeviceEntity deviceEntity = hiLinkDeviceEntity;
        final int ruleType = flag;
        final int pushType = notificationId;
        DeviceController.getInstance().deleteRule(ruleId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMessage, @Nullable Object resultMap) {
                AppLogger.info(true, TAG, "processOldSingleVoipRule deleteSingleRule errorCode = ", errorCode);
                if (errorCode == 0) {
                    if (ruleType == 1) {
                        PreferenceUtil.putValue(AppContextHelper.getAppContext(),
                            buildVoipV2Key(deviceEntity.getDeviceId(), -1), 0);
                    } else if (ruleType == 2) {
                        PreferenceUtil.putValue(AppContextHelper.getAppContext(),
                            buildVoipV2Key(deviceEntity.getDeviceId(), 0), 0);
                    } else {
                        PreferenceUtil.putValue(AppContextHelper.getAppContext(),
                            buildVoipV2Key(deviceEntity.getDeviceId(), pushType), 0);
                    }
                }
            }
        });
    }

    /**
     * 按规则序号创建或更新海雀设备的 IFTTT 规则。
     *
     * @param handle      处理实例
     * @param entity      设备实体
     * @param ruleNumbers 规则序号列表
     */
    public static void createOrUpdateHaiQueRules(PluginVoipHandle handle, AiLifeDeviceEntity entity,
        ArrayList<Integer> ruleNumbers) {
        // Requires an entity and a non-empty list of rule numbers; each number yields one rule
        // built by ConnectionModeManager.buildVoipRuleInfo.
        if (entity == null || StringUtils2.isEmptyList(ruleNumbers)) {
            AppLogger.warn(true, TAG, "entity or voipRuleList is null");
            return;
        }
        String uuid = handle.getUuid(entity);
        if (TextUtils.isEmpty(uuid)) {
            AppLogger.warn(true, TAG, "uuid is empty");
            return;
        }
        for (Integer ruleIndex : ruleNumbers) {
            int ruleNumber = ruleIndex;
            ConnectionModeManager ruleManager = ConnectionModeManager.getInstance();
            // The callback holds the entity and rule number, so each rule's result is handled per
            // number.
            HaiQueRuleCallback callback = new HaiQueRuleCallback(handle, entity, ruleNumber);
            AppLogger.info(true, "o04", "createOrUpdateVoipHaiQueIftttRule ruleNumber = ", ruleNumber);
            if (TextUtils.isEmpty(uuid)) {
                AppLogger.warn(true, "o04", "createOrUpdateVoipHaiQueIftttRule params is null");
                continue;
            }
            String deviceId = entity.getDeviceId();
            String prodId = entity.getProdId();
            String deviceType = entity.getDeviceType();
            // A missing id, product or type skips only that number.
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(prodId) || TextUtils.isEmpty(deviceType)) {
                AppLogger.warn(true, "o04",
                    "createOrUpdateVoipHaiQueIftttRule deviceId or productId or deviceType is empty");
                continue;
            }
            RuleInfo ruleInfo = ruleManager.buildVoipRuleInfo(deviceId, uuid, prodId, ruleNumber, deviceType);
            // The rule goes to the same rule-manager path as the common rules.
            String url = IotHostManager.getInstance().getCloudUrl() + "/rule-manager/v1/rules";
            String ruleId = null;
            if (!TextUtils.isEmpty(ruleId)) {
                ruleInfo.setRuleId(ruleId);
                RestfulService.updateRule(url, ruleInfo, callback);
                continue;
            }
            RestfulService.createRule(url, ruleInfo, callback);
        }
    }

    /**
     * Sends the same operate code and push number both to reportEvent and to recordEvent.
     */
    public void reportPushMsgEvent(int operate, int pushMsgNumber) {
        AppLogger.info(true, TAG, "pushMsgBiEvent");
        AppLogger.info(true, TAG, "pushMsgBiEvent");
        // 上报事件分析
        HmsBiReporter reportManager = HmsBiReporter.getInstance();
        reportManager.reportEvent(operate, pushMsgNumber);
        reportManager.recordEvent(operate, pushMsgNumber);
    }

    /**
     * Log tag shared by the instance methods and the static rule builders.
     */
    private static final String TAG = "vj5";

}
