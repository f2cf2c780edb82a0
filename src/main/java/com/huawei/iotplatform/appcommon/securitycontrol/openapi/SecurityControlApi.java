/*
 * Public entry point for the security-guard features; most methods forward directly to
 * SecurityGuardManager, SecurityShareManager, SecurityUiManager, CryptoUtil3 or the device-control
 * helpers. initSecuritySdk must run before responses can be handled: it fills
 * AppContextHolder.phoneAccountId if unset, initializes the SDK and installs a callback on the
 * message dispatcher whose responses reach handleCommandResponse. That handler either drives the
 * authorization-sharing negotiation, keeping its session state in the SecurityShareManager
 * singleton and possibly posting a dialog task to the main thread, or drops stale sensitive
 * sessions on certain e2e error codes before forwarding the response to the dispatcher.
 * clearSecuritySdk and deletePublicKey run their work on ThreadPoolUtil and return before it
 * finishes.
 */
package com.huawei.iotplatform.appcommon.securitycontrol.openapi;

import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.AppContextHolder;
import cafebabe.CollectionUtil2;
import cafebabe.DeviceControlHelper;
import cafebabe.RequestTipCallback;
import cafebabe.DeviceInfo2;
import cafebabe.DialogFrequencyLimiter;
import cafebabe.ShowProcessDialogTask;
import cafebabe.SecurityGuardManager;
import cafebabe.SecurityShareManager;
import cafebabe.ListUtil2;
import cafebabe.SecurityCallbackWrapper;
import cafebabe.CryptoUtil3;
import cafebabe.TurnOnSecurityServiceCallback;
import cafebabe.TrustCircleOpenCallback;
import cafebabe.TrustCircleTask;
import cafebabe.SecurityMsgDispatcher;
import cafebabe.LegacyDeviceChecker;
import cafebabe.OperationCallback2;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ControlResponse;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MqttResHeaderEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.SecurityUiManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.TrustCircleUtil;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安防中心相关接口
 *
 */
