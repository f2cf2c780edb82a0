package cafebabe;

import com.huawei.smarthome.activity.VmallDetailActivity;

/**
 * After a failed page load on the store page, puts the no-network view in the place of the web view.
 */
public class ErrorPageRunnable implements Runnable {
    public final VmallDetailActivity activity;

    public ErrorPageRunnable(VmallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webContainer == null || activity.noNetworkView == null || activity.mWebView == null) {
            return;
        }
        activity.webContainer.removeView(activity.mWebView);
        activity.webContainer.removeView(activity.noNetworkView);
        activity.webContainer.addView(activity.noNetworkView);
    }
}
