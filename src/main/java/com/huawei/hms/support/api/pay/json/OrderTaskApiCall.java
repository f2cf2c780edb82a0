/*
 * Converts the reply to an order request into an OrderResult or an ApiException for the callback.
 * A null response or a non-zero error code fails. On code 0 the JSON body is parsed into OrderResp
 * and wrapped in OrderResult.
 */
package com.huawei.hms.support.api.pay.json;

import cafebabe.Callback2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.OrderResp;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class OrderTaskApiCall extends TaskApiCall<PayHmsClient, OrderResult> {
    public OrderTaskApiCall(String str, String str2) {
        super(str, str2);
    }

    @Override
    public void doExecute(PayHmsClient payHmsClient, ResponseErrorCode responseErrorCode, String str, Callback2<OrderResult> callback2) {
        // With no response code there is nothing to report, so a new status of code 1 is used.
        if (responseErrorCode == null) {
            ApiException apiException = new ApiException(new Status(1));
            callback2.resultCallback.onFailure(apiException);
            return;
        }
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("OrderTaskApiCall", "onResult, success");
            OrderResp orderResp = new OrderResp();
            JsonUtil.jsonToEntity(str, orderResp);
            OrderResult orderResult = new OrderResult(orderResp);
            // The status comes from the parsed body's return code and description, not from the
            // response code, so a body reporting its own error still reaches onResult rather than
            // onFailure.
            orderResult.setStatus(new Status(orderResp.getReturnCode(), orderResp.getReturnDesc()));
            callback2.resultCallback.onResult(orderResult);
            return;
        }
        HMSLog.i("OrderTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        ApiException apiException = new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
        callback2.resultCallback.onFailure(apiException);
    }
}
