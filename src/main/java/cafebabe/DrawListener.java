package cafebabe;

import com.huawei.smarthome.activity.VmallDetailActivity;
import com.huawei.smarthome.vmall.view.MyWebView;

/**
 * Draw listener of the mall detail web view: the first frame drawn with page content starts the
 * page-duration timer of the shown url (the same record the page reports when it leaves the url).
 */
public class DrawListener implements MyWebView.OnDrawListener {
    private static final String TAG = "DrawListener";

    private final VmallDetailActivity activity;

    private boolean isContentShown = false;

    public DrawListener(VmallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeDraw() {
        MyWebView webView = activity.mWebView;
        if (isContentShown || webView == null || webView.getContentHeight() <= 0) {
            return;
        }
        isContentShown = true;
        Logger.logInfo(false, TAG, "first content draw");
        if (activity.mPageUrl != null && activity.mPageUrl.isEmpty()) {
            DeviceReporter.reportEvent(webView.getUrl(), activity.mPageUrl);
        }
    }
}
