package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.PortalNetworkActivity;

/**
 * The refresh button of the portal page: loads the page again.
 */
public class PortalRefreshClickListener implements View.OnClickListener {
    private final PortalNetworkActivity activity;

    public PortalRefreshClickListener(PortalNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView != null) {
            activity.webView.reload();
        }
    }
}
