/*
 * Keeps the HiChain trust store and the cloud key store in step for one local identity, and makes
 * nearly every public operation wait on a successful init. init stores the local identity, sets up
 * the SessionManager and lets the subclass finish its own setup; until that succeeds most methods
 * return false or an empty list, and clear or destroy undo it. Sync paths query the cloud,
 * Base64-decode each value and import it into HiChain as an auth info, while upload paths export a
 * local auth info and push it to the cloud. Calibration takes two calls: startCalibration
 * snapshots the cloud key ids per key type, then calibratePublicKey deletes HiChain and cloud
 * entries whose ids are absent from lists the caller supplies. Storage, export and the HiLink id
 * checks come from subclasses.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.CloudOperateAdapterImpl;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.BusinessException;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.SecurityAdapter;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.AuthInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.AuthInfoType;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyType;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.SessionManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SecurityException;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SessionException;
import com.huawei.iotplatform.security.e2esecurity.util.FuzzUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Within this class, when both locks are held, mCalibrateLock is taken first and mInitLock second
 * (through isAdapterInited), never the reverse; new code holding both should keep that order to
 * avoid deadlock.
 */
public abstract class BaseSecurityAdapterImpl implements SecurityAdapter {
    public static final String TAG = "BaseSecurityAdapterImpl";

    /**
     * Event name matched by processPublicKeyChange: it makes the adapter fetch the named key from
     * the cloud and import it into HiChain.
     */
    public static final String CLOUD_EVENT_ADD = "assetsUpdated";

    /**
     * Event name matched by processPublicKeyChange: it makes the adapter remove the named identity
     * from HiChain, with no cloud call.
     */
    public static final String CLOUD_EVENT_DELETE = "assetsDeleted";

    /**
     * Serves as the latch count in remoteSyncTrustPeer and as the +1 in the pruning bound of
     * preprocessThirdPartyPublicKey.
     */
    public static final int COUNT_DOWN_NUM = 1;

    /**
     * In preprocessThirdPartyPublicKey the loop bound is size - 2 + 1, so all but the last sorted
     * key of a group are deleted; after the following upload the group holds at most two keys.
     */
    public static final int THIRD_PUBLIC_KEY_NUM = 2;

    /**
     * Milliseconds remoteSyncTrustPeer blocks waiting for its background sync before giving up.
     */
    public static final long NETWORK_TIMEOUT = 1000;

    /**
     * Used for core size, maximum size and queue capacity, so at most one sync task runs and one
     * waits; a third concurrent submission goes to the rejection handler.
     */
    public static final int DEFAULT_POOL_SIZE = 1;

    /**
     * Guards mIsInited and the init, clear and destroy sequences so a reader never sees init half
     * done.
     */
    public final Object mInitLock = new Object();

    /**
     * Set true only as the last step of a successful init and back to false by clear.
     */
    public volatile boolean mIsInited = false;

    /**
     * 本端身份信息
     */
    public IdentityInfo mLocalIdentityInfo;

    /**
     * Filled by startCalibration with the key-id sets of four cloud queries, read by
     * deleteInvalidDataInCloud and emptied when calibratePublicKey succeeds; an empty map means no
     * snapshot is pending.
     */
    public Map<KeyType, Set<String>> mCalibrateData = new HashMap<>();

    public final Object mCalibrateLock = new Object();

    /**
     * Once true, both calibration methods return true at once; only init sets it back to false,
     * clear leaves it as is.
     */
    public volatile boolean mIsCalibrate = false;