public class SecurityControlApi {
    /**
     * 处理设备控制响应
     *
     * @param data data
     */
    private static void handleCommandResponse(ControlResponse data) {
        // Runs before the header and body are read, so both branches below see whatever
        // decryptSensitiveCmdRsp leaves in data.
        SecurityGuardManager.decryptSensitiveCmdRsp(data);
        // Responses with category "negotiation" are authorization-sharing messages that are
        // consumed here and never forwarded. Every other response goes to the else branch, which
        // always ends by forwarding to the dispatcher.
        if (data.getHeader() != null && "negotiation".equals(data.getHeader().getCategory())) {
            String body = data.getBody();
            SecurityShareManager shareManager = SecurityShareManager.INSTANCE;
            if (body != null) {
                JSONObject transmission = null;
                JSONObject message = null;
                JSONObject address = null;
                // All three objects are parsed in one try block. If any key is missing, the
                // objects not yet assigned stay null and the check below only logs "data is null".
                try {
                    JSONObject bodyJson = new JSONObject(body);
                    transmission = bodyJson.getJSONObject("transmission");
                    message = bodyJson.getJSONObject("message");
                    address = bodyJson.getJSONObject("address");
                } catch (JSONException e) {
                    Log.error(true, "SecurityShareManager", "processUserAuthorization jsonException error");
                }
                if (transmission != null && message != null && address != null) {
                    try {
                        // A message whose puuid equals this phone's account id comes from this
                        // same user and is ignored. A missing puuid is only logged, and processing
                        // continues.
                        if (TextUtils.equals(message.getString("puuid"), AppContextHolder.phoneAccountId)) {
                            Log.info(true, "SecurityShareManager", "same user return");
                            return;
                        }
                    } catch (JSONException e) {
                        Log.error(true, "SecurityShareManager", "processUserAuthorization no puuid");
                    }
                    boolean isGetCodeAgain;
                    try {
                        // A missing getCodeAgain key counts as false. When it is true, the
                        // verify-code dialog is closed and the share manager is reset before this
                        // message is parsed, so the rest of the message is handled against fresh
                        // state.
                        isGetCodeAgain = message.getBoolean("getCodeAgain");
                    } catch (JSONException e) {
                        Log.error(true, "SecurityShareManager", "processRetryRequest no get code again");
                        isGetCodeAgain = false;
                    }
                    if (isGetCodeAgain) {
                        Log.info(true, "SecurityShareManager", "processRetryRequest reset data");
                        SecurityUiManager.getInstance().dismissVerifyCodeInputDialog();
                        shareManager.resetData();
                    }
                    try {
                        String sessionId = transmission.getString("sessionId");
                        int sequence = transmission.getInt("sequence");
                        Log.info(true, "SecurityShareManager",
                            "session =", Log.fuzzy(sessionId), " sequence =", sequence);
                        // Session gate, traced. With sessionIds empty, "A" with sequence 0 is
                        // added and accepted. A second "A" with sequence 0 is a duplicate and is
                        // dropped. "B" with sequence 0 while "A" is stored is not added, so it
                        // fails the contains check and is dropped. "A" with sequence 2 is
                        // accepted. Only a sequence-0 message that arrives while the set is empty
                        // can open a session.
                        if (shareManager.sessionIds.contains(sessionId) && sequence == 0) {
                            Log.info(true, "SecurityShareManager", "same request return");
                            return;
                        }
                        if (shareManager.sessionIds.isEmpty() && sequence == 0) {
                            shareManager.sessionIds.add(sessionId);
                            Log.info(true, "SecurityShareManager", "session =", Log.fuzzy(sessionId));
                        }
                        if (!shareManager.sessionIds.contains(sessionId)) {
                            Log.info(true, "SecurityShareManager", "very important other session id");
                            return;
                        }
                        // Parsed fields are written straight into the singleton. If a later
                        // getString throws, the fields assigned before it keep their new values
                        // and the rest keep their old ones; the exception is only logged.
                        shareManager.sessionId = sessionId;
                        shareManager.sequenceNum = sequence;
                        shareManager.type = transmission.getInt("type");
                        shareManager.requestPhoneId = message.getString("requestPhoneId");
                        shareManager.requestUserName = message.getString("requestUserName");
                        shareManager.fromAddress = address.getString("from");
                        shareManager.toAddress = address.getString("to");
                        try {
                            // authId is optional. When it is missing, the error is logged and the
                            // previous authId stays in place.
                            JSONObject authData = message.getJSONObject("data");
                            if (authData != null) {
                                shareManager.authId = authData.getString("authId");
                            }
                        } catch (JSONException e) {
                            Log.error(true, "SecurityShareManager", "parseBody no mAuthId");
                        }
                    } catch (JSONException e) {
                        Log.error(true, "SecurityShareManager", "parseBody has exception");
                    }
                    // True when this phone is the one that started the request.
                    boolean isRequestPhone = TextUtils.equals(shareManager.requestPhoneId,
                        AppContextHolder.phoneAccountId);
                    Log.info(true, "SecurityShareManager", "parseBody--mSequenceNum = ", shareManager.sequenceNum,
                        " isRequestPhone = ", isRequestPhone, " mType =", shareManager.type);
                    // Sequence 0 from another phone is the first message of a request aimed at
                    // this phone and may show a dialog. Later sequences, and messages for this
                    // phone's own request, go to handleSessionMessage instead.
                    if (shareManager.sequenceNum == 0 && !isRequestPhone) {
                        String requestUserName = "";
                        String deviceId;
                        try {
                            // A missing deviceId becomes empty, which for a type other than 1
                            // always leads to skipping the dialog.
                            deviceId = message.getString("deviceId");
                        } catch (JSONException e) {
                            Log.error(true, "SecurityShareManager", "processFirstMsg no deviceId");
                            deviceId = "";
                        }
                        boolean isSkipDialog;
                        // Type 1 shows the dialog only when the trust circle is both opened and
                        // supported. Any other type requires a non-empty deviceId that is a
                        // trusted peer, then goes to the table below.
                        if (shareManager.type != 1) {
                            boolean isTrustPeer = SecurityGuardManager.isTrustPeerDevice(deviceId);
                            if (TextUtils.isEmpty(deviceId) || !isTrustPeer) {
                                Log.info(true, "SecurityShareManager", "do not show process dialog");
                                isSkipDialog = true;
                            } else {
                                boolean isSupportTrustCircle = TrustCircleUtil.isTrustCircleSupported();
                                boolean isHiLinkIdExist = SecurityGuardManager.isHiLinkIdExist();
                                boolean isTrustCircleOpen = SecurityGuardManager.isTrustCircleOpened(true);
                                Log.info(true, "SecurityShareManager", "isTrustPeer = ", isTrustPeer,
                                    " isSurpportTrustCircle = ", isSupportTrustCircle,
                                    " isHiLinkIdExist = ", isHiLinkIdExist, " isTrustCircleOpen = ",
                                    isTrustCircleOpen);
                                // Truth table: if the trust circle is supported, this reduces to
                                // !isTrustCircleOpen. If it is not supported, it reduces to
                                // !isHiLinkIdExist. So the dialog shows when the circle is
                                // supported and open, or unsupported with a HiLinkId present.
                                isSkipDialog = (isSupportTrustCircle || !isHiLinkIdExist)
                                    && (!isSupportTrustCircle || !isTrustCircleOpen);
                            }
                        } else if (!SecurityGuardManager.isTrustCircleOpened(true)
                            || !TrustCircleUtil.isTrustCircleSupported()) {
                            Log.info(true, "SecurityShareManager", "same user do not show process dialog");
                            isSkipDialog = true;
                        } else {
                            isSkipDialog = false;
                        }
                        // Skipping the dialog resets the share manager, just as the refusal-limit
                        // path below does.
                        if (isSkipDialog) {
                            shareManager.resetData();
                        } else {
                            try {
                                requestUserName = message.getString("requestUserName");
                            } catch (JSONException e) {
                                Log.error(true, "SecurityShareManager", "processFirstMsg no request name");
                            }
                            boolean isSameUserName = TextUtils.equals(requestUserName, AppContextHolder.userName);
                            String fuzzyUserName = Log.fuzzy(requestUserName);
                            DialogFrequencyLimiter limiter = DialogFrequencyLimiter.instance;
                            String requestPhoneId = shareManager.requestPhoneId;
                            boolean isPopDialog;
                            // An empty requestPhoneId always pops. Otherwise the persisted refusal
                            // records are loaded and the first three entries for that phone are
                            // checked.
                            if (!TextUtils.isEmpty(requestPhoneId)) {
                                limiter.loadRefuseRecords();
                                ArrayList<Long> refuseTimes = limiter.refuseRecords.get(requestPhoneId);
                                if (refuseTimes != null && refuseTimes.size() >= 3) {
                                    // 三次拒绝发生在5分钟内且最后一次拒绝不足10分钟时不再弹框
                                    boolean isRefuseGap = refuseTimes.get(2) - refuseTimes.get(0) < 300000L;
                                    boolean isTenMinGap = System.currentTimeMillis() - refuseTimes.get(2) < 600000L;
                                    Log.info(true, "ko1", "isPopInputDialog isRefuseGap =", isRefuseGap,
                                        " isTemMinGap =", isTenMinGap);
                                    if (isRefuseGap && isTenMinGap) {
                                        isPopDialog = false;
                                    } else {
                                        Log.info(true, "ko1", "isPopInputDialog remove");
                                        limiter.refuseRecords.remove(requestPhoneId);
                                        limiter.saveRefuseRecords();
                                        isPopDialog = true;
                                    }
                                } else {
                                    isPopDialog = true;
                                }
                            } else {
                                isPopDialog = true;
                            }
                            if (!isPopDialog) {
                                Log.info(true, "SecurityShareManager", "not pop over three times");
                                shareManager.resetData();
                            } else {
                                // The dialog task is posted to the main thread. It carries the
                                // message, the deviceId, whether the requester's name equals this
                                // user's name, and a masked copy of that name.
                                ThreadPoolUtil.executeInMainThread(new ShowProcessDialogTask(shareManager, message,
                                    deviceId, isSameUserName, fuzzyUserName));
                            }
                        }
                    } else {
                        // A pending message 16 on the share manager's handler (a timeout, going by
                        // the log text) is cancelled once a follow-up arrives. After that, the
                        // message is handed to handleSessionMessage.
                        if (shareManager.handler.hasMessages(16)) {
                            Log.info(true, "SecurityShareManager", "processMessage remove over time message");
                            shareManager.handler.removeMessages(16);
                        }
                        shareManager.handleSessionMessage(message);
                    }
                } else {
                    Log.info(true, "SecurityShareManager", "data is null");
                }
            }
        } else {
            MqttResHeaderEntity headerEntity = data.getHeader();
            String body = data.getBody();
            // entity not null body not empty from not empty errocode include
            if ((headerEntity != null) && !TextUtils.isEmpty(body) && !TextUtils.isEmpty(headerEntity.getFrom())
                && body.contains("errcode")) {
                String from = headerEntity.getFrom();
                // serviceId is the text after the last '/'. For example, ".../e2eData" gives
                // "e2eData". With no '/', lastIndexOf returns −1, so the whole string is used.
                String serviceId = from.substring(from.lastIndexOf("/") + 1);
                // e2eData service return
                if ("sts".equals(serviceId)
                    || "e2eData".equals(serviceId)) {
                    // errorCode stays 0 when the body does not parse. When the nested data object
                    // contains devicectltype, errcode is read from that object; otherwise it is
                    // read from the top level.
                    int errorCode = 0;
                    com.alibaba.fastjson.JSONObject jsonObject = JsonUtil.parseObject(body);
                    if (jsonObject != null) {
                        com.alibaba.fastjson.JSONObject jsonData =
                            JsonUtil.parseObject(jsonObject.getString("data"));
                        if ((jsonData != null) && jsonData.containsKey("devicectltype")) {
                            errorCode = JsonUtil.getIntDefaultMin(jsonData, "errcode");
                        } else {
                            errorCode = JsonUtil.getIntDefaultMin(jsonObject, "errcode");
                        }
                    }
                    Log.info(true, "no1", "handleE2eControlRsp errorCode:", errorCode);
                    // Only e2eData responses act on the code; sts responses are only logged. Codes
                    // 406 and 408 drop the responding device's sensitive session.
                    if ((errorCode == 408 || errorCode == 406)
                        && "e2eData".equals(serviceId)) {
                        Log.info(true, "no1", "remove sensitive device security session");
                        SecurityGuardManager.removeSensitiveSession(headerEntity.getDeviceId());
                    } else if ((errorCode == 401)
                        && "e2eData".equals(serviceId)) {
                        Log.info(true, "no1", "remove sensitive device security session");
                        // For 401, if the device lists a gateway different from itself, the
                        // gateway's session is dropped; otherwise the device's own session is. A
                        // device not found in DeviceManager falls into the else branch.
                        HiLinkDeviceEntity gatewayDevice = DeviceManager.getInstance()
                            .get(headerEntity.getDeviceId());
                        if (gatewayDevice != null && !TextUtils.isEmpty(gatewayDevice.getGatewayId())
                            && !TextUtils.equals(headerEntity.getDeviceId(), gatewayDevice.getGatewayId())) {
                            SecurityGuardManager.removeSensitiveSession(gatewayDevice.getGatewayId());
                        } else {
                            SecurityGuardManager.removeSensitiveSession(headerEntity.getDeviceId());
                        }
                    }
                }
            }
            // Forwarded after any session cleanup, so the dispatcher still receives the response.
            SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.handleControlCommand(data);
        }
    }

