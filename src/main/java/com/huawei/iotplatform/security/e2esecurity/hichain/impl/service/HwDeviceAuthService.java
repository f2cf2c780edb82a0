/*
 * Starts device binding, unbinding, authentication, key agreement and auth-info add/remove
 * operations, and answers key-store queries for calling packages. Each client operation validates
 * its OperationParameter and callback, wraps them in OperationParams, and refuses a session id
 * that RequestManager already holds. It then registers a request object and runs its doStart on
 * ThreadPoolUtils. Incoming pass-through bytes are parsed as JSON and either handed to the live
 * request for that session or, when none is live, checked as a start message that may create a
 * server-side request after the callback confirms it. Key-store calls build a CallerInfo from a
 * SHA-256 digest of package name and service type and delegate to KeyManagerImpl, while MyHandler
 * on the main looper deletes finished and canceled requests.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.HashUtils;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallbackMgr;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationParameter;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.UserType;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.RequestBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request.AddAuthInfoRequest;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request.AuthKeyAgreeRequest;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request.AuthRequest;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request.BindRequest;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request.RemoveAuthInfoRequest;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request.UnbindRequest;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.CallerInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Main implementation of the Hichain service interface
 *
 */

public class HwDeviceAuthService implements HichainService {

    /**
     * Log tag used by every LogUtil call in this class, including the inner handler.
     */
    public static final String TAG = "HichainDevAuthService";

    /**
     * Shared KeyManagerImpl from getInstance, initialized with the context in the constructor;
     * register, trust queries, delete, export and import all delegate to it.
     */
    public KeyManagerImpl mKeyManager;

    /**
     * A MyHandler on the context's main looper, handed to every request object built here, so
     * messages it receives are processed on the main thread.
     */
    public Handler mHandler;

    /**
     * Holds requests keyed by package name and session id; used for conflict checks, routing of
     * received data, cancel and cleanup in MyHandler.
     */
    public RequestManager mRequestManager;

    /**
     * The key manager is initialized with the context before the handler is created; the handler
     * takes the context's main looper.
     */
    public HwDeviceAuthService(Context context) {
        ConfiguredVersionInfo.init();

        mRequestManager = RequestManager.getInstance();

        mKeyManager = KeyManagerImpl.getInstance();
        mKeyManager.init(context);
        LogUtil.info(TAG, "start key manager");
        mHandler = new MyHandler(context);
    }

    /**
     * Checks run in order: parameters, callback, then PIN, and each rejection returns -268435455
     * before any request is registered. Only a null PIN is rejected; an empty string passes
     * through to startBind.
     */
    @Override
    public int bind(String packageName, OperationParameter parameter, CallbackMethods callback,
            String pin, int keyLength) {
        LogUtil.info(TAG, "invoke bind");

        if (!checkParamsValidity(parameter, packageName)) {
            LogUtil.error(TAG, "bind fail : invalid operationParameter");
            return -268435455;
        }
        if (callback == null) {
            LogUtil.error(TAG, "bind fail : empty callback");
            return -268435455;
        }
        if (pin == null) {
            LogUtil.error(TAG, "bind fail : empty PIN");
            return -268435455;
        }

        // Wrapped only after checkParamsValidity, which may have filled the parameter's service
        // type with packageName, so the wrapped params carry that default.
        OperationParams operationParams = new OperationParams(parameter);

        operationParams.setCallbackHandler(callback);

        return startBind(packageName, operationParams, pin, keyLength);
    }

    /**
     * Same validation as bind without a PIN or key length; the request is built and started by
     * startUnbind.
     */
    @Override
    public int unBind(String packageName, OperationParameter parameter, CallbackMethods callback) {
        LogUtil.info(TAG, "invoke unBind");

        if (!checkParamsValidity(parameter, packageName)) {
            LogUtil.error(TAG, "unBind fail : invalid operationParameter");
            return -268435455;
        }
        if (callback == null) {
            LogUtil.error(TAG, "unBind fail : empty callback");
            return -268435455;
        }

        OperationParams operationParams = new OperationParams(parameter);

        operationParams.setCallbackHandler(callback);

        return startUnbind(packageName, operationParams);
    }

    /**
     * Rejects invalid parameters or a null callback with -268435455; otherwise startAuth registers
     * an AuthRequest with the given key length.
     */
    @Override
    public int authenticate(String packageName, OperationParameter parameter,
            CallbackMethods callback,
            int keyLength) {
        LogUtil.info(TAG, "invoke authenticate");
        if (!checkParamsValidity(parameter, packageName)) {
            LogUtil.error(TAG, "authenticate fail : invalid operationParameter");
            return -268435455;
        }
        if (callback == null) {
            LogUtil.error(TAG, "authenticate fail : empty callback");
            return -268435455;
        }

        OperationParams operationParams = new OperationParams(parameter);

        operationParams.setCallbackHandler(callback);

        return startAuth(packageName, operationParams, keyLength);
    }

