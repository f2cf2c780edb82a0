/*
 * Runs HiChain account-based device authentication to get a 32-byte secret for a BLE session.
 * authDevice checks that the framework is available, then, for the "family" group, gets and caches
 * a temporary auth code from the cloud using the session challenge. It then calls startDeviceAuth.
 * The framework hands outgoing data to toPeerData, which doToPeerData sends through AuthDataTask;
 * on success, getSecretSucc stores the secret and mDeviceVersion on the session. Failures that end
 * the flow report -1 with a message and null; success reports 0 with the session.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hichain.openapi.auth.AccountAuthManager;
import com.huawei.hichain.openapi.fwk.HiChainFramework;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionEntity;
import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceLocalControlDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceLocalControlTable;

import java.nio.charset.Charset;
import java.util.List;

public class DeviceUpdateHandler {
    /**
     * Cached for the life of this instance; once set, later family calls skip the server request.
     */
    public String mAuthCode;
    /**
     * Copied into the session only when a secret is obtained.
     */
    public int mDeviceVersion;

    public DeviceUpdateHandler(int deviceVersion) {
        this.mDeviceVersion = deviceVersion;
    }

    public void authDevice(final String sessionId, final String deviceId, String groupType, final BaseCallback<CoapSessionRecord> baseCallback) {
        Log.info(true, "nh1", "beginDeviceAuth");
        if (!HiChainFramework.getInstance(AppContext.context).isAvailable()) {
            Log.warn(true, "nh1", "hichain framework is not available");
            baseCallback.onResult(-1, "hichain framework is not available", null);
            return;
        }
        // Only the "family" group needs the session at this point, so a missing session ends the
        // call here. Other groups do not look up the session until success.
        if (!TextUtils.isEmpty(groupType) && "family".equals(groupType)) {
            CoapSessionRecord familySession = BleSessionManager.getInstance().getSession(sessionId);
            if (familySession == null) {
                Log.warn(true, "nh1", "session entity is null");
                baseCallback.onResult(-1, "session entity is null", null);
                return;
            }
            String challenge = familySession.challenge;
            if (TextUtils.isEmpty(this.mAuthCode)) {
                String url = StringUtils2.buildUrl(new StringBuilder(), "/smart-life/v2/homes/device/authcode/derived");
                // The body is a one-element array of {devId, challenge}. The reply data is a JSON
                // array of strings, and its first element is parsed for authCode and authCodeId.
                JSONObject challengeJson = new JSONObject(4);
                challengeJson.put("devId", deviceId);
                challengeJson.put("challenge", challenge);
                JSONArray jsonArray = new JSONArray();
                jsonArray.add(challengeJson);
                ApiResult apiResult = HttpClient.request(Method.POST, url, jsonArray);
                // A failed auth-code fetch is only logged; authentication continues without
                // tempAuthCode.
                if (apiResult == null) {
                    Log.warn(true, "nh1", "requestAutoCode failed, result is null");
                } else {
                    Log.info(true, "nh1", "requestAutoCode device list end errorCode", Integer.valueOf(apiResult.errorCode));
                    if (apiResult.isSuccess()) {
                        List authList = JsonUtil.parseArray((String) apiResult.data, String.class);
                        if (authList != null && !authList.isEmpty()) {
                            JSONObject authJson = JsonUtil.parseObject((String) authList.get(0));
                            if (authJson == null) {
                                Log.warn(true, "nh1", "getDeviceAuthCode json error");
                            } else {
                                String authCode = authJson.getString("authCode");
                                String authCodeId = authJson.getString("authCodeId");
                                if (TextUtils.isEmpty(authCode) || TextUtils.isEmpty(authCodeId)) {
                                    Log.warn(true, "nh1", "getDeviceAuthCode authCode is empty");
                                } else {
                                    // Both values must be non-empty. The code is then cached and
                                    // saved to the device's local-control row, which is created if
                                    // missing.
                                    this.mAuthCode = authCode;
                                    DeviceLocalControlTable localControlInfoByDeviceId = DeviceLocalControlDbManager.getDeviceLocalControlTable(deviceId);
                                    if (localControlInfoByDeviceId == null) {
                                        localControlInfoByDeviceId = new DeviceLocalControlTable();
                                        localControlInfoByDeviceId.setDeviceId(deviceId);
                                    }
                                    localControlInfoByDeviceId.setAuthCodeId(authCodeId);
                                    localControlInfoByDeviceId.setAuthCode(authCode);
                                    DeviceLocalControlDbManager.updateLocalControlInfo(localControlInfoByDeviceId);
                                }
                            }
                        }
                    }
                }
            }
        }
        JSONObject requestJson = new JSONObject(2);
        requestJson.put("deviceId", deviceId);
        // Only a hash of the user id is sent, not the id itself.
        requestJson.put("uidHash", CommonLibUtil.sha(AppContext.userId));
        if (!TextUtils.isEmpty(this.mAuthCode) && !TextUtils.isEmpty(groupType) && "family".equals(groupType)) {
            requestJson.put("tempAuthCode", this.mAuthCode);
        }
        String request = JsonUtil.parseObjectToString(requestJson);
        // The return value is turned into a string only for the log line below.
        String authResult = "" + AccountAuthManager.getInstance().startDeviceAuth(request, new AccountAuthManager.ResultCallback() {
            @Override
            public void onError(int errorCode) {
                Log.error(true, "nh1", "get secret error! reason is ", Integer.valueOf(errorCode));
                baseCallback.onResult(-1, "get secret fail", null);
            }

            @Override
            public void onSuccess(Object obj) {
                AccountAuthManager.DeviceAuthResult deviceAuthResult = (AccountAuthManager.DeviceAuthResult) obj;
                Log.info(true, "nh1", "startDeviceAuth success");
                if (deviceAuthResult != null) {
                    DeviceUpdateHandler.this.getSecretSucc(deviceAuthResult.getSecret(), sessionId, baseCallback);
                } else {
                    baseCallback.onResult(-1, "deviceAuth fail", null);
                }
            }

            @Override
            public void toPeerData(long sessionHandle, byte[] data) {
                DeviceUpdateHandler.this.doToPeerData(sessionHandle, data, deviceId, sessionId, baseCallback);
            }
        });
        Log.info(true, "nh1", "hichain Request is:", Log.fuzzy(authResult));
    }

    void doToPeerData(long sessionHandle, byte[] data, String deviceId, String sessionId, BaseCallback baseCallback) {
        // The handle must be positive; zero or negative ends the flow with -1.
        if (sessionHandle <= 0) {
            Log.warn(true, "nh1", "hichain session is invalid");
            baseCallback.onResult(-1, "hichain session is invalid", null);
            return;
        }
        // The peer data is decoded as UTF-8 text and sent with the device and session ids;
        // AuthDataCallback gets this handler and the session handle.
        new AuthDataTask(deviceId, sessionId, new String(data, Charset.forName("UTF-8")), new AuthDataCallback(this, sessionHandle, baseCallback)).executeParallel();
    }

    private void getSecretSucc(byte[] secret, String sessionId, BaseCallback baseCallback) {
        // The secret must be exactly 32 bytes; a null or 16-byte array is rejected.
        if (secret == null || secret.length != 32) {
            Log.warn(true, "nh1", "get secret error! ");
            baseCallback.onResult(-1, "get secret error", null);
            return;
        }
        // The session is looked up again by id when the secret arrives, and the result is stored
        // on it.
        CoapSessionEntity session = BleSessionManager.getInstance().getSession(sessionId);
        if (session == null) {
            Log.warn(true, "nh1", "session entity is null");
            baseCallback.onResult(-1, "session entity is null", null);
            return;
        }
        session.setDeviceVersion(this.mDeviceVersion);
        session.setHichainSecret(secret);
        baseCallback.onResult(0, "get secret success", session);
    }
}
