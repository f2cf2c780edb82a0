/*
 * Turns the service's reply to an owned-purchases query into the caller's task outcome. doExecute
 * fails the task when no error code arrives, then reports the exit to analytics. After that it
 * either fails with an IapApiException or parses the JSON body into an OwnedPurchasesResponse. On
 * success it copies that response's token, item lists, purchase data and signature lists into an
 * OwnedPurchasesResult.
 */
package com.huawei.hms.iap;

import android.text.TextUtils;

import cafebabe.Callback2;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.OwnedPurchasesResponse;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public final class OwnedPurchasesTaskApiCall extends TaskApiCall {
    public OwnedPurchasesTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    /**
     * Precondition: anyClient must be an IapHmsClient, because the cast on the first line throws
     * ClassCastException for any other client.
     */
    @Override
    public final void doExecute(AnyClient anyClient, ResponseErrorCode responseErrorCode, String json, Callback2 callback) {
        BaseHmsClient client = (IapHmsClient) anyClient;
        // This check must run before reportExit, which dereferences responseErrorCode.
        if (responseErrorCode == null) {
            IapApiException exception = new IapApiException(new Status(1));
            callback.task.setException(exception);
            return;
        }
        HiAnalyticsClient.reportExit(client.getContext(), getUri(), getTransactionId(), responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(), 50001300);
        // The body is tested before the error code, so an empty body with code 0 still ends in an
        // exception carrying that 0 and the reason.
        if (TextUtils.isEmpty(json)) {
            IapApiException exception = new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.task.setException(exception);
        } else if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("OwnedPurchasesTaskApiCall", "onResult, success");
            OwnedPurchasesResponse response = new OwnedPurchasesResponse();
            JsonUtil.jsonToEntity(json, response);
            OwnedPurchasesResult ownedPurchasesResult = new OwnedPurchasesResult();
            ownedPurchasesResult.setReturnCode(response.getReturnCode());
            ownedPurchasesResult.setErrMsg(response.getErrMsg());
            ownedPurchasesResult.setContinuationToken(response.getContinuationToken());
            // The lists are handed over as parsed. Nothing here checks that the purchase data and
            // signature lists have the same length.
            ownedPurchasesResult.setItemList(response.getItemList());
            ownedPurchasesResult.setInAppPurchaseDataList(response.getInAppPurchaseDataList());
            ownedPurchasesResult.setInAppSignature(response.getInAppSignatureList());
            // Unlike the sandbox call, this status is built from the error code (always 0 on this
            // branch) plus the error reason.
            ownedPurchasesResult.setStatus(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            ownedPurchasesResult.setPlacedInappPurchaseDataList(response.getPlacedInappPurchaseDataList());
            ownedPurchasesResult.setPlacedInappSignatureList(response.getPlacedInappSignatureList());
            callback.task.setResult(ownedPurchasesResult);
        } else {
            // Any non-zero error code lands here. The code is logged and then carried, with its
            // reason, in the exception.
            HMSLog.i("OwnedPurchasesTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            IapApiException exception = new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.task.setException(exception);
        }
    }
}
