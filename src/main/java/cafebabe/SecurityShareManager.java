/*
 * Runs device-authorization sessions between this phone, devices and other users on top of the key
 * agreement library's AuthorizationProcessor. One shared instance holds the current session.
 * initRequestData starts a session with a fresh id and sequence -1. initPostBodyParam wraps
 * outgoing protocol messages and sendAuthMsg posts them. handleSessionMessage routes incoming
 * messages by the current type. Inner callbacks give the library pins, home ids and transport;
 * when it finishes, they close dialogs, show a toast and call resetData. Message 16 on the
 * main-looper handler also ends in resetData.
 */
package cafebabe;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.securitycontrol.R;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.SecurityUiManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.TrustCircleUtil;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.AuthorizationProcessor;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权限分享管理类
 *
 */
public class SecurityShareManager {
    /**
     * The shared instance holds one session at a time; initRequestData starts a new one over the
     * same fields.
     */
    public static final SecurityShareManager INSTANCE = new SecurityShareManager();
    private static final String TAG = "SecurityShareManager";

    /**
     * While set, the next body built at sequence -1 carries getCodeAgain true, and building that
     * body clears the flag.
     */
    public boolean authorizing;
    /**
     * Kept by requestAuthorizationInner. SameUserRequestCallback calls it on success, and the type
     * 4 branch hands it to RequestAuthCallback.
     */
    public RequestFinishListener finishListener2;
    public DeviceInfo2 requestInfo;
    /**
     * Gets onResult(-1, "Error", "") when a request callback finishes with any code other than
     * success or timeout.
     */
    public BaseCallback<Object> authorizationCallback;
    /**
     * Set to -1 by initRequestData. It chooses the address direction and the parity check in
     * isRightSequence, and outgoing messages carry sequenceNum + 1.
     */
    public int sequenceNum = -1;
    /**
     * Selects the branch in handleSessionMessage and is sent as the transmission type by
     * sendAuthMsg; the type 4 branch switches it to 2.
     */
    public int type;
    /**
     * The two process callbacks give this pin to the library; an even sequence is accepted only
     * while it is non-empty, and resetData clears it.
     */
    public String pinCode;
    /**
     * Last verify code read from the UI by the request callbacks' getPin.
     */
    public String verifyCode;
    /**
     * Filled by initRequestData and sent in every message body; the 4096 branch compares this id
     * with this phone's account to tell whether this phone started the session.
     */
    public String requestPhoneId = "";
    public String requestUserName = "";
    public boolean overLimit;
    /**
     * Used as from and to while sequenceNum is -1, and swapped for every later message.
     */
    public String fromAddress;
    public String toAddress;
    /**
     * Control data of the device request being authorized, set with the addresses.
     */
    public String controlData;
    /**
     * Reset by initRequestData to hold only the current sessionId; cleared again by resetData.
     */
    public Set<String> sessionIds = new HashSet<>(2);
    /**
     * Random UUID made by initRequestData and sent as the transmission sessionId.
     */
    public String sessionId;
    /**
     * Sent as authId in every message body. Both other-user callbacks set it to the local auth id
     * just before sending, and the type 4 branch requires it to be non-empty.
     */
    public String authId;
    /**
     * Copy of authId taken when the type 4 branch starts the other-user request.
     */
    public String localAuthId;
    public String remoteUserId;
    /**
     * Bound to the main looper, so message 16 is handled on the UI thread and always ends in
     * resetData.
     */
    public AuthHandler handler = new AuthHandler(this, Looper.getMainLooper());

    public interface RequestFinishListener {
        /**
         * 请求完成回调
         */
        void onRequestFinish();
    }

