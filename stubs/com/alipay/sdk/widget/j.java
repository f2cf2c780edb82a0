// Stand-in for an Alipay SDK web widget (not served as a jar; the app calls it by its short names):
// only what this app calls.
package com.alipay.sdk.widget;

import android.app.Activity;

public class j {
    /**
     * The activity the widget shows in.
     */
    public final Activity a;

    public j(Activity activity) {
        a = activity;
    }
}
