/*
 * Tracks which smart-home devices have end-to-end protection switched on, decides whether a
 * control event or a user is trusted, and decrypts protected command responses with per-device
 * session ciphers. Two static stores are shared by all callers. hasSecurityDeviceIdSet is
 * refreshed from cached device data by getOpenedSecurityDevices, which isProtected calls before
 * reading it. sessionMap is filled by setSensitiveSessionSecurityCipher, read by
 * decryptSensitiveCmdRsp and emptied per device by removeSensitiveSession. initSecuritySdk sets
 * the security SDK's domain, token and identity, then starts a HiLink id sync on a worker thread,
 * as the trust-circle flow also does.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.NetworkUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ControlResponse;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MqttResHeaderEntity;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;
import com.huawei.iotplatform.appcommon.securitycontrol.R;
import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.openapi.LogConfig;
import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.e2esecurity.openapi.E2eSecurity;
import com.huawei.iotplatform.security.e2esecurity.openapi.HiLinkAssetSync;
import com.huawei.iotplatform.security.e2esecurity.openapi.TrustCircleUtil;
import com.huawei.iotplatform.security.e2esecurity.openapi.callback.TrustCircleCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.AuthorizationProcessor;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.DeviceProtectionProcessor;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.SessionManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.SecurityCipher;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * 安全哨兵管理类
 */
public class SecurityGuardManager
{
    /**
     * Service types that isNotExcludedService rejects. Arrays.asList gives a fixed-size list, so
     * add or remove throws UnsupportedOperationException.
     */
    public static final List<String> EXCLUDED_SERV_TYPES = Arrays.asList("timer", "delay", "update", "devNetwork", "hwaccount",
            "netInfo", "faultDetection", "diagnose");

    /**
     * Ids of devices currently known to have protection on. getOpenedSecurityDevices and
     * updateProtectedDeviceIds add and remove ids, and isProtected reads the set. The synchronized
     * wrapper makes single calls thread-safe, but iterating it still needs a lock on the set.
     */
    public static Set<String> hasSecurityDeviceIdSet = Collections.synchronizedSet(new HashSet(10));

    /**
     * Session per device id, holding role, peer user id and cipher. ConcurrentHashMap rejects null
     * keys and values, so a null device id passed to get, put or remove throws
     * NullPointerException.
     */
    public static Map<String, SensitiveSession> sessionMap = new ConcurrentHashMap();

    /**
     * Monitor for the double-checked creation in getInstance.
     */
    public static final Object lock = new Object();

    /**
     * volatile so that the unlocked first check in getInstance never sees a partly constructed
     * object.
     */
    public static volatile SecurityGuardManager instance;

    /**
     * Read by isSameUserAuthorized and getCurrentUserOrEmpty. Nothing in this class assigns it, so
     * it stays null until set from outside.
     */
    public static String currentUserId;

    public static String getLogTag()
    {
        return "no1";
    }

    /**
     * Syncs public keys on the thread pool and only logs the outcome, so callers get no result. A
     * null or empty id syncs with no identity. Any other id syncs for that device, tagged with the
     * phone account id. SyncHiLinkIdListener calls this with null after a successful id sync.
     */
    public static void syncDevicePublicKey(final String deviceId)
    {
        ThreadPoolUtil.execute(new Runnable()
        {
            public void run()
            {
                boolean isSuccess;
                if (TextUtils.isEmpty(deviceId))
                {
                    isSuccess = HiLinkAssetSync.syncPublicKey(null);
                }
                else
                {
                    IdentityInfo identityInfo = new IdentityInfo(deviceId, IdentityType.DEVICE);
                    identityInfo.setPhoneUuid(AppContextHolder.phoneAccountId);
                    isSuccess = HiLinkAssetSync.syncPublicKey(identityInfo);
                }
                Log.info("no1", new Object[] { "isSuccess:", Boolean.valueOf(isSuccess) });
            }
        });
    }

    /**
     * Copies the ids from the entity and adds a fresh random request id, so two calls never share
     * one. eventName fills both eventName and originEventName. Service id, version and mode are
     * fixed. A null entity gives null, not an empty object.
     */
    public DeviceInfo2 buildDeviceInfo(HiLinkDeviceEntity deviceEntity, String eventName, String role, String account)
    {
        if (deviceEntity == null)
        {
            return null;
        }
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.deviceId = deviceEntity.getDeviceId();
        deviceInfo.gatewayId = deviceEntity.getGatewayId();
        deviceInfo.homeId = deviceEntity.getHomeId();
        deviceInfo.prodId = deviceEntity.getProdId();
        deviceInfo.requestId = UUID.randomUUID().toString();
        deviceInfo.hiLinkId = AppContextHolder.hiLinkId;
        deviceInfo.eventName = eventName;
        deviceInfo.originEventName = eventName;
        deviceInfo.role = role;
        deviceInfo.account = account;
        deviceInfo.serviceId = "e2eCtrlState";
        deviceInfo.version = 1;
        deviceInfo.mode = 1;
        return deviceInfo;
    }

