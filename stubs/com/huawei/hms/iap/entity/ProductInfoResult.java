// Stand-in for the HMS ProductInfoResult (not served as a jar): only what this app calls.
package com.huawei.hms.iap.entity;

import java.util.List;

/**
 * The outcome of a product info query.
 */
public class ProductInfoResult extends com.huawei.hms.support.api.client.Result {
    private int returnCode;

    private String errMsg;

    private List<Object> productInfoList;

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

    public List<Object> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<Object> productInfoList) {
        this.productInfoList = productInfoList;
    }
}
