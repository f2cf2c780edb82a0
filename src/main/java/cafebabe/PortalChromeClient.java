/*
 * Relays the portal WebView's load progress, from 0 to 100, to the activity's progress bar through
 * the shared FAQ helper.
 */
package cafebabe;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.smarthome.deviceadd.ui.activity.PortalNetworkActivity;

/**
 * Shows the loading progress of the portal page in its progress bar.
 */
public class PortalChromeClient extends WebChromeClient {
    private final PortalNetworkActivity activity;

    public PortalChromeClient(PortalNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is read from the activity on each update, so a bar set after this client was
        // made is still used.
        FaqWebChromeClient.showProgress(activity.progressBar, newProgress);
    }
}
