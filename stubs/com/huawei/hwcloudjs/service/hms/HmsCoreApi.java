// Stand-in for the hwcloudjs HmsCoreApi (not served as a jar): only what this app calls.
// HMS Core is not part of this build, so the page is told it is not available.
package com.huawei.hwcloudjs.service.hms;

import android.webkit.JavascriptInterface;

/**
 * The HMS Core calls a page may make through the JS bridge.
 */
public class HmsCoreApi {
    @JavascriptInterface
    public boolean isAvailable() {
        return false;
    }
}
