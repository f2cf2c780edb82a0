/*
 * Maps the reply to a wallet-info request onto a HwWalletInfoResult or an ApiException passed to
 * the callback. On error code 0 the JSON body is parsed into HwWalletInoResp. Its result is copied
 * into the result object, together with a status built from the response's status code and reason.
 * A null response or any other code ends in onFailure.
 */
package com.huawei.hms.support.api.pay.json;

import cafebabe.Callback2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.HwWalletInoResp;
import com.huawei.hms.support.api.pay.HwWalletInfoResult;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class HwWalletInfoTaskApiCall extends TaskApiCall<PayHmsClient, HwWalletInfoResult> {
    public HwWalletInfoTaskApiCall(String str, String str2) {
        super(str, str2);
    }

    @Override
    public void doExecute(PayHmsClient payHmsClient, ResponseErrorCode responseErrorCode, String str, Callback2<HwWalletInfoResult> callback2) {
        // A null response has nothing to copy, so the call fails with a new status of code 1.
        if (responseErrorCode == null) {
            ApiException apiException = new ApiException(new Status(1));
            callback2.resultCallback.onFailure(apiException);
            return;
        }
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("HwWalletInfoTaskApiCall", "onResult, success");
            HwWalletInoResp hwWalletInoResp = new HwWalletInoResp();
            // The entity passed here is the same object whose getResult is read below.
            JsonUtil.jsonToEntity(str, hwWalletInoResp);
            HwWalletInfoResult hwWalletInfoResult = new HwWalletInfoResult();
            Status status = new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason());
            hwWalletInfoResult.setStatus(status);
            hwWalletInfoResult.setStatus(status);
            hwWalletInfoResult.setResult(hwWalletInoResp.getResult());
            callback2.resultCallback.onResult(hwWalletInfoResult);
            return;
        }
        // Any non-zero code is logged and surfaced as an ApiException carrying the same code and
        // reason.
        HMSLog.i("HwWalletInfoTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        ApiException apiException = new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
        callback2.resultCallback.onFailure(apiException);
    }
}