    /**
     * Lazy singleton with double-checked locking. Only the first caller to enter the lock creates
     * the instance.
     */
    public static SecurityGuardManager getInstance()
    {
        if (instance == null) {
            synchronized (lock)
            {
                if (instance == null) {
                    instance = new SecurityGuardManager();
                }
            }
        }
        return instance;
    }

    /**
     * True when getSecurityGuardDeviceIds(true) finds at least one opened device not in the
     * "family" role. It refreshes hasSecurityDeviceIdSet as a side effect.
     */
    public static boolean hasSecurityDevice()
    {
        List<String> deviceList = getSecurityGuardDeviceIds(true);
        if ((deviceList == null) || (deviceList.isEmpty()))
        {
            Log.info(true, "no1", new Object[] { "no security device" });
            return false;
        }
        Log.info("no1", new Object[] { "has security device" });
        return true;
    }

    public static boolean isHiLinkIdExist()
    {
        boolean isExist = AuthorizationProcessor.isHiLinkIdExist();
        Log.info(true, "no1", new Object[] { "isHiLinkIdExist is ", Boolean.valueOf(isExist) });
        return isExist;
    }

    /**
     * The flag is passed to the SDK as the shared-device marker, and callers pass true for devices
     * this user does not own. The local session is removed whether or not the deletion succeeded.
     */
    public static boolean deleteDevicePublicKey(boolean role, String deviceId)
    {
        IdentityInfo deviceInfo = new IdentityInfo(deviceId, IdentityType.DEVICE);
        deviceInfo.setPhoneUuid(AppContextHolder.phoneAccountId);
        deviceInfo.setIsSharedDeviceInfo(role);
        boolean isSuccess = HiLinkAssetSync.deletePublicKey(deviceInfo);
        Log.info(true, "no1", new Object[] { "deleteDevicePublic" });

        removeSensitiveSession(deviceId);
        return isSuccess;
    }

    /**
     * Keeps the sensitive devices whose e2eCtrlState service data has "on" equal to 1. It also
     * updates hasSecurityDeviceIdSet: ids are added when on and removed for any other value.
     * fastjson getIntValue gives 0 for a missing key, so data without "on" counts as off. A device
     * with no such service, empty data or unparseable JSON leaves the set untouched.
     */
    public static List<HiLinkDeviceEntity> getOpenedSecurityDevices()
    {
        List<HiLinkDeviceEntity> allList = getSensitiveDevices2();
        if ((allList == null) || (allList.isEmpty())) {
            return ListUtil2.emptyList();
        }
        List<HiLinkDeviceEntity> hiLinkDeviceEntities = new ArrayList();
        for (HiLinkDeviceEntity hiLinkDeviceEntity : allList)
        {
            if (hiLinkDeviceEntity != null)
            {
                List<ServiceEntity> serviceList = hiLinkDeviceEntity.getServices();
                if ((serviceList != null) && (serviceList.size() > 0) && (serviceList != null)) {
                    for (ServiceEntity serviceEntity : serviceList) {
                        if ((serviceEntity != null) && (TextUtils.equals(serviceEntity.getServiceId(), "e2eCtrlState")) &&
                                (!TextUtils.isEmpty(serviceEntity.getData())))
                        {
                            // For example, {"on":1} adds the device to the result and the set,
                            // while {"on":0} or {} removes its id from the set.
                            JSONObject secDataJsonObject = JsonUtil.parseObject(serviceEntity.getData());
                            if (secDataJsonObject != null)
                            {
                                int on = secDataJsonObject.getIntValue("on");
                                if (on == 1)
                                {
                                    hiLinkDeviceEntities.add(hiLinkDeviceEntity);
                                    hasSecurityDeviceIdSet.add(hiLinkDeviceEntity.getDeviceId());
                                }
                                else
                                {
                                    hasSecurityDeviceIdSet.remove(hiLinkDeviceEntity.getDeviceId());
                                }
                            }
                        }
                    }
                }
            }
        }
        return hiLinkDeviceEntities;
    }

    public static boolean isTrustCircleSupported()
    {
        boolean isSupported = TrustCircleUtil.isTrustCircleSupported();
        Log.info(true, "no1", new Object[] { "isSupported:", Boolean.valueOf(isSupported) });
        return isSupported;
    }

