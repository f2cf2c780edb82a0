// Stand-in for the Alipay SDK's result of a payment started from a web page URL (not served as a
// jar): only what this app calls.
package com.alipay.sdk.util;

public class H5PayResultModel {
    private String returnUrl = "";

    /**
     * The page the web view loads after the payment; "" when there is none.
     */
    public String getReturnUrl() {
        return returnUrl;
    }
}
