/*
 * Turns the service's reply to a product-information query into the caller's task outcome.
 * doExecute rejects a null error code and reports the exit to analytics. It then either fails the
 * task with an IapApiException or parses the JSON body and returns a ProductInfoResult holding the
 * return code, message and product list.
 */
package com.huawei.hms.iap;

import android.text.TextUtils;

import cafebabe.Callback2;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.ProductInfoResponse;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public final class ProductInfoTaskApiCall extends TaskApiCall {
    public ProductInfoTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    public final void doExecute(AnyClient anyClient, ResponseErrorCode responseErrorCode, String json, Callback2 callback) {
        BaseHmsClient client = (IapHmsClient) anyClient;
        // Status(1) is used because no code or reason is available. Without this early return,
        // reportExit below would dereference null.
        if (responseErrorCode == null) {
            IapApiException exception = new IapApiException(new Status(1));
            callback.task.setException(exception);
            return;
        }
        // Reported for every non-null reply before the body is looked at, so failed and empty
        // replies are counted too.
        HiAnalyticsClient.reportExit(client.getContext(), getUri(), getTransactionId(), responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(), 50001300);
        // A null or empty body fails the task regardless of the error code.
        if (TextUtils.isEmpty(json)) {
            IapApiException exception = new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.task.setException(exception);
        } else if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("ProductInfoTaskApiCall", "onResult, success");
            ProductInfoResponse response = new ProductInfoResponse();
            // jsonToEntity fills the fields of response in place; they are read back just below.
            JsonUtil.jsonToEntity(json, response);
            ProductInfoResult productInfoResult = new ProductInfoResult();
            productInfoResult.setReturnCode(response.getReturnCode());
            productInfoResult.setErrMsg(response.getErrMsg());
            productInfoResult.setProductInfoList(response.getProductInfoList());
            // As in the sandbox call, the success status pairs the status code with the error
            // reason.
            productInfoResult.setStatus(new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason()));
            callback.task.setResult(productInfoResult);
        } else {
            HMSLog.i("ProductInfoTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            IapApiException exception = new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
            callback.task.setException(exception);
        }
    }
}