    /**
     * With isOwnerOnly false every opened device is listed. With true, only devices whose role is
     * exactly "family" are skipped, and a null role is kept. Example: owner device A and family
     * device B give [A] for true and [A, B] for false.
     */
    public static List<String> getSecurityGuardDeviceIds(boolean isOwnerOnly)
    {
        List<HiLinkDeviceEntity> allList = getOpenedSecurityDevices();
        if ((allList == null) || (allList.isEmpty()))
        {
            Log.info(true, "no1", new Object[] { "no security guard device" });
            return ListUtil2.emptyList();
        }
        List<String> deviceList = new ArrayList(10);
        for (HiLinkDeviceEntity hiLinkDeviceEntity : allList) {
            if ((hiLinkDeviceEntity != null) && ((!isOwnerOnly) || (!TextUtils.equals(hiLinkDeviceEntity.getRole(), "family")))) {
                deviceList.add(hiLinkDeviceEntity.getDeviceId());
            }
        }
        Log.info("no1", new Object[] { "getSecurityGuardDeviceListByType size = ", Integer.valueOf(deviceList.size()) });
        return deviceList;
    }

    /**
     * True when the device is reached through a separate gateway. Example: deviceId "d1" with
     * gatewayId "g1" gives true, while gatewayId "d1" or an empty gatewayId gives false.
     */
    public static boolean isSyncNeeded(DeviceInfo2 deviceInfo)
    {
        if (deviceInfo == null) {
            return false;
        }
        return (!TextUtils.isEmpty(deviceInfo.gatewayId)) &&
                (!TextUtils.equals(deviceInfo.deviceId, deviceInfo.gatewayId));
    }

    /**
     * Requires both a protected device (after a set refresh) and a separate gateway. A directly
     * connected protected device gives false.
     */
    public static boolean isProtectedSubDevice(DeviceInfo2 deviceInfo)
    {
        if (deviceInfo == null) {
            return false;
        }
        return (isProtected(deviceInfo.deviceId)) && (isSyncNeeded(deviceInfo));
    }

    /**
     * Detects a protection switch change by the "change" key that
     * changeSensitiveDeviceControlSwitch puts into its control payload; the value is not checked.
     */
    public static boolean isSwitchChange(DeviceInfo2 deviceInfo)
    {
        if (deviceInfo == null) {
            return false;
        }
        Map data = deviceInfo.data;
        if (data != null) {
            return data.containsKey("change");
        }
        return false;
    }

    /**
     * A control is trusted only when the device is protected and its peer key is trusted. A device
     * this user does not own that is reached through a gateway must also have a trusted account.
     * Anything else, including null, gives false.
     */
    public static boolean isControlTrusted(DeviceInfo2 deviceInfo)
    {
        // isProtected runs first and refreshes the shared id set, so the trust queries run only
        // for devices whose cached data shows protection on.
        if ((deviceInfo != null) && (isProtected(deviceInfo.deviceId)) && (isTrustPeerDevice(deviceInfo.deviceId)))
        {
            // 非本人设备且经网关转发时，还需校验用户
            if ((!isOwnerDevice(deviceInfo.deviceId)) && (isSyncNeeded(deviceInfo))) {
                return isTrustUser(deviceInfo.account);
            }
            return true;
        }
        return false;
    }

    /**
     * The device may be controlled securely: it passes the control trust check.
     */
    public static boolean isDeviceSecurityValid(DeviceInfo2 deviceInfo)
    {
        // Same result as isOtherUserAuthorized, since both only call isControlTrusted.
        return isControlTrusted(deviceInfo);
    }

    /**
     * A shared device is authorized for this user when it passes the control trust check.
     */
    public static boolean isOtherUserAuthorized(DeviceInfo2 deviceInfo)
    {
        return isControlTrusted(deviceInfo);
    }

    /**
     * The current user of the security SDK is a trusted user.
     */
    public static boolean isSameUserAuthorized()
    {
        // Returns false while currentUserId is null or empty.
        return isTrustUser(currentUserId);
    }

    /**
     * Looks the device up in the local DeviceManager cache. An unknown id gives false, so callers
     * such as isTrustPeerDevice treat it as a shared device.
     */
    public static boolean isOwnerDevice(String deviceId)
    {
        HiLinkDeviceEntity entity = DeviceManager.getInstance().get(deviceId);
        if (entity == null) {
            return false;
        }
        boolean isOwner = CollectionUtil2.isEqual(entity.getRole(), "owner");
        Log.info(true, "no1", new Object[] { "isOwnerDevice = ", Boolean.valueOf(isOwner) });
        return isOwner;
    }

