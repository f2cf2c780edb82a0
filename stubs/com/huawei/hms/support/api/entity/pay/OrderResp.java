// Stand-in for the HMS OrderResp (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.pay;

/**
 * The answer to an order query, read from JSON.
 */
public class OrderResp {
    private int returnCode;

    private String returnDesc;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }
}
