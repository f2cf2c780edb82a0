/*
 * Adapts HwDevAuthCallback events onto a single OperationCallback. Outgoing protocol data is
 * wrapped in PassThroughData keyed by session id and handed to onSendMsg. A finish event removes
 * the session's callback from OperationCallbackMgr, maps the numeric result and operation code to
 * an ErrorInfo, and delivers it on a pool thread. Incoming requests are answered with
 * ConfirmParams built from the callback's PIN and key version, and session keys are forwarded
 * unchanged.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationResult;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.PassThroughData;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyVersion;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.ThreadPoolUtils;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.util.FuzzUtil;
import com.huawei.security.deviceauth.ConfirmParams;
import com.huawei.security.deviceauth.HwDevAuthCallback;
import com.huawei.security.deviceauth.OperationCode;

/**
 * 结果回调类实现类
 *
 */
public class CallbackMethodsImpl implements HwDevAuthCallback {
    public static final String TAG = "CallbackMethodsImpl";

    /**
     * Set once in the constructor; every callback method forwards to it directly.
     */
    public OperationCallback mOperationCallback;

    public CallbackMethodsImpl(@NonNull OperationCallback operationCallback) {
        this.mOperationCallback = operationCallback;
    }

    @Override
    public boolean onDataTransmit(String sessionId, byte[] data) {
        LogUtil.info(TAG, "onDataTransmit sessionId = " + FuzzUtil.fuzzString(sessionId));
        // TextUtils.isEmpty is true for both null and "", and returning false reports the send as
        // failed without calling onSendMsg.
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.error(TAG, "onDataTransmit failed, sessionId is null");
            return false;
        }

        PassThroughData passThroughData = new PassThroughData(sessionId);
        passThroughData.setSecurityData(data);
        // The value onSendMsg returns is passed back as is, on the thread that invoked this
        // callback.
        boolean result = mOperationCallback.onSendMsg(passThroughData);
        LogUtil.info(TAG, "finish executeSendMsg " + result);
        return result;
    }

    @Override
    public void onOperationFinished(
            String sessionId, OperationCode operationCode, int result, @Nullable byte[] message) {
        // An empty id returns before the removal and before onFinished is scheduled, so the
        // operation callback is never notified for that session.
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.error(TAG, "onOperationFinished failed, sessionId is null");
            return;
        }

        LogUtil.info(TAG, "onOperationFinished sessionId = " + FuzzUtil.fuzzString(sessionId));
        // Removal is requested before the result is mapped and before onFinished is scheduled.
        OperationCallbackMgr.getInstance().removeCallback(sessionId);
        OperationResult operationResult;
        // The checks run in order, and 251658257 maps by operation: PIN_ERROR for BIND or
        // AUTH_KEY_AGREEMENT, and STS_PEER_VERIFY_FAILED for AUTHENTICATE. With SECURE_CLONE, for
        // example, it falls through to FAILED.
        if (result == 0) {
            LogUtil.info(TAG, "onOperationFinished success");
            operationResult = new OperationResult(ErrorInfo.SUCCESS);
        } else if (result == -16777213
                || result == -268435453) {
            // timeout result codes
            LogUtil.error(TAG, "onOperationFinished timeout, result is " + CommonUtil.intToHex(result));
            operationResult = new OperationResult(ErrorInfo.MSG_TIMEOUT);
        } else if ((result == 251658257)
                && (operationCode == OperationCode.BIND
                || operationCode == OperationCode.AUTH_KEY_AGREEMENT)) {
            LogUtil.error(TAG, "onOperationFinished PIN error, result is " + CommonUtil
                    .intToHex(result));
            operationResult = new OperationResult(ErrorInfo.PIN_ERROR);
        } else if (result == 251658257
                && operationCode == OperationCode.AUTHENTICATE) {
            LogUtil.error(TAG, "onOperationFinished failed, result is " + CommonUtil.intToHex(result));
            operationResult = new OperationResult(ErrorInfo.STS_PEER_VERIFY_FAILED);
        } else if (result == 251674659
                && operationCode == OperationCode.SECURE_CLONE) {
            LogUtil.error(TAG, "secClone failed, result is " + CommonUtil.intToHex(result));
            // Both of these codes are told apart only under SECURE_CLONE; for any other operation
            // they end up as FAILED.
            operationResult = new OperationResult(ErrorInfo.CENTRAL_IS_OPENING);
        } else if (result == 251674660
                && operationCode == OperationCode.SECURE_CLONE) {
            LogUtil.error(TAG, "secClone failed, result is " + CommonUtil.intToHex(result));
            operationResult = new OperationResult(ErrorInfo.CENTRAL_HAS_OPENED);
        } else {
            // Any other nonzero result, including unknown codes, collapses to FAILED, and the hex
            // form is logged for diagnosis.
            LogUtil.error(TAG, "onOperationFinished failed, result is " + CommonUtil.intToHex(result));
            operationResult = new OperationResult(ErrorInfo.FAILED);
        }
        // onFinished runs on a pool thread, so this method returns without waiting.
        // operationResult is assigned on each branch exactly once, which lets the anonymous class
        // capture it.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.info(TAG, "start call onFinish in new thread");
                mOperationCallback.onFinished(operationResult);
                LogUtil.info(TAG, "end call onFinish");
            }
        });
    }

    @Override
    public ConfirmParams onReceiveRequest(String sessionId, OperationCode operationCode) {
        // Unlike the other callbacks there is no session-id check here, so a ConfirmParams is
        // returned for every request.
        LogUtil.info(TAG, "onReceiveRequest sessionId = " + FuzzUtil.fuzzString(sessionId));
        ConfirmParams confirmParams = new ConfirmParams();
        // The PIN is fetched from the operation callback anew on each incoming request.
        confirmParams.setPin(mOperationCallback.getPin());
        // The derived key length of this version sets the key length: 32 gives 32, while 8 is
        // raised to 16.
        KeyVersion keyVersion = KeyVersion.getKeyVersion(mOperationCallback.getKeyVersion());
        // The confirmation value is the same fixed constant for every session and operation code.
        confirmParams.setConfirmation(-2147483642);
        // key length is at least 16 bytes
        confirmParams.setKeyLength(Math.max(16, keyVersion.getDerivedKeyLen()));
        return confirmParams;
    }

    @Override
    public void onSessionKeyReturned(String sessionId, byte[] sessionKey) {
        LogUtil.info(TAG, "onSessionKeyReturned sessionId = " + FuzzUtil.fuzzString(sessionId));
        // An empty session id drops the key without forwarding it.
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.error(TAG, "onSessionKeyReturned failed, sessionId is null");
            return;
        }

        // The key bytes are passed on exactly as received, together with the session id.
        mOperationCallback.onSessionKeyReturned(sessionId, sessionKey);
    }
}