    /**
     * Shows a message and returns without calling the callback when there is no network. The
     * result is only logged if callback is null, and even code 1 then starts no id sync. Code 1
     * starts an id sync and reports success. Code -2 shows a message and returns with no callback.
     * Code -1 also starts an id sync. Code 14 and every other code end in onFailed.
     */
    public static void openTrustCircle(final OperationCallback2 callback)
    {
        if (!NetworkUtil.isNetworkAvailable())
        {
            HiCarCryptoUtils.runOnMainThread(R.string.msg_no_network);
            return;
        }
        TrustCircleUtil.openTrustCircle(AppContextHolder.context, new TrustCircleCallback() {
            public void onResult(int returnCode)
            {
                Log.info(true, "no1", new Object[] { "openTrustCircle returnCode:", Integer.valueOf(returnCode) });
                if (callback == null) {
                    return;
                }
                if (returnCode == 1) {
                    SecurityGuardManager.getInstance().syncHiLinkId(null);
                    callback.onSuccess(returnCode, "", null);
                }
                else
                {
                    if (returnCode == -2)
                    {
                        HiCarCryptoUtils.runOnMainThread(R.string.security_guard_opening_trust_circle);
                        return;
                    }
                    if (returnCode == 14)
                    {
                        Log.warn(true, "no1", new Object[] { "cancel trust circle" });
                    }
                    else if (returnCode == -1)
                    {
                        SecurityGuardManager.getInstance().syncHiLinkId(null);
                    }
                    else
                    {
                        Log.warn(true, "no1", new Object[] { "open trust circle fail returnCode = ", Integer.valueOf(returnCode) });
                    }
                    callback.onFailed(returnCode, "", null);
                }
            }
        });
    }

    /**
     * Checks all roles, owner and family alike, and refreshes hasSecurityDeviceIdSet through
     * getOpenedSecurityDevices.
     */
    public static boolean isDeviceOpenedSecurityGuard(String deviceId)
    {
        boolean isContain = getSecurityGuardDeviceIds(false).contains(deviceId);
        Log.info(true, "no1", new Object[] { "isDeviceOpenedSecurityGuard isContain:", Boolean.valueOf(isContain) });
        return isContain;
    }

    public static boolean isTrustCircleOpened(boolean isUpgrade)
    {
        boolean isOpened = TrustCircleUtil.isTrustCircleOpened(isUpgrade);
        Log.info(true, "no1", new Object[] { "isTrustCircleOpened isOpened:", Boolean.valueOf(isOpened) });
        return isOpened;
    }

    /**
     * The stored sensitive list is compared with getProdId, so it holds product ids. Every cached
     * device of a listed product is returned. An empty list gives an empty result without reading
     * the device cache.
     */
    public static List<HiLinkDeviceEntity> getSensitiveDevices2()
    {
        List<String> idList = MainHelpStore.getInstance().getSensitiveDevices();
        if ((idList == null) || (idList.size() == 0)) {
            return ListUtil2.emptyList();
        }
        List<HiLinkDeviceEntity> resultList = new ArrayList(10);
        List<HiLinkDeviceEntity> deviceList = DeviceManager.getInstance().get();
        if ((deviceList == null) || (deviceList.isEmpty())) {
            return resultList;
        }
        for (HiLinkDeviceEntity deviceEntity : deviceList) {
            if ((deviceEntity != null) && (idList.contains(deviceEntity.getProdId()))) {
                resultList.add(deviceEntity);
            }
        }
        return resultList;
    }

