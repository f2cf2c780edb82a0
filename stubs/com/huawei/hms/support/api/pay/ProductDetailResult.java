// Stand-in for the HMS ProductDetailResult (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.pay;

import java.util.List;

/**
 * The outcome of a product query.
 */
public class ProductDetailResult extends com.huawei.hms.support.api.client.Result {
    private List<Object> productList;

    private List<Object> failList;

    private String requestId;

    public List<Object> getProductList() {
        return productList;
    }

    public void setProductList(List<Object> productList) {
        this.productList = productList;
    }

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
}
