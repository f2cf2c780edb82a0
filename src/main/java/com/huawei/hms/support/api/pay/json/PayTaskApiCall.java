/*
 * Handles the reply to a pay request by reporting the outcome to HiAnalyticsClient and then
 * handing the callback either a PayResult or an ApiException. On error code 0 the JSON body is
 * parsed into PayResp. The result's status then takes the body's retCode, no message, and any
 * PendingIntent found in the response's parcelable. A null response or a non-zero code fails.
 */
package com.huawei.hms.support.api.pay.json;

import android.app.PendingIntent;
import android.os.Parcelable;

import cafebabe.Callback2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayResp;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class PayTaskApiCall extends TaskApiCall<PayHmsClient, PayResult> {
    public PayTaskApiCall(String str, String str2, String str3) {
        super(str, str2, str3);
    }

    @Override
    public void doExecute(PayHmsClient payHmsClient, ResponseErrorCode responseErrorCode, String str, Callback2<PayResult> callback2) {
        PendingIntent pendingIntent;
        if (responseErrorCode == null) {
            ApiException apiException = new ApiException(new Status(1));
            callback2.resultCallback.onFailure(apiException);
            return;
        }
        // The exit report runs after the null check because it reads the status and error codes.
        // It runs before the branch, so it is sent for success and failure alike.
        HiAnalyticsClient.reportExit(payHmsClient.getContext(), getUri(), getTransactionId(), responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode());
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("PayTaskApiCall", "onResult, success");
            PayResp payResp = new PayResp();
            JsonUtil.jsonToEntity(str, payResp);
            PayResult payResult = new PayResult();
            Parcelable parcelable = responseErrorCode.getParcelable();
            // A missing or non-PendingIntent parcelable leaves pendingIntent null, which still
            // yields a result rather than a failure.
            if (parcelable instanceof PendingIntent) {
                pendingIntent = (PendingIntent) parcelable;
            } else {
                pendingIntent = null;
            }
            // retCode comes from the body, so a body-level error code reaches onResult inside the
            // status instead of raising an ApiException.
            payResult.setStatus(new Status(payResp.retCode, (String) null, pendingIntent));
            callback2.resultCallback.onResult(payResult);
            return;
        }
        // A non-zero code is logged and then surfaced as an ApiException with the response's code
        // and reason.
        HMSLog.i("PayTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        ApiException apiException = new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
        callback2.resultCallback.onFailure(apiException);
    }
}