    /**
     * Decrypts only when three things hold: the last path segment of the header's from field is
     * "e2eData", the body's "puuid" equals this phone's account id, and a session with a cipher
     * exists for the header's device. Otherwise the response comes back unchanged. The same object
     * is changed in place and returned.
     */
    public static ControlResponse decryptSensitiveCmdRsp(ControlResponse controlResponse)
    {
        boolean isNeed = false;
        if (controlResponse != null)
        {
            MqttResHeaderEntity header = controlResponse.getHeader();
            String body = controlResponse.getBody();
            if ((header != null) && (!TextUtils.isEmpty(body)) && (!TextUtils.isEmpty(header.getFrom())))
            {
                String messageType = header.getFrom();
                // Keeps the text after the last slash. For example, "a/b/e2eData" gives "e2eData".
                // With no slash, lastIndexOf gives -1, so the substring starts at 0 and the whole
                // string is kept.
                messageType = messageType.substring(messageType.lastIndexOf("/") + 1);
                if ("sts".equals(messageType)) {
                    isNeed = false;
                } else if ("e2eData".equals(messageType))
                {
                    JSONObject bodyObj = JsonUtil.parseObject(body);
                    if (bodyObj != null)
                    {
                        String puuid = bodyObj.getString("puuid");
                        if (TextUtils.equals(AppContextHolder.phoneAccountId, puuid))
                        {
                            SensitiveSession checkSession = getSensitiveSession(header.getDeviceId());
                            isNeed = (checkSession != null) && (checkSession.cipher != null);
                        }
                        else {
                            isNeed = false;
                        }
                    }
                }
            }
        }
        if (!isNeed) {
            return controlResponse;
        }
        // Header, body and session were already checked in the pass above, so these reads only
        // fetch the values again for decryption.
        MqttResHeaderEntity header = controlResponse.getHeader();
        String body = controlResponse.getBody();
        JSONObject sourceData = JsonUtil.parseObject(body);
        if (sourceData == null) {
            return controlResponse;
        }
        String deviceId = header.getDeviceId();
        SensitiveSession session = getSensitiveSession(deviceId);
        if (session == null) {
            return controlResponse;
        }
        Log.info(true, "no1", new Object[] { "HomeHub E2E Trace decryptSensitiveCmdRsp id : ", Log.fuzzy(deviceId) });
        SecurityCipher securityCipher = session.cipher;
        try
        {
            JSONObject decodeObj;
            // Role 1 sessions verify a command between the local hiLinkId and the session's user
            // id, and fail early, leaving the body as is, if hiLinkId is empty. Other roles parse
            // the sensitive response and wrap it as {"data": ...}, so callers get a different
            // shape depending on role.
            if (session.role == 1)
            {
                Log.info(true, "no1", new Object[] { "HomeHub E2E Trace decryptSensitiveCmdRsp home center" });
                String userId = AppContextHolder.hiLinkId;
                if (TextUtils.isEmpty(userId))
                {
                    Log.info(true, "no1", new Object[] { "HomeHub E2E Trace decryptSensitiveCmdRsp Empty userId" });
                    return controlResponse;
                }
                String verifiedBody = securityCipher.verifyCommand(userId, session.userId, body);
                decodeObj = JsonUtil.parseObject(verifiedBody);
            }
            else
            {
                String sensitiveBody = securityCipher.parseSensitiveCommandRsp(body);
                decodeObj = JsonUtil.parseObject(sensitiveBody);
                JSONObject dataObj = new JSONObject();
                dataObj.put("data", decodeObj);
                decodeObj = dataObj;
            }
            if (decodeObj != null) {
                controlResponse.setBody(decodeObj.toString());
            } else {
                controlResponse.setBody("");
            }
            JSON.toJSONString(controlResponse);
            Log.info(true, "no1", new Object[] { "HomeHub E2E Trace decryptSensitiveCmdRsp end" });
        }
        catch (CipherException catchE)
        {
            Log.error(true, "no1", new Object[] { "decryptSensitiveCmdRsp has CipherException" });
            controlResponse.setBody("");
        }
        catch (JSONException catchE)
        {
            Log.error(true, "no1", new Object[] { "decryptSensitiveCmdRsp has JSONException" });
            controlResponse.setBody("");
        }
        return controlResponse;
    }

    /**
     * The sessionMap null check guards only the map. A null deviceId still throws, because
     * ConcurrentHashMap rejects null keys.
     */
    public static SensitiveSession getSensitiveSession(String deviceId)
    {
        return sessionMap != null ? sessionMap.get(deviceId) : null;
    }

    /**
     * Replaces any session for the device with a new one. A null cipher is ignored and leaves the
     * old session in place. The logged size is taken before the update.
     */
    public static void setSensitiveSessionSecurityCipher(int role, SecurityCipher cipher, String deviceId, String userId)
    {
        if (cipher != null)
        {
            Log.info(true, "no1", new Object[] { "setSensitiveSessionSecurityCipher success mapSize = ", Integer.valueOf(sessionMap.size()) });
            sessionMap.remove(deviceId);
            sessionMap.put(deviceId, new SensitiveSession(role, userId, cipher));
        }
    }

    /**
     * Empty id or null message is only logged, and the callback is never invoked. Otherwise the
     * message goes to the protection processor under the device's identity.
     */
    public static void processExchangeMsg(String deviceId, org.json.JSONObject msg, ExchangeCallback callback)
    {
        if ((TextUtils.isEmpty(deviceId)) || (msg == null))
        {
            Log.error(true, "no1", new Object[] { "processReceivedSpekeMsg params is invalid" });
            return;
        }
        DeviceProtectionProcessor.processExchangeMsg(msg, new IdentityInfo(deviceId, IdentityType.DEVICE), callback);
    }

    /**
     * User keys are stored under CommonLibUtil.sha of the user id, the same hashing isTrustUser
     * uses. Empty ids return false without calling the SDK.
     */
    public static boolean deleteUserPublicKey(String userId)
    {
        if (TextUtils.isEmpty(userId))
        {
            Log.error(true, "no1", new Object[] { "deleteUserPublicKey empty userId" });
            return false;
        }
        String hashUserId = CommonLibUtil.sha(userId);
        IdentityInfo userInfo = new IdentityInfo(hashUserId, IdentityType.USER);
        userInfo.setPhoneUuid(AppContextHolder.phoneAccountId);
        boolean isSuccess = HiLinkAssetSync.deletePublicKey(userInfo);
        Log.info(true, "no1", new Object[] { "deleteUserPublicKey userId:", Log.fuzzy(userId), ",result is ", Boolean.valueOf(isSuccess) });
        return isSuccess;
    }

