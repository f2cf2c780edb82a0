/*
 * Adapts HwDevAuthCallback events from the auth SDK to one OperationCallback. Outgoing data is
 * wrapped in a PassThroughData keyed by session id and sent through onSendMsg. Completion removes
 * the session's entry from OperationCallbackMgr and maps the integer result to an ErrorInfo.
 * Incoming requests are answered with ConfirmParams built from the callback's pin and key version,
 * and session keys are passed straight through.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallback;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallbackMgr;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationResult;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.PassThroughData;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyVersion;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.HwDevAuthCallback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.util.FuzzUtil;

public class TripartiteCallbackMethodsImpl implements HwDevAuthCallback {
    public static final String TAG = "TripartiteCallbackMethodsImpl";

    /**
     * Receives every event and also supplies the pin and key version for incoming requests.
     */
    public OperationCallback mOperationCallback;

    public TripartiteCallbackMethodsImpl(@NonNull OperationCallback operationCallback) {
        this.mOperationCallback = operationCallback;
    }

    @Override
    public boolean onDataTransmit(String sessionId, byte[] data) {
        LogUtil.info(TAG, "onDataTransmit sessionId : " + FuzzUtil.fuzzString(sessionId));
        // An empty id sends nothing and returns false to the SDK.
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.error(TAG, "onDataTransmit failed, sessionId is null");
            return false;
        }
        PassThroughData passThroughData = new PassThroughData(sessionId);
        passThroughData.setSecurityData(data);
        // The send result is returned as is, so the SDK sees whether the message went out.
        boolean sendResult = mOperationCallback.onSendMsg(passThroughData);
        LogUtil.info(TAG, "finish execute send msg " + sendResult);
        return sendResult;
    }

    @Override
    public void onOperationFinished(String sessionId, OperationCode operation, int result,
        @Nullable byte[] sessionKey) {
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.error(TAG, "onOperationFinished failed, sessionId is null");
            return;
        }

        LogUtil.info(TAG, "onOperationFinished sessionId : " + FuzzUtil.fuzzString(sessionId));
        // The session's callback entry is removed before any outcome is reported, so it is dropped
        // on success and on failure alike.
        OperationCallbackMgr.getInstance().removeCallback(sessionId);
        OperationResult callback;

        // 0 maps to SUCCESS, and the next two codes map to MSG_TIMEOUT. Code 251658257 maps to
        // PIN_ERROR for BIND or AUTH_KEY_AGREEMENT and to STS_PEER_VERIFY_FAILED for AUTHENTICATE.
        if (result == 0) {
            LogUtil.info(TAG, "onOperationFinished success");
            callback = new OperationResult(ErrorInfo.SUCCESS);
        } else if (result == -16777213
            || result == -268435453) {
            LogUtil.error(TAG, "onOperationFinished timeout, result : " + CommonUtil.intToHex(result));
            callback = new OperationResult(ErrorInfo.MSG_TIMEOUT);
        } else if (result == 251658257
            && (operation == OperationCode.BIND
            || operation == OperationCode.AUTH_KEY_AGREEMENT)) {
            LogUtil.error(TAG, "onOperationFinished PIN error, result : " + CommonUtil.intToHex(result));
            callback = new OperationResult(ErrorInfo.PIN_ERROR);
        } else if (result == 251658257
            && operation == OperationCode.AUTHENTICATE) {
            LogUtil.error(TAG, "onOperationFinished failed, result : " + CommonUtil.intToHex(result));
            callback = new OperationResult(ErrorInfo.STS_PEER_VERIFY_FAILED);
        } else {
            LogUtil.error(TAG, "onOperationFinished failed, result : " + CommonUtil.intToHex(result));
            callback = new OperationResult(ErrorInfo.FAILED);
        }
        // Reached once for each non-empty session id, whatever the result.
        mOperationCallback.onFinished(callback);
    }

    @Override
    public ConfirmParams onReceiveRequest(String sessionId, OperationCode operation) {
        // Unlike the other callbacks, the id is only logged and is not checked for empty.
        LogUtil.info(TAG, "onReceiveRequest sessionId : " + FuzzUtil.fuzzString(sessionId));
        ConfirmParams params = new ConfirmParams();
        params.setPin(mOperationCallback.getPin());

        KeyVersion keyVersion = KeyVersion.getKeyVersion(mOperationCallback.getKeyVersion());
        // The same fixed confirmation value is sent for every request.
        params.setConfirmation(-2147483642);
        // The key is at least 16 bytes: a derived length of 32 gives 32, and 8 is raised to 16.
        params.setKeyLength(Math.max(16, keyVersion.getDerivedKeyLen()));
        return params;
    }

    @Override
    public void onSessionKeyReturned(String sessionId, byte[] sessionKey) {
        LogUtil.info(TAG, "onSessionKeyReturned sessionId : " + FuzzUtil.fuzzString(sessionId));
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.error(TAG, "onSessionKeyReturned failed, sessionId is null");
            return;
        }
        // The key is forwarded unchanged with its session id.
        mOperationCallback.onSessionKeyReturned(sessionId, sessionKey);
    }
}
