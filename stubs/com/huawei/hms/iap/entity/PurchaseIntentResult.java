// Stand-in for the HMS PurchaseIntentResult (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

/**
 * The outcome of a purchase request.
 */
public class PurchaseIntentResult extends com.huawei.hms.support.api.client.Result {
    private int returnCode;

    private String errMsg;

    private String paymentData;

    private String paymentSignature;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public String getPaymentSignature() {
        return paymentSignature;
    }

    public void setPaymentSignature(String paymentSignature) {
        this.paymentSignature = paymentSignature;
    }
}
