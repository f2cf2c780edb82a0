package cafebabe;

import com.huawei.smarthome.about.FaqActivity;

/**
 * Shows the FAQ page's no-network view in place of its web page.
 */
public class FaqNoNetworkRunnable implements Runnable {
    public final FaqActivity activity;

    public FaqNoNetworkRunnable(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both views are removed first, so addView never finds the child still attached.
        activity.webContainer.removeView(activity.webView);
        activity.webContainer.removeView(activity.noNetworkView);
        activity.webContainer.addView(activity.noNetworkView);
    }
}
