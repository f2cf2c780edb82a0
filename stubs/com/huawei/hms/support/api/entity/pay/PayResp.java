// Stand-in for the HMS PayResp (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.pay;

/**
 * The answer to a payment, read from JSON.
 */
public class PayResp {
    public int retCode;

    public String errMsg;
}
