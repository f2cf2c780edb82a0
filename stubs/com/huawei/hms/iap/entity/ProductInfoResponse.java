// Stand-in for the HMS ProductInfoResponse (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

import java.util.List;

/**
 * The answer to a product info query, read from JSON.
 */
public class ProductInfoResponse {
    private int returnCode;

    private String errMsg;

    private List<Object> productInfoList;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<Object> getProductInfoList() {
        return productInfoList;
    }
}
