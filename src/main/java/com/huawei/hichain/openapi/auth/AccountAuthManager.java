/*
 * Connects an app's account layer to the HiChain framework for three jobs: storing and reading
 * per-device account credentials, and running device authentication between two devices. The
 * manager is a singleton, and every public method that talks to the framework first fetches
 * HiChainFramework.getInstance(null) and stops early when it is null. initAccountHandle must come
 * before clearInvalidAccountCredentials, queryAccountCredInfos and syncAccountAccountCredentials,
 * because they read mAccountHandle without a null check and parse its account ID as a long.
 * startDeviceAuth stores the caller's callback in mResultCallbackMap under a fresh request ID. The
 * shared mAuthCallback then routes framework events by that ID, and receivePeerData feeds the
 * peer's messages back through the same callback.
 */
package com.huawei.hichain.openapi.auth;

import cafebabe.EarphoneAppContext;
import cafebabe.HiChainLog;

import com.huawei.hichain.openapi.fwk.HiChainFramework;
import com.huawei.trustcircle.IDeviceAuthCallback;
import com.huawei.trustcircle.IResultCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthManager {

    /**
     * Account credential information of a device.
     */
    public static class AccountCredInfo {
        /**
         * Fixed at construction; queryAccountCredInfos fills it from the devId field, and
         * syncAccountAccountCredentials sends it back as devId.
         */
        public final String mDeviceId;

        /**
         * Holds the UTF-8 bytes of the authCodeId string read by queryAccountCredInfos;
         * syncAccountAccountCredentials decodes them with UTF-8 again, so the string comes back
         * unchanged.
         */
        public byte[] mAuthCodeId;

        /**
         * Holds the UTF-8 bytes of the pkInfoSignature string; a null value is sent to the
         * framework as an empty string during sync.
         */
        public byte[] signature;

        public AccountCredInfo(String deviceId) {
            mDeviceId = deviceId;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public byte[] getSignature() {
            return signature;
        }

        public void setAuthCodeId(byte[] authCodeId) {
            mAuthCodeId = authCodeId;
        }

        public void setSignature(byte[] signature) {
            this.signature = signature;
        }

        public byte[] getAuthCodeId() {
            return mAuthCodeId;
        }
    }

    /**
     * Result of a successful device authentication, built in mAuthCallback.onSessionKeyReturned
     * with the session key and GROUP_SUCCESS as the protocol type; results built there leave
     * mAuthResult null.
     */
    public static class DeviceAuthResult {

        public byte[] mSecret;

        public String mAuthResult;

        public int mProtocolType;

        /**
         * Private, so only AccountAuthManager can create results.
         */
        private DeviceAuthResult(byte[] secret, int protocolType) {
            mSecret = secret;
            mProtocolType = protocolType;
        }

        public String getAuthResult() {
            return mAuthResult;
        }

        public int getProtocolType() {
            return mProtocolType;
        }

        public byte[] getSecret() {
            return mSecret;
        }

    }

    /**
     * Operation result callback.
     */
    public abstract static class ResultCallback<T> {

        /**
         * Returns results after the callback succeeds with valid values.
         *
         * @param t Operation result
         */
        public abstract void onSuccess(T t);

        /**
         * Returns results after the callback fails with the <b>errCode</b> error code.
         *
         * @param errCode Error code
         */
        public abstract void onError(int errCode);

        /**
         * Called by mAuthCallback.onTransmit with bytes the framework wants delivered to the peer
         * device; by default it does nothing, so a callback that does not override it drops that
         * data.
         */
        public void toPeerData(long requestId, byte[] data) {
        }
    }

    /**
     * Account operation interface.
     */
    public interface AccountHandle {
        /**
         * Returns the ID of a logged in account.
         *
         * @return the ID of a logged in user account
         */
        String getAccountId();

        /**
         * Checks whether the account is logged in.
         * <b>true</b> returned indicates that the account has been logged in, otherwise not logged in.
         *
         * @return whether a user is logged in
         */
        boolean isLoggedIn();

        /**
         * Returns the access token of the logged in account.
         *
         * @param withTimeStamp flag passed on by the framework
         * @return the access token of the logged in account
         */
        String getAccessToken(boolean withTimeStamp);

        /**
         * Returns the country code of a logged in account.
         *
         * @return the country code of a logged in user account
         */
        String getCountryCode();
    }

    public static final String KEY_DEVICE_ID = "deviceId";

    /**
     * Same key text as KEY_UID_HASH; this one is read from the startDeviceAuth input message, and
     * KEY_UID_HASH is written to the outgoing request.
     */
    public static final String KEY_GRP_UID_HASH = "uidHash";

    public static final String KEY_CRED_DEVICE_ID = "devId";

    public static final String KEY_TEMP_AUTH_CODE = "tempAuthCode";

    public static final String KEY_IS_CLIENT = "isClient";

    public static final String KEY_UDID = "uniqueDeviceId";

    public static final String KEY_PEER_AUTH_ID = "peerAuthId";

    public static final String KEY_CREDENTIAL_TYPE = "credentialType";

    /**
     * Sent as credentialType only when the startDeviceAuth input contains tempAuthCode.
     */
    public static final int CREDENTIAL_TYPE_VALUE = 8;

    public static final String KEY_UID_HASH = "uidHash";

    public static final String KEY_AUTH_CODE_ID = "authCodeId";

    public static final String KEY_PK_SIGNATURE = "pkInfoSignature";

    public static final String KEY_TEMP_AUTH_TOKEN = "tempAuthToken";

    public static final String SERVICE_PKG_NAME = "servicePkgName";

    public static final String TAG = "AccountAuthManager--boom";

    /**
     * Returned by startDeviceAuth in place of a request ID. Request IDs start at 2 and only
     * increase, so the negative returns -1 and -10 cannot be mistaken for one.
     */
    public static final int ERROR_CODE_NOT_INITIALIZED = -10;

    public static final int GROUP_SUCCESS = 0;

    public static final int ERROR_UNKNOWN = -1;

    /**
     * Maps each request ID from startDeviceAuth to its callback. An entry is removed after its
     * session key has been delivered, or when startDeviceAuth finds no framework.
     */
    public final Map<Long, ResultCallback<DeviceAuthResult>> mResultCallbackMap = new HashMap<>();

    /**
     * Null until initAccountHandle is called; the methods that read the account ID dereference it
     * directly.
     */
    public AccountHandle mAccountHandle;

    /**
     * Starts at 1 and is incremented before each use, so the first request ID handed out is 2.
     */
    public long mRequestId = 1L;

    /**
     * Private so the only instance is Singleton.INSTANCE.
     */
    private AccountAuthManager() {

    }

    /**
     * Turns the ID list into an array for queryAccountCredInfos and passes its success or error
     * straight to the caller's callback. The sync callbacks use it so that both outcomes report
     * the stored credentials.
     */
    private void doQueryCredential(final List<String> deviceIds, final ResultCallback<AccountCredInfo[]> resultCallback) {

        queryAccountCredInfos(deviceIds.toArray(new String[deviceIds.size()]), new ResultCallback<AccountCredInfo[]>() {
            @Override
            public void onError(int errCode) {
                HiChainLog.error(TAG, "syncAccountAccountCredentials onSuccess queryAccountCredInfos onError" + errCode);
                resultCallback.onError(errCode);
            }

            @Override
            public void onSuccess(AccountCredInfo[] accountCredInfo) {
                HiChainLog.info(TAG, "syncAccountAccountCredentials queryAccountCredInfos onSuccess");
                resultCallback.onSuccess(accountCredInfo);
            }
        });
    }

    /**
     * Obtains the instance {@link AccountAuthManager} of the class.
     */
    public static AccountAuthManager getInstance() {
        // Singleton's class is initialized on first access, so the instance is created lazily and
        // once, by the JVM's class-initialization rules.
        return Singleton.INSTANCE;
    }

    /**
     * Clears the invalid account credentials.
     */
    public void clearInvalidAccountCredentials() {
        HiChainLog.info(TAG, "clearInvalidAccountCredentials");

        // Read before the framework check; Long.parseLong throws NumberFormatException if the
        // account ID is not a decimal long.
        String accountId = mAccountHandle.getAccountId();
        HiChainFramework hiChainFw = HiChainFramework.getInstance(null);
        if (hiChainFw == null) {
            HiChainLog.error(TAG, "clearInvalidAccountCredentials: HiChainFramework is not initialized!");
            return;
        }
        hiChainFw.getAbilityInterface().clearInvalidAccountCredentials(Long.parseLong(accountId));
    }

    /**
     * Set the account related methods.
     */
    public void initAccountHandle(AccountHandle accountHandle) {
        // Stored even when the framework is missing, so the account methods of this class still
        // work, but the framework gets no handle until this is called again after it exists.
        mAccountHandle = accountHandle;
        HiChainFramework hiChainFw = HiChainFramework.getInstance(null);
        if (hiChainFw == null) {
            HiChainLog.error(TAG, "initAccountHandle: HiChainFramework is not initialized!");
            return;
        }
        // The adapter reads the mAccountHandle field on every call rather than capturing the
        // handle, so it always forwards to the most recently stored handle.
        hiChainFw.initAccountHandle(new HiChainFramework.AccountHandle() {
            @Override
            public String getAccessToken(boolean withAccountToken) {
                return mAccountHandle.getAccessToken(withAccountToken);
            }

            @Override
            public String getAccountId() {
                return mAccountHandle.getAccountId();
            }

            @Override
            public String getCountryCode() {
                return mAccountHandle.getCountryCode();
            }

            @Override
            public boolean isLoggedIn() {
                return mAccountHandle.isLoggedIn();
            }
        });

    }

    /**
     * This API is used when the user login to the account successfully.
     */
    public void notifyAccountLoggedIn() {
        HiChainLog.info(TAG, "notifyAccountLoggedIn start");

        HiChainFramework hiChainFw = HiChainFramework.getInstance(null);
        if (hiChainFw == null) {
            HiChainLog.error(TAG, "notifyAccountLoggedIn: HiChainFramework is not initialized!");
            return;
        }
        hiChainFw.getAbilityInterface().notifyAccountLoggedIn();

        HiChainLog.info(TAG, "notifyAccountLoggedIn end");
    }

    /**
     * This API is used when the user logs out of the account.
     */
    public void notifyAccountLoggedOut(String accountId) {
        HiChainLog.info(TAG, "notifyAccountLoggedOut start");

        HiChainFramework hiChainFw = HiChainFramework.getInstance(null);
        if (hiChainFw == null) {
            HiChainLog.error(TAG, "notifyAccountLoggedOut: HiChainFramework is not initialized!");
            return;
        }
        hiChainFw.getAbilityInterface().notifyAccountLoggedOut(accountId);

        HiChainLog.info(TAG, "notifyAccountLoggedOut end");
    }

    /**
     * Account credential query. The query result is returned through the <b>resultCallback</b>.
     *
     * @param deviceIds      IDs of the devices to query
     * @param resultCallback Callback function for a query
     */
    public void queryAccountCredInfos(String[] deviceIds, final ResultCallback<AccountCredInfo[]> resultCallback) {
        HiChainLog.info(TAG, "queryAccountCredInfos");

        // A null array is reported through onError(-1), but a missing framework further down
        // returns without calling the callback at all.
        if (deviceIds == null) {
            resultCallback.onError(ERROR_UNKNOWN);
            return;
        }

        // Read before the framework check, so a missing account handle fails even when the
        // framework is absent.
        String accountId = mAccountHandle.getAccountId();

        JSONArray jsonDeviceIds = new JSONArray();
        for (int i = 0; i < deviceIds.length; i++) {
            jsonDeviceIds.put(deviceIds[i]);
        }

        HiChainFramework hiChainFw = HiChainFramework.getInstance(null);
        if (hiChainFw == null) {
            HiChainLog.error(TAG, "queryAccountCredInfos: HiChainFramework is not initialized!");
            return;
        }
        hiChainFw.getAbilityInterface().queryAccountCredInfos(Long.parseLong(accountId), jsonDeviceIds.toString(), new IResultCallback.Stub() {
            @Override
            public void onError(int groupSuccess) {
                HiChainLog.error(TAG, "AccountAuthManager queryAccountCredInfos onError");
                resultCallback.onError(groupSuccess);
            }

            @Override
            public void onSuccess(String data) {
                // Null or empty data counts as success with an empty array rather than as an
                // error.
                if (data == null || data.isEmpty()) {
                    resultCallback.onSuccess(new AccountCredInfo[0]);
                    return;
                }
                try {
                    JSONObject jsonDataObject = new JSONObject(data);
                    // Expects
                    // {"devicesCredential":[{"devId":...,"authCodeId":...,"pkInfoSignature":...}]};
                    // any missing key throws JSONException, which discards the entries already
                    // parsed and reports onError(-1).
                    JSONArray jsonResult = jsonDataObject.getJSONArray("devicesCredential");
                    List<AccountCredInfo> credentialList = new ArrayList<>();
                    for (int i = 0; i < jsonResult.length(); i++) {
                        JSONObject authCode = jsonResult.getJSONObject(i);
                        AccountCredInfo credential = new AccountAuthManager.AccountCredInfo(authCode.getString(KEY_CRED_DEVICE_ID));
                        // String values become UTF-8 bytes, matching the UTF-8 decoding in
                        // syncAccountAccountCredentials.
                        credential.setAuthCodeId(authCode.getString(KEY_AUTH_CODE_ID).getBytes(StandardCharsets.UTF_8));
                        credential.setSignature(authCode.getString(KEY_PK_SIGNATURE).getBytes(StandardCharsets.UTF_8));
                        credentialList.add(credential);
                    }
                    resultCallback.onSuccess(credentialList.toArray(new AccountCredInfo[0]));
                } catch (JSONException e) {
                    HiChainLog.error(TAG, "queryAccountCredInfos onSuccess exception");
                    resultCallback.onError(ERROR_UNKNOWN);
                }
            }

            // Progress is only logged; the caller's callback hears nothing until success or error.
            @Override
            public void onProgress(byte[] bytes) {
                HiChainLog.info(TAG, "AccountAuthManager queryAccountCredInfos onProgress");

            }
        });
    }

    /**
     * The device responds to the cascading interface.
     *
     * @param requestId Operation ID of the service interface
     * @param data      Message data
     */
    public void receivePeerData(long requestId, byte[] data) {
        HiChainLog.info(TAG, "receivePeerData");

        HiChainFramework hiChainFw = HiChainFramework.getInstance(null);
        if (hiChainFw == null) {
            HiChainLog.error(TAG, "receivePeerData: HiChainFramework is not initialized!");
            return;
        }
        // Passes the shared mAuthCallback, so replies for this requestId reach the callback that
        // startDeviceAuth registered under it.
        hiChainFw.getAbilityInterface().receivePeerData(requestId, data, mAuthCallback);
    }

    /**
     * The device starts the cascading request interface.
     *
     * @param message        Message data
     * @param resultCallback Result callback
     */
    public long startDeviceAuth(String message, ResultCallback<DeviceAuthResult> resultCallback) {
        HiChainLog.info(TAG, "AccountAuthManager startDeviceAuth");
        if (resultCallback == null) {
            HiChainLog.error(TAG, "startDeviceAuth resultCallback is null");
            return -1;
        }

        // Advances until an unused ID is found. For example, with mRequestId at 1 and an empty
        // map, the first call takes 2; if 3 were still registered, the next call would skip it and
        // take 4.
        do {
            mRequestId++;
        } while (mResultCallbackMap.containsKey(mRequestId));
        long requestId = mRequestId;
        // Registered before the framework is called, so events that arrive during startDeviceAuth
        // already find their callback.
        mResultCallbackMap.put(Long.valueOf(requestId), resultCallback);

        JSONObject peerObject = new JSONObject();
        try {
            // If message is not valid JSON this throws at once; the error is only logged and an
            // empty object "{}" is still sent to the framework.
            JSONObject jsonData = new JSONObject(message);
            if (jsonData.has(KEY_TEMP_AUTH_CODE)) {
                // Example: {"tempAuthCode":"abc","deviceId":"D1","uidHash":"H"} becomes
                // {"tempAuthToken":"abc","credentialType":8,"peerAuthId":"D1","servicePkgName":<package>,"isClient":true,"uidHash":"H"};
                // missing deviceId or uidHash are sent as empty strings.
                peerObject.put(KEY_TEMP_AUTH_TOKEN, jsonData.optString(KEY_TEMP_AUTH_CODE, ""));
                peerObject.put(KEY_CREDENTIAL_TYPE, CREDENTIAL_TYPE_VALUE);
            }
            peerObject.put(KEY_PEER_AUTH_ID, jsonData.optString(KEY_DEVICE_ID, ""));
            // The host context must already be set in EarphoneAppContext. Its package name is sent
            // as servicePkgName.
            peerObject.put(SERVICE_PKG_NAME, EarphoneAppContext.Holder.INSTANCE.context.getPackageName());
            peerObject.put(KEY_IS_CLIENT, true);
            peerObject.put(KEY_UID_HASH, jsonData.optString(KEY_GRP_UID_HASH, ""));
        } catch (JSONException e) {
            HiChainLog.error(TAG, "startDeviceAuth jsonException");
        }
        HiChainFramework hiChainFw = HiChainFramework.getInstance(null);
        if (hiChainFw == null) {
            HiChainLog.error(TAG, "startDeviceAuth: HiChainFramework is not initialized!");
            // Drops the callback registered above so it does not stay in the map for a request
            // that never started.
            mResultCallbackMap.remove(requestId);
            return ERROR_CODE_NOT_INITIALIZED;
        }
        hiChainFw.getAbilityInterface().startDeviceAuth(requestId, peerObject.toString(), mAuthCallback);

        // The caller needs this ID to pass the peer's replies to receivePeerData.
        return requestId;
    }

    /**
     * Saves the credential information to the service side.
     *
     * @param deviceList     Array of the devices that need to be in the same cascading relationship
     * @param resultCallback Callback function
     */
    public void syncAccountAccountCredentials(AccountCredInfo[] deviceList, final ResultCallback<AccountCredInfo[]> resultCallback) {
        HiChainLog.info(TAG, "syncAccountAccountCredentials");

        // deviceList must be non-null; a null array throws when its length is read below.
        String accountId = mAccountHandle.getAccountId();
        JSONArray jsonDeviceList = new JSONArray();
        final List<String> deviceIds = new ArrayList<>();
        for (int i = 0; i < deviceList.length; i++) {
            JSONObject device = new JSONObject();
            AccountCredInfo accountCredInfo = deviceList[i];
            try {
                device.put(KEY_CRED_DEVICE_ID, accountCredInfo.getDeviceId());
                deviceIds.add(accountCredInfo.getDeviceId());
                // Null byte fields are sent as empty strings, so every entry carries devId,
                // authCodeId and pkInfoSignature.
                if (null != accountCredInfo.getAuthCodeId()) {
                    device.put(KEY_AUTH_CODE_ID, new String(accountCredInfo.getAuthCodeId(), StandardCharsets.UTF_8));
                } else {
                    device.put(KEY_AUTH_CODE_ID, "");
                }
                if (null != accountCredInfo.getSignature()) {
                    device.put(KEY_PK_SIGNATURE, new String(accountCredInfo.getSignature(), StandardCharsets.UTF_8));
                } else {
                    device.put(KEY_PK_SIGNATURE, "");
                }
            } catch (JSONException e) {
                HiChainLog.error(TAG, "syncAccountAccountCredentials exception");
            }
            // Added even if a put failed, so the list keeps one entry per input device in the same
            // order.
            jsonDeviceList.put(device);
        }
        HiChainFramework hiChainFw = HiChainFramework.getInstance(null);
        if (hiChainFw == null) {
            HiChainLog.error(TAG, "syncAccountAccountCredentials: HiChainFramework is not initialized!");
            // Returns without calling resultCallback, so the caller gets no result in this case.
            return;
        }
        hiChainFw.getAbilityInterface().syncAccountCredentials(Long.parseLong(accountId), jsonDeviceList.toString(), new IResultCallback.Stub() {
            @Override
            public void onError(int groupSuccess) {
                HiChainLog.error(TAG, "AccountAuthManager syncAccountAccountCredentials onError");
                // On error the sync error code is dropped and the caller gets the outcome of a
                // fresh query for the same device IDs instead.
                doQueryCredential(deviceIds, resultCallback);
            }

            @Override
            public void onSuccess(String s) {
                HiChainLog.info(TAG, "syncAccountAccountCredentials onSuccess");
                if (s == null) {
                    HiChainLog.error(TAG, "syncAccountAccountCredentials onSuccess result is null");
                }
                // Whatever the sync returned, including null, the caller receives the credentials
                // queried afterwards rather than the sync result.
                doQueryCredential(deviceIds, resultCallback);
            }

            @Override
            public void onProgress(byte[] bytes) {
                HiChainLog.error(TAG, "AccountAuthManager syncAccountAccountCredentials onProgress");

            }
        });

    }

    /**
     * One instance serves every request and routes by requestId through mResultCallbackMap.
     * onRequest returns null and onFinish does nothing, so completion is signalled only through
     * onSessionKeyReturned.
     */
    public IDeviceAuthCallback mAuthCallback = new IDeviceAuthCallback() {
        @Override
        public String onRequest(long requestId, int operationCode, String reqParams) {
            return null;
        }

        @Override
        public void onFinish(long requestId, int operationCode, String returnDataStr) {
        }

        @Override
        public void onSessionKeyReturned(long requestId, byte[] sessionKey) {
            // Events for IDs this manager did not register, or has already finished, are ignored.
            if (!mResultCallbackMap.containsKey(requestId)) {
                return;
            }

            DeviceAuthResult deviceAuthResult = new DeviceAuthResult(sessionKey, GROUP_SUCCESS);
            ResultCallback<DeviceAuthResult> resultCallback = mResultCallbackMap.get(requestId);
            if (resultCallback == null) {
                return;
            }
            resultCallback.onSuccess(deviceAuthResult);
            // The entry is removed only after success; later events for this ID are then ignored.
            mResultCallbackMap.remove(requestId);
        }

        @Override
        public void onError(long requestId, int operationCode, int errCode, String errorReturn) {
            if (!mResultCallbackMap.containsKey(requestId)) {
                return;
            }
            ResultCallback<DeviceAuthResult> resultCallback = mResultCallbackMap.get(requestId);
            if (resultCallback == null) {
                return;
            }
            // The entry stays in the map after an error, so later events for this ID still reach
            // the same callback.
            resultCallback.onError(errCode);
        }

        @Override
        public boolean onTransmit(long requestId, byte[] data) {
            // Returns false for an unknown ID and true once the data has been handed to
            // toPeerData.
            if (!mResultCallbackMap.containsKey(requestId)) {
                return false;
            }
            ResultCallback<DeviceAuthResult> resultCallback = mResultCallbackMap.get(requestId);
            if (resultCallback == null) {
                return false;
            }
            resultCallback.toPeerData(requestId, data);
            return true;
        }
    };

    /**
     * Mode of the singleton.
     */
    public static final class Singleton {
        /**
         * Built when Singleton is first touched, which happens inside getInstance.
         */
        public static final AccountAuthManager INSTANCE = new AccountAuthManager();
    }
}