    /**
     * 请求授权(这里不重试)
     *
     * @param deviceInfo     deviceInfo
     * @param finishListener 请求完成回调
     */
    public final void requestAuthorizationInner(DeviceInfo2 deviceInfo, RequestFinishListener finishListener) {
        // Both are stored before the null check, so a null device still replaces the previous
        // ones, but then nothing else happens and the listener is not called.
        this.requestInfo = deviceInfo;
        this.finishListener2 = finishListener;
        if (deviceInfo != null) {
            boolean shareDevice = isShareDevice(deviceInfo.deviceId);
            Log.info(true, TAG, "requestAuthorizationInner--is ShareDevice = ", Boolean.valueOf(shareDevice));
            // Non-owner device not yet authorized for another user: start the other-user request.
            // Already authorized non-owner device, or owner device with same-user authorization:
            // finish at once. Otherwise start the same-user request; the boolean tells the two
            // tasks apart.
            if (shareDevice && !SecurityGuardManager.isOtherUserAuthorized(deviceInfo)) {
                Log.info(true, TAG, "start other user requst");
                ThreadPoolUtil.executeInMainThread(new RequestAuthorizationTask(this, true, deviceInfo));
            } else if (shareDevice || SecurityGuardManager.isSameUserAuthorized()) {
                if (finishListener != null) {
                    finishListener.onRequestFinish();
                }
            } else {
                Log.info(true, TAG, "start same user requst");
                ThreadPoolUtil.executeInMainThread(new RequestAuthorizationTask(this, false, deviceInfo));
            }
        }
    }

    /**
     * Accepted when the sequence is odd, or even with a pin present. Java's % keeps the sign, so
     * -1 % 2 is -1 and counts as odd. E.g. sequence 2 with no pin fails: the verify-code dialog
     * closes and the data is reset before returning false.
     */
    public final boolean isRightSequence() {
        boolean isRight = true;
        boolean hasPin = this.sequenceNum % 2 == 0 && !TextUtils.isEmpty(this.pinCode);
        boolean isOddSequence = this.sequenceNum % 2 != 0;
        if (!hasPin && !isOddSequence) {
            isRight = false;
        }
        if (!isRight) {
            SecurityUiManager.getInstance().dismissVerifyCodeInputDialog();
            resetData();
        }
        Log.info(true, TAG, "isRightSequence =", Boolean.valueOf(isRight));
        return isRight;
    }

    /**
     * Clears only pinCode and sessionIds; session, sequence, type and ids are left as they are.
     */
    public final void resetData() {
        Log.info(true, TAG, "reset data");
        this.pinCode = null;
        this.sessionIds.clear();
    }

    /**
     * Unknown devices count as not shared; a known device is shared whenever its role is not
     * "owner".
     */
    public final boolean isShareDevice(String deviceId) {
        HiLinkDeviceEntity hiLinkDeviceEntity = DeviceManager.getInstance().get(deviceId);
        if (hiLinkDeviceEntity == null) {
            return false;
        }
        return !CollectionUtil2.isEqual(hiLinkDeviceEntity.getRole(), "owner");
    }

    /**
     * A device is trusted as a peer (rather than through this phone's HiLink id) when the phone
     * supports the trust circle and the device's end-to-end protection is on.
     */
    public final boolean isSupportPeerTrust(String deviceId) {
        return TrustCircleUtil.isTrustCircleSupported() && SecurityGuardManager.isProtected(deviceId);
    }

    public static class AuthHandler extends SafeHandler {
        public AuthHandler(SecurityShareManager manager, Looper looper) {
            super(manager, looper);
        }

        @Override
        public void handleMessage(Object target, Message message) {
            SecurityShareManager manager = (SecurityShareManager) target;
            // Only message 16 reaches resetData; other messages, or a null manager, are ignored.
            if (message != null && message.what == 16 && manager != null) {
                Log.info(true, TAG, "handle message");
                manager.resetData();
            }
        }
    }

    /**
     * Used for type 1 messages, answering the device named in the message with pinCode as the pin.
     */
    public class SameUserExchangeCallback implements ExchangeCallback {
        public String deviceId;

