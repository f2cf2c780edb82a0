/*
 * Public entry points for device protection: checking whether a peer is trusted, exchanging and
 * uploading public keys, and cloning a HiLinkId. Every call goes to the default adapter from
 * SecurityAdapterFactory.getSecurityAdapter(); the asynchronous operations wrap the caller's
 * callback in an OperationCallback tagged BIND for key exchange or SECURE_CLONE for cloning.
 * Outgoing requests report invalid input through the callback with ErrorInfo.FAILED, whereas the
 * two process...Msg handlers only log and return, so their callback is not called in that case.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement;

import android.text.TextUtils;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallback;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.SecurityAdapterFactory;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationType;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.Callback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.ExchangeCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;

import org.json.JSONObject;

/**
 * 设备防护处理：公钥交换、公钥上传和HiLink ID克隆等操作
 *
 */
public class DeviceProtectionProcessor {

    /**
     * LOG标签
     */
    public static final String TAG = "DeviceProtectionProcessor";

    /**
     * 判断对端设备是否可信
     *
     * @param identityInfo peerIdentity
     * @return boolean 是否可信
     */
    public static boolean isTrustPeer(IdentityInfo identityInfo) {
        if (!IdentityInfo.isValid(identityInfo)) {
            LogUtil.error(TAG, "isTrustPeer device identityInfo is invalid");
            return false;
        }
        // Answers with the adapter's trust check, passing false as its second argument.
        boolean isTrusted = SecurityAdapterFactory.getSecurityAdapter().isTrustPeer(identityInfo, false);
        LogUtil.info(TAG, "isTrustPeer = " + isTrusted);
        return isTrusted;
    }

    /**
     * 公钥交换
     *
     * @param appidDeivceIdLst appidDeivceIdLst
     * @param callback         callback
     */
    public static void exchangePublicKey(IdentityInfo appidDeivceIdLst, ExchangeCallback callback) {
        // A null callback ends the call with only a log line, since no result can be reported.
        if (callback == null) {
            LogUtil.error(TAG, "exchange public key callback is null");
            return;
        }

        if (!IdentityInfo.isValid(appidDeivceIdLst)) {
            LogUtil.error(TAG, "exchange public key device identityInfo is invalid");
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }
        // Binds with the peer identity and the PIN supplied by the caller's callback; the outcome
        // is delivered asynchronously.
        SecurityAdapterFactory.getSecurityAdapter().bind(callback.getPin(), appidDeivceIdLst,
            new OperationCallback(OperationType.BIND, appidDeivceIdLst, callback));
    }

    /**
     * 对端请求交换公钥
     *
     * @param request  request
     * @param owner    owner
     * @param callback callback
     */
    public static void processExchangeMsg(JSONObject request,
        IdentityInfo owner,
        ExchangeCallback callback) {
        // Unlike exchangePublicKey, a null request or invalid owner is only logged; the callback
        // is not told, and callback itself is not checked for null.
        if (request == null) {
            LogUtil.error(TAG, "process exchange msg request is null");
            return;
        }

        if (!IdentityInfo.isValid(owner)) {
            LogUtil.error(TAG, "process exchange msg peer identityInfo is invalid");
            return;
        }
        // Uses the same BIND operation type as exchangePublicKey, so both sides of the exchange
        // run through the default adapter.
        SecurityAdapterFactory.getSecurityAdapter()
            .processReceivedMsg(request, owner, new OperationCallback(OperationType.BIND, owner, callback));
    }

    /**
     * 上传公钥签名
     *
     * @param appId    appId
     * @param peerId   peerId
     * @return 执行结果
     */
    public static boolean uploadDevicePublicKeyWithSignature(String appId, String peerId) {
        // 必传参数校验
        if (TextUtils.isEmpty(appId)) {
            LogUtil.error(TAG, "upload device public key with signature homeId is null");
            return false;
        }
        if (TextUtils.isEmpty(peerId)) {
            LogUtil.error(TAG, "upload device public key with signature deviceId is null");
            return false;
        }
        // Reached only when both IDs are non-empty; returns the adapter's result directly and
        // synchronously.
        return SecurityAdapterFactory.getSecurityAdapter().uploadDevicePublicKeyWithSignature(appId, peerId);
    }

    /**
     * 是否支持HiLink ID克隆
     *
     * @return boolean 返回是否支持
     */
    public static boolean isSupportCloneHiLinkId() {
        return SecurityAdapterFactory.getSecurityAdapter().isSupportCloneHiLinkId();
    }

    /**
     * 克隆HiLink ID
     *
     * @param identityInfo identityInfo
     * @param callback     回调结果
     */
    public static void cloneHiLinkId(IdentityInfo identityInfo, Callback callback) {
        if (callback == null) {
            LogUtil.error(TAG, "clone hiLink id callback is null");
            return;
        }
        // An invalid identity is reported right away as FAILED; otherwise the result comes from
        // the adapter through the SECURE_CLONE operation callback.
        if (!IdentityInfo.isValid(identityInfo)) {
            LogUtil.error(TAG, "clone hiLink id device identityInfo is invalid");
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }
        SecurityAdapterFactory.getSecurityAdapter()
            .cloneHiLinkId(identityInfo, new OperationCallback(OperationType.SECURE_CLONE, identityInfo, callback));
    }

    /**
     * 克隆HiLink ID的msg解析
     *
     * @param request  request
     * @param owner    owner
     * @param callback callback
     */
    public static void processCloneHiLinkIdMsg(JSONObject request,
        IdentityInfo owner,
        Callback callback) {
        // As in processExchangeMsg, bad input is only logged and the callback is not invoked.
        if (request == null) {
            LogUtil.error(TAG, "process clone hiLink id request is null");
            return;
        }

        if (!IdentityInfo.isValid(owner)) {
            LogUtil.error(TAG, "process clone hiLink id peer identityInfo is invalid");
            return;
        }
        // The owner identity tags the SECURE_CLONE callback that receives the clone result.
        SecurityAdapterFactory.getSecurityAdapter().processReceivedMsg(request, owner,
            new OperationCallback(OperationType.SECURE_CLONE, owner, callback));
    }
}
