// Stand-in for the Alipay SDK PayTask (not served as a jar): only what this app calls. No payment
// app is reached, so no order is ever taken from a URL and nothing gets paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String fetchOrderInfoFromH5PayUrl(String url) {
        return "";
    }

    /**
     * Starts the payment of the order in a web page URL. No payment app is reached, so the URL is
     * never taken as an order: false, and the callback is never called (unpaid).
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