    /**
     * The argument is a device id. Devices not owned by this user, including ones missing from the
     * cache, are queried as shared devices.
     */
    public static boolean isTrustPeerDevice(String deviceInfo)
    {
        if (TextUtils.isEmpty(deviceInfo)) {
            return false;
        }
        IdentityInfo identityInfo = new IdentityInfo(deviceInfo, IdentityType.DEVICE);
        identityInfo.setPhoneUuid(AppContextHolder.phoneAccountId);
        boolean role = !isOwnerDevice(deviceInfo);
        identityInfo.setIsSharedDeviceInfo(role);
        boolean isTrust = DeviceProtectionProcessor.isTrustPeer(identityInfo);
        Log.info(true, "no1", new Object[] { "isTrustPeer =", Boolean.valueOf(isTrust) });
        return isTrust;
    }

    /**
     * Hashes the id with CommonLibUtil.sha, as deleteUserPublicKey does, and asks whether that
     * user identity is a trusted peer. An empty id or an empty hash gives false.
     */
    public static boolean isTrustUser(String userId)
    {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        String hashUserId = CommonLibUtil.sha(userId);
        if (TextUtils.isEmpty(hashUserId)) {
            return false;
        }
        IdentityInfo userInfo = new IdentityInfo(hashUserId, IdentityType.USER);
        userInfo.setPhoneUuid(AppContextHolder.phoneAccountId);
        boolean isTrust = DeviceProtectionProcessor.isTrustPeer(userInfo);
        Log.info(true, "no1", new Object[] { "isTrustUser =", Boolean.valueOf(isTrust) });
        return isTrust;
    }

    /**
     * Expects a JSON body with "type" and "key" and forwards both with the home center id.
     * Unparseable bodies are logged and dropped. Missing keys are passed on as null.
     */
    public static void processPublicKeyChange(String homeCenterId, String message)
    {
        Log.warn(true, "no1", new Object[] { " type = ", homeCenterId });
        JSONObject messageObj = JsonUtil.parseObject(message);
        if (messageObj == null)
        {
            Log.error(true, "no1", new Object[] { "invalid body" });
            return;
        }
        String type = messageObj.getString("type");
        String key = messageObj.getString("key");
        HiLinkAssetSync.processPublicKeyChange(homeCenterId, type, key);
    }