    /**
     * Follows the same validation and startAuth path as authenticate, with the request keyed by
     * packageName and the parameter's session id.
     */
    @Override
    public int authenticateAcrossProcess(String fromPeerId, String packageName,
            OperationParameter parameter, CallbackMethods callback, int keyLength) {
        LogUtil.info(TAG, "invoke authenticateAcrossProcess");
        if (!checkParamsValidity(parameter, packageName)) {
            LogUtil.error(TAG, "authenticate fail : invalid operationParameter");
            return -268435455;
        }
        if (callback == null) {
            LogUtil.error(TAG, "authenticate fail : empty callback");
            return -268435455;
        }

        OperationParams operationParams = new OperationParams(parameter);

        operationParams.setCallbackHandler(callback);

        return startAuth(packageName, operationParams, keyLength);
    }

    /**
     * Like bind, a null PIN is rejected while an empty one is accepted; the PIN and key length
     * travel to the request inside a ConfirmParams.
     */
    @Override
    public int authKeyAgree(String packageName, OperationParameter parameter,
            CallbackMethods callback, String pin, int keyLength) {
        LogUtil.info(TAG, "invoke authKeyAgree");
        if (!checkParamsValidity(parameter, packageName)) {
            LogUtil.error(TAG, "PIN based key agreement fail : invalid operationParameter");
            return -268435455;
        }
        if (callback == null) {
            LogUtil.error(TAG, "PIN based key agreement fail : empty callback");
            return -268435455;
        }
        if (pin == null) {
            LogUtil.error(TAG, "PIN based key agreement fail : empty PIN");
            return -268435455;
        }

        OperationParams operationParams = new OperationParams(parameter);

        operationParams.setCallbackHandler(callback);

        return startAuthKeyAgree(packageName, operationParams, pin, keyLength);
    }

    /**
     * Adds a user-info check on top of the parameter and callback checks: the auth id must be
     * present, at most 64 bytes, with a valid user type. That check also defaults the user info's
     * service type to packageName.
     */
    @Override
    public int addAuthInfo(String packageName, OperationParameter parameter,
            CallbackMethods callback,
            int keyLength, UserInfo userInfo) {
        LogUtil.info(TAG, "invoke addAuthInfo");

        if (!checkParamsValidity(parameter, packageName)) {
            LogUtil.error(TAG, "add authInfo fail : invalid operationParameter");
            return -268435455;
        }
        if (callback == null) {
            LogUtil.error(TAG, "add authInfo fail : empty callback");
            return -268435455;
        }
        if (!checkUserInfoValidity(userInfo, packageName)) {
            LogUtil.error(TAG, "add authInfo fail : invalid added userInfo");
            return -268435455;
        }
        OperationParams operationParams = new OperationParams(parameter);

        operationParams.setCallbackHandler(callback);

        return startAddAuthInfo(packageName, operationParams, keyLength, userInfo);
    }

    /**
     * Mirrors addAuthInfo, validating removeAuthInfo the same way before startRemoveAuthInfo
     * builds a RemoveAuthInfoRequest.
     */
    @Override
    public int removeAuthInfo(String packageName, OperationParameter parameter,
            CallbackMethods callback,
            int keyLength, UserInfo removeAuthInfo) {
        LogUtil.info(TAG, "invoke removeAuthInfo");

        if (!checkParamsValidity(parameter, packageName)) {
            LogUtil.error(TAG, "remove authInfo fail : invalid operationParameter");
            return -268435455;
        }
        if (callback == null) {
            LogUtil.error(TAG, "remove authInfo fail : empty callback");
            return -268435455;
        }
        if (!checkUserInfoValidity(removeAuthInfo, packageName)) {
            LogUtil.error(TAG, "remove authInfo fail : invalid remove userInfo");
            return -268435455;
        }
        OperationParams operationParams = new OperationParams(parameter);

        operationParams.setCallbackHandler(callback);

        return startRemoveAuthInfo(packageName, operationParams, keyLength, removeAuthInfo);
    }

