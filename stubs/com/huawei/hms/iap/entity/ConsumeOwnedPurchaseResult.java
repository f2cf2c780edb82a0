// Stand-in for the HMS ConsumeOwnedPurchaseResult (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

/**
 * The outcome of consuming a purchase.
 */
public class ConsumeOwnedPurchaseResult extends com.huawei.hms.support.api.client.Result {
    private int returnCode;

    private String errMsg;

    private String consumePurchaseData;

    private String dataSignature;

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

    public String getConsumePurchaseData() {
        return consumePurchaseData;
    }

    public void setConsumePurchaseData(String consumePurchaseData) {
        this.consumePurchaseData = consumePurchaseData;
    }

    public String getDataSignature() {
        return dataSignature;
    }

    public void setDataSignature(String dataSignature) {
        this.dataSignature = dataSignature;
    }
}