    /**
     * Reverses encryptHiLinkId. A null input gives null, and every failure (bad Base64, decryption
     * error, empty plaintext) gives "". Flag 2 is Android's Base64.NO_WRAP.
     */
    public static String decryptHiLinkId(String value)
    {
        byte[] msg = null;
        if (value == null) {
            return null;
        }
        byte[] dataByte = null;
        try
        {
            dataByte = Base64.decode(value, 2);
        }
        catch (IllegalArgumentException catchE)
        {
            Log.error(true, "no1", new Object[] { "decode IllegalArgumentException " });
        }
        if ((dataByte == null) || (dataByte.length == 0))
        {
            Log.error(true, "no1", new Object[] { "encryptCloud getBytes fail" });
            return "";
        }
        try
        {
            msg = E2eSecurity.decryptBusinessData(dataByte);
        }
        catch (CipherException catchE)
        {
            Log.error(true, "no1", new Object[] { "decryptHiLinkIdData CipherException" });
        }
        // Clears the decoded ciphertext buffer once decryption has used it.
        Arrays.fill(dataByte, (byte)0);
        if ((msg == null) || (msg.length == 0))
        {
            Log.error(true, "no1", new Object[] { "decryptData fail" });
            return "";
        }
        String plainResult = null;
        try
        {
            plainResult = new String(msg, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            Log.error("no1", new Object[] { "getStrFromByte unsupport encode" });
            return "";
        }
        return plainResult;
    }

    /**
     * Encodes the id as UTF-8, encrypts it with the business-data key and Base64-encodes it
     * without line breaks. A null input or an encryption failure gives null.
     */
    public static String encryptHiLinkId(String deviceId)
    {
        if (deviceId == null) {
            return null;
        }
        byte[] dataByte = null;
        try
        {
            dataByte = deviceId.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException catchE)
        {
            Log.error(true, "no1", new Object[] { "getBytes UnsupportedEncodingException " });

        }
        byte[] encData = null;
        try
        {
            encData = E2eSecurity.encryptBusinessData(dataByte);
        }
        catch (CipherException catchE)
        {
            Log.error(true, "no1", new Object[] { "encryptHiLinkIdData CipherException" });
        }
        // Zeroes the plaintext bytes so they do not stay in memory after encryption.
        Arrays.fill(dataByte, (byte)0);
        if (encData != null) {
            return Base64.encodeToString(encData, 2);
        }
        return null;
    }

    /**
     * Runs the sync on the thread pool. The callback, which may be null, is reached through
     * SyncHiLinkIdListener.
     */
    public void syncHiLinkId(OperationCallback2 callback)
    {
        ThreadPoolUtil.execute(new SyncHiLinkIdTask(this, callback));
    }

    /**
     * Does nothing unless userId and token are both non-empty. After logging, domain and token
     * setup, E2eSecurity.init runs only when context, phoneAccountId and an HTTP client are
     * available. The HiLink id sync is started in either case.
     */
    public static void initSecuritySdk(String userId, String phoneAccountId, String token)
    {
        if ((TextUtils.isEmpty(userId)) || (TextUtils.isEmpty(token))) {
            return;
        }
        LogConfig.setLogPath(Log.getLogFilePath());
        Log.info(true, "no1", new Object[] { "initSecuritySdk start" });

        Log.info(true, "no1", new Object[] { "phoneAccountId = ", CommonLibUtil.fuzzyHalfData(phoneAccountId) });
        E2eSecurity.setDomain(AppContextHolder.getDomain());

        Log.info(true, "no1", new Object[] { "update security token" });
        E2eSecurity.updateToken(token);

        Log.info(true, "no1", new Object[] { "initCloudSync security" });
        Context context = AppContextHolder.context;
        // HttpClient2.getInstance is called for its side effect of filling instanceBuilder; the
        // client is then built from that shared builder.
        if (HttpClient2.instanceBuilder == null) {
            HttpClient2.getInstance();
        }
        OkHttpClient httpClient = null;
        OkHttpClient.Builder builder = HttpClient2.instanceBuilder;
        if (builder != null) {
            httpClient = builder.build();
        }
        Log.info(true, "no1", new Object[] { "initCloudSync" });
        if ((context == null) || (TextUtils.isEmpty(userId)) || (TextUtils.isEmpty(phoneAccountId)) || (httpClient == null))
        {
            Log.error(true, "no1", new Object[] { "initCloudSync input is invalid" });
        }
        else
        {
            IdentityInfo identityInfo = new IdentityInfo(userId, IdentityType.USER);
            identityInfo.setPhoneUuid(phoneAccountId);
            E2eSecurity.init(context, identityInfo, httpClient);
        }
        getInstance().syncHiLinkId(null);
        Log.info(true, "no1", new Object[] { "initSecuritySdk end" });
    }

    /**
     * Runs on the thread pool, and a null user list does nothing. Each user id is hashed with
     * SHA-256 and hex-encoded before calibration, and matchList is passed on unchanged.
     */
    public static void calibratePublicKeys(final List<String> userIdList, final List<String> matchList)
    {
        ThreadPoolUtil.execute(new Runnable()
        {
            public void run()
            {
                if (userIdList == null) {
                    return;
                }
                List hashList = new ArrayList(userIdList.size());
                for (String userId : userIdList)
                {
                    byte[] bytes = userId.getBytes(StandardCharsets.UTF_8);
                    byte[] sha256Bytes;
                    try
                    {
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        sha256Bytes = messageDigest.digest(bytes);
                    }
                    catch (NoSuchAlgorithmException catchE)
                    {
                        Log.error("no1", new Object[] { "SHA-256 is not supported"});
                        // Adds the hex of an empty digest, so hashList keeps one entry per user id
                        // in input order.
                        sha256Bytes = new byte[0];
                    }
                    hashList.add(CommonUtil.toHexString(sha256Bytes));
                }
                HiLinkAssetSync.calibratePublicKey(hashList, matchList);
            }
        });
    }

    /**
     * Releases SDK state for the given user identity with the application context.
     */
    public static void destroySecuritySdk(String userId)
    {
        IdentityInfo identityInfo = new IdentityInfo(userId, IdentityType.USER);
        E2eSecurity.destroy(AppContextHolder.context, identityInfo);
    }

    /**
     * Status 0 removes the id, deletes the device public key on a worker thread with the shared
     * flag taken from ownership, and removes the session at once. Status 1 adds the id. Other
     * values are ignored. The next getOpenedSecurityDevices call can undo either change if the
     * cached data disagrees.
     */
    public void updateProtectedDeviceIds(final String deviceId, int status)
    {
        if (status == 0)
        {
            Log.info(true, "no1", new Object[] { "updateProtectedDeviceIds--delete" });
            hasSecurityDeviceIdSet.remove(deviceId);

            ThreadPoolUtil.execute(new Runnable()
            {
                public void run()
                {
                    SecurityGuardManager.deleteDevicePublicKey(!SecurityGuardManager.isOwnerDevice(deviceId), deviceId);
                }
            });
            removeSensitiveSession(deviceId);
        } else if (status == 1)
        {
            Log.info(true, "no1", new Object[] { "updateProtectedDeviceIds--add" });
            hasSecurityDeviceIdSet.add(deviceId);
        }
    }

    /**
     * Sends an e2eCtrlState control with "on" set to 1 or 0 and "change" set to 1, the marker
     * isSwitchChange looks for. With a null callback nothing is sent. An empty id is reported as
     * -1.
     */
    public void changeSensitiveDeviceControlSwitch(final String deviceId, final boolean isEnable, final BaseCallback<Object> callback)
    {
        Integer integer = 1;
        Log.info(true, "no1", new Object[] { "changeSensitiveDeviceControlSwitch" });
        if (callback == null)
        {
            Log.error(true, "no1", new Object[] { "callback is null" });
            return;
        }
        if (TextUtils.isEmpty(deviceId))
        {
            callback.onResult(-1, "deviceId is null", "");
            return;
        }
        HashMap map = new HashMap(10);
        if (isEnable)
        {
            map.put("on", integer);
        }
        else
        {
            map.put("on", 0);
        }
        map.put("change", integer);
        String requestId = UUID.randomUUID().toString();
        DeviceControlHelper.instance.sendDeviceControl(deviceId, "e2eCtrlState", map, requestId, new BaseCallback<Object>()
        {
            public void onResult(int errorCode, String message, @Nullable Object response)
            {
                Log.info(true, "no1", new Object[] { "changeSensitive errCode = ", Integer.valueOf(errorCode), " isEnable = ", Boolean.valueOf(isEnable) });
                // Enabling with success uploads the device public key on a worker thread.
                // Disabling with success clears protection through updateProtectedDeviceIds. The
                // caller's callback always gets the original code, message and response.
                if ((errorCode == 0) && (isEnable))
                {
                    String accountId = AppContextHolder.accountId;
                    if ((!TextUtils.isEmpty(accountId)) && (!TextUtils.isEmpty(deviceId)))
                    {
                        ThreadPoolUtil.execute(new UploadDevicePublicKeyTask(accountId, deviceId));
                    }
                    else
                    {
                        Log.info("no1", new Object[] { Boolean.valueOf(true), "uploadDevicePublicKey param invalid" });
                    }
                }
                else if (errorCode == 0)
                {
                    SecurityGuardManager.getInstance().updateProtectedDeviceIds(deviceId, 0);
                }
                else
                {
                    Log.error(true, "no1", new Object[] { "changeSensitive fail" });
                }
                callback.onResult(errorCode, message, response);
            }
        });
    }

    /**
     * Clears the session both in the SDK SessionManager and in the local map. An empty id is
     * ignored.
     */
    public static void removeSensitiveSession(String deviceId)
    {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        SessionManager.getInstance().removeSession(deviceId, "");
        Log.info(true, "no1", new Object[] { "removeSensitiveSessionSecurityCipher mapSize = ", Integer.valueOf(sessionMap.size()) });
        sessionMap.remove(deviceId);
        Log.info(true, "no1", new Object[] { "removeSession success deviceId = ", Log.fuzzy(deviceId) });
    }

    /**
     * Returns currentUserId, not the input, when the input is non-empty, so the result can be
     * null. An empty input gives "".
     */
    public static String getCurrentUserOrEmpty(String input)
    {
        return TextUtils.isEmpty(input) ? "" : currentUserId;
    }

    /**
     * Example: "timer" gives false, any type not in the list gives true, and an empty type gives
     * false.
     */
    public static boolean isNotExcludedService(String serviceType)
    {
        if (TextUtils.isEmpty(serviceType)) {
            return false;
        }
        return !EXCLUDED_SERV_TYPES.contains(serviceType);
    }

    /**
     * Checks the peer key only, without the cached switch state. A trusted device is added to
     * hasSecurityDeviceIdSet as a side effect.
     */
    public static boolean isDeviceProtected(String deviceId)
    {
        boolean isProtected = isTrustPeerDevice(deviceId);
        Log.info(true, "no1", new Object[] { "isDeviceOpenedSecurityGuard isProtected:", Boolean.valueOf(isProtected) });
        if (isProtected) {
            getInstance().updateProtectedDeviceIds(deviceId, 1);
        }
        return isProtected;
    }

    public static boolean isProtected(String deviceId) {
        // 刷新 hasSecurityDeviceIdSet
        getOpenedSecurityDevices();
        // Besides the refresh, the set also holds ids added by isDeviceProtected or
        // updateProtectedDeviceIds, until cached data shows those devices off.
        boolean containProtect = hasSecurityDeviceIdSet.contains(deviceId);
        Log.info("no1", new Object[]{"isProtected:", Boolean.valueOf(containProtect)});
        return containProtect;
    }
}
