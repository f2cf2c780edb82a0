/*
 * Public entry points for authorization and key agreement: each method validates its inputs, wraps
 * the caller's callback in an OperationCallback tagged BIND or AUTH_KEY_AGREEMENT, and hands the
 * work to an adapter from SecurityAdapterFactory. Other-user flows use getSecurityAdapter(null,
 * false) and same-user flows use getSecurityAdapter(null, true), and cancelAuthorization repeats
 * that choice so the cancel reaches the same adapter. Results arrive asynchronously through the
 * callback; a null callback is only logged, while other invalid input is reported as
 * ErrorInfo.FAILED. The local HiLinkId may be temporary, which changes what isHiLinkIdExist and
 * getLocalAuthId report.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallback;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallbackMgr;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.SecurityAdapterFactory;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationType;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.AuthorizationCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SecurityException;
import com.huawei.iotplatform.security.e2esecurity.util.FuzzUtil;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * 授权处理<br>
 * 1. 授权方调用requestOtherUserAuthorization发起授权请求<br>
 * 2. 被授权方调用processOtherUserAuthorizationMsg处理授权请求<br>
 * 3. 同用户授权调用requestSameUserAuthorization和processSameUserAuthorizationMsg<br>
 * 4. 停止授权调用cancelAuthorization<br>
 *
 */
public final class AuthorizationProcessor {
    public static final String TAG = "AuthorizationProcessor";

    /**
     * 判断本地HiLinkId是否已经分配。
     *
     * @return boolean HiLinkId是否存在
     *         注意:分配临时AuthId场景下,即使已经存在临时的HiLinkId,该接口也返回false
     */
    public static boolean isHiLinkIdExist() {
        // A temporary HiLinkId counts as absent: the result is true only when an ID exists and it
        // is not temporary, so this can be false right after requestOtherUserAuthorization created
        // a temporary ID.
        boolean isExist = SecurityAdapterFactory.getSecurityAdapter().isHiLinkIdExist() && !SecurityAdapterFactory
                .getSecurityAdapter().isTempHiLinkId();
        LogUtil.info(TAG, "is HiLink ID exist " + isExist);
        return isExist;
    }

    /**
     * 获取本地HiLinkId<br>
     * 如果当前为临时HiLinkId，则返回临时HiLinkId；<br>
     * 否则返回本地身份信息中的HiLinkId。
     *
     * @return 本地HiLinkId
     */
    public static String getLocalAuthId() {
        // Stays null if reading the local identity throws, and that null is what gets hex-encoded.
        byte[] localHiLinkIdBytes = null;
        if (SecurityAdapterFactory.getSecurityAdapter().isTempHiLinkId()) {
            // With a temporary ID the bytes come from LocalHiLinkAssetMgmt rather than from the
            // adapter's identity info.
            localHiLinkIdBytes = LocalHiLinkAssetMgmt.getInstance().getCurrentAuthId(null);
        } else {
            try {
                IdentityInfo localIdentityInfo = SecurityAdapterFactory.getSecurityAdapter().getLocalIdentityInfo();
                localHiLinkIdBytes = localIdentityInfo.getAuthIdBytes();
            } catch (SecurityException e) {
                LogUtil.error(TAG, "get local auth id SecurityException " + e.getErrorInfo().getErrorMsg());
            }
        }
        return CommonUtil.toHexString(localHiLinkIdBytes);
    }

    /**
     * 当前发起方为授权方时调用
     *
     * @param localIdentityInfo 授权方设备信息
     * @param peerIdentityInfo peerIdentityInfo{@link IdentityInfo},需要授权的终端信息
     * @param callback         回调函数
     */
    public static void requestOtherUserAuthorization(IdentityInfo localIdentityInfo,
        IdentityInfo peerIdentityInfo,
        AuthorizationCallback callback) {
        // Without a callback there is nowhere to report a result, so the request is dropped after
        // logging; later failures go to callback.onFinished with the FAILED code.
        if (callback == null) {
            LogUtil.error(TAG, "request other user authorization callback is null");
            return;
        }

        if (!IdentityInfo.isValid(localIdentityInfo)) {
            LogUtil.error(TAG, "request other user authorization owner identityInfo is invalid");
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }

        if (!IdentityInfo.isValid(peerIdentityInfo)) {
            LogUtil.error(TAG, "request other user authorization authorized identityInfo is invalid");
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }

        // When no local HiLinkId exists, a temporary one is generated before binding, and
        // isHiLinkIdExist keeps reporting false while it is in use.
        if (!SecurityAdapterFactory.getSecurityAdapter().isHiLinkIdExist()) {
            SecurityAdapterFactory.getSecurityAdapter().generateTempHiLinkId();
        }

        // The peer being authorized is stored on the operation callback, while bind below receives
        // the local identity and the PIN from the caller's callback.
        OperationCallback operationCb = new OperationCallback(OperationType.BIND, localIdentityInfo, callback);
        operationCb.setAuthorizedIdentityInfo(peerIdentityInfo);
        SecurityAdapterFactory.getSecurityAdapter(null, false).bind(callback.getPin(), localIdentityInfo, operationCb);
    }

