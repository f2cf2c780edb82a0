package cafebabe;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.smarthome.deviceadd.ui.activity.PortalNetworkActivity;

/**
 * Shows the loading progress of the portal page in its progress bar.
 */
public class PortalChromeClient extends WebChromeClient {
    private static final int DONE = 100;

    private final PortalNetworkActivity activity;

    public PortalChromeClient(PortalNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.progressBar == null) {
            return;
        }
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress >= DONE ? View.GONE : View.VISIBLE);
    }
}
