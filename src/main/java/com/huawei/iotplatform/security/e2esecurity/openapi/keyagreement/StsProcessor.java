/*
 * Static entry points for STS key negotiation with a peer. Each method checks its input, then gets
 * a security adapter for the peer's IdentityInfo from SecurityAdapterFactory, passing false as the
 * second argument. It hands that adapter the work along with an OperationCallback that wraps the
 * caller's Callback under OperationType.STS_NEGOTIATE. negotiateSts starts a negotiation, and
 * processReceivedMsg passes an incoming JSON message from the peer to the adapter.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallback;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.SecurityAdapterFactory;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.OperationType;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.Callback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;

import org.json.JSONObject;

public final class StsProcessor {
    public static final String TAG = "StsProcessor";

    /**
     * Authenticate opposite and share key to them.
     *
     * @param identityInfo identityInfo.
     * @param callback     callback.
     */
    public static void negotiateSts(@NonNull IdentityInfo identityInfo, @NonNull Callback callback) {
        // @NonNull is not enforced at runtime, and with no callback there is nowhere to report the
        // outcome, so the call only logs and returns.
        if (callback == null) {
            LogUtil.error(TAG, "negotiate sts callback is null");
            return;
        }

        // An invalid identity is reported to the caller as FAILED, code 1.
        if (!IdentityInfo.isValid(identityInfo)) {
            LogUtil.error(TAG, "negotiate sts peer identityInfo is invalid");
            callback.onFinished(ErrorInfo.FAILED.getErrorCode());
            return;
        }

        SecurityAdapterFactory.getSecurityAdapter(identityInfo, false)
                .negotiateSts(identityInfo, new OperationCallback(
                        OperationType.STS_NEGOTIATE, identityInfo, callback));
    }

    /**
     * Receive e2e security message.
     *
     * @param requestTmp   request.
     * @param identityInfo identityInfo.
     * @param callback     callback.
     */
    public static void processReceivedMsg(@NonNull JSONObject requestTmp,
                                          @NonNull IdentityInfo identityInfo, @NonNull Callback callback) {
        // Unlike negotiateSts, bad input here is only logged and the callback is never told.
        if (requestTmp == null) {
            LogUtil.error(TAG, "process received msg request is null");
            return;
        }

        if (!IdentityInfo.isValid(identityInfo)) {
            LogUtil.error(TAG, "process received msg peer identityInfo is invalid");
            return;
        }

        // Uses the same operation type as negotiateSts.
        SecurityAdapterFactory.getSecurityAdapter(identityInfo, false)
                .processReceivedMsg(requestTmp, identityInfo,
                        new OperationCallback(OperationType.STS_NEGOTIATE, identityInfo, callback));
    }
}
