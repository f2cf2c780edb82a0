// Stand-in for the Alipay SDK's answer callback of a payment started from a web page URL (not
// served as a jar): only what this app calls.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    /**
     * The payment's result, with the page to load after it.
     */
    void onPayResult(H5PayResultModel result);
}