    /**
     * 初始化协商服务
     *
     * @param userId         userId
     * @param phoneAccountId 手机uuid
     * @param token          token
     */
    public static void initSecuritySdk(String userId, String phoneAccountId, String token) {
        // Empty arguments are only logged; initialization carries on with them.
        Log.info(true, "SecurityControlApi", "initSecuritySdk");
        if (TextUtils.isEmpty(userId)) {
            Log.info(true, "SecurityControlApi", "userId is null");
        }
        if (TextUtils.isEmpty(phoneAccountId)) {
            Log.info(true, "SecurityControlApi", "phoneAccountId is null");
        }
        if (TextUtils.isEmpty(token)) {
            Log.info(true, "SecurityControlApi", "token is null");
        }

        // The callback ignores errorCode and errorInfo and passes data straight to
        // handleCommandResponse.
        BaseCallback<ControlResponse> callback = new BaseCallback<ControlResponse>() {
            @Override
            public void onResult(int errorCode, String errorInfo, ControlResponse data) {
                // 设备响应，在此回调
                handleCommandResponse(data);
            }
        };
        // An existing phoneAccountId is kept. The argument is used only when the holder is empty,
        // and the SDK always receives the holder's value.
        if (TextUtils.isEmpty(AppContextHolder.phoneAccountId)) {
            AppContextHolder.phoneAccountId = phoneAccountId;
        }
        // The SDK is initialized before the response callback is installed on the dispatcher.
        SecurityGuardManager.initSecuritySdk(userId, AppContextHolder.phoneAccountId, token);
        // 设置 SDK 向互联层发送消息结果的回调
        SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.controlCallback = callback;
    }