    /**
     * Returns nothing, so invalid parameters, a null callback, unparseable data and dropped
     * messages are only visible in the log. Valid data goes either to the session's live request
     * or to processRequestStartData.
     */
    @Override
    public void processReceivedData(String packageName, OperationParameter parameter,
            CallbackMethods callback,
            byte[] data) {
        LogUtil.info(TAG, "invoke processReceiveData");
        if (parameter == null || !checkParamsValidity(parameter, packageName)) {
            LogUtil.error(TAG, "skip processing pass through data because of invalid "
                    + "operationParameter");
            return;
        }
        if (callback == null) {
            LogUtil.error(TAG,"skip processing pass through data because of empty callback");
            return;
        }
        final OperationParams operationParams = new OperationParams(parameter);

        operationParams.setCallbackHandler(callback);

        JSONObject json;
        try {
            // nextValue reads the first JSON value of the decoded text; a top-level array or plain
            // string is not a JSONObject and is dropped silently, while malformed text throws and
            // is logged.
            Object value = new JSONTokener(CommonUtil.bytesToString(data)).nextValue();
            if (!(value instanceof JSONObject)) {
                return;
            }
            json = (JSONObject) value;
        } catch (JSONException e) {
            LogUtil.error(TAG,"bad pass through data format");
            return;
        }

        final JSONObject receiveMessage = json;

        // try to get target request
        String sessionId = operationParams.getSessionId();
        final RequestBase request = mRequestManager.getRequest(packageName, sessionId);
        // A request that is canceled or finished is treated as absent, so the message is examined
        // as a possible start of a new server-side request instead of reaching the old one.
        if (request == null || request.getRequestStatus().isCanceled()
                || request.getRequestStatus().isFinished()) {
            LogUtil.info(TAG,"check if need to start new server request");
            processRequestStartData(packageName, operationParams, receiveMessage);
        } else {
            LogUtil.info(TAG,"pass pass through data to exist request");
            // The existing request processes the message on ThreadPoolUtils, so this call returns
            // without waiting for it.
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    request.processReceivedData(receiveMessage);
                }
            });
        }
    }

    /**
     * this process will be taken only when the target init request is not found
     *
     * @param packageName       request initiator's packName
     * @param operationParams   request's parameters
     * @param receiveMessage    the received payload message
     */
    private void processRequestStartData(String packageName,
                                         OperationParams operationParams,
                                         JSONObject receiveMessage) {
        // Expects an integer "message" and an object "payload"; a missing key or wrong type throws
        // JSONException and the data is dropped.
        int operationInitiate;
        RequestBase serverRequest = null;
        JSONObject payload;
        try {
            // check if is server start data
            operationInitiate = receiveMessage.getInt("message");
            payload = receiveMessage.getJSONObject("payload");
        } catch (JSONException e) {
            LogUtil.warn(TAG,"receive pass through in bad format");
            return;
        }

        // Message 1 is routed to processPakeStartRequest and 17 to processStsStartRequest; any
        // other value is logged and its session callback discarded.
        switch (operationInitiate) {
            case 1:
                LogUtil.info(TAG,"server receive PAKE start request");
                serverRequest = processPakeStartRequest(packageName, operationParams, payload);
                break;
            case 17:
                LogUtil.info(TAG,"server receive STS start request");
                serverRequest = processStsStartRequest(packageName, operationParams, payload);
                break;
            default:
                LogUtil.warn(TAG, "receive insignificant passThrough data");
                LogUtil.warn(TAG, "data comes from app with package name : " + packageName);
                // drop the pending callback registered for this session
                OperationCallbackMgr.getInstance().removeCallback(operationParams.getSessionId());
                break;
        }
        // The new request only receives the start message when addRequest returns -2147483642.
        // Otherwise the request is never stored and the message is discarded without a callback.
        if (serverRequest != null) {
            if (mRequestManager.addRequest(packageName, serverRequest)
                    == -2147483642) {
                // Copied into a final local so the anonymous Runnable can capture it.
                final RequestBase newRequest = serverRequest;
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        newRequest.processReceivedData(receiveMessage);
                    }
                });
            }
        }
    }

    /**
     * Handles BIND and AUTH_KEY_AGREEMENT only; any other operation code or a missing one yields
     * null. For each, the callback's onReceiveRequest is asked first and a server-side request
     * (flag false) is built only when the returned confirmation equals -2147483642, receiving the
     * whole ConfirmParams including PIN and key length.
     */
    private RequestBase processPakeStartRequest(String packageName,
                                                OperationParams operationParams,
                                                JSONObject payload) {
        RequestBase serverRequest = null;
        String sessionId = operationParams.getSessionId();
        int operationCode;
        try {
            operationCode = payload.getInt("operationCode");
            // valueOf returns null for codes it does not map, which the next check turns into a
            // null result.
            OperationCode operation = OperationCode.valueOf(operationCode);
            if (operation == null) {
                LogUtil.error(TAG,"invalid operationCode in payload");
                return serverRequest;
            }
            switch (operation) {
                case BIND:
                    LogUtil.info(TAG,"receive client's bind request");
                    ConfirmParams confirmParams = operationParams.getCallbackHandler()
                            .onReceiveRequest(sessionId, OperationCode.BIND.toInt());
                    if (confirmParams.getConfirmation() != -2147483642) {
                        break;
                    }
                    LogUtil.info(TAG,"generate server bind request");
                    serverRequest = new BindRequest(operationParams,
                            packageName, mHandler, false, confirmParams);
                    break;
                case AUTH_KEY_AGREEMENT:
                    LogUtil.info(TAG,"receive client's AKA request");
                    confirmParams = operationParams.getCallbackHandler()
                            .onReceiveRequest(sessionId, OperationCode.AUTH_KEY_AGREEMENT.toInt());
                    if (confirmParams.getConfirmation() != -2147483642) {
                        break;
                    }
                    LogUtil.info(TAG,"generate server AKA request");
                    serverRequest = new AuthKeyAgreeRequest(operationParams, packageName,
                            mHandler, false, confirmParams);
                    break;
                default:
                    LogUtil.error(TAG,"receive insignificant message");
                    break;
            }
            // other operations are ignored tentatively

        } catch (JSONException e) {
            LogUtil.error(TAG,"lack operationCode in payload json");
        }
        return serverRequest;
    }

    /**
     * Parses the payload's operationCode the same way as the PAKE path; a missing code or one
     * valueOf does not map gives null. Otherwise the request choice is delegated to
     * generateStsServerRequest.
     */
    private RequestBase processStsStartRequest(String packageName,
                                               OperationParams operationParams,
                                               JSONObject payload) {
        RequestBase serverRequest = null;
        String sessionId = operationParams.getSessionId();

        int operationCode;
        try {
            operationCode = payload.getInt("operationCode");
            OperationCode operation = OperationCode.valueOf(operationCode);
            if (operation == null) {
                LogUtil.error(TAG,"bad operation in payload");
                return serverRequest;
            }
            serverRequest = generateStsServerRequest(packageName, sessionId,
                    operation, operationParams);
        } catch (JSONException e) {
            LogUtil.error(TAG,"lack operation in payload");
        }
        return serverRequest;
    }

    /**
     * Accepts AUTHENTICATE, ADD_AUTH_INFO, REMOVE_AUTH_INFO and UNBIND; others, such as BIND,
     * return null. Each asks onReceiveRequest and builds only when the confirmation equals
     * -2147483642. Auth and the two auth-info requests take just the key length from
     * ConfirmParams, and UnbindRequest takes nothing from it.
     */
    private RequestBase generateStsServerRequest(String packageName,
            String sessionId, OperationCode operation, OperationParams operationParams) {
        RequestBase serverRequest = null;
        switch (operation) {
            case AUTHENTICATE:
                ConfirmParams confirmParams = operationParams.getCallbackHandler()
                        .onReceiveRequest(sessionId, OperationCode.AUTHENTICATE.toInt());
                if (confirmParams.getConfirmation() != -2147483642) {
                    break;
                }
                LogUtil.info(TAG,"generate server auth request");
                serverRequest = new AuthRequest(operationParams,
                        packageName, mHandler, false, confirmParams.getKeyLength());
                break;
            case ADD_AUTH_INFO:
                confirmParams = operationParams.getCallbackHandler()
                        .onReceiveRequest(sessionId, OperationCode.ADD_AUTH_INFO.toInt());
                if (confirmParams.getConfirmation() != -2147483642) {
                    break;
                }
                LogUtil.info(TAG,"generate server addAuthInfo request");
                serverRequest = new AddAuthInfoRequest(operationParams,
                        packageName, mHandler, confirmParams.getKeyLength());
                break;
            case REMOVE_AUTH_INFO:
                confirmParams = operationParams.getCallbackHandler()
                        .onReceiveRequest(sessionId, OperationCode.REMOVE_AUTH_INFO.toInt());
                if (confirmParams.getConfirmation() != -2147483642) {
                    break;
                }
                LogUtil.info(TAG,"generate server removeAuthInfo request");
                serverRequest = new RemoveAuthInfoRequest(operationParams,
                        packageName, mHandler, confirmParams.getKeyLength());
                break;
            case UNBIND:
                confirmParams = operationParams.getCallbackHandler()
                        .onReceiveRequest(sessionId, OperationCode.UNBIND.toInt());
                if (confirmParams.getConfirmation() != -2147483642) {
                    break;
                }
                LogUtil.info(TAG,"generate server unbind request");
                serverRequest = new UnbindRequest(operationParams,
                        packageName, mHandler, false);
                break;
            default:
                break;
        }
        return serverRequest;
    }

    /**
     * Returns false for a null or invalid user info before querying the key manager; getCallerInfo
     * validates and may set the service type default.
     */
    @Override
    public boolean isRegistered(String packageName, UserInfo userInfo) {
        LogUtil.info(TAG,"invoke isRegistered");
        // check validity
        if (userInfo == null) {
            return false;
        }
        CallerInfo callerInfo = getCallerInfo(packageName, userInfo);
        if (callerInfo == null) {
            LogUtil.error(TAG,"get callerInfo failed");
            return false;
        }
        byte[] localUserDataTmp = userInfo.getAuthId();

        return mKeyManager.isRegistered(callerInfo, localUserDataTmp);
    }

    @Override
    public boolean isTrustPeer(String packageName, UserInfo userInfo, boolean needSynced) {
        LogUtil.info(TAG,"invoke isTrustPeer");
        // getCallerInfo already yields null for a null userInfo, so calling it before the null
        // check does not dereference null.
        CallerInfo callerInfo = getCallerInfo(packageName, userInfo);
        if (userInfo == null || callerInfo == null) {
            LogUtil.error(TAG,"get callerInfo failed");
            return false;
        }

        byte[] localUserDataTmp = userInfo.getAuthId();
        return mKeyManager.isTrustPeer(callerInfo, localUserDataTmp, userInfo.getUserType(),
                needSynced);
    }

    /**
     * Validates inputs like getCallerInfo, including the 64-byte auth id limit and the
     * service-type default, then builds the CallerInfo inline from the same digest expression.
     */
    @Override
    public boolean isTrustPeerAcrossProcess(String callerPkgName, String packageName,
            UserInfo userInfo, boolean needSynced) {
        LogUtil.info(TAG,"invoke isTrustPeerAcrossProcess");
        if (packageName == null || userInfo == null) {
            LogUtil.error(TAG,"query trust peer fail : invalid input");
            return false;
        }
        if (!checkUserInfoValidity(userInfo, packageName)) {
            LogUtil.error(TAG,"invalid userInfo");
            return false;
        }
        byte[] packageDummy
                = HashUtils.sha256(SharedHelpers.newBuilderFrom(packageName).append(userInfo.getServiceType()).toString());
        byte[] localUserDataTmp = userInfo.getAuthId();

        CallerInfo callerInfoTmp = new CallerInfo(packageDummy, packageName);

        return mKeyManager.isTrustPeer(callerInfoTmp, localUserDataTmp, userInfo.getUserType(),
                needSynced);
    }

    @Override
    public List<String> listTrustPeers(String packageName, String serviceType, int userType,
            byte[] groupId, boolean needSynced) {
        LogUtil.info(TAG,"invoke listTrustPeers");

        byte[] packageDummy;

        // A null service type falls back to the package name, so for package "com.a" the digest
        // input is "com.acom.a".
        if (serviceType == null) {
            packageDummy = HashUtils.sha256(packageName + packageName);
        } else {
            packageDummy = HashUtils.sha256(packageName + serviceType);
        }

        boolean isAllGroup = false;
        // A null or empty groupId sets isAllGroup; the groupId itself is still passed through to
        // the key manager unchanged.
        if (groupId == null || groupId.length == 0) {
            isAllGroup = true;
        }

        CallerInfo callerInfoTmp = new CallerInfo(packageDummy, packageName);

        return mKeyManager.listTrustPeers(callerInfoTmp, userType, isAllGroup, groupId,
                needSynced);
    }

    /**
     * Returns an empty list, not null, for null input. The digest is built from packageName plus
     * service type, and the user info's auth id is used as the group filter, with null or empty
     * meaning all groups.
     */
    @Override
    public List<String> listTrustPeersAcrossProcess(String callerPkgName, String packageName,
            UserInfo userInfo, boolean needSynced) {
        LogUtil.info(TAG,"invoke listTrustPeersAcrossProcess");

        byte[] packageDummy;
        byte[] localUserDataTmp;
        boolean isAllGroup;

        if (userInfo == null || packageName == null) {
            LogUtil.error(TAG,"query trust peer fail : invalid input");
            return new ArrayList<>(0);
        }
        String serviceType = userInfo.getServiceType();
        if (serviceType == null) {
            packageDummy = HashUtils.sha256(packageName + packageName);
        } else {
            packageDummy = HashUtils.sha256(packageName + serviceType);
        }
        localUserDataTmp = userInfo.getAuthId();

        isAllGroup = false;
        if (localUserDataTmp == null || localUserDataTmp.length == 0) {
            isAllGroup = true;
        }

        CallerInfo callerInfoTmp = new CallerInfo(packageDummy, packageName);

        return mKeyManager.listTrustPeers(callerInfoTmp, userInfo.getUserType(), isAllGroup,
                localUserDataTmp, needSynced);
    }

    /**
     * Removes all local data for the caller and auth id; the key manager's result code is returned
     * as is, and invalid input gives -268435455.
     */
    @Override
    public int unregister(String packageName, UserInfo localUserInfo) {
        LogUtil.info(TAG,"invoke unregister");
        CallerInfo callerInfo = getCallerInfo(packageName, localUserInfo);
        if (localUserInfo == null || callerInfo == null) {
            LogUtil.error(TAG,"unregister : get callerInfo failed");
            return -268435455;
        }
        byte[] localUserDataTmp = localUserInfo.getAuthId();

        return mKeyManager.deleteLocalDataAll(callerInfo, localUserDataTmp);
    }

    /**
     * Registers synchronously with sync type 0 and an empty account id, returning the key
     * manager's result code.
     */
    @Override
    public int register(String packageName, UserInfo localUserInfo) {
        if (localUserInfo == null) {
            return -268435455;
        }
        CallerInfo callerInfo = getCallerInfo(packageName, localUserInfo);
        if (callerInfo == null) {
            LogUtil.error(TAG,"register : get callerInfo failed");
            return -268435455;
        }
        byte[] localUserDataTmp = localUserInfo.getAuthId();
        KeyStruct.OperationResult operationResult
                = mKeyManager.register(callerInfo, localUserDataTmp, 0, "");

        return operationResult.getResult();
    }

    /**
     * Validates user info, callback and account id, then registers on ThreadPoolUtils and returns
     * -2147483642 immediately, so the registration outcome reaches the caller only through
     * onOperationFinishedWithData.
     */
    @Override
    public int registerWithCloud(String packageName, UserInfo localUserInfo, final int syncType,
            final String accountId, final CallbackMethods managerCallback) {
        LogUtil.info(TAG,"invoke register with cloud synchronization");
        if (localUserInfo == null) {
            return -268435455;
        }
        final CallerInfo callerInfo = getCallerInfo(packageName, localUserInfo);
        if (callerInfo == null) {
            LogUtil.error(TAG,"register cloud failed : get callerInfo failed");
            return -268435455;
        }
        if (managerCallback == null) {
            LogUtil.error(TAG,"register cloud fail : empty callback");
            return -268435455;
        }
        // An account id is required only when syncType is non-zero; with syncType 0 a null
        // accountId is allowed and is passed to the callback as given.
        if (syncType != 0 && accountId == null) {
            LogUtil.error(TAG,"register cloud fail : empty accountID");
            return -268435455;
        }
        final byte[] authIdBytes = localUserInfo.getAuthId();
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                KeyStruct.OperationResult operationResult = mKeyManager.register(
                        callerInfo, authIdBytes, syncType, accountId);
                // The callback receives accountId first, then the REGISTER code, the result and
                // the additional info from the key manager.
                managerCallback.onOperationFinishedWithData(accountId, OperationCode.REGISTER.toInt(),
                        operationResult.getResult(), operationResult.getAdditionalInfo());
            }
        });
        return -2147483642;
    }

    /**
     * Deletes auth info for the caller's user type and auth id, passing null as the final
     * argument, and returns the key manager's result code.
     */
    @Override
    public int deleteLocalAuthInfo(String packageName, UserInfo localUserData) {
        CallerInfo callerInfo = getCallerInfo(packageName, localUserData);
        if (localUserData == null || callerInfo == null) {
            LogUtil.error(TAG,"delete auth info : get callerInfo failed");
            return -268435455;
        }
        byte[] localUserDataTmp = localUserData.getAuthId();
        KeyStruct.OperationResult operationResult = mKeyManager.deleteAuthInfo(callerInfo,
                        localUserData.getUserType(), localUserDataTmp, null);
        return operationResult.getResult();
    }

    /**
     * An unknown session returns -2147483645. A request already canceled or finished is not
     * canceled again but still returns 0. The request stays in RequestManager; MyHandler deletes
     * it when a message for its session arrives.
     */
    @Override
    public int cancel(String packageName, String sessionId) {
        LogUtil.info(TAG,"invoke cancel");
        RequestBase request = mRequestManager.getRequest(packageName, sessionId);
        if (request == null) {
            return -2147483645;
        }
        if (!request.getRequestStatus().isCanceled() && !request.getRequestStatus().isFinished()) {
            request.doCancel();
        }
        return 0;
    }

    /**
     * Always returns a non-null ExportResult; on rejected input only the result is set to
     * -268435455 and the blob is left unset.
     */
    @Override
    public ExportResult exportAuthInfo(String packageName, UserInfo userInfo, byte[] otherAuthId,
            int serviceProtocolType) {
        LogUtil.info(TAG,"invoke exportAuthInfo");

        ExportResult exportResult = new ExportResult();
        CallerInfo callerInfo = getCallerInfo(packageName, userInfo);
        if (userInfo == null || callerInfo == null) {
            LogUtil.error(TAG,"export auth info : get callerInfo failed");
            exportResult.setResult(-268435455);
            return exportResult;
        }
        if (otherAuthId == null) {
            LogUtil.error(TAG,"export authInfo fail : invalid local authId");
            exportResult.setResult(-268435455);
            return exportResult;
        }
        byte[] selfUserData = userInfo.getAuthId();

        // The peer's auth id comes first and the caller's own auth id second, together with the
        // user type and protocol type.
        KeyStruct.OperationResult operationResult = mKeyManager.exportAuthInfoBlob(callerInfo,
                otherAuthId, selfUserData, userInfo.getUserType(), serviceProtocolType);

        exportResult.setResult(operationResult.getResult());
        exportResult.setAuthInfoBlob(operationResult.getAdditionalInfo());

        return exportResult;
    }

    /**
     * Only authInfo is checked; a null serviceType defaults to packageName, the same default the
     * validity checks apply elsewhere, before the digest is taken.
     */
    @Override
    public int importAuthInfo(String packageName, String serviceType, byte[] authInfo,
            int serviceProtocolType, byte[] authId) {
        if (authInfo == null) {
            LogUtil.error(TAG,"import authInfo fail : invalid local userInfo");
            return -268435455;
        }

        if (serviceType == null) {
            serviceType = packageName;
        }

        byte[] packageDummy = HashUtils.sha256(packageName + serviceType);

        CallerInfo callerInfo = new CallerInfo(packageDummy, packageName);

        return mKeyManager.importAuthInfo(callerInfo, authInfo, serviceProtocolType, authId);
    }

    /**
     * check if parameters of OperationParameter object is legal
     *
     * @param operationParameter OperationParameter object
     * @param packageName        package name
     * @return true for check pass, false for check failed
     */
    private boolean checkParamsValidity(OperationParameter operationParameter,
                                        String packageName) {
        // Mutates the caller's object: a null service type is set to packageName before the other
        // checks, and stays set even if a later check fails.
        if (operationParameter == null) {
            return false;
        }
        if (operationParameter.getServiceType() == null) {
            operationParameter.setServiceType(packageName);
        }
        // Session, peer and self ids must all be non-null; empty strings pass.
        if (operationParameter.getSessionId() == null
                || operationParameter.getPeerId() == null
                || operationParameter.getSelfId() == null) {
            return false;
        }
        if (!UserType.validUserType(operationParameter.getPeerType())) {
            return false;
        }
        return true;
    }

    /**
     * check if content of UserInfo object is legal
     *
     * @param userInfo    UserInfo object
     * @param packageName package name
     * @return true for check pass, false for check failed
     */
    private boolean checkUserInfoValidity(UserInfo userInfo, String packageName) {
        // Also mutates its argument by defaulting the service type. An auth id of 64 bytes passes
        // and one of 65 fails; a null userInfo or auth id fails first.
        if (userInfo == null || userInfo.getAuthId() == null) {
            LogUtil.error(TAG,"invalid userInfo while checkUserInfoValidity");
            return false;
        }
        if (userInfo.getServiceType() == null) {
            userInfo.setServiceType(packageName);
        }
        if (userInfo.getAuthId().length > 64) {
            LogUtil.error(TAG,"authId is too long while checkUserInfoValidity");
            return false;
        }
        if (!UserType.validUserType(userInfo.getUserType())) {
            LogUtil.error(TAG,"invalid user type while checkUserInfoValidity");
            return false;
        }
        return true;
    }

    /**
     * return callerInfo by callerInfo's packageName and related userInfo
     *
     * @param packageName callerInfo's packageName
     * @param userInfo    related userInfo
     * @return the resolved callerInfo
     */
    private CallerInfo getCallerInfo(String packageName, UserInfo userInfo) {
        // Returns null on invalid user info. Otherwise the digest of package name and service type
        // is paired with the plain package name, so one package can hold separate identities per
        // service type.
        if (!checkUserInfoValidity(userInfo, packageName)) {
            LogUtil.error(TAG,"invalid userInfo");
            return null;
        }
        byte[] packageDummy =
                HashUtils.sha256(SharedHelpers.newBuilderFrom(packageName).append(userInfo.getServiceType()).toString());

        return new CallerInfo(packageDummy, packageName);
    }

    /**
     * Any stored request with the same key counts as a conflict and returns -2147483647, even one
     * already finished but not yet deleted by MyHandler. The flag true marks this side as starter,
     * unlike the false used in the server paths. The addRequest code is returned whether or not
     * the request started.
     */
    private int startBind(String packageName, OperationParams operationParams, String pin,
            int keyLength) {
        String sessionId = operationParams.getSessionId();
        if (mRequestManager.containsKey(packageName, sessionId)) {
            LogUtil.warn(TAG,"conflict bind request");
            return -2147483647;
        }
        ConfirmParams confirmParams = new ConfirmParams();
        confirmParams.setPin(pin);
        confirmParams.setKeyLength(keyLength);
        BindRequest bindRequest =
                new BindRequest(operationParams, packageName, mHandler, true, confirmParams);
        int add = mRequestManager.addRequest(packageName, bindRequest);
        if (add == -2147483642) {
            startRequest(packageName, sessionId);
        }
        return add;
    }

    /**
     * Same conflict check and start sequence as startBind, with no ConfirmParams.
     */
    private int startUnbind(String packageName, OperationParams operationParams) {
        String sessionId = operationParams.getSessionId();
        if (mRequestManager.containsKey(packageName, sessionId)) {
            LogUtil.warn(TAG,"conflict unbind request");
            return -2147483647;
        }
        UnbindRequest unbindRequest
                = new UnbindRequest(operationParams, packageName, mHandler, true);
        int add = mRequestManager.addRequest(packageName, unbindRequest);
        if (add == -2147483642) {
            startRequest(packageName, sessionId);
        }
        return add;
    }

    /**
     * Same conflict check and start sequence; the key length goes directly to AuthRequest.
     */
    private int startAuth(String packageName, OperationParams operationParams, int keyLength) {
        String sessionId = operationParams.getSessionId();
        if (mRequestManager.containsKey(packageName, sessionId)) {
            LogUtil.warn(TAG,"conflict auth request");
            return -2147483647;
        }
        AuthRequest authRequest = new AuthRequest(operationParams, packageName, mHandler,
                true, keyLength);
        int add = mRequestManager.addRequest(packageName, authRequest);
        if (add == -2147483642) {
            startRequest(packageName, sessionId);
        }
        return add;
    }

    /**
     * Same as startBind, but builds an AuthKeyAgreeRequest from the PIN and key length.
     */
    private int startAuthKeyAgree(String packageName, OperationParams operationParams, String pin,
            int keyLength) {
        String sessionId = operationParams.getSessionId();
        if (mRequestManager.containsKey(packageName, sessionId)) {
            LogUtil.warn(TAG,"conflict auth key agree request");
            return -2147483647;
        }
        ConfirmParams confirmParams = new ConfirmParams();
        confirmParams.setPin(pin);
        confirmParams.setKeyLength(keyLength);
        AuthKeyAgreeRequest authKeyAgreeRequest = new AuthKeyAgreeRequest(operationParams,
                packageName, mHandler, true, confirmParams);
        int add = mRequestManager.addRequest(packageName, authKeyAgreeRequest);
        if (add == -2147483642) {
            startRequest(packageName, sessionId);
        }
        return add;
    }

    /**
     * Same conflict check; the validated userInfo is handed to AddAuthInfoRequest.
     */
    private int startAddAuthInfo(String packageName, OperationParams operationParams,
            int keyLength, UserInfo userInfo) {
        String sessionId = operationParams.getSessionId();
        if (mRequestManager.containsKey(packageName, sessionId)) {
            LogUtil.warn(TAG,"conflict add auth info request");
            return -2147483647;
        }
        AddAuthInfoRequest addAuthInfoRequest = new AddAuthInfoRequest(operationParams,
                packageName, mHandler, keyLength, userInfo);
        int add = mRequestManager.addRequest(packageName, addAuthInfoRequest);
        if (add == -2147483642) {
            startRequest(packageName, sessionId);
        }
        return add;
    }

    /**
     * Same conflict check; the validated userInfo is handed to RemoveAuthInfoRequest.
     */
    private int startRemoveAuthInfo(String packageName, OperationParams operationParams,
            int keyLength, UserInfo userInfo) {
        String sessionId = operationParams.getSessionId();
        if (mRequestManager.containsKey(packageName, sessionId)) {
            LogUtil.warn(TAG,"conflict remove auth info request");
            return -2147483647;
        }
        RemoveAuthInfoRequest removeAuthInfoRequest = new RemoveAuthInfoRequest(operationParams,
                packageName, mHandler, keyLength, userInfo);
        int add = mRequestManager.addRequest(packageName, removeAuthInfoRequest);
        if (add == -2147483642) {
            startRequest(packageName, sessionId);
        }
        return add;
    }

    /**
     * Looks the request up again by key rather than taking the object, and doStart runs on
     * ThreadPoolUtils; the null check covers a request no longer stored.
     */
    private void startRequest(String packageName, String sessionId) {
        final RequestBase request = mRequestManager.getRequest(packageName, sessionId);
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (request != null) {
                    request.doStart();
                }
            }
        });
    }

    /**
     * handles request status messages on the main thread
     */
    public class MyHandler extends Handler {

        /**
         * Private, so only the service creates it; it binds to the context's main looper so
         * handleMessage runs on the main thread.
         */
        private MyHandler(@NonNull Context context) {
            super(context.getMainLooper());
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.what carries the error code that a canceled request reports to its callback.
            int errorCode = msg.what;
            String sessionId = null;
            String pkgName = null;
            try {
                // When obj is not a JSONObject both keys stay null and the lookup below runs with
                // null package and session; a JSONObject missing either key is logged and ignored.
                if (msg.obj instanceof JSONObject) {
                    JSONObject jsonObj = (JSONObject) msg.obj;
                    sessionId = jsonObj.getString("sessionId");
                    pkgName = jsonObj.getString("pkgName");
                }
            } catch (JSONException e) {
                LogUtil.warn(TAG,"main thread received insignificant message");
                return;
            }

            RequestBase request = mRequestManager.getRequest(pkgName, sessionId);
            if (request == null) {
                return;
            }

            // A canceled request reports to its callback with the message's error code before
            // being deleted; a finished one is deleted without a callback, and a request still
            // running is left untouched.
            if (request.getRequestStatus().isCanceled()) {
                request.getCallbackHandler().onOperationFinished(sessionId,
                        request.getRequestOperation().toInt(), errorCode);
                mRequestManager.deleteRequest(pkgName, sessionId);
            } else if (request.getRequestStatus().isFinished()) {
                mRequestManager.deleteRequest(pkgName, sessionId);
            }

        }
    }
}
