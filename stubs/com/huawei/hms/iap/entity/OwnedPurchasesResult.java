// Stand-in for the HMS OwnedPurchasesResult (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

import java.util.List;

/**
 * The outcome of an owned purchases query.
 */
public class OwnedPurchasesResult extends com.huawei.hms.support.api.client.Result {
    private int returnCode;

    private String errMsg;

    private String continuationToken;

    private List<String> itemList;

    private List<String> inAppPurchaseDataList;

    private List<String> inAppSignature;

    private List<String> placedInappPurchaseDataList;

    private List<String> placedInappSignatureList;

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

    public String getContinuationToken() {
        return continuationToken;
    }

    public void setContinuationToken(String continuationToken) {
        this.continuationToken = continuationToken;
    }

    public List<String> getItemList() {
        return itemList;
    }

    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public void setInAppPurchaseDataList(List<String> inAppPurchaseDataList) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }

    public void setInAppSignature(List<String> inAppSignature) {
        this.inAppSignature = inAppSignature;
    }

    public List<String> getPlacedInappPurchaseDataList() {
        return placedInappPurchaseDataList;
    }

    public void setPlacedInappPurchaseDataList(List<String> placedInappPurchaseDataList) {
        this.placedInappPurchaseDataList = placedInappPurchaseDataList;
    }

    public List<String> getPlacedInappSignatureList() {
        return placedInappSignatureList;
    }

    public void setPlacedInappSignatureList(List<String> placedInappSignatureList) {
        this.placedInappSignatureList = placedInappSignatureList;
    }
}
