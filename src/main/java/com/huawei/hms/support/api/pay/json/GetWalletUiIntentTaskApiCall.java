/*
 * Turns the service's reply to a wallet-UI request into either a GetWalletUiIntentResult holding a
 * PendingIntent or an ApiException, and hands it to the callback's resultCallback. doExecute first
 * rejects a missing response code. On error code 0 it then looks for a PendingIntent in the
 * response's parcelable. A reply with code 0 but no PendingIntent is still reported as a failure,
 * carrying the response's status code and reason. Any non-zero error code fails with that code and
 * reason.
 */
package com.huawei.hms.support.api.pay.json;

import android.app.PendingIntent;
import android.os.Parcelable;

import cafebabe.Callback2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.WalletIntentResp;
import com.huawei.hms.support.api.pay.GetWalletUiIntentResult;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class GetWalletUiIntentTaskApiCall extends TaskApiCall<PayHmsClient, GetWalletUiIntentResult> {
    public GetWalletUiIntentTaskApiCall(String str, String str2) {
        super(str, str2);
    }

    @Override
    public void doExecute(PayHmsClient payHmsClient, ResponseErrorCode responseErrorCode, String str, Callback2<GetWalletUiIntentResult> callback2) {
        // A null response code gives no status to copy, so the call fails with a new status of
        // code 1.
        if (responseErrorCode == null) {
            ApiException apiException = new ApiException(new Status(1));
            callback2.resultCallback.onFailure(apiException);
            return;
        }
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("GetWalletUiIntentTaskApiCall", "onResult, success");
            JsonUtil.jsonToEntity(str, new WalletIntentResp());
            GetWalletUiIntentResult getWalletUiIntentResult = new GetWalletUiIntentResult();
            Parcelable parcelable = responseErrorCode.getParcelable();
            // The instanceof test is also false for a null parcelable, so that case falls through
            // to the failure branch below.
            if (parcelable instanceof PendingIntent) {
                PendingIntent pendingIntent = (PendingIntent) parcelable;
                // The PendingIntent is stored both inside the status and on the result itself, so
                // callers can reach it either way.
                getWalletUiIntentResult.setStatus(new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason(), pendingIntent));
                getWalletUiIntentResult.setPendingIntent(pendingIntent);
                callback2.resultCallback.onResult(getWalletUiIntentResult);
                return;
            }
            // This status takes getStatusCode, not getErrorCode, which is 0 on this path.
            Status status = new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason());
            ApiException apiException = new ApiException(status);
            callback2.resultCallback.onFailure(apiException);
            return;
        }
        HMSLog.i("GetWalletUiIntentTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        ApiException apiException = new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
        callback2.resultCallback.onFailure(apiException);
    }
}
