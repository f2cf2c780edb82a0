package com.huawei.hiscenario;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.hiscenario.ui.fragment.discovery.CoolPlayActivity;

/**
 * A WebChromeClient subclass that handles page load events for the cool play activity.
 */
public class CoolPlayChromeClient extends WebChromeClient {
    public final CoolPlayActivity activity;

    /**
     * Constructs a new CoolPlayChromeClient.
     *
     * @param activity The CoolPlayActivity associated with this chrome client
     */
    public CoolPlayChromeClient(CoolPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * The report is sent at most once per activity, guarded by the interface-triggered flag.
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // Progress 100 can arrive more than once for one page, so the flag prevents duplicate
        // reports.
        if (progress == 100 && !CoolPlayActivity.isInterfaceTriggered(activity)) {
            CoolPlayActivity.reportInterface(activity);
        }
    }
}
