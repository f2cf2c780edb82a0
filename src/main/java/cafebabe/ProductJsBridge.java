package cafebabe;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Bridge between the product encyclopedia page and its web view: it turns on script for the page,
 * loads the page url and, on release, drops the page's pending messages and stops the view.
 * The script methods the page calls are not in the sources, so none are exposed here.
 */
public class ProductJsBridge {
    private static final String TAG = "ProductJsBridge";

    private final Activity activity;

    private WebView webView;

    private Handler handler;

    public ProductJsBridge(Activity activity, WebView webView, String url, Handler handler) {
        this.activity = activity;
        this.webView = webView;
        this.handler = handler;
        if (webView == null) {
            LogUtil.error(true, TAG, "webView is null");
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        if (TextUtils.isEmpty(url)) {
            LogUtil.error(true, TAG, "url is empty");
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Called when the page is destroyed.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (webView != null) {
            webView.stopLoading();
            webView = null;
        }
        LogUtil.info(true, TAG, "release ", activity == null ? "" : activity.getClass().getSimpleName());
    }
}
