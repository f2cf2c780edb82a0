/*
 * Turns the service's reply to a purchase-intent request into the caller's task outcome, keeping
 * any Intent or PendingIntent the reply carries. doExecute fails on a null error code or an empty
 * body; otherwise it parses the JSON. Error code 0 yields a PurchaseIntentResult with payment data
 * and signature, and any other code yields an IapApiException. Both branches build their Status
 * through getStatus, so the parcelable reaches the caller whether or not the call succeeded.
 * getMinApkVersion raises the required version only for the iap.buyWithPrice URI.
 */
package com.huawei.hms.iap;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import cafebabe.Callback2;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.PurchaseIntentResponse;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public final class PurchaseIntentTaskApiCall extends TaskApiCall {
    public PurchaseIntentTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    /**
     * Precondition: responseErrorCode is non-null. PendingIntent is tested first. A parcelable
     * that is neither type, or is null, yields a Status with only the code and reason.
     */
    public static Status getStatus(ResponseErrorCode responseErrorCode) {
        if (responseErrorCode.getParcelable() instanceof PendingIntent) {
            HMSLog.i("PurchaseIntentTaskApiCall", "getStatus, getParcelable is instanceof PendingIntent");
            return new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason(), (PendingIntent) responseErrorCode.getParcelable());
        } else if (responseErrorCode.getParcelable() instanceof Intent) {
            HMSLog.i("PurchaseIntentTaskApiCall", "getStatus, getParcelable is instanceof Intent");
            return new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason(), (Intent) responseErrorCode.getParcelable());
        } else {
            return new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason());
        }
    }

    @Override
    public final void doExecute(AnyClient anyClient, ResponseErrorCode responseErrorCode, String json, Callback2 callback) {
        BaseHmsClient client = (IapHmsClient) anyClient;
        if (responseErrorCode == null) {
            IapApiException exception = new IapApiException(new Status(1));
            callback.task.setException(exception);
            return;
        }
        HiAnalyticsClient.reportExit(client.getContext(), getUri(), getTransactionId(), responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(), 50001300);
        // Returns early so the parse below runs only on a non-empty body; the error code does not
        // matter at this point.
        if (TextUtils.isEmpty(json)) {
            IapApiException exception = new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.task.setException(exception);
            return;
        }
        PurchaseIntentResponse response = new PurchaseIntentResponse();
        JsonUtil.jsonToEntity(json, response);
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("PurchaseIntentTaskApiCall", "onResult, success");
            PurchaseIntentResult purchaseIntentResult = new PurchaseIntentResult();
            purchaseIntentResult.setReturnCode(response.getReturnCode());
            purchaseIntentResult.setErrMsg(response.getErrMsg());
            purchaseIntentResult.setPaymentData(response.getPaymentData());
            purchaseIntentResult.setPaymentSignature(response.getPaymentSignature());
            // getStatus keeps any Intent or PendingIntent from the reply, which the plain Status
            // used by the other calls would drop.
            purchaseIntentResult.setStatus(getStatus(responseErrorCode));
            callback.task.setResult(purchaseIntentResult);
            return;
        }
        HMSLog.i("PurchaseIntentTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        // The failure status also goes through getStatus, so the exception can carry the
        // parcelable too.
        IapApiException exception = new IapApiException(getStatus(responseErrorCode));
        callback.task.setException(exception);
    }

    @Override
    public final int getMinApkVersion() {
        // For example, with the URI iap.buyWithPrice this returns 40002300; any other URI falls
        // back to the inherited minimum.
        return "iap.buyWithPrice".equals(getUri()) ? 40002300 : super.getMinApkVersion();
    }
}