    /**
     * 用于远端同步公钥的单线程池
     */
    public ThreadPoolExecutor threadPool = new ThreadPoolExecutor(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE, 0,
            TimeUnit.MICROSECONDS, new LinkedBlockingQueue<Runnable>(DEFAULT_POOL_SIZE),
            new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                    // A rejected task is only logged and never runs, so in remoteSyncTrustPeer its
                    // latch is never counted down and the caller waits the full NETWORK_TIMEOUT
                    // and then returns false.
                    LogUtil.error(TAG, "add task failed.");
                }
            });

    /**
     * Reconciles stored keys against the caller's valid id lists, using the snapshot
     * startCalibration left in mCalibrateData; ids missing from a list are deleted from HiChain
     * and from the cloud.
     */
    @Override
    public boolean calibratePublicKey(List<String> thirdPartyIds, List<String> devicePublicKeyids) {
        // Holding the lock for the whole pass keeps startCalibration from replacing the snapshot
        // while entries are being deleted.
        synchronized (mCalibrateLock) {
            if (mIsCalibrate) {
                return true;
            }

            if (!isAdapterInited()) {
                return false;
            }

            // Without a permanent HiLink id there is nothing in the cloud to reconcile, so success
            // is reported while mIsCalibrate stays false and the snapshot is kept.
            if (!isHiLinkIdExist() || isTempHiLinkId()) {
                LogUtil.info(TAG, "no need calibrate data");
                return true;
            }

            // Precondition: startCalibration must have succeeded since the last calibration,
            // otherwise no cloud ids are known and nothing is deleted.
            if (mCalibrateData.isEmpty()) {
                LogUtil.info(TAG, "call startCalibration first");
                return false;
            }

            // Ids are lowercased because every comparison below lowercases the stored id too; for
            // example "AB12" in the list keeps a stored "ab12". A null or empty list skips that
            // whole category, so none of its entries are deleted.
            if (devicePublicKeyids != null && !devicePublicKeyids.isEmpty()) {
                LogUtil.info(TAG, "start calibrate device info");
                List<String> ids = new ArrayList<>(devicePublicKeyids.size());
                for (String id : devicePublicKeyids) {
                    ids.add(id.toLowerCase(Locale.ENGLISH));
                }
                // Device ids are checked against the HiChain device peers first, then against both
                // the plain and the shared device keys in the cloud.
                deleteInvalidDataInHiChain(ids, IdentityType.DEVICE);
                deleteInvalidDataInCloud(ids, KeyType.DEVICE_PUBLIC_KEY);
                deleteInvalidDataInCloud(ids, KeyType.SHARE_DEVICE_PUBLIC_KEY);
            }

            if (thirdPartyIds != null && !thirdPartyIds.isEmpty()) {
                LogUtil.info(TAG, "start calibrate user auth info");
                List<String> ids = new ArrayList<>(thirdPartyIds.size());
                for (String id : thirdPartyIds) {
                    ids.add(id.toLowerCase(Locale.ENGLISH));
                }

                // User ids cover the HiChain user peers, the cloud user keys and the third-party
                // keys; the latter are compared after conversion by getThirdPartyPublicKeyName.
                deleteInvalidDataInHiChain(ids, IdentityType.USER);
                deleteInvalidDataInCloud(ids, KeyType.USER_PUBLIC_KEY);
                deleteInvalidDataInCloud(ids, KeyType.THIRDPARTY_PUBLIC_KEY);
            }

            // Marking done and dropping the snapshot makes later calls return at once until a new
            // init resets the flag.
            mIsCalibrate = true;
            mCalibrateData.clear();
            return true;
        }
    }

    /**
     * Deletes every cloud key of one type in the snapshot whose id, lowercased, is absent from
     * ids; an empty ids list deletes nothing rather than everything.
     */
    private void deleteInvalidDataInCloud(List<String> ids, KeyType type) {
        if (ids == null || ids.isEmpty()) {
            LogUtil.warn(TAG, "validIds is null");
            return;
        }
        // Java monitors are reentrant, so taking the lock again while calibratePublicKey holds it
        // does not block.
        synchronized (mCalibrateLock) {
            Set<String> publicKeySet = mCalibrateData.get(type);
            if (publicKeySet == null) {
                LogUtil.warn(TAG, "public key is null");
                return;
            }

            for (String publicKeyId : publicKeySet) {
                String validId = publicKeyId;
                // Third-party key ids are stored in a different form, so they are converted before
                // the membership test; other types compare the raw id.
                if (type == KeyType.THIRDPARTY_PUBLIC_KEY) {
                    validId = getThirdPartyPublicKeyName(publicKeyId);
                }
                if (ids.contains(validId.toLowerCase(Locale.ENGLISH))) {
                    continue;
                }

                // A failed delete is logged and the loop goes on, so one cloud error does not stop
                // the rest of the cleanup.
                try {
                    CloudOperateAdapterImpl.getInstance().deleteKey(publicKeyId, type);
                    LogUtil.info(TAG, "find invalid public Key: " + FuzzUtil.fuzzString(publicKeyId));
                } catch (BusinessException exception) {
                    LogUtil.warn(TAG, "failed to delete invalid public Key: " + FuzzUtil.fuzzString(publicKeyId));
                }
            }
        }

    }

    /**
     * Ids of 16 characters or fewer are returned unchanged; longer ids drop their last 16
     * characters, Base64-decode the rest and hex-encode it. A 60-character id thus decodes its
     * first 44 characters into 33 bytes, giving 66 hex characters; undecodable input yields an
     * empty string.
     */
    private String getThirdPartyPublicKeyName(String keyId) {
        try {
            if (keyId.length() <= 16) {
                return keyId;
            }
            byte[] data = Base64.decode(keyId.substring(0, keyId.length() - 16), Base64.NO_WRAP);
            return CommonUtil.toHexString(data);
        } catch (IllegalArgumentException exception) {
            LogUtil.warn(TAG, "find an invalid public key id");
            return "";
        }
    }

    /**
     * Lists the HiChain trust peers of one type and deletes each whose id, lowercased, is absent
     * from ids; the list is fetched before the ids check, and is empty when the adapter is not
     * initialized.
     */
    private void deleteInvalidDataInHiChain(List<String> ids, IdentityType type) {
        List<String> trustIdList = listTrustPeers(null, type);
        if (ids == null || ids.isEmpty()) {
            return;
        }

        if (type == IdentityType.USER) {
            // The local user's own hex auth id is removed from the candidates, so the local
            // identity is never deleted even when the caller's list omits it.
            trustIdList.remove(CommonUtil.toHexString(mLocalIdentityInfo.getAuthIdBytes()));
        } else {
            // Device trust ids are hex of the device id's UTF-8 bytes, so each is turned back into
            // text before comparing; "616263" becomes "abc".
            List<String> thirdIdList = new ArrayList<>(trustIdList.size());
            for (String publicKeyId : trustIdList) {
                thirdIdList.add(new String(CommonUtil.toBytesFromHex(publicKeyId), StandardCharsets.UTF_8));
            }

            trustIdList = thirdIdList;
        }

        for (String publicKeyId : trustIdList) {
            if (ids.contains(publicKeyId.toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            LogUtil.info(TAG, "find invalid key in hiChain: " + FuzzUtil.fuzzString(publicKeyId));
            // The HiChain result code is ignored here; a failed delete is not retried or reported.
            deletePublicKeyInHiChain(new IdentityInfo(publicKeyId, type));
        }
    }

    /**
     * Returns an int status code; processPublicKeyChange only logs it in hex.
     */
    public abstract int deletePublicKeyInHiChain(@NonNull IdentityInfo identityInfo);

    /**
     * Unregistration and the reset run under one mInitLock hold, so no init can slip in between
     * them.
     */
    @Override
    public void destroy(@NonNull Context context, @NonNull IdentityInfo localIdentityInfo) {
        synchronized (mInitLock) {
            unregisterLocalUser(context, localIdentityInfo);
            clear();
        }
    }

    public abstract void unregisterLocalUser(@NonNull Context context,
            @NonNull IdentityInfo localIdentityInfo);

    /**
     * Resets only the init flag and the SessionManager; mLocalIdentityInfo, mIsCalibrate and
     * mCalibrateData keep their values.
     */
    @Override
    public void clear() {
        synchronized (mInitLock) {
            mIsInited = false;
            SessionManager.getInstance().clear();
        }
    }

    /**
     * Requires init; asks the local HiLink asset store to create a temporary id bound to the local
     * identity's auth id bytes.
     */
    @Override
    public boolean generateTempHiLinkId() {
        if (!isAdapterInited()) {
            return false;
        }
        return LocalHiLinkAssetMgmt.getInstance().generateTempHiLinkId(mLocalIdentityInfo.getAuthIdBytes());
    }

    /**
     * Throws a SecurityException carrying UNINITIALIZED instead of returning null when init has
     * not succeeded.
     */
    @Override
    public IdentityInfo getLocalIdentityInfo() throws SecurityException {
        if (!isAdapterInited()) {
            throw new SecurityException(ErrorInfo.UNINITIALIZED);
        }
        return getLocalIdentityInfoAfterInit();
    }

    /**
     * Skips the init check for callers that already know init ran; it returns whatever init last
     * stored, which is set even when initExtraInfo later failed.
     */
    @NonNull
    public final IdentityInfo getLocalIdentityInfoAfterInit() {
        return mLocalIdentityInfo;
    }

    /**
     * Imports every entry and returns true only if all imports succeed; an uninitialized adapter
     * or a null or empty map returns false at once.
     */
    @Override
    public boolean importAllAuthInfos(Map<String, AuthInfo> authInfoMap, AuthInfoType authInfoType) {
        LogUtil.info(TAG, "start importAllAuthInfos");
        if (!isAdapterInited()) {
            return false;
        }

        if (authInfoMap == null || authInfoMap.isEmpty()) {
            LogUtil.error(TAG, "authInfos is empty");
            return false;
        }

        // 记录所有信息是否都导入hichain成功
        boolean importAllAuthInfoResult = true;

        // 逐个导入全部信息，任一失败则结果为失败
        for (Map.Entry<String, AuthInfo> entry : authInfoMap.entrySet()) {
            // The non-short-circuit & makes importAuthInfo run for every entry; with three entries
            // where the second fails, all three are attempted and the result is false.
            importAllAuthInfoResult = importAuthInfo(entry.getValue(), authInfoType) & importAllAuthInfoResult;
        }

        LogUtil.info(TAG, "import all authInfo result:" + importAllAuthInfoResult);
        return importAllAuthInfoResult;
    }

    /**
     * Reads the flag under mInitLock and logs an error each time it returns false, which is how
     * every guarded method reports missing init.
     */
    public final boolean isAdapterInited() {
        synchronized (mInitLock) {
            if (!mIsInited) {
                LogUtil.error(TAG, "the SecurityAdapter is not init.");
                return false;
            }
            return true;
        }
    }

    /**
     * Both the instance monitor and mInitLock are held, so two init calls cannot interleave; a
     * second call after success returns true without re-reading its arguments.
     */
    @Override
    public synchronized boolean init(@NonNull Context context, @NonNull String appId,
            @NonNull IdentityInfo identityInfo) {
        LogUtil.info(TAG, "init security adapter");
        synchronized (mInitLock) {
            if (mIsInited) {
                LogUtil.warn(TAG, "the SecurityAdapter is already init");
                return true;
            }

            // 初始化SessionManager
            try {
                // The SessionManager is set up first; if it throws, nothing is stored and the
                // adapter stays uninitialized.
                SessionManager.getInstance().init(identityInfo);
            } catch (SessionException exception) {
                LogUtil.error(TAG, "init SessionManager SessionException " + exception.getMessage());
                return false;
            }

            // Assigned before initExtraInfo runs, so the identity stays stored even when that step
            // fails and mIsInited remains false.
            mLocalIdentityInfo = identityInfo;

            // 子类的额外初始化
            if (!initExtraInfo(context, appId, identityInfo)) {
                LogUtil.error(TAG, "init extra info failed");
                return false;
            }

            // Clearing mIsCalibrate makes calibration run again for this session even if an
            // earlier session finished it.
            mIsInited = true;
            mIsCalibrate = false;
            LogUtil.info(TAG, "init security adapter success");
            return true;
        }
    }

    public abstract boolean initExtraInfo(Context context, @NonNull String appId, @NonNull IdentityInfo identityInfo);

    /**
     * Returns an empty list when uninitialized, when identityType is null, or when getTrustIds
     * gives null or nothing; an empty authId passes null bytes rather than empty ones.
     */
    @Override
    public List<String> listTrustPeers(@Nullable String authId, @NonNull IdentityType identityType) {
        if (!isAdapterInited()) {
            return Collections.emptyList();
        }
        if (identityType == null) {
            LogUtil.error(TAG, "query trust peer authId the identity type is null");
            return Collections.emptyList();
        }

        byte[] authIdBytes = null;
        if (!TextUtils.isEmpty(authId)) {
            authIdBytes = authId.getBytes(StandardCharsets.UTF_8);
        }

        List<String> trustPeerList = getTrustIds(identityType, authIdBytes);

        if (trustPeerList == null || trustPeerList.isEmpty()) {
            LogUtil.info(TAG, "query trust peer authId list is empty");
            return Collections.emptyList();
        }

        return trustPeerList;
    }

    /**
     * authIdBytes may be null, which listTrustPeers passes when no auth id was given.
     */
    public abstract List<String> getTrustIds(@NonNull IdentityType identityType, byte[] authIdBytes);

    /**
     * Handles a cloud push event; it is ignored unless the adapter is initialized, a permanent
     * HiLink id exists and all three strings are non-empty.
     */
    @Override
    public void processPublicKeyChange(String eventType, String keyType, String publicKeyId) {
        if (!isAdapterInited()) {
            LogUtil.error(TAG, "adapter is not init");
            return;
        }

        if (!isHiLinkIdExist() || isTempHiLinkId()) {
            LogUtil.info(TAG, "no need process event when no hilink id");
            return;
        }

        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(keyType) || TextUtils.isEmpty(publicKeyId)) {
            LogUtil.info(TAG, "invalid param.");
            return;
        }

        LogUtil.info(TAG, "receive key change event, " + "type is: " + eventType + "type is: "
                + keyType + "key is: " + FuzzUtil.fuzzString(publicKeyId));

        KeyType realKeyType;
        try {
            // keyType must match an enum constant name exactly; "DEVICE_PUBLIC_KEY" is accepted,
            // while "device_public_key" throws and the event is ignored.
            realKeyType = KeyType.valueOf(keyType);
        } catch (IllegalArgumentException excepiton) {
            LogUtil.info(TAG, "no need process this type event");
            return;
        }

        // A valid key type such as THIRDPARTY_PUBLIC_KEY still maps to UNKNOWN here, so only user,
        // device and shared device events go further.
        IdentityInfo identityInfo = getIdentifyInfo(publicKeyId, realKeyType);
        if (identityInfo.getIdentityType() == IdentityType.UNKNOWN) {
            LogUtil.info(TAG, "unknown type");
            return;
        }

        if (CLOUD_EVENT_ADD.equals(eventType)) {
            boolean result = syncPublicKeyWithType(identityInfo, realKeyType);
            LogUtil.info(TAG, "sync public key result is: " + result);
            return;
        }

        if (CLOUD_EVENT_DELETE.equals(eventType)) {
            // Deletion touches only HiChain; the cloud entry is taken to be gone already since the
            // event reports it.
            int result = deletePublicKeyInHiChain(identityInfo);
            LogUtil.error(TAG, "delete publicKey result is " + CommonUtil.intToHex(result));
            return;
        }

        LogUtil.warn(TAG, "event type can not recognize");
    }

    /**
     * Maps a cloud key type to a HiChain identity type; shared device keys become DEVICE
     * identities flagged as shared, and every other type becomes UNKNOWN.
     */
    private IdentityInfo getIdentifyInfo(@NonNull String publicKeyId, @NonNull KeyType keyType) {
        IdentityType identityType;
        boolean isSharedDevice = false;
        switch (keyType) {
            case USER_PUBLIC_KEY:
                identityType = IdentityType.USER;
                break;
            case DEVICE_PUBLIC_KEY:
                identityType = IdentityType.DEVICE;
                break;
            case SHARE_DEVICE_PUBLIC_KEY:
                identityType = IdentityType.DEVICE;
                isSharedDevice = true;
                break;
            default:
                identityType = IdentityType.UNKNOWN;
                break;
        }

        IdentityInfo identityInfo = new IdentityInfo(publicKeyId, identityType);
        identityInfo.setIsSharedDeviceInfo(isSharedDevice);
        return identityInfo;
    }

    /**
     * 同步指定设备公钥
     *
     * @param identityInfo 本端需要同步公钥的身份信息
     * @param keyType key type
     * @return 同步结果
     */
    private boolean syncPublicKeyWithType(@NonNull IdentityInfo identityInfo, @NonNull KeyType keyType) {
        try {
            String deviceId = identityInfo.getAuthId();
            // Queries the cloud by this id and reads only the value stored under the same id; a
            // missing entry gives null, which the empty check rejects.
            Map<String, String> deviceInfo = CloudOperateAdapterImpl.getInstance().queryKey(deviceId, keyType);
            String publicKey = deviceInfo.get(deviceId);
            if (TextUtils.isEmpty(publicKey)) {
                LogUtil.error(TAG, "public key is empty");
                return false;
            }
            byte[] publicKeyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
            AuthInfo authInfo = new AuthInfo(identityInfo, publicKeyBytes);
            // Shared device keys carry a signature and are imported as signed auth info; user and
            // plain device keys are imported as lite auth info.
            if (keyType == KeyType.SHARE_DEVICE_PUBLIC_KEY) {
                return importAuthInfo(authInfo, AuthInfoType.SIGNED_AUTH_INFO);
            }

            return importAuthInfo(authInfo, AuthInfoType.LITE_AUTH_INFO);
        } catch (BusinessException businessException) {
            LogUtil.error(TAG, "sync public key BusinessException " + businessException.getDescription());
        }
        return false;
    }

    /**
     * Runs the sync on the single-thread pool and blocks up to NETWORK_TIMEOUT ms; it returns
     * whether the task finished in time, not whether the sync succeeded, and does not check init
     * itself.
     */
    public boolean remoteSyncTrustPeer(final IdentityInfo identityInfo) {
        // 判断是否存在hiLinkId,如果不存在hiLinkId则不需执行； 判断是否是临时hiLinkId,如果是,不需执行
        if (!isHiLinkIdExist() || isTempHiLinkId()) {
            LogUtil.info(TAG, "no need sync data when no hilink id");
            return false;
        }

        if (identityInfo == null) {
            LogUtil.error(TAG, "invalid param");
            return false;
        }

        final CountDownLatch countDownLatch = new CountDownLatch(COUNT_DOWN_NUM);

        // 在线程池中同步公钥，最多等待NETWORK_TIMEOUT毫秒
        Runnable task = new Runnable() {
            @Override
            public void run() {
                KeyType keyType;
                if (identityInfo.getIdentityType() == IdentityType.DEVICE) {
                    keyType = KeyType.DEVICE_PUBLIC_KEY;
                } else if (identityInfo.getIdentityType() == IdentityType.USER) {
                    keyType = KeyType.USER_PUBLIC_KEY;
                } else {
                    // Types other than DEVICE or USER count down at once, so the caller gets true
                    // quickly without any sync.
                    countDownLatch.countDown();
                    return;
                }

                // The shared flag overrides the type chosen above, so a shared device is fetched
                // as SHARE_DEVICE_PUBLIC_KEY.
                if (identityInfo.isSharedDeviceInfo()) {
                    keyType = KeyType.SHARE_DEVICE_PUBLIC_KEY;
                }
                boolean result = syncPublicKeyWithType(identityInfo, keyType);
                if (!result) {
                    LogUtil.warn(TAG, "sync public key failed.");
                }
                countDownLatch.countDown();
            }
        };

        // If the pool is busy and its queue full, the task is dropped by the rejection handler and
        // the await below times out.
        threadPool.execute(task);

        try {
            LogUtil.info(TAG, "start countDownLatch");
            boolean isAwaitOk = countDownLatch.await(NETWORK_TIMEOUT, TimeUnit.MILLISECONDS);
            LogUtil.info(TAG, "end countDownLatch, isAwaitOk is " + isAwaitOk);
            return isAwaitOk;
        } catch (InterruptedException exception) {
            LogUtil.error(TAG, "register InterruptedException");
        }
        return false;
    }

    /**
     * HiLinkId不存在或为临时HiLinkId时，同步公钥返回的结果
     *
     * @return 是否继续
     */
    public abstract boolean isContinue();

    /**
     * First half of calibration: snapshots the ids of all four cloud key types; a
     * BusinessException from any query leaves the previous snapshot in place and returns false.
     */
    @Override
    public boolean startCalibration() {
        synchronized (mCalibrateLock) {
            if (mIsCalibrate) {
                return true;
            }

            if (!isAdapterInited()) {
                return false;
            }

            if (!isHiLinkIdExist() || isTempHiLinkId()) {
                LogUtil.info(TAG, "don't need to calibrate data");
                return true;
            }
            try {
                Map<String, String> devicePublicKeyMap = CloudOperateAdapterImpl.getInstance()
                        .queryKey(null, KeyType.DEVICE_PUBLIC_KEY);
                LogUtil.info(TAG, "sync public key device public key size is " + devicePublicKeyMap.size());

                Map<String, String> shareDevicePublicKeyMap = CloudOperateAdapterImpl.getInstance()
                        .queryKey(null, KeyType.SHARE_DEVICE_PUBLIC_KEY);
                LogUtil.info(TAG, "sync public key share public key size is " + shareDevicePublicKeyMap.size());

                Map<String, String> userPublicKeyMap = CloudOperateAdapterImpl.getInstance()
                        .queryKey(null, KeyType.USER_PUBLIC_KEY);
                LogUtil.info(TAG, "sync public key user public key size is " + userPublicKeyMap.size());

                Map<String, String> thirdPublicKeyMap = CloudOperateAdapterImpl.getInstance()
                        .queryKey(null, KeyType.THIRDPARTY_PUBLIC_KEY);
                LogUtil.info(TAG, "sync third party public key size is " + thirdPublicKeyMap.size());

                // The maps are stored only after all four queries succeed, so the snapshot is
                // never partly filled from this call.
                mCalibrateData.put(KeyType.DEVICE_PUBLIC_KEY, devicePublicKeyMap.keySet());
                mCalibrateData.put(KeyType.SHARE_DEVICE_PUBLIC_KEY, shareDevicePublicKeyMap.keySet());
                mCalibrateData.put(KeyType.USER_PUBLIC_KEY, userPublicKeyMap.keySet());
                mCalibrateData.put(KeyType.THIRDPARTY_PUBLIC_KEY, thirdPublicKeyMap.keySet());
                return true;
            } catch (BusinessException exception) {
                LogUtil.warn(TAG, "sync public key data failed");
                return false;
            }
        }
    }

    /**
     * Imports one identity's public key from the cloud; without a permanent HiLink id the
     * subclass's isContinue decides the result.
     */
    @Override
    public boolean syncPublicKey(@NonNull IdentityInfo identityInfo) {
        if (!isAdapterInited()) {
            return false;
        }
        if (identityInfo == null) {
            LogUtil.error(TAG, "sync public key identity info is null");
            return false;
        }
        LogUtil.info(TAG,
                "sync public key authId = " + FuzzUtil.fuzzBytes(identityInfo.getAuthIdBytes()));
        if (!isHiLinkIdExist() || isTempHiLinkId()) {
            LogUtil.warn(TAG, "sync public key the HiLink ID does not exist");
            return isContinue();
        }
        KeyType keyType;
        if (identityInfo.getIdentityType() == IdentityType.DEVICE) {
            keyType = KeyType.DEVICE_PUBLIC_KEY;
        } else if (identityInfo.getIdentityType() == IdentityType.USER) {
            keyType = KeyType.USER_PUBLIC_KEY;
        } else {
            LogUtil.error(TAG, "sync public key unsupported identity type");
            return false;
        }
        // The shared flag overrides the type chosen above, so shared devices use the signed key
        // type.
        if (identityInfo.isSharedDeviceInfo()) {
            keyType = KeyType.SHARE_DEVICE_PUBLIC_KEY;
        }
        return syncPublicKeyWithType(identityInfo, keyType);
    }

    /**
     * Imports all user, device and shared device keys from the cloud; third-party keys are not
     * synced here.
     */
    @Override
    public boolean syncPublicKeys() {
        if (!isAdapterInited()) {
            return false;
        }
        if (!isHiLinkIdExist() || isTempHiLinkId()) {
            LogUtil.warn(TAG, "the HiLink ID does not exist, can't sync public key");
            return isContinue();
        }

        boolean importResult = true;
        try {
            // 同步用户公钥
            Map<String, String> userPublicKeyMap = CloudOperateAdapterImpl.getInstance()
                    .queryKey(null, KeyType.USER_PUBLIC_KEY);
            LogUtil.info(TAG, "sync public key user public key size is " + userPublicKeyMap.size());
            // The import call is placed before && importResult so later categories still import
            // after an earlier one failed; a query exception, though, stops the remaining
            // categories while keeping earlier imports.
            importResult = parseAndImportPublicKey(userPublicKeyMap, IdentityType.USER, false) && importResult;

            // 同步所有设备公钥
            Map<String, String> devicePublicKeyMap = CloudOperateAdapterImpl.getInstance()
                    .queryKey(null, KeyType.DEVICE_PUBLIC_KEY);
            LogUtil.info(TAG, "sync public key device public key size is " + devicePublicKeyMap.size());
            importResult = parseAndImportPublicKey(devicePublicKeyMap, IdentityType.DEVICE, false) && importResult;

            // 同步所有分享设备公钥
            Map<String, String> shareDevicePublicKeyMap = CloudOperateAdapterImpl.getInstance()
                    .queryKey(null, KeyType.SHARE_DEVICE_PUBLIC_KEY);
            LogUtil.info(TAG, "sync public key share public key size is " + shareDevicePublicKeyMap.size());
            importResult = parseAndImportPublicKey(shareDevicePublicKeyMap, IdentityType.DEVICE, true) && importResult;
        } catch (BusinessException exception) {
            LogUtil.error(TAG, "sync public key BusinessException " + exception.getDescription());
            return false;
        }
        return importResult;
    }

    /**
     * Turns cloud entries of id to Base64 blob into auth infos and imports them as one batch;
     * empty values are skipped, and a map with nothing to import counts as success.
     */
    private boolean parseAndImportPublicKey(Map<String, String> publicKeyMap, IdentityType identityType, boolean isDignedKey) {
        Map<String, AuthInfo> authInfos = new HashMap<>(publicKeyMap.size());
        for (Map.Entry<String, String> entry : publicKeyMap.entrySet()) {
            String deviceInfoStr = entry.getValue();
            if (TextUtils.isEmpty(deviceInfoStr)) {
                LogUtil.warn(TAG, "sync device public key entry value is empty");
                continue;
            }

            byte[] authInfoBytes = Base64.decode(deviceInfoStr, Base64.NO_WRAP);
            String authId = entry.getKey();
            IdentityInfo identityInfo = new IdentityInfo(authId, identityType);
            authInfos.put(authId, new AuthInfo(identityInfo, authInfoBytes));
        }
        AuthInfoType authInfoType = AuthInfoType.LITE_AUTH_INFO;
        if (isDignedKey) {
            authInfoType = AuthInfoType.SIGNED_AUTH_INFO;
        }
        if (authInfos.isEmpty()) {
            LogUtil.info(TAG, "no public key to import");
            return true;
        }
        return importAllAuthInfos(authInfos, authInfoType);
    }

    /**
     * Exports the device's auth info in signed form and uploads it under userId as a shared device
     * key; unlike uploadPublicKey it does not check the HiLink id.
     */
    @Override
    public boolean uploadDevicePublicKeyWithSignature(@NonNull String userId, @NonNull String deviceId) {
        if (!isAdapterInited()) {
            return false;
        }
        LogUtil.info(TAG, "upload device public key with signature deviceId = " + FuzzUtil.fuzzString(deviceId));
        try {
            IdentityInfo deviceInfo = new IdentityInfo(deviceId, IdentityType.DEVICE);
            AuthInfo authInfo = exportAuthInfo(deviceInfo, AuthInfoType.SIGNED_AUTH_INFO);
            CloudOperateAdapterImpl.getInstance().uploadSharedDevicePublicKey(userId, deviceId,
                    authInfo.getAuthInfoBlob());
            return true;
        } catch (SecurityException exception) {
            LogUtil.error(TAG,
                    "upload device public key with signature SecurityException " + exception.getErrorInfo().getErrorMsg());
        } catch (BusinessException exception) {
            LogUtil.error(TAG,
                    "upload device public key with signature BusinessException " + exception.getDescription());
        }
        return false;
    }

    /**
     * Without any HiLink id it returns false; with a temporary one the key is only saved locally;
     * otherwise the lite auth info is exported and uploaded.
     */
    @Override
    public boolean uploadPublicKey(@NonNull IdentityInfo identityInfo) {
        if (!isAdapterInited()) {
            return false;
        }
        if (identityInfo == null) {
            LogUtil.error(TAG, "upload public key identity info is null");
            return false;
        }
        LogUtil.info(TAG, "upload public key authId = " + FuzzUtil.fuzzBytes(identityInfo.getAuthIdBytes()));

        if (!isHiLinkIdExist()) {
            LogUtil.info(TAG, "no need upload public key");
            return false;
        }
        if (isTempHiLinkId()) {
            return LocalHiLinkAssetMgmt.getInstance()
                    .savePublicKeyToLocal(identityInfo.getAuthIdBytes());
        }
        try {
            AuthInfo authInfo = exportAuthInfo(identityInfo, AuthInfoType.LITE_AUTH_INFO);
            KeyType keyType;
            switch (identityInfo.getIdentityType()) {
                case DEVICE:
                    keyType = KeyType.DEVICE_PUBLIC_KEY;
                    break;
                case USER:
                    keyType = KeyType.USER_PUBLIC_KEY;
                    break;
                case UNKNOWN: // Fall-through
                default:
                    LogUtil.error(TAG, "upload public key unsupported key type");
                    return false;
            }

            String authId = identityInfo.getAuthId();
            byte[] authInfoBytes = authInfo.getAuthInfoBlob();
            // Ids longer than 64 characters take the third-party path; the blob was exported
            // above, so the HiChain entry can be deleted before the upload still uses that blob.
            if (authId.length() > 64) {
                LogUtil.info(TAG, "this is a temp hilink id");
                // If the cloud already holds this key the upload is skipped and success returned;
                // otherwise older keys of the group were pruned, and it is uploaded as a
                // third-party key.
                if (preprocessThirdPartyPublicKey(authId)) {
                    LogUtil.info(TAG, "public key is exist in cloud");
                    return true;
                }
                deletePublicKeyInHiChain(identityInfo);
                keyType = KeyType.THIRDPARTY_PUBLIC_KEY;
            }

            CloudOperateAdapterImpl.getInstance().uploadKey(authId, keyType, authInfoBytes, true);
            return true;
        } catch (SecurityException exception) {
            LogUtil.error(TAG, "upload public key SecurityException " + exception.getErrorInfo().getErrorMsg());
        } catch (BusinessException exception) {
            LogUtil.error(TAG, "upload public key BusinessException " + exception.getDescription());
        }
        return false;
    }

    /**
     * Returns true if a third-party key in the id's group already has a value starting with the
     * full id; otherwise it deletes all but the last sorted key of the group and returns false.
     * The group prefix is the Base64 of the bytes from the id's first 64 hex characters.
     */
    private boolean preprocessThirdPartyPublicKey(@NonNull String tempHiLinkId) throws BusinessException {
        Map<String, String> thirdInfoMap = CloudOperateAdapterImpl.getInstance().queryKey(null, KeyType.THIRDPARTY_PUBLIC_KEY);
        String groupName = Base64.encodeToString(CommonUtil.toBytesFromHex(tempHiLinkId.substring(0, 64)),
                Base64.NO_WRAP);
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, String> entry : thirdInfoMap.entrySet()) {
            if (!entry.getKey().startsWith(groupName)) {
                continue;
            }
            if (entry.getValue().startsWith(tempHiLinkId)) {
                return true;
            }
            keys.add(entry.getKey());
        }
        Collections.sort(keys);
        // With sorted keys k1, k2, k3 the bound is 3 - 2 + 1 = 2, so k1 and k2 are deleted and k3
        // is kept; with one key or none nothing is deleted.
        for (int index = 0; index < keys.size() - THIRD_PUBLIC_KEY_NUM + COUNT_DOWN_NUM; index++) {
            String deleteKey = keys.get(index);
            CloudOperateAdapterImpl.getInstance().deleteKey(deleteKey, KeyType.THIRDPARTY_PUBLIC_KEY);
            LogUtil.info(TAG, "delete public key is: " + FuzzUtil.fuzzString(deleteKey));
        }
        return false;
    }

    /**
     * Deletes every third-party key whose id starts with the Base64 of the whole hex id's bytes;
     * an empty id does nothing, and a failed delete throws, so later keys stay.
     */
    public void deleteThirdPartyPublicKey(@NonNull String expireHiLinkId) throws BusinessException {
        if (TextUtils.isEmpty(expireHiLinkId)) {
            return;
        }
        Map<String, String> thirdInfoMap = CloudOperateAdapterImpl.getInstance().queryKey(null, KeyType.THIRDPARTY_PUBLIC_KEY);
        String groupName = Base64.encodeToString(CommonUtil.toBytesFromHex(expireHiLinkId), Base64.NO_WRAP);
        for (Map.Entry<String, String> entry : thirdInfoMap.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(groupName)) {
                continue;
            }

            CloudOperateAdapterImpl.getInstance().deleteKey(key, KeyType.THIRDPARTY_PUBLIC_KEY);
            LogUtil.info(TAG, "delete public key is: " + FuzzUtil.fuzzString(key));
        }
    }
}
