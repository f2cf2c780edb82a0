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
}
