/*
 * Turns the reply to a product-detail query into a ProductDetailResult or an ApiException for the
 * callback. On error code 0 the JSON body is parsed into ProductDetailResp. Its return code,
 * message, product list, failure list and request id are copied into the result. The status
 * reflects the body's return code rather than the response code. A null response or a non-zero
 * code goes to onFailure.
 */
package com.huawei.hms.support.api.pay.json;

import cafebabe.Callback2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.ProductDetailResp;
import com.huawei.hms.support.api.pay.ProductDetailResult;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class ProductDetailTaskApiCall extends TaskApiCall<PayHmsClient, ProductDetailResult> {
    public ProductDetailTaskApiCall(String str, String str2) {
        super(str, str2);
    }

    @Override
    public void doExecute(PayHmsClient payHmsClient, ResponseErrorCode responseErrorCode, String str, Callback2<ProductDetailResult> callback2) {
        // A null response code fails with a new status of code 1, since there is no code or reason
        // to copy.
        if (responseErrorCode == null) {
            ApiException apiException = new ApiException(new Status(1));
            callback2.resultCallback.onFailure(apiException);
            return;
        }
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("ProductDetailTaskApiCall", "onResult, success");
            ProductDetailResp productDetailResp = new ProductDetailResp();
            JsonUtil.jsonToEntity(str, productDetailResp);
            ProductDetailResult productDetailResult = new ProductDetailResult();
            productDetailResult.setProductList(productDetailResp.productList);
            // Because the status comes from returnCode in the body, a body-level error is
            // delivered through onResult with that code and errMsg.
            productDetailResult.setStatus(new Status(productDetailResp.returnCode, productDetailResp.errMsg));
            productDetailResult.setFailList(productDetailResp.getFailList());
            productDetailResult.setProductList(productDetailResp.getProductList());
            productDetailResult.setRequestId(productDetailResp.getRequestId());
            callback2.resultCallback.onResult(productDetailResult);
            return;
        }
        // A non-zero code is logged and reported as an ApiException carrying the response's code
        // and reason.
        HMSLog.i("ProductDetailTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        ApiException apiException = new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
        callback2.resultCallback.onFailure(apiException);
    }
}