    /**
     * 清除缓存的sdk数据
     */
    public static void clear() {
        Log.info(true, "SecurityControlApi", "clear");
        // Runs synchronously on the caller's thread, unlike clearSecuritySdk.
        CryptoUtil3.clearAll();
    }

    /**
     * 清除SecuritySdk中的数据
     *
     * @param userId 用户ID
     */
    public static void clearSecuritySdk(final String userId) {
        Log.info(true, "SecurityControlApi", "clearSecuritySdk");
        // Runs on the pool and returns at once. destroySecuritySdk runs before
        // CryptoUtil3.release.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // 清除sdk中的数据
                SecurityGuardManager.destroySecuritySdk(userId);
                // 释放sdk数据
                CryptoUtil3.release();
            }
        });
    }

    /**
     * 销毁sdk数据
     */
    public static void destroy() {
        Log.info(true, "SecurityControlApi", "destroy");
        // Calls release synchronously; unlike clearSecuritySdk, it does not call
        // destroySecuritySdk.
        CryptoUtil3.release();
    }

    /**
     * 是否为敏感服务
     *
     * @param service service
     * @return true是 false 否
     */
    public static boolean isSensitiveService(String service) {
        // The result is exactly SecurityGuardManager.isNotExcludedService for the given service.
        return SecurityGuardManager.isNotExcludedService(service);
    }

    /**
     * 是否可信设备
     *
     * @param deviceId deviceId
     * @return true是 false 否
     */
    public static boolean isTrustPeer(String deviceId) {
        return SecurityGuardManager.isTrustPeerDevice(deviceId);
    }

    /**
     * 是否可信用户
     *
     * @param userId userId
     * @return true是 false 否
     */
    public static boolean isTrustUser(String userId) {
        return SecurityGuardManager.isTrustUser(userId);
    }

    /**
     * 是否可信设备或用户
     *
     * @param type type
     * @param id   id
     * @return true是 false 否
     */
    public static boolean isTrustItem(int type, String id) {
        // Type 0 checks a user, type 1 checks a device, and any other type is false.
        switch (type) {
            case 0:
                return isTrustUser(id);
            case 1:
                return isTrustPeer(id);
            default:
                return false;
        }
    }

    /**
     * 删除公钥
     *
     * @param type type
     * @param uuid uuid
     * @return true是 false 否
     */
    public static boolean deletePublicKey(final int type, final String uuid) {
        // An empty uuid returns false with nothing scheduled. Any other uuid returns true at once,
        // before the deletion runs, including unknown types, which then do nothing.
        if (TextUtils.isEmpty(uuid)) {
            return false;
        }
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 0:
                        SecurityGuardManager.deleteUserPublicKey(uuid);
                        break;
                    case 1:
                        // The first argument is true when the uuid is not an owner device.
                        SecurityGuardManager.deleteDevicePublicKey(!SecurityGuardManager.isOwnerDevice(uuid), uuid);
                        break;
                    default:
                        break;
                }
            }
        });
        return true;
    }

    /**
     * 打开指定设备的敏感权限控制开关
     *
     * @param deviceId 设备ID
     * @param password password
     * @param callback callback
     */
    public static void openSensitiveProtectedSwitch(String deviceId, String password,
        BaseCallback<Object> callback) {
        // For a device that is not yet protected, the static currentUserId is set from the
        // password, or to a fixed default when the password is empty. Already protected devices
        // leave it unchanged.
        if (!SecurityGuardManager.isDeviceProtected(deviceId)) {
            if (TextUtils.isEmpty(password)) {
                SecurityGuardManager.currentUserId = "12345678";
            } else {
                SecurityGuardManager.currentUserId = password;
            }
        }
        // The same call with false is used by closeSensitiveProtectedSwitch.
        SecurityGuardManager.getInstance().changeSensitiveDeviceControlSwitch(deviceId, true, callback);
    }

    /**
     * 关闭指定设备的敏感权限控制开关
     *
     * @param deviceId 设备ID
     * @param callback callback
     */
    public static void closeSensitiveProtectedSwitch(String deviceId, BaseCallback<Object> callback) {
        SecurityGuardManager.getInstance().changeSensitiveDeviceControlSwitch(deviceId, false, callback);
    }

    /**
     * 判断指定设备的安防开关是否开启
     *
     * @param deviceId 设备ID
     * @return boolean
     */
    public static boolean isDeviceOpenedSecurityGuard(String deviceId) {
        return SecurityGuardManager.isDeviceProtected(deviceId);
    }

    /**
     * 获取所有开启开关的敏感服务设备列表
     *
     * @return List<HiLinkDeviceEntity>
     */
    public static List<HiLinkDeviceEntity> getSensitiveProtectedDevices() {
        return SecurityGuardManager.getOpenedSecurityDevices();
    }

    /**
     * 根据DeviceId和ServiceId创建SDK所需DeviceInfo实例
     *
     * @param deviceId    deviceId
     * @param serviceId   serviceId
     * @param commandName commandName
     * @param serviceType serviceType
     * @return DeviceInfo
     */
    public static DeviceInfo2 getDevicePropertyEntity(String deviceId, String serviceId, String commandName, String serviceType) {
        // An empty deviceId returns null. Otherwise the looked-up entity is passed on even if the
        // lookup returned null.
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        HiLinkDeviceEntity entity = DeviceMgrOpenApi.getDevice(deviceId);
        return SecurityGuardManager.getInstance()
            .buildDeviceInfo(entity, serviceId, commandName, serviceType);
    }

    /**
     * 判断是否需要授权
     *
     * @param deviceInfo DeviceInfo实例
     * @return true false
     */
    public static boolean isNeedAuthorization(DeviceInfo2 deviceInfo) {
        // True when SecurityGuardManager reports the device's security as not valid.
        return !SecurityGuardManager.isDeviceSecurityValid(deviceInfo);
    }

    /**
     * 对敏感指令加密
     *
     * @param data data
     * @return data
     */
    public static String encryptHiLinkIdData(String data) {
        return SecurityGuardManager.encryptHiLinkId(data);
    }

    /**
     * 对敏感指令解密
     *
     * @param data data
     * @return data
     */
    public static String decryptHiLinkIdData(String data) {
        return SecurityGuardManager.decryptHiLinkId(data);
    }

    /**
     * 是否有安防设备
     *
     * @return true 是 false 否
     */
    public static boolean hasOwnerSecurityGuardDevice() {
        return SecurityGuardManager.hasSecurityDevice();
    }

    /**
     * 是否显示安防中心
     *
     * @return true 是 false 否
     */
    public static boolean isShowDeviceSecurityGuard() {
        // Any security device means true. Otherwise the result depends on owner devices: the
        // owner-role sensitive devices, or the default device list when there are no sensitive
        // devices at all.
        boolean hasSecurityDevice = SecurityGuardManager.hasSecurityDevice();
        if (hasSecurityDevice) {
            Log.info(true, "no1", "no SecurityGuard device");
            return true;
        }
        List<HiLinkDeviceEntity> deviceEntities = SecurityGuardManager.getSensitiveDevices2();
        ArrayList ownerDevices;
        if (deviceEntities != null && !deviceEntities.isEmpty()) {
            // Null entries and entries whose role is not "owner" are skipped. A non-empty
            // sensitive list with no owners therefore returns false without falling back to the
            // defaults.
            ownerDevices = new ArrayList<>(10);
            for (HiLinkDeviceEntity entity : deviceEntities) {
                if (entity != null && TextUtils.equals(entity.getRole(), "owner")) {
                    ownerDevices.add(entity);
                }
            }
        } else {
            Log.info(true, "no1", "no sensitiveDevice");
            ownerDevices = ListUtil2.getDefaultDevices();
        }
        if (ownerDevices.isEmpty()) {
            Log.info(true, "no1", "no sensitiveDevice");
            return false;
        }
        // Owner devices exist, so the answer is whether the trust circle is supported.
        return SecurityGuardManager.isTrustCircleSupported();
    }

    /**
     * 设备保护开关是否开启
     *
     * @param deviceId deviceId
     * @return true 是 false 否
     */
    public static boolean isProtectedSwitchOpen(String deviceId) {
        return SecurityGuardManager.isProtected(deviceId);
    }

    /**
     * 是否开始安防设备
     *
     * @param deviceId deviceId
     * @return true 是 false 否
     */
    public static boolean isOpenSecurityGuard(String deviceId) {
        return SecurityGuardManager.isDeviceOpenedSecurityGuard(deviceId);
    }

    /**
     * 是否开启了用户开关
     *
     * @param isForceUpdate boolean
     * @return boolean
     */
    public static boolean isTrustCircleOpened(boolean isForceUpdate) {
        return SecurityGuardManager.isTrustCircleOpened(isForceUpdate);
    }

    /**
     * 是否支持可信圈
     *
     * @return boolean
     */
    public static boolean isTrustCircleSupported() {
        return SecurityGuardManager.isTrustCircleSupported();
    }

    /**
     * 开启用户开关
     *
     * @param operationCallback operationCallback
     */
    public static void openTrustCircle(final OperationCallback2 operationCallback) {
        SecurityGuardManager.openTrustCircle(operationCallback);
    }

    /**
     * 对敏感服务进行请求授权
     *
     * @param deviceInfo           deviceInfo
     * @param callback             callback
     * @param requestFinishCallback requestFinishCallback
     */
    public static void requestAuthorization(DeviceInfo2 deviceInfo,
        BaseCallback<Object> callback, SecurityShareManager.RequestFinishListener requestFinishCallback) {
        // If deviceInfo or requestFinishCallback is null, nothing happens and neither callback is
        // invoked.
        SecurityShareManager shareManager = SecurityShareManager.INSTANCE;
        if (deviceInfo != null && requestFinishCallback != null) {
            // Addresses, control data and the callback are stored on the singleton before a path
            // is chosen, so later steps of the exchange can read them.
            shareManager.fromAddress = deviceInfo.fromAddress;
            shareManager.toAddress = deviceInfo.toAddress;
            shareManager.controlData = deviceInfo.controlData;
            shareManager.authorizationCallback = callback;
            // The tip dialog appears only when the device supports peer trust and its security is
            // not yet valid. Every other case requests authorization directly.
            if (shareManager.isSupportPeerTrust(deviceInfo.deviceId)
                && !SecurityGuardManager.isDeviceSecurityValid(deviceInfo)) {
                SecurityUiManager.getInstance().showRequestTipDialog(
                    new RequestTipCallback(shareManager, deviceInfo, requestFinishCallback));
            } else {
                Log.info(true, "SecurityShareManager", "call requestAuthorizationInner");
                shareManager.requestAuthorizationInner(deviceInfo, requestFinishCallback);
            }
        }
    }

    /**
     * 安全控制设备
     *
     * @param deviceInfo deviceInfo
     * @param callback   callback
     */
    public static void securityDeviceControl(DeviceInfo2 deviceInfo, BaseCallback<Object> callback) {
        SecurityGuardManager manager = SecurityGuardManager.getInstance();
        // The caller's callback is wrapped together with the shared SecurityGuardManager before
        // the control is sent.
        DeviceControlHelper.instance.sendSecurityControl(deviceInfo, new SecurityCallbackWrapper(manager, callback));
    }

    /**
     * 开启设备安全服务
     *
     * @param hiLinkDeviceId deviceId
     * @param userId         userId
     * @param callback       回调
     */
    public static void turnOnSecurityService(final String hiLinkDeviceId, String userId,
        final BaseCallback<Object> callback) {
        // userId is stored statically even when no check starts. An empty device id or a null
        // callback means the callback is never invoked.
        LegacyDeviceChecker.userId = userId;
        if (!CollectionUtil2.isEmpty(hiLinkDeviceId) && callback != null) {
            // Starts the legacy check in mode 0 with the device id and this phone's DHCP IP
            // address.
            LegacyDeviceChecker.startLegacyCheck(0,
                hiLinkDeviceId, CommonLibUtil.getDhcpIpAddress(AppContextHolder.appContext),
                new TurnOnSecurityServiceCallback(hiLinkDeviceId, callback));
        }
    }

    /**
     * 开启网关安全服务(家庭中心)
     *
     * @param hiLinkDeviceId hiLinkDeviceId
     * @param userId         userId
     * @param callback       callback
     */
    public static void turnOnSecurityCenterService(final String hiLinkDeviceId, String userId,
        final BaseCallback<Object> callback) {
        // userId is stored first. A null callback means nothing else happens.
        LegacyDeviceChecker.userId = userId;
        if (callback != null) {
            HiLinkDeviceEntity gatewayDevice = DeviceMgrOpenApi.getDevice(hiLinkDeviceId);
            Log.info(true, "SecurityNegotiateManager", "turnOnHomeHub");
            // The info is built with empty serviceId and commandName, then modified below:
            // targetDeviceId is cleared and serviceId is set to "stsSession".
            DeviceInfo2 deviceInfo = SecurityGuardManager.getInstance()
                .buildDeviceInfo(gatewayDevice, "",
                "", AppContextHolder.serviceType);
            if (deviceInfo == null) {
                // The callback gets −1 when no DeviceInfo2 could be built, for example when the
                // gateway lookup fails.
                callback.onResult(-1, "entity is null", null);
            } else {
                deviceInfo.targetDeviceId = null;
                deviceInfo.serviceId = "stsSession";
                // With the trust circle opened, the legacy check starts directly. Otherwise the
                // circle is opened first, and TrustCircleOpenCallback carries deviceInfo and the
                // callback on from there.
                if (SecurityGuardManager.isTrustCircleOpened(true)) {
                    LegacyDeviceChecker.startLegacyCheck(0, deviceInfo,
                        new TrustCircleTask(deviceInfo, callback));
                } else {
                    SecurityGuardManager.openTrustCircle(
                        new TrustCircleOpenCallback(deviceInfo, callback));
                }
            }
        }
    }

    /**
     * 判断是否是敏感设备
     *
     * @param deviceId deviceId
     * @return true false
     */
    public static boolean isSensitiveDevice(String deviceId) {
        // The answer comes from MainHelpStore's cached record, not from the SDK.
        boolean isSensitive = MainHelpStore.getInstance().isSensitiveDevice(deviceId);
        Log.debug("no1", "isSensitive = ", isSensitive);
        return isSensitive;
    }

    /**
     * 设备离线时是否弹框
     *
     * @param entity entity
     * @return true 是 false 否
     */
    public static boolean isPopDeviceOffLine(HiLinkDeviceEntity entity) {
        SecurityShareManager shareManager = SecurityShareManager.INSTANCE;
        boolean isPop = false;
        // Pops only for an untrusted device: if it supports peer trust, the test is that it is not
        // a trusted peer; otherwise the test is that no HiLinkId exists. Its status must also be
        // empty or "offline" in any case. Example: an untrusted device with status "OFFLINE"
        // returns true; a trusted one returns false.
        if (entity != null && (shareManager.isSupportPeerTrust(entity.getDeviceId())
            ? !SecurityGuardManager.isTrustPeerDevice(entity.getDeviceId())
            : !SecurityGuardManager.isHiLinkIdExist())) {
            String status = entity.getStatus();
            if (TextUtils.isEmpty(status) || "offline".equalsIgnoreCase(status)) {
                isPop = true;
            }
        }
        return isPop;
    }

    /**
     * 通知设备删除用户公钥
     *
     * @param deviceId     deviceId
     * @param hiLinkIdData hiLinkIdData
     * @param callback     callback
     */
    public static void notifyDeviceDeleteUserPublicKey(String deviceId, String hiLinkIdData,
        BaseCallback<Object> callback) {
        // The auth id bytes of a USER identity built from hiLinkIdData are hex-encoded and sent as
        // delHiLinkId in an e2eCtrlState command.
        IdentityInfo identityInfo = new IdentityInfo(hiLinkIdData, IdentityType.USER);
        HashMap params = new HashMap<>(10);
        String authId = CommonLibUtil.parseByte2HexStr(identityInfo.getAuthIdBytes());
        Log.info(true, "no1", "notifyDeviceDeleteUserPublicKey authid = ", Log.fuzzy(authId));
        params.put("delHiLinkId", authId);
        // Each call uses a fresh random request id.
        String requestId = UUID.randomUUID().toString();
        DeviceControlHelper.instance.sendDeviceControl(deviceId, "e2eCtrlState", params, requestId, callback);
    }

    /**
     * 手动校验公钥
     *
     * @param publicKeys publicKeys
     * @param deviceIds  deviceIds
     */
    public static void calibratePublicKey(List<String> publicKeys, List<String> deviceIds) {
        // Both lists are passed through unchanged; any pairing between them is up to
        // calibratePublicKeys.
        SecurityGuardManager.calibratePublicKeys(publicKeys, deviceIds);
    }

    /**
     * 注册安防弹框数据回调
     *
     * @param eventCallback eventCallback
     */
    public static void registerEventCallback(
        EventCallback<Object> eventCallback) {
        // The callback is registered on the SecurityUiManager singleton, which owns the security
        // dialogs.
        SecurityUiManager.getInstance().registerEventCallback(eventCallback);
    }

    /**
     * 更新授权状态
     *
     * @param type   type
     * @param bundle bundle
     * @return true 是 false 否
     */
    public static boolean updateAuthorizedStatus(int type, Bundle bundle) {
        // Returns SecurityUiManager's result unchanged.
        return SecurityUiManager.getInstance().updateAuthorizedStatus(type, bundle);
    }
}
