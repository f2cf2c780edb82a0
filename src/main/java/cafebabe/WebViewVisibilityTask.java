/*
 * Switches the activity between its web view and its no-network layout. With visible true, it
 * shows the web view and loads mWebUrl, then hides the layout. With false, it blanks and hides the
 * web view, then shows the layout.
 */
package cafebabe;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdBaseWebActivity;

/**
 * 网页可见性任务
 */
public class WebViewVisibilityTask implements Runnable {
    public final ThirdBaseWebActivity activity;
    public final boolean visible;

    public WebViewVisibilityTask(ThirdBaseWebActivity thirdBaseWebActivity, boolean z) {
        this.activity = thirdBaseWebActivity;
        this.visible = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.visible) {
            WebView webView = this.activity.mWebView;
            // 0 is View.VISIBLE; the URL loads only when the view was not already visible, so
            // running this again does not reload the page.
            if (webView != null && webView.getVisibility() != 0) {
                this.activity.mWebView.setVisibility(0);
                ThirdBaseWebActivity thirdBaseWebActivity = this.activity;
                thirdBaseWebActivity.mWebView.loadUrl(thirdBaseWebActivity.mWebUrl);
            }
            LinearLayout placeholderLayout = this.activity.mNoNetworkLayout;
            if (placeholderLayout != null) {
                // 8 is View.GONE, which also frees the layout's space for the web view.
                placeholderLayout.setVisibility(8);
                return;
            }
            return;
        }
        WebView webView2 = this.activity.mWebView;
        if (webView2 != null && webView2.getVisibility() != 8) {
            // Loading about:blank before hiding clears the current page; this is skipped when the
            // view is already GONE.
            this.activity.mWebView.loadUrl("about:blank");
            this.activity.mWebView.setVisibility(8);
        }
        LinearLayout placeholderLayout2 = this.activity.mNoNetworkLayout;
        if (placeholderLayout2 != null) {
            placeholderLayout2.setVisibility(0);
        }
    }
}
