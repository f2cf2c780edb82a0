/*
 * Turns the reply to a consume-owned-purchase request into either a ConsumeOwnedPurchaseResult or
 * an IapApiException, delivered through the callback's result sink. doExecute runs its checks in a
 * fixed order: it rejects a missing header, reports the exit to analytics, rejects an empty body,
 * and only then parses the JSON body. The header's error code decides success or failure. Each
 * path sets one result and returns.
 */
package com.huawei.hms.iap;

import android.text.TextUtils;

import cafebabe.Callback2;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public final class ConsumeOwnedPurchaseTaskApiCall extends TaskApiCall {

    /**
     * The uri, request body and transaction id go unchanged to TaskApiCall, which exposes them
     * through getUri and getTransactionId.
     */
    public ConsumeOwnedPurchaseTaskApiCall(String uri, String body, String transId) {
        super(uri, body, transId);
    }

    @Override
    public final void doExecute(AnyClient client, ResponseErrorCode responseErrorCode, String body,
            Callback2 callback) {
        BaseHmsClient baseHmsClient = (c) client;

        // This check must come before reportExit, which reads the header's codes. The failure
        // carries Status(1) because there is no server code to pass on.
        if (responseErrorCode == null) {
            HMSLog.e("ConsumeOwnedPurchaseTaskApiCall", "header is null");
            final IapApiException apiException = new IapApiException(new Status(1));
            callback.resultCallback.setResult(apiException);
            return;
        }

        HiAnalyticsClient.reportExit(baseHmsClient.getContext(), getUri(),
                getTransactionId(), responseErrorCode.getStatusCode(),
                responseErrorCode.getErrorCode(), 50001300);

        // An empty body fails with the header's error code and reason, even when that code is 0,
        // so a success header with no body still yields an exception.
        if (TextUtils.isEmpty(body)) {
            HMSLog.e("ConsumeOwnedPurchaseTaskApiCall", "body is empty");
            IapApiException apiException = new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.resultCallback.setResult(apiException);
            return;
        }
        // Only error code 0 counts as success, and the body is parsed only on this path.
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("ConsumeOwnedPurchaseTaskApiCall", "onResult, success");
            com.huawei.hms.iap.entity.a_2 consumePurchaseEntity = new com.huawei.hms.iap.entity.a_2();
            JsonUtil.jsonToEntity(body, consumePurchaseEntity);
            ConsumeOwnedPurchaseResult result = new ConsumeOwnedPurchaseResult();
            result.setReturnCode(consumePurchaseEntity.getReturnCode());
            result.setErrMsg(consumePurchaseEntity.getErrMsg());
            result.setConsumePurchaseData(consumePurchaseEntity.getConsumePurchaseData());
            result.setDataSignature(consumePurchaseEntity.getDataSignature());
            // The status takes the header's status code rather than its error code, so it can
            // differ from the 0 tested above.
            result.setStatus(new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason()));
            callback.resultCallback.setResult(result);
        } else {
            HMSLog.i("ConsumeOwnedPurchaseTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            // The body is not read here; the exception carries only the header's nonzero error
            // code and reason.
            IapApiException except = new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.resultCallback.setResult(except);
        }
    }
}
