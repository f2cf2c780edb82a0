// Stand-in for the HMS OwnedPurchasesResponse (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

import java.util.List;

/**
 * The answer to an owned purchases query, read from JSON.
 */
public class OwnedPurchasesResponse {
    private int returnCode;

    private String errMsg;

    private String continuationToken;

    private List<String> itemList;

    private List<String> inAppPurchaseDataList;

    private List<String> inAppSignatureList;

    private List<String> placedInappPurchaseDataList;

    private List<String> placedInappSignatureList;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getContinuationToken() {
        return continuationToken;
    }

    public List<String> getItemList() {
        return itemList;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignatureList() {
        return inAppSignatureList;
    }

    public List<String> getPlacedInappPurchaseDataList() {
        return placedInappPurchaseDataList;
    }

    public List<String> getPlacedInappSignatureList() {
        return placedInappSignatureList;
    }
}
