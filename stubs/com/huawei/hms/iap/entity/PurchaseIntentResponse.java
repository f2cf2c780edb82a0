// Stand-in for the HMS PurchaseIntentResponse (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

/**
 * The answer to a purchase request, read from JSON.
 */
public class PurchaseIntentResponse {
    private int returnCode;

    private String errMsg;

    private String paymentData;

    private String paymentSignature;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentSignature() {
        return paymentSignature;
    }
}
