// Stand-in for the HMS consume-purchase answer under its obfuscated name a_2 (not served as a jar):
// only what this app calls.
package com.huawei.hms.iap.entity;

/**
 * The answer to consuming a purchase, read from JSON.
 */
public class a_2 {
    private int returnCode;

    private String errMsg;

    private String consumePurchaseData;

    private String dataSignature;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getConsumePurchaseData() {
        return consumePurchaseData;
    }

    public String getDataSignature() {
        return dataSignature;
    }
}
