// Stand-in for the HMS ProductDetailResp (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.pay;

import java.util.List;

/**
 * The answer to a product query, read from JSON.
 */
public class ProductDetailResp {
    public int returnCode;

    public String errMsg;

    public List<Object> productList;

    private List<Object> failList;

    private String requestId;

    public List<Object> getFailList() {
        return failList;
    }

    public void setFailList(List<Object> failList) {
        this.failList = failList;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public List<Object> getProductList() {
        return productList;
    }
}