        public SameUserExchangeCallback(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback
        public String getPin() {
            return SecurityShareManager.this.pinCode;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback
        public boolean sendMsg(@NonNull JSONObject msg) {
            // Always reports the send as done; the post's outcome goes to SendManagerCallback
            // instead.
            SecurityShareManager.sendAuthMsg(SecurityShareManager.this, msg, this.deviceId);
            return true;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback
        public void onFinished(int resultCode) {
            // Any finish, success or not, closes the input dialog and ends the session with
            // resetData.
            SecurityUiManager.getInstance().dismissVerifyCodeInputDialog();
            if (resultCode == ErrorInfo.SUCCESS.getErrorCode()) {
                ToastUtils.showToast(R.string.security_guard_request_author_success);
            } else {
                ToastUtils.showToast(R.string.security_guard_request_author_fail);
            }
            SecurityShareManager.this.resetData();
            Log.info(true, TAG, "SameUserProcessAuthorizationCallback onFinished = ", Integer.valueOf(resultCode));
        }
    }

    public final String getHomeId(String deviceId) {
        HiLinkDeviceEntity hiLinkDeviceEntity = DeviceManager.getInstance().get(deviceId);
        return hiLinkDeviceEntity != null ? hiLinkDeviceEntity.getHomeId() : "";
    }

    /**
     * Used for type 2 messages from another user; pin, home id and destination come from pinCode
     * and this callback's device id.
     */
    public class OtherUserProcessCallback implements AuthorizationCallback {
        public String deviceId;

        public OtherUserProcessCallback(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public String getPin() {
            return SecurityShareManager.this.pinCode;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public String getHomeId() {
            return SecurityShareManager.this.getHomeId(this.deviceId);
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public boolean sendMsg(@NonNull JSONObject msg) {
            // Set before sending because initPostBodyParam copies the manager's authId into the
            // message body.
            SecurityShareManager.this.authId = AuthorizationProcessor.getLocalAuthId();
            Log.info(true, TAG, "OtherUserProcessAuthorizationCallback-sendMsg-mAuthId");
            SecurityShareManager.sendAuthMsg(SecurityShareManager.this, msg, this.deviceId);
            return true;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public void onFinished(int resultCode) {
            SecurityUiManager.getInstance().dismissVerifyCodeInputDialog();
            if (resultCode == ErrorInfo.SUCCESS.getErrorCode()) {
                ToastUtils.showToast(R.string.security_guard_request_author_success);
            } else {
                ToastUtils.showToast(R.string.security_guard_request_author_fail);
            }
            SecurityShareManager.this.resetData();
            Log.info(true, TAG, "process onFinish do nothing finish code =", Integer.valueOf(resultCode));
            // Checked after resetData, which does not reset overLimit.
            if (SecurityShareManager.this.overLimit) {
                Log.info(true, TAG, "over limit");
                SecurityUiManager.getInstance().showOverLimitDialog(null);
            }
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public boolean addAuthInfoToDevice(final IdentityInfo identityInfo, final String authInfo) {
            Log.info(true, TAG, "process addAuthInfoToDevice");
            final ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(2);
            final BlockingQueue blockingQueue = arrayBlockingQueue;
            // 在后台线程下发授权信息，当前线程阻塞等待结果
            ThreadPoolUtil.execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    SecurityShareManager.addAuthInfo(SecurityShareManager.this, blockingQueue, identityInfo, authInfo);
                }
            });
            try {
                // take has no timeout, so the library's thread waits until a Boolean is put into
                // the queue handed to addAuthInfo; an interrupt returns false instead.
                boolean booleanValue = ((Boolean) arrayBlockingQueue.take()).booleanValue();
                Log.info(true, TAG, "process addAuthInfoToDevice result =", Boolean.valueOf(booleanValue));
                return booleanValue;
            } catch (InterruptedException e) {
                Log.error(true, TAG, "interrupt exception");
                return false;
            }
        }
    }

    /**
     * Its getPin reads the verify code from the UI instead of pinCode.
     */
    public class SameUserRequestCallback implements ExchangeCallback {
        public String deviceId;

        public SameUserRequestCallback(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback
        public boolean sendMsg(@NonNull JSONObject msg) {
            SecurityShareManager.sendAuthMsg(SecurityShareManager.this, msg, this.deviceId);
            return true;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback
        public void onFinished(int resultCode) {
            Log.info(true, TAG, "SameUserRequestAuthorizationCallback onFinished = ", Integer.valueOf(resultCode));
            // A timeout only resets the session: no dialog is closed, no toast is shown and no
            // listener is told.
            if (resultCode == ErrorInfo.MSG_TIMEOUT.getErrorCode()) {
                SecurityShareManager.this.resetData();
                return;
            }
            SecurityUiManager.getInstance().dismissVerifyRequestDialog();
            SecurityShareManager.this.resetData();
            // Success shows a toast and calls finishListener2; any other code shows the failure
            // toast and reports -1 to authorizationCallback.
            if (resultCode == ErrorInfo.SUCCESS.getErrorCode()) {
                ToastUtils.showToast(R.string.security_guard_request_author_success);
                if (SecurityShareManager.this.finishListener2 != null) {
                    SecurityShareManager.this.finishListener2.onRequestFinish();
                }
            } else {
                ToastUtils.showToast(R.string.security_guard_request_author_fail);
                if (SecurityShareManager.this.authorizationCallback != null) {
                    SecurityShareManager.this.authorizationCallback.onResult(-1, "Error", "");
                }
            }
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback
        public String getPin() {
            SecurityShareManager.this.verifyCode = SecurityUiManager.getInstance().getVerifyCode();
            return SecurityShareManager.this.verifyCode;
        }
    }

    /**
     * Callback for the other-user request started by the type 4 branch.
     */
    public class RequestAuthCallback implements AuthorizationCallback {
        public RequestFinishListener finishListener;
        public String authId;

        public RequestAuthCallback(RequestFinishListener requestFinishListener, String authId) {
            this.finishListener = requestFinishListener;
            this.authId = authId;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public String getPin() {
            SecurityShareManager.this.verifyCode = SecurityUiManager.getInstance().getVerifyCode();
            return SecurityShareManager.this.verifyCode;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public String getHomeId() {
            // authId holds the device id passed in by handleSessionMessage, so this looks up
            // the device's home.
            return SecurityShareManager.this.getHomeId(this.authId);
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public boolean sendMsg(@NonNull JSONObject msg) {
            Log.info(true, TAG, "RequestAuthorizationCallback sendMsg");
            // Two authIds meet here: the manager's is set to the local auth id for the message
            // body, while this callback's own authId is the destination passed to sendAuthMsg.
            SecurityShareManager.this.authId = AuthorizationProcessor.getLocalAuthId();
            SecurityShareManager.sendAuthMsg(SecurityShareManager.this, msg, this.authId);
            return true;
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public void onFinished(int resultCode) {
            Log.info(true, TAG, "onFinish =", Integer.valueOf(resultCode));
            // As in SameUserRequestCallback, a timeout only resets the session.
            if (resultCode == ErrorInfo.MSG_TIMEOUT.getErrorCode()) {
                SecurityShareManager.this.resetData();
                return;
            }
            // On success the listener given at construction runs before the dialog is closed and
            // the data reset.
            if (this.finishListener != null && resultCode == ErrorInfo.SUCCESS.getErrorCode()) {
                this.finishListener.onRequestFinish();
            }
            SecurityUiManager.getInstance().dismissVerifyRequestDialog();
            SecurityShareManager.this.resetData();
            if (resultCode == ErrorInfo.SUCCESS.getErrorCode()) {
                ToastUtils.showToast(R.string.security_guard_request_author_success);
                return;
            }
            ToastUtils.showToast(R.string.security_guard_request_author_fail);
            if (SecurityShareManager.this.authorizationCallback != null) {
                SecurityShareManager.this.authorizationCallback.onResult(-1, "Error", "");
            }
        }

        @Override // com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback
        public boolean addAuthInfoToDevice(IdentityInfo identityInfo, String authInfo) {
            Log.info(TAG, "addAuthInfoToDevice do nothing");
            return false;
        }
    }

    /**
     * Null data gives an empty object. Otherwise the body holds address (groupId is the device's
     * home, "" if unknown), transmission and message parts. A JSONException returns the body as
     * filled so far.
     */
    public final JSONObject initPostBodyParam(JSONObject data, String str, int i) {
        JSONObject body = new JSONObject();
        if (data == null) {
            return body;
        }
        JSONObject address = new JSONObject();
        JSONObject transmission = new JSONObject();
        String groupId = getHomeId(str);
        try {
            address.put("groupId", groupId);
            // Right after initRequestData the stored addresses go out as they are; for any later
            // sequence they are swapped.
            if (this.sequenceNum == -1) {
                address.put("from", this.fromAddress);
                address.put("to", this.toAddress);
                Log.info(true, TAG, "from =", Log.fuzzy(this.fromAddress), " to =", Log.fuzzy(this.toAddress));
            } else {
                address.put("from", this.toAddress);
                address.put("to", this.fromAddress);
                Log.info(true, TAG, "from =", Log.fuzzy(this.toAddress), " to =", Log.fuzzy(this.fromAddress));
            }
            transmission.put("sessionId", this.sessionId);
            // One past the last sequence, e.g. 0 for the first message of a session.
            transmission.put("sequence", this.sequenceNum + 1);
            transmission.put("type", i);
            body.put("address", address);
            body.put("transmission", transmission);
            JSONObject message = new JSONObject();
            // True only for a session's first message while authorizing is set; a second body
            // built before the sequence moves on carries false.
            if (this.sequenceNum == -1 && this.authorizing) {
                message.put("getCodeAgain", true);
                this.authorizing = false;
            } else {
                message.put("getCodeAgain", false);
            }
            message.put("deviceId", str);
            message.put("authId", this.authId);
            message.put("puuid", AppContextHolder.phoneAccountId);
            message.put("requestPhoneId", this.requestPhoneId);
            message.put("requestUserName", this.requestUserName);
            message.put("data", data);
            body.put("message", message);
        } catch (JSONException e) {
            Log.error(true, TAG, "initPostBodyParam has JSONException");
        }
        return body;
    }

    /**
     * Uses the manager's current type; the type 3 reply in handleSessionMessage posts with an
     * explicit type instead.
     */
    public static void sendAuthMsg(SecurityShareManager manager, JSONObject msg, String str) {
        LegacyDeviceChecker.post(manager.initPostBodyParam(msg, str, manager.type), new SendManagerCallback(manager));
    }

    public final void initRequestData() {
        // A pending message 16 would later call resetData and wipe the pin and session ids set up
        // here, so it is removed first.
        if (this.handler.hasMessages(16)) {
            Log.info(true, TAG, "initRequestData remove over time message");
            this.handler.removeMessages(16);
        }
        this.requestPhoneId = AppContextHolder.phoneAccountId;
        this.requestUserName = AppContext2.userName;
        // Each request gets a new random session id and sequence -1, so the next outgoing message
        // uses the stored addresses and sequence 0.
        this.sessionId = UUID.randomUUID().toString();
        this.sessionIds.clear();
        Log.info(true, TAG, "request add");
        this.sessionIds.add(this.sessionId);
        this.sequenceNum = -1;
    }

    public final void handleSessionMessage(JSONObject message) {
        JSONObject data;
        String deviceId = null;
        try {
            // A missing deviceId leaves it null and handling goes on; a missing data object below
            // ends handling with nothing done.
            deviceId = message.getString("deviceId");
        } catch (JSONException e) {
            Log.error(true, TAG, "handleSessionMessage no deviceId");
        }
        try {
            data = message.getJSONObject("data");
        } catch (JSONException e) {
            data = null;
            Log.error(true, TAG, "handleSessionMessage no data");
        }
        if (data != null) {
            Log.info(true, TAG, "typeProcessInner--type = ", Integer.valueOf(this.type));
            String userAuthId = "";
            // isRightSequence runs only when the type matches. If it fails for type 1 or 2 it has
            // already reset the data, and the chain falls through to the last branch, which only
            // logs. E.g. type 1, sequence 2, no pin: reset, then "other type".
            if (this.type == 1 && isRightSequence()) {
                AuthorizationProcessor.processSameUserAuthorizationMsg(data, new SameUserExchangeCallback(deviceId));
            } else if (this.type == 2 && isRightSequence()) {
                try {
                    // The sender's auth id; when missing, "" is used as the user identity.
                    userAuthId = message.getString("authId");
                } catch (JSONException e) {
                    Log.error(true, TAG, "author, jsonException");
                }
                AuthorizationProcessor.processOtherUserAuthorizationMsg(data, new IdentityInfo(userAuthId, IdentityType.USER), new OtherUserProcessCallback(deviceId));
            } else if (this.type == 3) {
                // Replies to the device with this phone's local auth id in a message of type 4,
                // whatever the current type is.
                String ownerAuthId = AuthorizationProcessor.getLocalAuthId();
                JSONObject ownerAuth = new JSONObject();
                try {
                    ownerAuth.put("authId", ownerAuthId);
                } catch (JSONException e) {
                    Log.error(true, TAG, "getOwnerAuthId JSONException");
                }
                LegacyDeviceChecker.post(initPostBodyParam(ownerAuth, deviceId, 4), new SecurityShareHashCallback(this));
            } else if (this.type == 4) {
                // Switched to 2 before any check, so later messages go out as type 2 even if no
                // request starts below.
                this.type = 2;
                RequestFinishListener requestFinishListener = this.finishListener2;
                if (requestFinishListener != null) {
                    DeviceInfo2 deviceInfo = this.requestInfo;
                    if (deviceInfo == null) {
                        return;
                    }
                    // Nothing is requested without a listener, a stored device and a non-empty
                    // authId.
                    if (TextUtils.isEmpty(this.authId)) {
                        Log.info(true, TAG, "mAuthId is null");
                        return;
                    }
                    String authId = this.authId;
                    this.localAuthId = authId;
                    // Requests authorization for the user identity authId on the stored device,
                    // passing the device id as RequestAuthCallback's authId.
                    AuthorizationProcessor.requestOtherUserAuthorization(new IdentityInfo(authId, IdentityType.USER), new IdentityInfo(deviceInfo.deviceId, IdentityType.DEVICE), new RequestAuthCallback(requestFinishListener, deviceInfo.deviceId));
                }
            } else if (this.type == 4096) {
                // A 4096 message for a session another phone started only resets the data;
                // otherwise the refuse dialog is shown on the main thread.
                if (!TextUtils.equals(this.requestPhoneId, AppContextHolder.phoneAccountId)) {
                    resetData();
                    Log.info(true, TAG, "has not request, so need not show refuse dialog");
                    return;
                }
                ThreadPoolUtil.executeInMainThread(new RefuseDialogTask(this));
            } else {
                Log.debug(TAG, "other type");
            }
        }
    }

    /**
     * Runs on a pool thread for OtherUserProcessCallback.addAuthInfoToDevice and passes that
     * call's queue on to AddAuthInfoCallback.
     */
    public static void addAuthInfo(SecurityShareManager manager, BlockingQueue blockingQueue, IdentityInfo identityInfo, String authInfo) {
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        // The identity's auth id is used as a device id; for a null identity or an unknown device
        // these fields stay unset, yet the body is still filled and the control request sent.
        if (identityInfo != null) {
            String deviceAuthId = identityInfo.getAuthId();
            HiLinkDeviceEntity hiLinkDeviceEntity = DeviceManager.getInstance().get(deviceAuthId);
            if (hiLinkDeviceEntity != null) {
                deviceInfo.deviceId = deviceAuthId;
                deviceInfo.gatewayId = hiLinkDeviceEntity.getGatewayId();
                deviceInfo.homeId = hiLinkDeviceEntity.getHomeId();
                deviceInfo.sourceType = 1;
                deviceInfo.prodId = hiLinkDeviceEntity.getProdId();
                deviceInfo.userId = AppContext2.userId;
                deviceInfo.serviceId = "e2eCtrlState";
                deviceInfo.requestId = UUID.randomUUID().toString();
                deviceInfo.controlType = 1;
                deviceInfo.accessToken = AppContext2.accessToken;
            }
        }
        deviceInfo.body = SharedHelpers.newSizedMap(2, "addAuthInfo", authInfo);
        // Sent on the device's "e2eCtrlState" service, as its twin notifyDeviceDeleteUserPublicKey.
        DeviceControlHelper.instance.sendDeviceControl(deviceInfo.deviceId, deviceInfo.serviceId, deviceInfo.body,
            deviceInfo.requestId, new AddAuthInfoCallback(manager, blockingQueue));
    }
}
