/*
 * Runs the cloud or local registration of one device. The constructor derives the connection mode
 * and subscribes to bind and authorization events, and startRegister arms a 120-second timeout
 * and, for hotspot devices, posts the message that starts registration. RegisterCallback receives
 * progress, verify code, success and failure, and bind and add events become messages for
 * MessageHandler on the main looper. The first success source runs registerDeviceComplete once,
 * which applies rules and renames where needed, then leads through MSG_DEVICE_REGISTER_SUCCESS to
 * completeBindDevice and the result page. The public flags and ids are the state these steps
 * share.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.EventBus.Event2;
import cafebabe.EventBus.EventListener2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.BleConfigInfo;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterResult;
import com.huawei.hilink.framework.kit.entity.deviceadd.GetVerifyCodeEntity;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.WlanModeCapEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.WritesAdvancedIdentifyBuilder;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;
import com.huawei.smarthome.common.entity.entity.model.home.WritesAdvancedIdentifyModel;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.SmartLockEntity;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.json.JsonParser;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddSmartLockActivity;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;
import com.huawei.smarthome.deviceadd.ui.activity.PortalNetworkActivity;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceControlManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.huawei.smarthome.common.db.utils.ProductUtils;

public class DeviceAddPresenter {
    /**
     * Set from the bind event's entity before its id is checked, so it can hold an entity for
     * another device. registerDeviceComplete reads it for the camera rule, and
     * reportAddDeviceResult passes it to the report builder.
     */
    public AiLifeDeviceEntity deviceEntity;
    /**
     * Copied into the BLE register manager when MSG_SET_VERIFY_CODE handles a BLE speaker.
     */
    public String speakerAuthCode;
    /**
     * Copied into the BLE register manager along with the auth code. SpeakerAuthCallback falls
     * back to the stored account token when it is empty, and registerDeviceComplete hands it to
     * clearSensitiveInfo.
     */
    public String speakerAccessToken;
    /**
     * Filled by startRegister outside local connect mode. In onDataReceived it picks the
     * bound-router write call, and in MSG_DEVICE_REGISTER_SUCCESS it lets a bound device of the
     * matching types go straight to completeBindDevice.
     */
    public boolean isDeviceBound;
    /**
     * Replaced by a new session each time onDataReceived writes a verify code for an unregistered
     * router source. Its PIN write path is used when the product needs a PIN and skipping is off.
     */
    public DeviceRegisterSession registerSession;

    /**
     * The Wi-Fi the device is to join, as the page passes it before startRegister; the page wipes
     * the password when it closes.
     */
    public String wifiSsid;
    public String wifiPassword;
    /**
     * 注册过程回调
     */
    public RegisterCallback registerCallback = new RegisterCallback(this);
    /**
     * 规则文件地址的map
     */
    public Map<String, String> ruleFileMap = new HashMap<>(10);
    /**
     * 预先访问 华为 IoT 云域名结果的成功标志
     */
    public volatile boolean isVisitDeviceIotHostSuccess = true;
    /**
     * 预先访问 协商端口 80 的结果标志
     */
    public volatile boolean isVisit80PortSuccess = true;
    /**
     * 绑定事件回调
     */
    public EventListener2 deviceEventCallback = new EventListener2() {
        @Override
        public void onEvent(Event2 event) {
            if (event == null) {
                AppLogger.warn(true, "cw2", new Object[]{"mEventBusCallback event is null"});
                return;
            }
            String action = event.name;
            if (TextUtils.isEmpty(action)) {
                AppLogger.warn(true, "cw2", new Object[]{"mEventBusCallback action is empty"});
                return;
            }
            Intent intent = event.intent;
            if (intent == null) {
                AppLogger.warn(true, "cw2", new Object[]{"mEventBusCallback intent is null"});
                return;
            }
            AppLogger.info(true, "cw2", new Object[]{"mEventBusCallback action: ", action});
            // Only three event names map to messages, and any other name returns here without
            // posting. The intent rides in message.obj, and its entity_key extra is only read
            // later in handleMessage.
            int messageId;
            if (action.equals("bind_Device")) {
                messageId = MessageHandler.MSG_BIND_DEVICE_CALLBACK;
            } else if (action.equals("device_Added")) {
                messageId = MessageHandler.MSG_DEVICE_ADD_CALLBACK;
            } else if (!"bind_Device_Failed".equals(action)) {
                return;
            } else {
                messageId = MessageHandler.MSG_BIND_DEVICE_FAILED_CALLBACK;
            }
            // Posting through the handler defers the work to the handler's looper, whatever thread
            // delivered the event.
            Message message = handler.obtainMessage(messageId);
            message.obj = intent;
            message.sendToTarget();
        }
    };
    /**
     * appEvent事件回调，主要用于监听云侧授权变更刷新设备鉴权密钥
     */
    public EventListener2 registerEventCallback = new EventListener2() {
        @Override
        public void onEvent(Event2 event) {
            if (event == null) {
                AppLogger.warn(true, "cw2", new Object[]{"mAppEventBusCallback event is null"});
                return;
            }
            String action = event.name;
            if (TextUtils.isEmpty(action)) {
                AppLogger.warn(true, "cw2", new Object[]{"mAppEventBusCallback action is empty"});
                return;
            }
            AppLogger.info(true, "cw2", new Object[]{"mAppEventBusCallback action: ", action});
            // Unlike the bind events, these are handled on the thread that delivers them, without
            // the handler. Each handler method checks isNeedAuthorize itself.
            switch (action) {
                case "hms_get_session_suc":
                    handleHmsGetSessionSuccessEvent();
                    break;
                case "devices_authorize_change":
                    handleDevicesAuthorizeChangeEvent();
                    break;
                case "device_authorize_change":
                    handleDeviceAuthorizeChangeEvent(event.intent);
                    break;
                case "hms_get_session_fail":
                    handleHmsGetSessionFailureEvent();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Built in the constructor with the add mode. startRegister stamps its start time, and
     * reportAddDeviceResult writes the result text and logs it.
     */
    public AddDeviceTimingLog addResultReporter;
    /**
     * While true, registerDeviceComplete skips the whole camera rule block. The only write to it
     * in that block sets it back to false.
     */
    public boolean skipVoipRuleOnce = false;
    /**
     * Set true just before the camera rule request is sent, so a later pass through
     * registerDeviceComplete does not send a second request.
     */
    public boolean isCreatingVoipRule = false;
    /**
     * True once the product's preset rule file has been opened by registerDeviceComplete.
     */
    public boolean isRulesLoaded = false;
    /**
     * Computed in completeBindDevice for types 001 and 061 and for devices that pass the repeater
     * check, then sent to the settings page as the suitrouterguide extra.
     */
    public boolean isSuitRouterGuide = false;
    public boolean isFromSoftAp;
    public boolean isFromRouterClient;
    /**
     * Read once from the database in the constructor. Value 1 picks the hiLinkCascade add mode,
     * and it makes a timeout recheck the device list instead of failing at once.
     */
    public int networkType;
    public boolean isFromBleDevice;
    public boolean isBleSpeaker;
    public Context context;
    public HandDeviceAddActivity activity;
    public AddDeviceInfo deviceInfo;
    /**
     * Null when the constructor returned early on a null argument. Every later step that posts
     * messages relies on it being set.
     */
    public MessageHandler handler;
    public String deviceName;
    /**
     * Starts empty and is replaced along the way: by the verify code entity unless a device is
     * already registered, by the register result, and by a matching bind or add event. If it is
     * empty when registerDeviceComplete reaches its success path, the add fails.
     */
    public String addDeviceId = "";
    /**
     * Versions taken from bind or add events. They are copied into the event data when a cloud
     * registration succeeds.
     */
    public String softwareVersion = "";
    public String firmwareVersion = "";
    /**
     * Set by the bind and add event cases once their entity matched. After that, onDataReceived
     * keeps addDeviceId instead of taking the verify code entity's id.
     */
    public boolean hasRegisteredDevice = false;
    /**
     * Set only by the timeout message, and cleared in startRegister just before the timer is
     * armed. When it is set, registerDeviceComplete takes its timeout failure branch.
     */
    public boolean isRegisterTimeout = false;
    /**
     * Set when failure 500001 arrives, either directly or from a failed router write. It selects
     * error codes a0001000004 and a0001000010 and changes the timeout dialog lines.
     */
    public boolean isCodeIssueTimeout = false;
    /**
     * Set when the router accepts the verify code. A 500004 failure reports a0001000004 only when
     * the code issue timed out and this flag is still false.
     */
    public boolean isVerifyCodeWritten = false;
    /**
     * Starts as the getverifycode string. showFailureText overwrites it for known codes, and
     * onFailure passes it to reportAddDeviceResult, which maps it back to a cause code by
     * comparing it with the same resource strings.
     */
    public String failureReason = AppContextHelper.getAppContext().getResources().getString(R.string.getverifycode);
    /**
     * Set when the rename fails. createResultIntent passes it as the modify device name fail
     * extra, while the add still goes on as a success.
     */
    public boolean isModifyNameFailed = false;
    /**
     * Keeps registerDeviceComplete from running twice through the success messages and local
     * connect mode. It is only ever set to true, and the timeout case calls registerDeviceComplete
     * without checking it.
     */
    public boolean isRegisterFinished = false;
    /**
     * Copied from startRegister's first argument. When true, the verify code is written without
     * the PIN path, and a 500007 failure shows no PIN check hint.
     */
    public boolean isRouterSkipPin = false;
    /**
     * Turned on by MSG_DEVICE_ADD_COMPLETE. Until then, all four account and authorization event
     * handlers return at once.
     */
    public boolean isNeedAuthorize = false;

    /**
     * Stores the page and the add info first, then returns right away if either is null, leaving
     * the handler, context, reporter and event subscriptions unset. Otherwise it derives the
     * device name, source flags, add mode and rule map, and subscribes both listeners.
     */
    public DeviceAddPresenter(@NonNull HandDeviceAddActivity addDeviceActivity,
        @NonNull AddDeviceInfo addDeviceInfo) {
        this.activity = addDeviceActivity;
        this.deviceInfo = addDeviceInfo;
        if (addDeviceActivity == null || addDeviceInfo == null) {
            return;
        }
        deviceName = GetDeviceInfoUtils.getCurrentDeviceName(addDeviceInfo.getDeviceNameSpreading(),
            addDeviceInfo.getDeviceId());
        String sourceType = addDeviceInfo.getSourceType();
        isBleSpeaker = DeviceUtils.isBleSpeakerDevice(addDeviceInfo.getProductId());
        isFromBleDevice = TextUtils.equals("ble_device", sourceType);
        isFromSoftAp = TextUtils.equals("softap", sourceType);
        isFromRouterClient = TextUtils.equals("inbox_router", sourceType);
        // addDeviceId stays empty when the add info has no id yet; the register callbacks fill it
        // in later.
        if (addDeviceInfo.getDeviceId() != null) {
            addDeviceId = addDeviceInfo.getDeviceId();
        }
        SecurityHelper.maskSensitive(addDeviceId);
        context = addDeviceActivity;
        // The handler is built before the listeners are registered, because deviceEventCallback
        // posts to it as soon as an event arrives.
        handler = new MessageHandler(this);
        networkType = DataBaseApi.getNetworkType();
        AppLogger.info(true, "cw2", new Object[]{
            "mIsRouterClientRegister:", isFromRouterClient,
            " mIsFromSoftAp: ", isFromSoftAp,
            " mIsFromBleDevice: ", isFromBleDevice
        });

        addResultReporter = new AddDeviceTimingLog("");
        // The add mode is chosen in a fixed order: router client, then softap, then a BLE source
        // that is not a speaker, then network type. For example, a BLE speaker (source ble_device
        // with isBleSpeaker true) skips the BLE branch and gets hiLinkCascade when networkType is
        // 1, and otherRegister otherwise.
        if (isFromRouterClient) {
            addResultReporter.addMode = "hiLinkRegister";
        } else if (isFromSoftAp) {
            addResultReporter.addMode = "deviceApMode";
        } else if (isFromBleDevice && !isBleSpeaker) {
            addResultReporter.addMode = "deviceBleMode";
        } else {
            if (networkType == 1) {
                addResultReporter.addMode = "hiLinkCascade";
            } else {
                addResultReporter.addMode = "otherRegister";
            }
        }

        // Keys are product ids and values are asset paths opened in registerDeviceComplete. A
        // product not listed here gets no preset rules.
        ruleFileMap.put("205O", "rule/voc_x8_rule.json");
        ruleFileMap.put("2035", "rule/water_purifier_rule.json");
        ruleFileMap.put("131Y", "rule/qingke_q7_rule.json");

        // 注册bind device消息通道
        EventBus.register(deviceEventCallback, 0, "bind_Device", "device_Added", "bind_Device_Failed");

        // 注册云侧授权设备相关的监听事件
        EventBus.register(registerEventCallback, 0, "hms_get_session_suc", "hms_get_session_fail",
            "devices_authorize_change", "device_authorize_change");
    }

    /**
     * 收到设备授权变更事件后，从数据库查询当前注册设备并检查其授权状态
     */
    private void handleDevicesAuthorizeChangeEvent() {
        AppLogger.info(true, "cw2", new Object[]{
            "handleDevicesAuthorizeChangeEvent mIsNeedAuthorize = ", isNeedAuthorize
        });
        // Authorization events are ignored until a registration has completed and set
        // isNeedAuthorize.
        if (!isNeedAuthorize) {
            return;
        }
        // This handler is not given the event's intent, so the device is read from the database by
        // signed-in user, current home and the add's device id.
        AiLifeDeviceEntity deviceEntity = AiLifeDeviceApi.toAiLifeDevice(
            DataBaseApi.getSingleDevice(DataBaseApi.getInternalStorage("last_id"),
                DataBaseApi.getCurrentHomeId(), deviceInfo.getDeviceId()));
        if (deviceEntity == null) {
            AppLogger.warn(true, "cw2", new Object[]{"handleDevicesAuthorizeChangeEvent deviceEntity is null"});
            return;
        }
        checkDeviceEntityActiveState(deviceEntity);
    }

    /**
     * 收到单个设备授权变更事件后，只处理与当前注册设备id一致的设备
     *
     * @param intent 广播传递的意图
     */
    private void handleDeviceAuthorizeChangeEvent(Intent intent) {
        AppLogger.info(true, "cw2", new Object[]{
            "handleDeviceAuthorizeChangeEvent mIsNeedAuthorize = ", isNeedAuthorize
        });
        if (!isNeedAuthorize) {
            return;
        }
        if (intent == null) {
            AppLogger.warn(true, "cw2", new Object[]{"handleDeviceAuthorizeChangeEvent intent is null"});
            return;
        }
        // The entity is read with the safe extra helper; anything that is not a device entity is
        // dropped.
        Object object = SharedHelpers.getSafeSerializableExtra(intent, "key_hilink_device_entity");
        if (!(object instanceof AiLifeDeviceEntity)) {
            AppLogger.warn(true, "cw2", new Object[]{"handleDeviceAuthorizeChangeEvent serializableEntity invalid"});
            return;
        }
        AiLifeDeviceEntity entity = (AiLifeDeviceEntity) object;
        // Authorization changes for other devices are ignored.
        if (!TextUtils.equals(deviceInfo.getDeviceId(), entity.getDeviceId())) {
            AppLogger.warn(true, "cw2", new Object[]{"handleDeviceAuthorizeChangeEvent device id not equal"});
            return;
        }
        checkDeviceEntityActiveState(entity);
    }

    /**
     * 获取到会话后执行设备鉴权授权步骤
     */
    private void handleHmsGetSessionSuccessEvent() {
        AppLogger.info(true, "cw2", new Object[]{
            "handleHmsGetSessionSuccessEvent mIsNeedAuthorize = ", isNeedAuthorize
        });
        if (!isNeedAuthorize) {
            return;
        }
        // 获取到会话后，把新会话的密钥发送至设备进行覆盖鉴权
        AppLogger.info(true, "cw2", new Object[]{"authorizeBySmartSpeaker enter"});
        String userId = DataBaseApi.getInternalStorage("last_id");
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        // A missing row is replaced by a minimal one that holds the device id, type and product id
        // as JSON, so later lookups of this device find a record.
        DeviceInfoTable deviceInfo = DataBaseApi.getSingleDevice(userId, currentHomeId, this.deviceInfo.getDeviceId());
        if (deviceInfo == null) {
            DeviceInfoTable newDeviceInfo = new DeviceInfoTable();
            newDeviceInfo.setUserId(userId);
            newDeviceInfo.setHomeId(currentHomeId);
            newDeviceInfo.setDeviceId(this.deviceInfo.getDeviceId());
            AiLifeDeviceEntity deviceFromDb = new AiLifeDeviceEntity();
            deviceFromDb.setDeviceId(this.deviceInfo.getDeviceId());
            DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setDeviceType(this.deviceInfo.getDeviceTypeId());
            deviceInfoEntity.setProductId(this.deviceInfo.getProductId());
            deviceFromDb.setDeviceInfo(deviceInfoEntity);
            newDeviceInfo.setDeviceInfo(JSON.toJSONString(deviceFromDb));
            DataBaseApi.updateDeviceInfo(newDeviceInfo);
        }
        String gateWayId = "";
        // The gateway id is taken from the row read before the insert; the newly written row is
        // not read back.
        HiLinkDeviceEntity deviceFromDb = AiLifeDeviceApi.toAiLifeDevice(deviceInfo);
        if (deviceFromDb != null) {
            gateWayId = deviceFromDb.getGatewayId();
        }
        DeviceManager instance = DeviceManager.getInstance();
        instance.setRegisterRouterId(gateWayId);
        Map<String, Object> sessionParams = CloudSessionHelper.getSessionParams();
        // The control session id is cleared before the new session's parameters go to the device.
        // With empty parameters nothing is sent and no failure message is posted.
        instance.clearControlSid();
        if (!sessionParams.isEmpty()) {
            DeviceControlManager.getInstance().modifyDeviceProperty(this.deviceInfo.getDeviceId(),
                "hwaccount", null, sessionParams, new AuthorizeResultCallback(this));
        }
    }

    private void handleHmsGetSessionFailureEvent() {
        AppLogger.info(true, "cw2", new Object[]{
            "handleHmsGetSessionFailureEvent mIsNeedAuthorize = ", isNeedAuthorize
        });
        if (!isNeedAuthorize) {
            return;
        }
        // 获取会话失败，直接发送未授权消息
        handler.removeMessages(MessageHandler.MSG_DEVICE_REGISTER_AUTHORIZE_FAILED);
        handler.sendEmptyMessage(MessageHandler.MSG_DEVICE_REGISTER_AUTHORIZE_FAILED);
    }

    /**
     * Checks only services with id hwaccount. An activeState of exactly 0 posts the authorize
     * failure message, while other values, a missing key or data that parses to null post nothing.
     * Each matching service can post, but the removal before each send keeps at most one message
     * pending.
     */
    public final void checkDeviceEntityActiveState(@NonNull AiLifeDeviceEntity deviceEntity) {
        List<ServiceEntity> services = deviceEntity.getServices();
        if (services == null) {
            AppLogger.warn(true, "cw2", new Object[]{"checkDeviceEntityActiveState services is null"});
            return;
        }
        for (ServiceEntity smartSpeakerEntity : services) {
            if (smartSpeakerEntity != null
                && TextUtils.equals(smartSpeakerEntity.getServiceId(), "hwaccount")) {
                JSONObject data = JsonUtil3.parseObject(smartSpeakerEntity.getData());
                if (data == null) {
                    continue;
                }
                Integer activeState = data.getInteger("activeState");
                if (activeState != null && activeState == 0) {
                    // 设备未激活授权
                    handler.removeMessages(MessageHandler.MSG_DEVICE_REGISTER_AUTHORIZE_FAILED);
                    handler.sendEmptyMessage(MessageHandler.MSG_DEVICE_REGISTER_AUTHORIZE_FAILED);
                }
            }
        }
    }

    public final Intent createResultIntent() {
        // When the add was started from NFC, the main page is started right here with the device
        // id extra, and the same intent is also returned to the caller.
        if (deviceInfo != null && TextUtils.equals(deviceInfo.getStartType(), "jumpFromNfc")) {
            Intent resultIntent = SharedHelpers.flaggedIntent(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.putExtra("deviceadd_done_deviceid", addDeviceId);
            resultIntent.setClassName(context.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
            context.startActivity(resultIntent);
            return resultIntent;
        } else {
            // Otherwise the intent targets the settings page with the name, a placeholder room
            // text, the product id, the device id, the router guide flag and the skip-PIN flag.
            // Nothing is started here.
            Intent resultIntent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.setClassName(context.getPackageName(), AddDeviceInfoSettingActivity.class.getName());
            if (isModifyNameFailed) {
                resultIntent.putExtra("modify device name fail", true);
            } else {
                resultIntent.putExtra("modify device name fail", false);
            }
            if (!TextUtils.isEmpty(deviceName)) {
                resultIntent.putExtra("displayname", deviceName);
            }
            resultIntent.putExtra("deviceroomname",
                context.getString(R.string.add_device_settings_device_location_not_set));
            if (deviceInfo != null) {
                resultIntent.putExtra("proId", deviceInfo.getProductId());
            }
            resultIntent.putExtra("deviceid", addDeviceId);
            resultIntent.putExtra("suitrouterguide", isSuitRouterGuide);
            resultIntent.putExtra("router_home_center_skip_pin", isRouterSkipPin);
            return resultIntent;
        }
    }

    /**
     * Softap sources and BLE sources that are not speakers count as local connect. For example,
     * source ble_device with a speaker product is not local, so it goes through cloud registration
     * and its timeout.
     */
    public final boolean isLocalConnectMode() {
        return isFromSoftAp || (isFromBleDevice && !isBleSpeaker);
    }

    /**
     * 设备注册完成
     */
    public final void registerDeviceComplete() {
        AppLogger.info(true, "cw2", new Object[]{"registerDeviceComplete enter"});

        String xDeviceId;

        // The camera rule block runs only for product 113J with device info present and a serial
        // number that is non-empty and lacks the listed prefix. The serial number becomes the
        // vendor device id of the rule.
        if (!skipVoipRuleOnce) {
            AppLogger.info(true, "cw2",
                new Object[]{"createCameraVoipIftttRule mIsCreatingCameraVoipIftttRule = ", isCreatingVoipRule});
            if (deviceEntity == null || deviceEntity.getDeviceInfo() == null || !TextUtils.equals(
                deviceEntity.getProdId(), "113J")) {
                AppLogger.warn(true, "cw2", new Object[]{"createCameraVoipIftttRule deviceInfo is null or not a camera"});
            } else {
                DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
                xDeviceId = deviceInfoEntity.getSn();
                // SN为空或以55040419开头时不创建规则
                if (TextUtils.isEmpty(xDeviceId) || (!TextUtils.isEmpty(xDeviceId) && xDeviceId.startsWith(
                    "55040419"))) {
                    AppLogger.info(true, "cw2", new Object[]{"createCameraVoipIftttRule deviceSn is empty or deviceSn "
                        + "is huawei format"});
                } else {
                    // 不能跳过 并且 未进行
                    if (!skipVoipRuleOnce && !isCreatingVoipRule) {
                        // 开始进行创建或更新规则
                        this.isCreatingVoipRule = true;
                        // isCreatingVoipRule is set before the request, so any later pass while it
                        // is true takes the branch that only clears skipVoipRuleOnce.
                        AppLogger.info(true, "cw2", new Object[]{"createCameraVoipIftttRule create now"});
                        String deviceId = deviceEntity.getDeviceId();
                        String prodId = deviceEntity.getProdId();

                        ConnectionModeManager ruleManager = ConnectionModeManager.getInstance();
                        VoipRuleCallback ruleCallback = new VoipRuleCallback(this);
                        AppLogger.info(true, "o04", new Object[]{"createOrUpdateVoipHaiQueIftttRule "});
                        // The rule request needs the device id, serial number and product id; if
                        // any is empty, only a warning is logged and nothing is sent.
                        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(xDeviceId)
                            && !TextUtils.isEmpty(prodId)) {
                            RuleInfo ruleInfo = ruleManager.buildVoipRuleInfo(deviceId, xDeviceId, prodId, 0, "");
                            String ruleUrl = IotHostManager.getInstance().getCloudUrl() + "/rule-manager/v1/rules";
                            if (!TextUtils.isEmpty(null)) {
                                ruleInfo.setRuleId(null);
                                RestfulService.updateRule(ruleUrl, ruleInfo, ruleCallback);
                            } else {
                                RestfulService.createRule(ruleUrl, ruleInfo, ruleCallback);
                            }
                        } else {
                            AppLogger.warn(true, "o04",
                                new Object[]{"deviceId or vendorDeviceId or productId is empty"});
                        }
                    } else {
                        // voip规则的创建需要特殊处理，创建完成后需要跳过规则创建流程，继续后续设备注册流程
                        skipVoipRuleOnce = false;
                    }
                }
            }
        }

        // 按产品下发预置规则文件中的规则
        if (!isRulesLoaded && deviceInfo != null && ruleFileMap.containsKey(deviceInfo.getProductId())
            && !TextUtils.isEmpty(ruleFileMap.get(deviceInfo.getProductId()))) {
            // The flag is set before the asset is read, so a failed read or parse is not retried
            // on a later call.
            isRulesLoaded = true;
            InputStream rulesStream = null;
            try {
                rulesStream = context.getAssets().open(ruleFileMap.get(deviceInfo.getProductId()));
                // The buffer is sized from available() and filled by reads until it is full. An
                // empty or short read skips parsing, and null array entries are skipped one by one.
                byte[] buffer = new byte[rulesStream.available()];
                int lenth = 0;
                int count;
                while (lenth < buffer.length && (count = rulesStream.read(buffer, lenth, buffer.length - lenth)) > 0) {
                    lenth += count;
                }
                if (lenth > 0 && lenth == buffer.length) {
                    String rules = new String(buffer, StandardCharsets.UTF_8);
                    // The file must hold a JSON array. Each object in it is applied to the device,
                    // as text, through applyDeviceToRule in file order, and null entries are
                    // passed over.
                    JSONArray rulesArray = JSON.parseArray(rules);
                    if (rulesArray != null && !rulesArray.isEmpty()) {
                        for (int i = 0; i < rulesArray.size(); i++) {
                            JSONObject rule = rulesArray.getJSONObject(i);
                            if (rule != null) {
                                ConnectionModeManager.getInstance().applyDeviceToRule(deviceInfo.getDeviceId(),
                                    rule.toString());
                            }
                        }
                    }
                }
            } catch (IOException | JSONException | NumberFormatException e) {
                // Only I/O, JSON and number format errors are caught and logged; the registration
                // flow continues either way.
                AppLogger.error(true, "cw2", new Object[] {"Create device rule failed, caused by exception."});
            } finally {
                // The stream is closed in finally, so an asset opened before a failure is still
                // released.
                if (rulesStream != null) {
                    try {
                        rulesStream.close();
                    } catch (IOException e) {
                        AppLogger.error(true, "cw2", new Object[] {"rulesStream close exception."});
                    }
                }
            }
        }
        // The speaker access token is passed for clearing as soon as completion starts, whether
        // the add succeeds or fails.
        CryptoUtil.clearSensitiveInfo(speakerAccessToken);
        // The 120-second or 195-second timer is cancelled here so it cannot fire after completion
        // starts. On the timeout path, the message has already fired.
        handler.removeMessages(MessageHandler.MSG_DEVICE_REGISTER_TIME_OUT);
        // The timeout branch is checked before the closing-page check, so a timeout is reported
        // even while the page is finishing.
        if (isRegisterTimeout) {
            PromptDialogFragment.ContentInfo info = new PromptDialogFragment.ContentInfo();
            info.title = context.getString(R.string.add_soft_ap_device_time_out_solution);
            info.line1 = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale(),
                context.getString(R.string.deviceadd_sdk_add_device_register_timeout_tip_1), 1);

            String tips;
            if (DeviceLayoutUtils.isPadLayout()) {
                tips = context.getString(R.string.deviceadd_sdk_add_device_avoid_distance_too_far_tips_pad);
            } else {
                tips = context.getString(R.string.deviceadd_sdk_add_device_avoid_distance_too_far_tips_phone);
            }

            // The reason code starts as a0001000007 and is chosen in order: a code issue timeout
            // gives a0001000004; otherwise a reachable IoT host gives a0001000005; otherwise an
            // unreachable port 80 gives a0001000008. For example, an unreachable host with port 80
            // reachable keeps a0001000007.
            String reason = "a0001000007";
            // In the first two cases, the dialog shows the keep-close tip as line one and the
            // timeout tip as line two, replacing the single timeout line.
            if (isCodeIssueTimeout) {
                reason = "a0001000004";
                info.line1 = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale(), tips, 1);
                info.line2 = context.getString(R.string.deviceadd_sdk_add_device_register_timeout_tip_1, 2);
            } else if (isVisitDeviceIotHostSuccess) {
                reason = "a0001000005";
                info.line1 = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale(), tips, 1);
                info.line2 = context.getString(R.string.deviceadd_sdk_add_device_register_timeout_tip_1, 2);
            } else {
                if (!isVisit80PortSuccess) {
                    reason = "a0001000008";
                }
            }
            // The reason and time are written to the shared event data before initSession runs.
            AddDeviceEventData.getInstance().errorCode = reason;
            AddDeviceEventData.getInstance().didGenerateTime = System.currentTimeMillis();
            SharedHelpers.initSession();
            String content = context.getString(R.string.deviceadd_sdk_device_register_fail);
            activity.showProcessFailure(content, info);
            setHomeMbbInfoAfterRegisterFailure();
            // The timeout is reported with reason TIMEOUT, which reportAddDeviceResult turns into
            // cause code TIMEOUT.
            reportAddDeviceResult(context, deviceInfo, "TIMEOUT");
            return;
        }
        // A closing page stops the success path here, before any rename or broadcast.
        if (activity.isFinishing()) {
            AppLogger.warn(true, "cw2", new Object[]{"registerDeviceComplete activity is finishing"});
            return;
        }
        if (!TextUtils.isEmpty(addDeviceId)) {
            // The event data gets a success code only for cloud registrations: a0001000010 when
            // the code issue had timed out, a0001000000 otherwise. Local connect adds leave it
            // unchanged.
            if (!isLocalConnectMode()) {
                AddDeviceEventData.getInstance().didGenerateTime = System.currentTimeMillis();
                if (isCodeIssueTimeout) {
                    AddDeviceEventData.getInstance().errorCode = "a0001000010";
                } else {
                    AddDeviceEventData.getInstance().errorCode = "a0001000000";
                }
                AddDeviceEventData.getInstance().d079Version = softwareVersion;
                AddDeviceEventData.getInstance().wboxCpeVersion = firmwareVersion;
                SharedHelpers.initSession();
                AppLogger.info(true, "cw2", new Object[]{"errcd=a0001000000", "|ADD device success"});
            }

            AppLogger.info(true, "cw2", new Object[]{
                "modifyDeviceInfoAfterRegisterSuccess modify device name: ", deviceName,
                " mAddDeviceId: ", SecurityHelper.maskSensitive(addDeviceId)
            });

            // Direct-to-home adds skip the rename and post the bind completion message at once.
            // Other adds rename first and continue from the rename callbacks on non-MBB builds, or
            // wait for MbbRegisterCallback on MBB builds.
            if (DecisionBroadcastSender.isDirectToHome(deviceInfo)) {
                handler.sendEmptyMessage(MessageHandler.MSG_DEVICE_REGISTER_SUCCESS);
            } else {
                if (!DeviceTypeUtils.isMbbDevice()) {
                    ModifyDeviceNameEntity deviceNameModifyEntity = new ModifyDeviceNameEntity();
                    deviceNameModifyEntity.setName(deviceName);
                    modifyDeviceName(deviceNameModifyEntity);
                } else {
                    RequestManager.getInstance().submit(new MbbRegisterCallback(this));
                }
            }
            String pluginDeviceId = addDeviceId;
            // Plugin devices also trigger a plugin download event that carries the device id,
            // alongside the rename or success message.
            if (GetDeviceInfoUtils.isPluginDevice(deviceInfo.getProductId())) {
                AppLogger.info(true, "cw2", new Object[]{"plugin device try to download plugin"});
                EventBus.dispatch(new Event2("download_plugin", pluginDeviceId));
            }
        } else {
            // An empty device id at completion counts as a failure. The dialog shows the name code
            // title, the MBB status is restored, and the reason ladder below has no code issue
            // case.
            AppLogger.warn(true, "cw2", new Object[]{"registerDeviceComplete register device id is null"});
            String content = context.getString(R.string.deviceadd_sdk_device_register_fail);
            PromptDialogFragment.ContentInfo info = new PromptDialogFragment.ContentInfo();
            info.title = context.getString(R.string.deviceadd_sdk_add_device_code_changenamecode);
            activity.showProcessFailure(content, info);
            setHomeMbbInfoAfterRegisterFailure();
            AddDeviceEventData.getInstance().didGenerateTime = System.currentTimeMillis();
            // Reason choice: a reachable IoT host gives a0001000005; otherwise an unreachable port
            // 80 gives a0001000008; otherwise a0001000007 stays.
            String eventReason = "a0001000007";
            if (isVisitDeviceIotHostSuccess) {
                eventReason = "a0001000005";
            } else {
                if (!isVisit80PortSuccess) {
                    eventReason = "a0001000008";
                }
            }
            AddDeviceEventData.getInstance().errorCode = eventReason;
            reportAddDeviceResult(context, deviceInfo, "HOMEID_OR_DEVID_NULL-APP");
        }
    }

    /**
     * 设备注册失败后设置Mbb添加设备状态
     */
    public final void setHomeMbbInfoAfterRegisterFailure() {
        // Only device types 001 and 061 are touched, and deviceInfo must be non-null because it is
        // read without a check. A background task reads the current Wi-Fi SSID and passes it, with
        // the configured status, to setHomeMbbDeviceInfo, whose result is only logged.
        if (TextUtils.equals(deviceInfo.getDeviceTypeId(), "001") || TextUtils
            .equals(deviceInfo.getDeviceTypeId(), "061")) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    String currentSsid = NetworkUtils.getSsid(AppContextHelper.getAppContext());
                    HomeMbbDeviceControlManager.setHomeMbbDeviceInfo(
                        HomeMbbDeviceControlManager.getStatusAfterHomeMbbConfigured(),
                        currentSsid, new BaseResultCallback() {
                            @Override
                            public void onResult(int errorCode, String errorMsg, @Nullable Object object) {
                                AppLogger.info(true, getLogTag(),
                                    new Object[] {"Home&&Mbb setHomeMbbInfoAfterRegisterFailure"});
                            }
                        }, false);
                }

                @Override
                public String getIdentify() {
                    return "setHomeMbbInfoAfterRegisterFailure";
                }
            });
        }
    }

    /**
     * 开始设备注册
     *
     * @param isRegisterOverInboxRouter 是否跳过路由器PIN码校验
     * @param isHotspotDevice 是否立即开始注册交互
     */
    public void startRegister(boolean isRegisterOverInboxRouter, boolean isHotspotDevice) {
        // scanQrCodeTime is stamped on every call, including calls that fail the name check.
        AddDeviceEventData.getInstance().scanQrCodeTime = System.currentTimeMillis();

        // A valid name has 1 to 64 characters. With the limit at 65, a 64-character name passes
        // and a 65-character name fails.
        int maxDeviceNameLen = 65;
        String editDeviceName = deviceName;
        boolean isDeviceNameValid =
            !TextUtils.isEmpty(editDeviceName) && editDeviceName.length() < maxDeviceNameLen;
        // A bad name ends the add before any progress is shown. The reason ladder matches the one
        // for an empty device id, and no result report is sent.
        if (!isDeviceNameValid) {
            String errorReason = "a0001000007";
            if (isVisitDeviceIotHostSuccess) {
                errorReason = "a0001000005";
            } else if (!isVisit80PortSuccess) {
                errorReason = "a0001000008";
            }
            AddDeviceEventData.getInstance().errorCode = errorReason;
            AddDeviceEventData.getInstance().didGenerateTime = System.currentTimeMillis();
            SharedHelpers.initSession();
            String content = context.getString(R.string.add_device_outh_err_title);
            PromptDialogFragment.ContentInfo info = new PromptDialogFragment.ContentInfo();
            info.title = context.getString(R.string.unknow_reason);
            activity.showProcessFailure(content, info);
            setHomeMbbInfoAfterRegisterFailure();
            return;
        }

        activity.showProgressTip(R.string.homecommon_sdk_add_device_register_tip);

        // 更新本地保存的用户配置的路由隐私密码跳过标记
        this.isRouterSkipPin = isRegisterOverInboxRouter;

        // Local connect adds have nothing to register in the cloud, so completion runs at once and
        // only once, and no timeout is armed.
        if (isLocalConnectMode()) {
            // 直连添加时，设备注册交互直接成功
            if (!isRegisterFinished) {
                isRegisterFinished = true;
                registerDeviceComplete();
            }
        } else {
            // The bound state is read before registration starts, so onDataReceived and the
            // success message see the same value.
            isDeviceBound = ApScanSupport.isBound(deviceInfo.getDeviceId());

            // Only hotspot devices start registration here. For other devices this method starts
            // nothing, though the timeout is still armed.
            if (isHotspotDevice) {
                handler.sendEmptyMessage(MessageHandler.MSG_SET_VERIFY_CODE);
            }

            // 设置整个注册流程的超时定时器
            isRegisterTimeout = false;
            // The timeout message fires after 120000 ms unless completion, a handled failure or
            // status 105 removes or replaces it.
            handler.sendEmptyMessageDelayed(MessageHandler.MSG_DEVICE_REGISTER_TIME_OUT, 120000L);
        }

        // The start time is stamped on both branches; in local connect mode, completion has
        // already run by this point.
        addResultReporter.startTime = System.currentTimeMillis();
    }

    public final void showRegisterResult(AiLifeDeviceEntity deviceEntity) {
        // The do-while(false) block lets each check break out to the intent choice with
        // shouldAddSmartLock still false.
        boolean shouldAddSmartLock = false;
        do {
            if (deviceEntity == null) {
                AppLogger.warn(true, "cw2", new Object[]{"shouldAddSmartLockSubDevice entity is null"});
                break;
            }

            List<ServiceEntity> services = deviceEntity.getServices();
            if (services == null || services.isEmpty()) {
                AppLogger.warn(true, "cw2", new Object[]{"shouldAddSmartLockSubDevice services is null or empty"});
                break;
            }

            for (ServiceEntity service : services) {
                if (service == null) {
                    continue;
                }
                if ("smartLock".equals(service.getServiceId())) {
                    BaseServiceTypeEntity typeEntity = new SmartLockEntity();
                    BaseServiceTypeEntity entity = typeEntity.parseJsonData(service.getData());
                    if (entity instanceof SmartLockEntity) {
                        SmartLockEntity smartLockEntity = (SmartLockEntity) entity;
                        int state = smartLockEntity.getState();
                        // A smartLock service whose parsed state is 3 sends the user to the smart
                        // lock add page, with the whole entity as JSON. Any other state or parse
                        // result falls back to the normal result intent.
                        if (state == 3) {
                            shouldAddSmartLock = true;
                            break;
                        }
                    }
                }
            }
        } while (false);

        Intent resultIntent;
        if (shouldAddSmartLock) {
            resultIntent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.putExtra("transfer_device_info_flag", JSON.toJSONString(deviceEntity));
            resultIntent.setClassName(context.getPackageName(), AddSmartLockActivity.class.getName());
        } else {
            resultIntent = createResultIntent();
        }
        // Once the page has its intent, the same success broadcast, report, end event and monitor
        // start run as in completeBindDevice.
        activity.onRegisterSuccess(resultIntent);
        Intent intent = new Intent("action_device_register_success");
        intent.putExtra("scan_add_deviceid", addDeviceId);
        // The serial number is encrypted before it goes into the local broadcast.
        intent.putExtra("scan_add_devicesn", AesCryptUtils.aesEncrypt(deviceInfo.getDeviceSn()));
        intent.putExtra("scan_add_deviceTypeId", deviceInfo.getDeviceTypeId());
        BroadcastSender.sendLocalBroadcast(AppContextHelper.getAppContext(), intent);
        reportAddDeviceResult(context, deviceInfo, "SUCCESS");
        EventBus.dispatch(new Event2("hilink_add_end"));
        startAddDeviceMonitor(deviceInfo);
    }

    public final void modifyDeviceName(ModifyDeviceNameEntity deviceNameModifyEntity) {
        // 易互联修改设备名称需要更新云侧数据库相关表
        if (ProductUtils.isInterconnectDevice(deviceInfo.getProductId())) {
            String internalHomeId = DataBaseApi.getCurrentHomeId();
            if (TextUtils.isEmpty(internalHomeId)) {
                AppLogger.warn(true, "cw2", new Object[]{"modifyInterconnectDeviceName homeId is empty"});
            } else if (TextUtils.isEmpty(DataBaseApi.getInternalStorage("last_id"))) {
                AppLogger.warn(true, "cw2", new Object[]{"modifyInterconnectDeviceName userId is empty"});
            } else {
                HomeCloudManager.modifyDeviceName(internalHomeId, addDeviceId, deviceNameModifyEntity,
                    new ModifyNameCallback(this));
            }
        } else {
            // Other products are renamed through DeviceController. Result code 0 counts as
            // success, and any other code goes to onModifyNameFailed.
            DeviceController.getInstance().modifyDeviceName(addDeviceId, deviceNameModifyEntity.getName(),
                new BaseResultCallback() {
                    @Override
                    public void onResult(int errorCode, String errorMsg, Object object) {
                        if (errorCode == 0) {
                            onModifyNameSuccess(DeviceAddPresenter.this);
                        } else {
                            onModifyNameFailed(DeviceAddPresenter.this, errorCode);
                        }
                    }
                });
        }
    }

    /**
     * A failed rename does not stop the add. The flag and a SET_NAME_FAIL-APP report are recorded,
     * then the bind completion message is posted just as after a success.
     */
    public static void onModifyNameFailed(DeviceAddPresenter presenter, int errCode) {
        AppLogger.warn(true, "cw2", new Object[]{"modifyDeviceName modify device name fail, errorCode is: ", errCode});
        presenter.isModifyNameFailed = true;
        presenter.reportAddDeviceResult(presenter.context, presenter.deviceInfo, "SET_NAME_FAIL-APP");
        presenter.handler.sendEmptyMessage(MessageHandler.MSG_DEVICE_REGISTER_SUCCESS);
    }

    /**
     * Success goes through MSG_MODIFY_DEVICE_NAME_SUCCESS, which also asks the home page to
     * refresh its devices before the bind completion.
     */
    public static void onModifyNameSuccess(DeviceAddPresenter presenter) {
        AppLogger.info(true, "cw2", new Object[]{"modifyDeviceName modify device name success"});
        presenter.handler.sendEmptyMessage(MessageHandler.MSG_MODIFY_DEVICE_NAME_SUCCESS);
    }

    public final void completeBindDevice() {
        AppLogger.warnLocal("cw2", new Object[]{"Bind Device the end time"});

        Intent resultIntent;
        // The result intent depends on device type. Types 001 and 061 and devices passing the
        // repeater check get the router guide flag. Type 04B reloads the home's devices and
        // returns early. Direct-to-home adds go to the region's main page. Everything else gets
        // the settings page intent.
        if ("001".equals(deviceInfo.getDeviceTypeId())
                || "061".equals(deviceInfo.getDeviceTypeId())
                || DeviceUtils.isHuaweiRepeter(deviceInfo.getDeviceTypeId(), deviceInfo.getFactoryId())) {
            DeviceInfoResponseEntityModel routerInfo = ApScanSupport.getRouterInfo();
            boolean isSuitableGuide = false;
            if (routerInfo == null) {
                AppLogger.warn(true, "cw2", new Object[]{"isSuitRouterGuide routerInfo is null!"});
            } else {
                WlanModeCapEntityModel model = routerInfo.getWlanModelFromDevice();
                if (model == null) {
                    AppLogger.warn(true, "cw2", new Object[]{"isSuitRouterGuide model is null!"});
                } else {
                    // The guide flag is true only when the router reports its Wi-Fi MPS support
                    // value as 1 and the common library is initialized. Missing router info or a
                    // missing WLAN model leaves it false.
                    isSuitableGuide = model.getIsSupportWifiMps() == 1 && CommonLibUtil.initialized;
                }
            }
            isSuitRouterGuide = isSuitableGuide;
            resultIntent = createResultIntent();
        } else if ("04B".equals(deviceInfo.getDeviceTypeId())) {
            String deviceId = addDeviceId;
            // For type 04B, a non-null id hands over to DeviceLoadCallback and returns, so this
            // call sends no broadcast or report and starts no monitor.
            if (deviceId == null) {
                resultIntent = createResultIntent();
            } else {
                SecurityHelper.maskSensitive(deviceId);
                deviceInfo.toString();
                String currentHomeId = DataBaseApi.getCurrentHomeId();
                DeviceCacheApiImpl.INSTANCE.loadHomeDevices(currentHomeId, new DeviceLoadCallback(this), false);
                return;
            }
        } else if (DecisionBroadcastSender.isDirectToHome(deviceInfo)) {
            // When neither region check matches, the intent keeps no class name.
            resultIntent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // 结果页不停留，直接跳到首页
            if (CustCommUtil.isGlobalRegion()) {
                resultIntent.setClassName(AppContextHelper.getAppContext().getPackageName(),
                    "com.huawei.smarthome.commoversea.ui.OverseaMainActivity");
            } else if (CustCommUtil.isDomesticRegion()) {
                resultIntent.setClassName(AppContextHelper.getAppContext().getPackageName(),
                    "com.huawei.smarthome.activity.MainActivity");
            }
        } else {
            resultIntent = createResultIntent();
        }
        activity.onRegisterSuccess(resultIntent);

        // 发送全局广播：当前设备添加成功
        Intent intent = new Intent("action_device_register_success");
        intent.putExtra("scan_add_deviceid", addDeviceId);
        intent.putExtra("scan_add_devicesn", AesCryptUtils.aesEncrypt(deviceInfo.getDeviceSn()));
        intent.putExtra("scan_add_deviceTypeId", deviceInfo.getDeviceTypeId());
        BroadcastSender.sendLocalBroadcast(AppContextHelper.getAppContext(), intent);
        reportAddDeviceResult(context, deviceInfo, "SUCCESS");

        // 发出消息：通知首页添加流程结束
        EventBus.dispatch(new Event2("hilink_add_end"));

        startAddDeviceMonitor(deviceInfo);
    }

    /**
     * Softap adds store the SSID in LastSsidCache and other adds store the MAC, then the monitor
     * starts. Null add info starts nothing.
     */
    public final void startAddDeviceMonitor(AddDeviceInfo deviceInfo) {
        AppLogger.info(true, "cw2", new Object[]{"startAddDeviceMonitor enter"});
        if (deviceInfo == null) {
            AppLogger.warn(true, "cw2", new Object[]{"startAddDeviceMonitor deviceInfo is null!"});
            return;
        }
        SecurityHelper.maskSensitive(deviceInfo.getMac());
        SecurityHelper.maskSensitive(deviceInfo.getSsid());
        if (TextUtils.equals("softap", deviceInfo.getSourceType())) {
            LastSsidCache.lastSsid = deviceInfo.getSsid();
        } else {
            LastSsidCache.setMac(deviceInfo.getMac());
        }
        LastSsidCache.startMonitor();
    }

    /**
     * 上报添加设备的结果
     *
     * @param context 上下文
     * @param deviceInfo 失败设备信息
     * @param reason 失败原因
     */
    public final void reportAddDeviceResult(Context context, AddDeviceInfo deviceInfo, String reason) {
        // The report needs all three inputs; if one is missing, it is dropped with only a warning.
        if (deviceInfo == null || context == null || TextUtils.isEmpty(reason)) {
            AppLogger.warn(true, "cw2", new Object[]{"reportAddDeviceResultReject device info is null!"});
            return;
        }
        deviceInfo.getProductId();
        AddLogRecord reporter = BiReporter.buildAddDeviceInfo(deviceInfo, deviceEntity);

        // Reasons are matched in order against localized resource strings, the same ones
        // showFailureText stores in failureReason. Each match maps to a fixed cause code, with the
        // reason as the description.
        if (TextUtils.equals(context.getString(R.string.getverifycode), reason)) {
            reporter.causeCode = "GET_VERIFYCODE_FAIL-APP";
            reporter.failDescription = reason;
        } else if (TextUtils.equals(context.getString(R.string.creatsessioncode), reason)) {
            reporter.causeCode = "CREATE_SESSION_FAIL-APP";
            reporter.failDescription = reason;
        } else if (TextUtils.equals(context.getString(R.string.writeverifycode), reason)) {
            // A write failure is split by device type: 001, 061 or the repeater check report the
            // router cause code, and other devices report the device one.
            if (TextUtils.equals(deviceInfo.getDeviceTypeId(), "001")
                || TextUtils.equals(deviceInfo.getDeviceTypeId(), "061")
                || DeviceUtils.isHuaweiRepeter(deviceInfo.getDeviceTypeId(), deviceInfo.getFactoryId())) {
                reporter.causeCode = "WRITE_ROUTER_VERIFYCODE_FAIL-APP";
            } else {
                reporter.causeCode = "WRITE_DEV_VERIFYCODE_FAIL-APP";
            }
            reporter.failDescription = reason;
        } else if (TextUtils.equals(context.getString(R.string.addtohomecode), reason)) {
            reporter.causeCode = "SET_LOCATION_FAIL-APP";
            reporter.failDescription = reason;
        } else if (TextUtils.equals(context.getString(R.string.changenamecode), reason)) {
            reporter.causeCode = "SET_NAME_FAIL-APP";
            reporter.failDescription = reason;
        } else {
            // A reason that matches none of the five strings is used as the cause code itself.
            // SUCCESS reports SUCCESS, while TIMEOUT, for example, reports cause TIMEOUT with
            // description OTHTER.
            if (TextUtils.equals(reason, "SUCCESS")) {
                reporter.causeCode = "SUCCESS";
                reporter.failDescription = reason;
            } else {
                reporter.causeCode = reason;
                reporter.failDescription = "OTHTER";
            }
        }
        BiReporter.reportAddDeviceResult(reporter);
        // The timing log gets a result text chosen by connect mode and, on failure, the raw
        // reason.
        if (TextUtils.equals(reason, "SUCCESS")) {
            if (isLocalConnectMode()) {
                addResultReporter.result = "modify device name and room success";
                addResultReporter.logResult();
            } else {
                addResultReporter.result = "device register success";
                addResultReporter.logResult();
            }
        } else {
            if (isLocalConnectMode()) {
                addResultReporter.result = "modify device name and room fail";
                addResultReporter.failureReason = reason;
                addResultReporter.logResult();
            } else {
                addResultReporter.result = "device register fail";
                addResultReporter.failureReason = reason;
                addResultReporter.logResult();
            }
        }
    }

    /**
     * 探测设备平台地址的指定端口和80端口是否可以访问
     *
     * @param ip 设备平台的HOST地址
     * @param port 端口值
     */
    public final void pingHostPort(final String ip, final int port) {
        // Both probes run on a background thread and write the volatile flags, which main-thread
        // steps read later. Until the probes finish, the flags keep whatever values the caller
        // left.
        AppLogger.info(true, "cw2", new Object[]{"pingHostPort in"});
        ThreadHelper.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                // The given port is probed first and port 80 second; each flag is written as soon
                // as its probe returns.
                isVisitDeviceIotHostSuccess = RestfulService.isPortReachable(ip, port);
                isVisit80PortSuccess = RestfulService.isPortReachable(ip, 80);
                AppLogger.info(true, "cw2", new Object[] {
                    "pingHostPort over mIsVisitDeviceIotHostSuccess = ", isVisitDeviceIotHostSuccess,
                        ", visit80PortSuccess = ", isVisit80PortSuccess
                });
            }
        });
    }

    public static String getLogTag() {
        return "cw2";
    }

    /**
     * An event whose name is null. Both listeners in this class drop such an event at their
     * empty-name check.
     */
    public static class EmptyEvent extends Event2 {
        protected EmptyEvent() {
            super(null);
        }
    }

    /**
     * Runs the flow's steps on the looper it is handed, which is the main looper, so the
     * presenter's flags change from one thread. Its message ids are posted both from outside the
     * class and from its own cases.
     */
    public static class MessageHandler extends WeakHandler {
        /**
         * 开始设备注册交互
         */
        private static final int MSG_SET_VERIFY_CODE = 2;
        /**
         * 设备注册成功，执行绑定后续处理
         */
        private static final int MSG_DEVICE_REGISTER_SUCCESS = 3;
        /**
         * 设备注册完成消息
         */
        private static final int MSG_DEVICE_ADD_COMPLETE = 6;
        /**
         * 修改设备名称成功
         */
        private static final int MSG_MODIFY_DEVICE_NAME_SUCCESS = 8;
        /**
         * 设备注册超时
         */
        private static final int MSG_DEVICE_REGISTER_TIME_OUT = 9;
        /**
         * 设备绑定密钥校验结果
         */
        private static final int MSG_BIND_DEVICE_CHECK_VERITY_CODE = 10;
        /**
         * 绑定设备消息
         */
        private static final int MSG_BIND_DEVICE_CALLBACK = 14;
        /**
         * 设备添加回调消息
         */
        private static final int MSG_DEVICE_ADD_CALLBACK = 16;
        /**
         * 显示注册结果页
         */
        private static final int MSG_SHOW_REGISTER_RESULT = 18;
        /**
         * 绑定设备密钥校验失败回调
         */
        private static final int MSG_BIND_DEVICE_FAILED_CALLBACK = 20;
        /**
         * 设备注册一型一密密钥未授权消息
         */
        private static final int MSG_DEVICE_REGISTER_AUTHORIZE_FAILED = 25;

        public MessageHandler(DeviceAddPresenter deviceAddPresenter) {
            super(deviceAddPresenter, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Object reference, Message msg) {
            DeviceAddPresenter presenter = (DeviceAddPresenter) reference;
            // A null presenter reference or a null message is dropped without logging.
            if (presenter == null || msg == null) {
                return;
            }
            AppLogger.info(true, "cw2", new Object[]{"msgClassFirstLevel msg.what:", msg.what});

            // deviceMac is only filled in by the add event case.
            String deviceMac = "";
            switch (msg.what) {
                case MSG_DEVICE_REGISTER_SUCCESS: {
                    // Types 001 and 061 and devices passing the repeater check get extra handling.
                    // A bound device finishes at once, while an unbound one stores the scan,
                    // network and connect settings and starts the login task before going on.
                    if ("001".equals(presenter.deviceInfo.getDeviceTypeId())
                        || "061".equals(presenter.deviceInfo.getDeviceTypeId())
                        || DeviceUtils.isHuaweiRepeter(presenter.deviceInfo.getDeviceTypeId(),
                            presenter.deviceInfo.getFactoryId())) {
                        // Despite its name, productId holds the add's device id. It is the value
                        // the stored gateway ids and the CPE success call receive.
                        String productId = presenter.deviceInfo.getDeviceId();
                        SecurityHelper.maskSensitive(productId);
                        // This return skips the MBB online status step below.
                        if (presenter.isDeviceBound) {
                            // 如果此时设备已经绑定，则直接执行绑定后操作
                            // 外置cpe
                            OutdoorCpeControlManager.onAddCpeSucceed(productId);
                            presenter.completeBindDevice();
                            return;
                        } else {
                            // Scan type -1 and network type 1 are always stored here; repeaters
                            // skip connect type 3 and the two stored ids.
                            DataBaseApi.setScanType(-1);
                            DataBaseApi.setNetworkType(1);
                            if (!DeviceUtils
                                    .isHuaweiRepeter(presenter.deviceInfo.getDeviceTypeId(),
                                        presenter.deviceInfo.getFactoryId())) {
                                DataBaseApi.setConnectType(3);
                                DataBaseApi.setInternalStorage("current_gateway_id", productId);
                                DataBaseApi.setInternalStorage("current_hilink_device_id", productId);
                            }
                            // CSRF values are cleared before the login task is created and
                            // started.
                            JsonParser.clearCsrfValues();
                            HilinkLoginManager2.getInstance(null);
                            HilinkLoginManager2.loginTask.start();
                        }
                    }
                    // Outside the global region, only types 001, 061 and 002 whose MBB status is
                    // not online are switched to online for the added device id.
                    if (CustCommUtil.isGlobalRegion()) {
                        AppLogger.warn(true, "cw2", new Object[] {"tryToHideHomeMbbDevice is not domestic region"});
                    } else {
                        String deviceType = presenter.deviceInfo.getDeviceTypeId();
                        if (!"001".equals(deviceType)
                            && !"061".equals(deviceType)
                            && !"002".equals(deviceType)) {
                            AppLogger.warn(true, "cw2", new Object[] {"tryToHideHomeMbbDevice is not specified data type"});
                        } else if (TextUtils.equals(HomeMbbDeviceControlManager.getHomeMbbStatus(), "online")) {
                            // 在线状态不做额外处理
                            AppLogger.info(true, "cw2", new Object[] {"tryToHideHomeMbbDevice is online status, refresh data"});
                        } else {
                            String localRouter = HomeMbbDeviceControlManager.getDeviceId();
                            String mainDeviceId = presenter.deviceInfo.getDeviceId();
                            AppLogger.info(true, "cw2", new Object[] {
                                "tryToHideHomeMbbDevice localRouter: ", SecurityHelper.maskSensitive(localRouter),
                                ", deviceType: ", deviceType,
                                ", deviceId: ", SecurityHelper.maskSensitive(mainDeviceId)
                            });
                            HomeMbbDeviceControlManager.updateHomeMbbStatusForBindAndUnbindEvent(mainDeviceId,
                                "online");
                        }
                    }
                    presenter.completeBindDevice();
                    break;
                }
                case MSG_DEVICE_ADD_COMPLETE: {
                    // From this point on, the authorization listeners act on their events.
                    if (!presenter.isNeedAuthorize) {
                        // 设备注册成功时开启监听以监听设备鉴权授权结果
                        presenter.isNeedAuthorize = true;
                    }
                    // Several sources post this message: the register success and the bind and add
                    // events. isRegisterFinished lets only the first of them run completion.
                    if (!presenter.isRegisterFinished) {
                        presenter.isRegisterFinished = true;
                        presenter.registerDeviceComplete();
                        AppLogger.info(true, "cw2",
                            new Object[]{"errcd=a0001000000", "|device registration success"});
                    }
                    break;
                }
                case MSG_SET_VERIFY_CODE: {
                    SecurityHelper.maskSensitive(presenter.deviceInfo.getDeviceId());
                    presenter.deviceInfo.getSourceType();
                    AddDeviceInfo addDeviceInfo = presenter.deviceInfo;
                    // BLE speakers register through the shared BleRegisterManager, whose fields
                    // are overwritten with this add's info, codes and callback. Other devices go
                    // through AiLifeDeviceManager with the same callback.
                    if (DeviceUtils.isBleSpeakerDevice(addDeviceInfo.getProductId())) {
                        BleRegisterManager registerManager = BleRegisterManager.getInstance();
                        String authCode = presenter.speakerAuthCode;
                        String accessToken = presenter.speakerAccessToken;
                        RegisterCallback callback = presenter.registerCallback;
                        AppLogger.info(true, "lv2", new Object[]{"start register speaker"});
                        if (callback == null) {
                            AppLogger.warn(true, "lv2", new Object[]{"input is null"});
                        } else {
                            registerManager.deviceInfo = addDeviceInfo;
                            registerManager.authCode = authCode;
                            registerManager.accessToken = accessToken;
                            registerManager.callback = callback;
                            // The reserved value is computed before status 1 is reported, and it
                            // decides the path. OSL registers directly with an empty token and
                            // code and the stored PIN.
                            addDeviceInfo.setReserved(DecisionBroadcastSender.getReserved(addDeviceInfo));
                            registerManager.callback.onStatus(1);
                            registerManager.startTime = System.currentTimeMillis();
                            if (TextUtils.equals(registerManager.deviceInfo.getReserved(), "OSL")) {
                                AppLogger.info(true, "lv2", new Object[]{"to register directly"});
                                BleConfigInfo configInfo = registerManager.buildConfigInfo();
                                configInfo.setAccessToken("");
                                configInfo.setAuthCode("");
                                configInfo.setDevicePin(DataBaseApi.getInternalStorage("devicePin"));
                                registerManager.register(configInfo);
                            } else {
                                // Otherwise, the manager's message 1 is armed for 10 seconds and
                                // an auth code is requested from the top activity;
                                // SpeakerAuthCallback then takes over.
                                registerManager.handler.sendEmptyMessageDelayed(1, 10000L);
                                AccountAuthHelper authHelper = new AccountAuthHelper("YOUR_HMS_APP_ID", null, true);
                                authHelper.setActivity(LiveActivityStack.getInstance().getTopActivity());
                                authHelper.requestAuthCode(LiveActivityStack.getInstance().getTopActivity(),
                                    new SpeakerAuthCallback(registerManager, authHelper));
                            }
                        }
                    } else {
                        AiLifeDeviceManager.getInstance().registerDevice(addDeviceInfo, presenter.registerCallback);
                    }
                    break;
                }
                case MSG_BIND_DEVICE_CALLBACK: {
                    Object obj = msg.obj;
                    if (!(obj instanceof Intent)) {
                        AppLogger.warn(true, "cw2", new Object[]{"doBindDeviceCallback parameter error"});
                        return;
                    }
                    // The intent is wrapped in SafeIntent before its entity_key extra is read.
                    obj = new SafeIntent((Intent) obj).getSerializableExtra("entity_key");
                    if (!(obj instanceof AiLifeDeviceEntity)) {
                        AppLogger.warn(true, "cw2", new Object[] {"doBindDeviceCallback serializableExtra is not a device"});
                        return;
                    }
                    AiLifeDeviceEntity deviceEntity = (AiLifeDeviceEntity) obj;
                    // The entity is stored before its id is checked, so a non-matching event still
                    // replaces deviceEntity.
                    presenter.deviceEntity = deviceEntity;
                    if (TextUtils.isEmpty(deviceEntity.getDeviceId())) {
                        return;
                    }
                    SecurityHelper.maskSensitive(deviceEntity.getDeviceId());
                    SecurityHelper.maskSensitive(deviceEntity.getVerifyCodeDeviceId());

                    // The event matches when the add id equals either the entity's device id or
                    // its verify code device id. This means the add id may still be the one from
                    // the verify code step; after a match, it is replaced by the entity's device
                    // id.
                    boolean isBindDevice = !TextUtils.isEmpty(presenter.addDeviceId) && (presenter.addDeviceId
                        .equals(deviceEntity.getDeviceId()) || presenter.addDeviceId
                        .equals(deviceEntity.getVerifyCodeDeviceId()));
                    if (!isBindDevice) {
                        AppLogger.warn(true, "cw2", new Object[] {"doBindDeviceCallback registered device bind unmatched!"});
                        return;
                    }
                    presenter.addDeviceId = deviceEntity.getDeviceId();
                    presenter.hasRegisteredDevice = true;
                    // Completion is posted before the version and router reporting, so an entity
                    // without device info still completes the add.
                    presenter.handler.sendEmptyMessage(MSG_DEVICE_ADD_COMPLETE);
                    DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
                    if (deviceInfoEntity == null) {
                        return;
                    }
                    presenter.softwareVersion = deviceInfoEntity.getSoftwareVersion();
                    presenter.firmwareVersion = deviceInfoEntity.getFirmwareVersion();
                    // Bind router success is reported only for types 001 and 061 or the repeater
                    // check, together with the signed-in user id.
                    boolean isBindRouter = TextUtils.equals(deviceInfoEntity.getDeviceType(), "001")
                        || TextUtils.equals(deviceInfoEntity.getDeviceType(), "061")
                        || DeviceUtils
                            .isHuaweiRepeter(deviceInfoEntity.getDeviceType(), deviceInfoEntity.getManu());
                    if (!isBindRouter) {
                        return;
                    }
                    String userId = DataBaseApi.getInternalStorage("last_id");
                    BiReporter.reportBindRouterSuccess(userId, deviceInfoEntity.getModel(),
                        deviceInfoEntity.getSn(), deviceInfoEntity.getModel(),
                        deviceInfoEntity.getProductId());
                    break;
                }
                case MSG_BIND_DEVICE_CHECK_VERITY_CODE: {
                    Object obj = msg.obj;
                    String tips = obj instanceof String ? (String) obj : "";
                    // Only result codes 19 and 20, as strings, show the authentication failure
                    // dialog. Any other code, or a non-string object, is ignored.
                    if (!("19".equals(tips) || "20".equals(tips))) {
                        return;
                    }
                    PromptDialogFragment.ContentInfo info = new PromptDialogFragment.ContentInfo();
                    info.title = presenter.activity.getString(R.string.add_device_authentication_fail);
                    presenter.activity.showFailureDialog("", info,
                        presenter.activity.getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text));
                    break;
                }
                case MSG_DEVICE_REGISTER_TIME_OUT: {
                    presenter.isRegisterTimeout = true;

                    // With network type 1 or a router client source, the device list is fetched to
                    // recheck the result before failing. Otherwise completion runs now and takes
                    // its timeout branch; this call does not check isRegisterFinished.
                    if (presenter.networkType == 1 || presenter.isFromRouterClient) {
                        // 通过获取设备列表再次确认注册结果
                        DeviceController.getInstance().getDevices(false, new TimeoutDevicesCallback(presenter));
                    } else {
                        presenter.registerDeviceComplete();
                    }
                    break;
                }
                case MSG_DEVICE_REGISTER_AUTHORIZE_FAILED: {
                    // An authorize failure shows the authentication failure prompt instead of
                    // running the success path of registerDeviceComplete again.
                    PromptDialogFragment.ContentInfo info = new PromptDialogFragment.ContentInfo();
                    info.title = presenter.activity.getString(R.string.add_device_authentication_fail);
                    presenter.activity.showProcessFailure(
                        presenter.context.getString(R.string.deviceadd_sdk_device_register_fail), info);
                    presenter.setHomeMbbInfoAfterRegisterFailure();
                    break;
                }
                case MSG_DEVICE_ADD_CALLBACK: {
                    Object obj = msg.obj;
                    if (!(obj instanceof Intent)) {
                        AppLogger.warn(true, "cw2", new Object[]{"doDeviceAddCallback parameter error"});
                    } else {
                        // Add events are matched by MAC: both MACs go through formatMac and are
                        // compared ignoring case, and the entity must have a device id.
                        obj = new SafeIntent((Intent) obj).getSerializableExtra("entity_key");
                        if (!(obj instanceof AiLifeDeviceEntity)) {
                            return;
                        }
                        AiLifeDeviceEntity deviceEntity = (AiLifeDeviceEntity) obj;
                        DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
                        if (deviceInfoEntity != null) {
                            deviceMac = DeviceInfoUtil2.formatMac(deviceInfoEntity.getMac());

                            // 缓存软件版本和固件版本，用于后续上报版本信息
                            presenter.softwareVersion = deviceInfoEntity.getSoftwareVersion();
                            presenter.firmwareVersion = deviceInfoEntity.getFirmwareVersion();
                        }
                        deviceEntity.toString();
                        SecurityHelper.maskSensitive(presenter.deviceInfo.getMac());
                        SecurityHelper.maskSensitive(deviceMac);
                        boolean isEquals = !TextUtils.isEmpty(deviceEntity.getDeviceId())
                            && !TextUtils.isEmpty(deviceMac) && deviceMac
                            .equalsIgnoreCase(DeviceInfoUtil2.formatMac(presenter.deviceInfo.getMac()));
                        if (!isEquals) {
                            return;
                        }
                        AppLogger.info(true, "cw2", new Object[]{
                            "doDeviceAddCallback register success, registered device add "});
                        // On a match, both the add info and addDeviceId take the entity's id
                        // before completion is posted.
                        if (deviceEntity.getDeviceId() != null) {
                            presenter.deviceInfo.setDeviceId(deviceEntity.getDeviceId());
                            presenter.addDeviceId = deviceEntity.getDeviceId();
                            presenter.hasRegisteredDevice = true;
                            presenter.handler.sendEmptyMessage(MessageHandler.MSG_DEVICE_ADD_COMPLETE);
                        }
                    }
                    break;
                }
                case MSG_BIND_DEVICE_FAILED_CALLBACK: {
                    Object obj = msg.obj;
                    if (!(obj instanceof Intent)) {
                        AppLogger.warn(true, "cw2", new Object[]{"doBindDeviceFailedCallback parameter error"});
                    } else {
                        obj = new SafeIntent((Intent) obj).getSerializableExtra("entity_key");
                        if (!(obj instanceof AiLifeDeviceEntity)) {
                            AppLogger.warn(true, "cw2", new Object[]{"doBindDeviceFailedCallback serializableExtra is not device"});
                            return;
                        }
                        AiLifeDeviceEntity deviceEntity = (AiLifeDeviceEntity) obj;
                        // Failure events must match the add id exactly; verify code device ids are
                        // not considered here.
                        if (TextUtils.isEmpty(presenter.addDeviceId)
                            || !presenter.addDeviceId.equals(deviceEntity.getDeviceId())) {
                            return;
                        }
                        AppLogger.info(true, "cw2", new Object[]{
                            "doBindDeviceFailedCallback result ", deviceEntity.getResultCode()});
                        // The result code is posted as the object of
                        // MSG_BIND_DEVICE_CHECK_VERITY_CODE, which decides whether a dialog is
                        // shown.
                        Message tempMsg = presenter.handler.obtainMessage(MessageHandler.MSG_BIND_DEVICE_CHECK_VERITY_CODE,
                            deviceEntity.getResultCode());
                        tempMsg.sendToTarget();
                    }
                    break;
                }
                case MSG_MODIFY_DEVICE_NAME_SUCCESS: {
                    presenter.handler.sendEmptyMessage(MessageHandler.MSG_DEVICE_REGISTER_SUCCESS);
                    // 通知首页刷新设备列表
                    EventBus.dispatch(new Event2("get_devices_from_cloud"));
                    break;
                }
                case MSG_SHOW_REGISTER_RESULT: {
                    Object obj = msg.obj;
                    // Any object that is not a device entity shows the result with null, which
                    // falls back to the normal result intent.
                    if (obj instanceof AiLifeDeviceEntity) {
                        presenter.showRegisterResult((AiLifeDeviceEntity) obj);
                    } else {
                        presenter.showRegisterResult(null);
                    }
                    break;
                }
                default: {
                    AppLogger.warn(true, "cw2", new Object[]{"msgClassFourthLevel unknown message: ", msg.what});
                }
            }
        }
    }

    /**
     * Receives the register manager's progress, verify code, success and failure. It holds the
     * presenter weakly, so each method first checks that the presenter still exists.
     */
    public static final class RegisterCallback implements SessionCallback2 {
        public WeakReference<DeviceAddPresenter> presenterRef;

        public RegisterCallback(DeviceAddPresenter addPresenter) {
            presenterRef = new WeakReference<>(addPresenter);
        }

        @Override
        public void onStatus(int status) {
            DeviceAddPresenter addPresenter = presenterRef.get();
            if (addPresenter == null) {
                AppLogger.warn(true, "cw2", new Object[]{"DeviceRegisterCallback onStatus presenter is null"});
                return;
            }
            AppLogger.info(true, "cw2", new Object[]{"DeviceRegisterCallback device status: ", status});
            HandDeviceAddActivity activity = addPresenter.activity;
            // Each status value selects progress text and a ratio range from that status to the
            // next stage: 1 to 40, 40 to 50, 50 to 80 and 80 to 100. Unknown values are ignored.
            switch (status) {
                case 1:
                    activity.showProgressTip(R.string.homecommon_sdk_add_device_send_to_device);
                    activity.showSendInfoAnimation();
                    activity.updateProcessRatioRange(status, 40);
                    break;
                case 50:
                    activity.showProgressTip(R.string.homecommon_sdk_add_device_register_tip);
                    activity.updateProcessRatioRange(status, 80);
                    break;
                case 105:
                    Handler handler = addPresenter.handler;
                    if (handler != null) {
                        // Status 105 replaces the timeout with a 195-second one and opens the
                        // portal network page with the product id.
                        handler.removeMessages(MessageHandler.MSG_DEVICE_REGISTER_TIME_OUT);
                        handler.sendEmptyMessageDelayed(MessageHandler.MSG_DEVICE_REGISTER_TIME_OUT, 195_000L);
                    }
                    Intent intent = SharedHelpers.flaggedIntent(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClassName(activity.getPackageName(), PortalNetworkActivity.class.getName());
                    intent.putExtra("prodId", activity.productId);
                    activity.startActivity(intent);
                    break;
                case 40:
                    activity.showProgressTip(R.string.add_soft_ap_device_get_hilink_wifi_info);
                    activity.showNetConfigAnimation();
                    activity.updateProcessRatioRange(status, 50);
                    break;
                case 80:
                    activity.updateProcessRatioRange(status, 100);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(Object object) {
            DeviceAddPresenter addPresenter = presenterRef.get();
            // Anything other than a DeviceRegisterResult is ignored, so no completion is posted
            // for it.
            if (addPresenter == null || !(object instanceof DeviceRegisterResult)) {
                AppLogger.warn(true, "cw2", new Object[]{"DeviceRegisterCallback onSuccess presenter or deviceInfo invalid"});
                return;
            }
            DeviceRegisterResult result = (DeviceRegisterResult) object;
            String deviceId = result.getDeviceId();
            String res = result.getReservedInfo();
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(res)) {
                AppLogger.warn(true, "cw2", new Object[]{"empty parameter, not save to db"});
            } else {
                JSONObject reservedInfo = JsonUtil3.parseObject(res);
                // A voiceDeviceId in the reserved info is stored with the device id as its key,
                // but only when both the device id and the reserved info are non-empty.
                if (reservedInfo.containsKey("voiceDeviceId")) {
                    String voiceDeviceId = reservedInfo.getString("voiceDeviceId");
                    if (TextUtils.isEmpty(voiceDeviceId)) {
                        AppLogger.warn(true, "cw2", new Object[]{"empty xdeviceId"});
                    } else {
                        DataBaseApi.setInternalStorage(deviceId, voiceDeviceId);
                    }
                }
            }
            // The result's id is copied into addDeviceId and the add info even when it is empty.
            // An empty id later takes the empty-id failure branch of registerDeviceComplete when
            // that runs.
            addPresenter.addDeviceId = result.getDeviceId();
            if (addPresenter.deviceInfo != null) {
                addPresenter.deviceInfo.setDeviceId(addPresenter.addDeviceId);
            }
            AppLogger.info(true, "cw2", new Object[]{
                "DeviceRegisterCallback device id: ", SecurityHelper.maskSensitive(addPresenter.addDeviceId)});
            // Completion is posted through the handler instead of being run here, so it runs on
            // the main looper behind the isRegisterFinished guard.
            addPresenter.handler.sendEmptyMessage(MessageHandler.MSG_DEVICE_ADD_COMPLETE);
            AddDeviceEventData.getInstance().didReceiveTime = System.currentTimeMillis();
            AddDeviceEventData.getInstance().errorCode = "a0001000000";
            SharedHelpers.initSession();
        }

        @Override
        public void onFailure(final Object error) {
            DeviceAddPresenter addPresenter = presenterRef.get();
            if (addPresenter == null) {
                AppLogger.warn(true, "cw2", new Object[]{"DeviceRegisterCallback onFailure presenter is null"});
                return;
            }
            // Only Integer errors are handled; any other error object is ignored.
            if (!(error instanceof Integer)) {
                return;
            }
            int failureMsg = (int) error;
            AddDeviceInfo deviceInfo = addPresenter.deviceInfo;
            String errorCode = "a0001000005";
            // Smart speakers map raw codes to a register state for the failure text: 101 or 102 to
            // 500005, 808 to 500001, 811 or 812 to 500003, and anything else to 500004.
            if (deviceInfo != null && DeviceUtils.isHwSmartSpeaker(deviceInfo.getProductId())) {
                if (addPresenter.activity == null || addPresenter.context == null || addPresenter.handler == null) {
                    return;
                }
                int registerState;
                switch (String.valueOf(failureMsg)) {
                    case "101":
                    case "102":
                        registerState = 500005;
                        break;
                    case "808":
                        registerState = 500001;
                        break;
                    case "811":
                    case "812":
                        registerState = 500003;
                        break;
                    default:
                        registerState = 500004;
                        break;
                }
                showFailureText(addPresenter, registerState);
                addPresenter.reportAddDeviceResult(addPresenter.context, addPresenter.deviceInfo, addPresenter.failureReason);

                AddDeviceEventData.getInstance().didGenerateTime = System.currentTimeMillis();
                // The event code is mapped separately from the raw code, starting from
                // a0001000005. For example, raw 304 gives register state 500004, which leaves
                // failureReason unchanged, yet it sets event code a0001000002.
                switch (String.valueOf(failureMsg)) {
                    case "811":
                    case "812":
                        errorCode = "a0001000003";
                        break;
                    case "101":
                    case "102":
                        errorCode = "a0001000001";
                        break;
                    case "808":
                        errorCode = "a0001000004";
                        break;
                    case "304":
                        errorCode = "a0001000002";
                        break;
                    default:
                        break;
                }
                AddDeviceEventData.getInstance().errorCode = errorCode;
                SharedHelpers.initSession();
                // The timeout is cancelled and the raw code is kept on the page as helpErrorCode.
                addPresenter.handler.removeMessages(MessageHandler.MSG_DEVICE_REGISTER_TIME_OUT);
                addPresenter.activity.helpErrorCode = failureMsg + "";
                PromptDialogFragment.ContentInfo info = new PromptDialogFragment.ContentInfo();
                Context context = addPresenter.context;
                String errorTip;
                if (context == null) {
                    errorTip = "";
                } else {
                    // The tip comes from the manager's error tip map for the raw code, or the
                    // generic config error text when the map has no entry.
                    Integer tipResId = BleRegisterManager.errorTipMap.get(String.valueOf(failureMsg));
                    errorTip = context.getString(
                        tipResId != null ? tipResId : R.string.IDS_network_device_config_error);
                }
                info.line1 = errorTip;
                String content = addPresenter.context.getString(R.string.deviceadd_sdk_device_register_fail);
                addPresenter.activity.showProcessFailure(content, info);
                // The speaker path returns without the event report and without the MBB status
                // step that other devices get.
                return;
            }
            // Other devices use the code as given. It sets failureReason before the report, so the
            // report's cause code reflects this failure.
            showFailureText(addPresenter, failureMsg);
            addPresenter.reportAddDeviceResult(addPresenter.context, addPresenter.deviceInfo, addPresenter.failureReason);
            PromptDialogFragment.ContentInfo info = new PromptDialogFragment.ContentInfo();
            info.title = addPresenter.context.getString(R.string.add_soft_ap_device_time_out_solution);
            String content = addPresenter.context.getString(R.string.deviceadd_sdk_device_register_fail);
            AddDeviceEventData.getInstance().didGenerateTime = System.currentTimeMillis();
            // 500002 keeps the single timeout line and sets a0001000002.
            if (failureMsg == 500002) {
                info.line1 = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale(),
                    addPresenter.context.getString(R.string.deviceadd_sdk_add_device_register_timeout_tip_1), 1);
                AddDeviceEventData.getInstance().errorCode = "a0001000002";
                AppLogger.info(true, "cw2", new Object[]{"errcd", "=",
                    "a0001000002", "|registration code application time out"});
            } else if (failureMsg == 500003) {
                errorCode = "a0001000003";
                AddDeviceEventData.getInstance().errorCode = errorCode;
                AppLogger.info(true, "cw2", new Object[]{"errcd", "=", "a0001000003", "|Session time out"});
                String tips = getDistanceTipText(addPresenter);
                info.line1 = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale(), tips, 1);
                info.line2 = addPresenter.context.getString(R.string.deviceadd_sdk_add_device_register_timeout_tip_1, 2);
            } else if (failureMsg == 500001) {
                AppLogger.info(true, "cw2", new Object[]{"errcd", "=", "a0001000004",
                    "|Registration code issue timed out"});
                // 500001 only records the code issue timeout and returns: no dialog is shown, and
                // the timeout keeps running, so registerDeviceComplete later reports a0001000004.
                // The report above has already been sent.
                addPresenter.isCodeIssueTimeout = true;
                return;
            } else if (failureMsg == 500004) {
                String tips = getDistanceTipText(addPresenter);
                info.line1 = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale(), tips, 1);
                info.line2 = addPresenter.context.getString(R.string.deviceadd_sdk_add_device_register_timeout_tip_1, 2);
                // 500004 keeps a0001000005 except in two cases. If the code issue timed out and no
                // code was written, it becomes a0001000004. If the IoT host was unreachable, it
                // becomes a0001000007 when port 80 was reachable and a0001000008 when it was not.
                // For example, both unreachable gives a0001000008.
                if (addPresenter.isCodeIssueTimeout && !addPresenter.isVerifyCodeWritten) {
                    errorCode = "a0001000004";
                } else if (!addPresenter.isVisitDeviceIotHostSuccess) {
                    if (addPresenter.isVisit80PortSuccess) {
                        errorCode = "a0001000007";
                    } else {
                        errorCode = "a0001000008";
                    }
                }
                AddDeviceEventData.getInstance().errorCode = errorCode;
                AppLogger.info(true, "cw2", new Object[] {
                    "handRegisterTimeoutHiViewData , ", "errcd", "=", errorCode });
            } else if (failureMsg == 500007) {
                AddDeviceEventData.getInstance().errorCode = "a0001000004";
                String tips = getDistanceTipText(addPresenter);
                info.line1 = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale(), tips, 1);
                info.line2 = addPresenter.context.getString(R.string.deviceadd_sdk_add_device_register_timeout_tip_1, 2);
                AddDeviceInfo deviceInfo2 = addPresenter.deviceInfo;
                // A PIN check hint is added as line three only for products that need a PIN, and
                // only when skipping was not chosen.
                if (deviceInfo2 != null && !addPresenter.isRouterSkipPin
                    && DeviceInfoUtil2.isPinRequired(deviceInfo2.getProductId())) {
                    info.line3 = addPresenter.context.getString(R.string.add_device_check_pin_right, 3);
                }
            } else if (failureMsg == 500005 || failureMsg == 500006) {
                info.line1 = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale(),
                    addPresenter.context.getString(R.string.deviceadd_sdk_add_device_outh_err_tip_2), 1);
                String deviceIntervalTip = getDistanceTipText(addPresenter);
                if (!TextUtils.isEmpty(deviceIntervalTip)) {
                    info.line2 = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale(), deviceIntervalTip, 2);
                }
                AddDeviceEventData.getInstance().errorCode = "a0001000001";
                // 500005 and 500006 switch the title to the network config failure text. The
                // distance tip becomes line two only when it is non-empty.
                content = addPresenter.context.getString(R.string.deviceadd_sdk_config_network_fail);
            } else {
                AddDeviceEventData.getInstance().errorCode = "a0001000001";
                AppLogger.warn(true, "cw2",
                    new Object[]{"DeviceRegisterCallback handleFailureMsg unknown fail, failureMsg: ", failureMsg});
            }
            // The timeout is cancelled and the event data reported before the dialog is shown.
            addPresenter.handler.removeMessages(MessageHandler.MSG_DEVICE_REGISTER_TIME_OUT);
            EventReporter.report(AddDeviceEventData.getInstance().toReportData());
            // 500007 使用带按钮文字的失败对话框
            if (failureMsg == 500007) {
                addPresenter.activity.showFailureDialog(content, info,
                    addPresenter.activity.getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text));
            } else {
                addPresenter.activity.showProcessFailure(content, info);
            }
            // Every non-speaker failure except 500001 ends by restoring the MBB status.
            addPresenter.setHomeMbbInfoAfterRegisterFailure();
        }

        @Override
        public void onDataReceived(Object object) {
            AppLogger.info(true, "cw2", new Object[]{"DeviceRegisterCallback onGetVerifyCodeSuccess"});
            final DeviceAddPresenter addPresenter = presenterRef.get();
            if (addPresenter == null) {
                AppLogger.warn(true, "cw2", new Object[]{"DeviceRegisterCallback onGetVerifyCodeSuccess presenter is null"});
                return;
            }
            // The progress moves to the 80–85 range even when the object turns out to be invalid.
            addPresenter.activity.updateProcessRatioRange(80, 85);
            if (!(object instanceof GetVerifyCodeEntity)) {
                AppLogger.warn(true, "cw2", new Object[]{
                    "DeviceRegisterCallback onGetVerifyCodeSuccess value is invalid"});
                return;
            }
            final GetVerifyCodeEntity entity = (GetVerifyCodeEntity) object;
            // Once a bind or add event has registered the device, its id is kept instead of being
            // replaced by the verify code entity's id.
            if (!addPresenter.hasRegisteredDevice) {
                addPresenter.addDeviceId = entity.getDeviceId();
            }
            if (addPresenter.deviceInfo != null) {
                // Only unregistered router sources write the code to the router. For other
                // sources, only the device id is updated and the probes may start.
                if (DeviceUtils.isUnregisterRouter(addPresenter.deviceInfo.getSourceType())) {
                    DeviceRegisterSession routerWriter = addPresenter.registerSession = new DeviceRegisterSession();
                    String productId = addPresenter.deviceInfo.getProductId();
                    boolean isBind = addPresenter.isDeviceBound;
                    boolean isSkipPin = addPresenter.isRouterSkipPin;
                    WriteVerifyCodeCallback writeCallback = new WriteVerifyCodeCallback(this);
                    // The model carries the cloud URL, verify code, device id and PSK; the account
                    // display name is added when one is stored.
                    if (entity != null && !TextUtils.isEmpty(productId)) {
                        String cloudUrl = CloudUrlHelper.getCloudUrl("");
                        WritesAdvancedIdentifyModel model = new WritesAdvancedIdentifyModel();
                        model.setCloudUrl(cloudUrl);
                        model.setCode(entity.getVerifyCode());
                        model.setDeviceId(entity.getDeviceId());
                        model.setPsk(entity.getPsk());
                        AppLogger.info(true, "kv2", new Object[]{"router url ",
                            SecurityHelper.maskSensitive(model.getCloudUrl()), ", skipPin ", isSkipPin});
                        HmsLoginInfoTable hmsLoginInfo = DataBaseApi.getHmsLoginInfo();
                        if (hmsLoginInfo != null) {
                            // 账号名脱敏后再写入路由器
                            String displayName = hmsLoginInfo.getDisplayName();
                            if (!TextUtils.isEmpty(displayName)) {
                                if (displayName.contains("@")) {
                                    int length = displayName.length();
                                    if (length > 64) {
                                        displayName = "******";
                                    } else {
                                        int atIndex = displayName.indexOf("@");
                                        if (atIndex == -1) {
                                            displayName = SecurityHelper.maskSensitive(displayName);
                                        } else {
                                            String namePart = displayName.substring(0, atIndex);
                                            String domainPart = displayName.substring(atIndex, length);
                                            int nameLength = namePart.length();
                                            if (nameLength == 0) {
                                                displayName = SecurityHelper.maskSensitive(displayName);
                                            } else if (nameLength >= 4) {
                                                if (namePart.replace("*", "").length() > nameLength / 2) {
                                                    displayName = SecurityHelper.maskSensitive(displayName);
                                                }
                                            } else {
                                                displayName = SharedHelpers.concat("******", domainPart);
                                            }
                                        }
                                    }
                                } else if (displayName.length() == 11) {
                                    // An 11-character name without @ is kept when at most 5 of its
                                    // characters are not asterisks, as with ab*******yz, and
                                    // masked otherwise. Names of any other length are always
                                    // masked.
                                    if (displayName.replace("*", "").length() > 5) {
                                        displayName = SecurityHelper.maskSensitive(displayName);
                                    }
                                } else {
                                    displayName = SecurityHelper.maskSensitive(displayName);
                                }
                            }
                            if (!TextUtils.isEmpty(displayName)) {
                                model.setHwAccount(displayName);
                            } else {
                                AppLogger.warn(true, "kv2", new Object[]{" writeVerifyCode hwAccount isEmpty"});
                            }
                        } else {
                            AppLogger.warn(true, "kv2", new Object[]{" writeVerifyCode loginInfoTable = null"});
                        }
                        // The write path: a bound device uses the bound-router call, a
                        // PIN-requiring product without skip uses the session's PIN path with 3,
                        // and otherwise the builder is posted with -1. All three report to
                        // WriteVerifyCodeCallback.
                        if (isBind) {
                            BoundRouterApi.writeVerifyCode(model, writeCallback);
                        } else if (!isSkipPin && DeviceInfoUtil2.isPinRequired(productId)) {
                            routerWriter.writeVerifyCodeWithPin(model, 3, writeCallback);
                        } else {
                            HiLinkRequestSender.post(new WritesAdvancedIdentifyBuilder(model), -1, writeCallback);
                        }
                        // The gateway id being registered is stored after the write starts,
                        // whichever path was taken.
                        DataBaseApi.setInternalStorage("registing_gateway_id", model.getDeviceId());
                    } else {
                        AppLogger.warn(true, "kv2", new Object[]{"write verify code to router params error"});
                    }
                }
                // The add info takes addDeviceId, which is either the entity's id or the one kept
                // from an earlier registration.
                addPresenter.deviceInfo.setDeviceId(addPresenter.addDeviceId);
            }
            SecurityHelper.maskSensitive(addPresenter.addDeviceId);
            // On the commercial cloud, both flags are cleared before the probes run, so a failure
            // seen before they finish counts as unreachable. The host probed is the cloud host
            // server in the global region and the configured device domain elsewhere, both on the
            // CoAP port.
            if (IotHostManager.getInstance().isCommercialCloud()) {
                addPresenter.isVisitDeviceIotHostSuccess = false;
                addPresenter.isVisit80PortSuccess = false;
                if (CustCommUtil.isGlobalRegion()) {
                    addPresenter.pingHostPort(IotHostManager.getInstance().getCloudHostServer(),
                        IotHostManager.getInstance().getCoapHostPort());
                } else {
                    addPresenter.pingHostPort(DomainConfig.getInstance().getDeviceRequestDomain(
                        "domain_ailife_commercial_device_cloud_default"),
                        IotHostManager.getInstance().getCoapHostPort());
                }
            }
        }

        @Override
        public void onWriteVerifyCodeSuccess() {
            AppLogger.info(true, "cw2", new Object[]{"DeviceRegisterCallback onWriteVerifyCodeSuccess."});
            DeviceAddPresenter addPresenter = presenterRef.get();
            if (addPresenter == null) {
                AppLogger.warn(true, "cw2", new Object[]{"DeviceRegisterCallback onCreateSessionSuccess presenter is null."});
                return;
            }
            addPresenter.isVerifyCodeWritten = true;
            addPresenter.activity.updateProcessRatioRange(90, 100);
        }

        @Override
        public void onCreateSessionSuccess() {
            AppLogger.info(true, "cw2", new Object[]{"DeviceRegisterCallback onCreateSessionSuccess."});
            DeviceAddPresenter addPresenter = presenterRef.get();
            if (addPresenter == null) {
                AppLogger.warn(true, "cw2", new Object[]{"DeviceRegisterCallback onCreateSessionSuccess presenter is null."});
                return;
            }
            addPresenter.activity.updateProcessRatioRange(85, 90);
        }

        /**
         * 根据抛出的错误码设置页面失败原因字符串
         *
         * @param errorCode 错误码
         */
        public final void showFailureText(DeviceAddPresenter addPresenter, int errorCode) {
            // Only four codes change the text: 500002 sets getverifycode, 500003 sets
            // creatsessioncode, and 500001 and 500007 set writeverifycode. Any other code keeps
            // the previous reason, which starts as getverifycode, so a first failure of 500004
            // reports GET_VERIFYCODE_FAIL-APP.
            if (addPresenter == null || addPresenter.context == null) {
                return;
            }
            String failureReason = "";

            switch (errorCode) {
                case 500002:
                    failureReason = addPresenter.context.getString(R.string.getverifycode);
                    break;
                case 500003:
                    failureReason = addPresenter.context.getString(R.string.creatsessioncode);
                    break;
                case 500001:
                case 500007:
                    failureReason = addPresenter.context.getString(R.string.writeverifycode);
                    break;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(failureReason)) {
                addPresenter.failureReason = failureReason;
            }
        }

        /**
         * 获取提示靠近设备的字符串内容
         *
         * @param presenter 发送消息的 {@link DeviceAddPresenter}
         * @return 匹配字符串
         */
        public static String getDistanceTipText(DeviceAddPresenter presenter) {
            if (presenter == null) {
                AppLogger.warn(true, getLogTag(), new Object[] {"presenter is null"});
                return "";
            }
            // The pad layout gets the pad tip, and any other layout gets the phone tip. A null
            // presenter returns an empty string, which the 500005 case then leaves out.
            if (DeviceLayoutUtils.isPadLayout()) {
                return presenter.context.getString(
                    R.string.deviceadd_sdk_add_device_avoid_distance_too_far_tips_pad);
            } else {
                return presenter.context.getString(
                    R.string.deviceadd_sdk_add_device_avoid_distance_too_far_tips_phone);
            }
        }
    }

    /**
     * On MBB builds: once the router the app runs on answered its device information query, the
     * registered device goes on as after a rename (message MSG_DEVICE_REGISTER_SUCCESS).
     */
    public static final class MbbRegisterCallback implements DeviceResponseCallback {
        private final WeakReference<DeviceAddPresenter> presenterRef;

        public MbbRegisterCallback(DeviceAddPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onResponse(BaseEntityModel model) {
            DeviceAddPresenter presenter = presenterRef.get();
            if (presenter == null || presenter.handler == null) {
                return;
            }
            // Only whether a model arrived is logged; any answer, even a null one, continues the
            // flow.
            AppLogger.info(true, "cw2", new Object[]{"mbb device info answered: ", model != null});
            presenter.handler.sendEmptyMessage(MessageHandler.MSG_DEVICE_REGISTER_SUCCESS);
        }
    }

    /**
     * The router's answer to the verify code written to it: code 0 is a written code, anything
     * else (or no answer) the write failure 500001.
     */
    public static final class WriteVerifyCodeCallback implements DeviceResponseCallback {
        private final RegisterCallback registerCallback;

        public WriteVerifyCodeCallback(RegisterCallback registerCallback) {
            this.registerCallback = registerCallback;
        }

        @Override
        public void onResponse(BaseEntityModel model) {
            if (model == null || model.errorCode != 0) {
                AppLogger.warn(true, "kv2", new Object[]{"write verify code to router failed ",
                    model == null ? -1 : model.errorCode});
                // A failed write goes through onFailure as 500001, which only marks the code issue
                // timeout and leaves the timer running.
                registerCallback.onFailure(500001);
                return;
            }
            registerCallback.onWriteVerifyCodeSuccess();
        }
    }

    /**
     * The HMS auth code asked for a speaker's registration: with it the speaker registers with the
     * account's token, the code and the PIN kept for the add; without it the register manager's
     * auth timeout (message 1) ends the registration at once.
     */
    public static final class SpeakerAuthCallback implements NetworkRequestCallback {
        private final BleRegisterManager registerManager;

        private final AccountAuthHelper authHelper;

        public SpeakerAuthCallback(BleRegisterManager registerManager, AccountAuthHelper authHelper) {
            this.registerManager = registerManager;
            this.authHelper = authHelper;
        }

        @Override
        public void onRequestSuccess(int statusCode, Object response) {
            // A non-string response is treated as a failure, so the timeout message fires at once.
            if (!(response instanceof String)) {
                onRequestFailure(statusCode, response);
                return;
            }
            AppLogger.info(true, "lv2", new Object[]{"speaker auth code got for ", authHelper.appId});
            registerManager.authCode = (String) response;
            BleConfigInfo configInfo = registerManager.buildConfigInfo();
            String accessToken = registerManager.accessToken;
            // An empty token from the add falls back to the stored account token, and the PIN is
            // the one stored under devicePin.
            configInfo.setAccessToken(TextUtils.isEmpty(accessToken) ? DataBaseApi.getAccessToken() : accessToken);
            configInfo.setAuthCode(registerManager.authCode);
            configInfo.setDevicePin(DataBaseApi.getInternalStorage("devicePin"));
            registerManager.register(configInfo);
        }

        @Override
        public void onRequestFailure(int statusCode, Object response) {
            AppLogger.warn(true, "lv2", new Object[]{"speaker auth code failed ", statusCode});
            // Removing before sending replaces the 10-second timer with an immediate message 1, so
            // the message is handled only once.
            registerManager.handler.removeMessages(1);
            registerManager.handler.sendEmptyMessage(1);
        }
    }
}