    /**
     * 当前发起方为被授权方时调用<br>
     *
     * @param request  请求JsonObject
     * @param owner    ownerDeviceInfo{@link IdentityInfo},授权方设备信息
     * @param callback 回调函数
     */
    public static void processOtherUserAuthorizationMsg(JSONObject request,
        IdentityInfo owner,
        AuthorizationCallback callback) {
        if (callback == null) {
            LogUtil.error(TAG, "process other user authorization callback is null");
            return;
        }

        if (request == null) {
            LogUtil.error(TAG, "process other user authorization request is null");
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }

        if (!IdentityInfo.isValid(owner)) {
            LogUtil.error(TAG, "process other user authorization peer identityInfo is invalid");
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }

        // The owner identity is given both to the adapter and to the BIND operation callback; the
        // result arrives later through callback.
        SecurityAdapterFactory.getSecurityAdapter(null, false)
            .processReceivedMsg(request, owner, new OperationCallback(OperationType.BIND, owner, callback));
    }

    /**
     * 发起同用户授权
     *
     * @param callback 回调函数
     */
    public static void requestSameUserAuthorization(ExchangeCallback callback) {
        if (callback == null) {
            LogUtil.error(TAG, "request same user authorization callback is null");
            return;
        }

        IdentityInfo localIdentityInfo;
        try {
            // No peer is passed in: the local identity from the default adapter is used instead,
            // and failure to read it ends the request with FAILED.
            localIdentityInfo = SecurityAdapterFactory.getSecurityAdapter().getLocalIdentityInfo();
        } catch (SecurityException e) {
            LogUtil.error(TAG, "request same user authorization SecurityException " + e.getErrorInfo().getErrorMsg());
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }
        OperationCallback operationCb = new OperationCallback(OperationType.AUTH_KEY_AGREEMENT,
            localIdentityInfo, callback);
        // Unlike the other-user request, the PIN here is read from the wrapping OperationCallback,
        // and the same-user adapter (flag true) runs the agreement.
        SecurityAdapterFactory.getSecurityAdapter(null, true)
            .getSessionKeyWithPin(operationCb.getPin(), localIdentityInfo, operationCb);
    }

    /**
     * 处理同用户授权消息
     *
     * @param request  请求JsonObject
     * @param callback 回调函数
     */
    public static void processSameUserAuthorizationMsg(JSONObject request, ExchangeCallback callback) {
        if (callback == null) {
            LogUtil.error(TAG, "process same user authorization callback is null");
            return;
        }

        if (request == null) {
            LogUtil.error(TAG, "process same user authorization request is null");
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }

        IdentityInfo localIdentityInfo;
        try {
            localIdentityInfo = SecurityAdapterFactory.getSecurityAdapter().getLocalIdentityInfo();
        } catch (SecurityException e) {
            LogUtil.error(TAG, "process same user authorization msg SecurityException "
                + e.getErrorInfo().getErrorMsg());
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }

        // Handled by the same-user adapter with an AUTH_KEY_AGREEMENT callback, matching
        // requestSameUserAuthorization.
        SecurityAdapterFactory.getSecurityAdapter(null, true).processReceivedMsg(request, localIdentityInfo,
            new OperationCallback(OperationType.AUTH_KEY_AGREEMENT, localIdentityInfo, callback));
    }

    /**
     * 取消授权
     *
     * @param peerIdentityInfo 需要授权的终端信息
     */
    public static void cancelAuthorization(IdentityInfo peerIdentityInfo) {
        if (!IdentityInfo.isValid(peerIdentityInfo)) {
            LogUtil.error(TAG, "cancel authorization peer identityInfo is invalid");
            return;
        }

        LogUtil.info(TAG, "cancel authorization peer authId = "
            + FuzzUtil.fuzzBytes(peerIdentityInfo.getAuthIdBytes()));

        // An empty session id is taken to mean no operation is pending for this peer, so there is
        // nothing to cancel.
        String sessionId = OperationCallbackMgr.getInstance().getSession(peerIdentityInfo);
        if (sessionId.isEmpty()) {
            LogUtil.error(TAG, "cancel authorization sessionId is null");
            return;
        }

        IdentityInfo localIdentity;
        try {
            localIdentity = SecurityAdapterFactory.getSecurityAdapter().getLocalIdentityInfo();
        } catch (SecurityException e) {
            LogUtil.error(TAG, "cancel authorization SecurityException " + e.getErrorInfo().getErrorMsg());
            // Setting null lets the single check below cover both a thrown exception and a null
            // identity returned by the adapter.
            localIdentity = null;
        }
        if (localIdentity == null) {
            LogUtil.error(TAG, "cancel authorization can not get local identity info");
            return;
        }

        LogUtil.info(TAG, "cancel authorization sessionId = " + FuzzUtil.fuzzString(sessionId));
        // same user when the peer is the local identity
        if (Arrays.equals(peerIdentityInfo.getAuthIdBytes(), localIdentity.getAuthIdBytes()) && (
            peerIdentityInfo.getIdentityType() == localIdentity.getIdentityType())) {
            // The peer counts as the same user only when both the authId bytes and the identity
            // type match the local identity; e.g. equal bytes with a different type go to the
            // other-user adapter (flag false).
            SecurityAdapterFactory.getSecurityAdapter(null, true).cancelRequest(sessionId);
        } else {
            SecurityAdapterFactory.getSecurityAdapter(null, false).cancelRequest(sessionId);
        }
    }
}
