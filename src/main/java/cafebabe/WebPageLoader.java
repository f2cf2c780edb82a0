/*
 * Prepares a WebView for one page and reports load progress and failure to an activity's handler.
 * configure, called after construction, may rewrite url, installs the two clients and sets content
 * debugging from the app's debuggable flag. It calls setForceDark with 0 unless the device's dark
 * mode value is "webViewDark", then loads url. Progress goes out as message 7 carrying the
 * percentage. onReceivedError compares the failing request with the possibly rewritten url and, on
 * a match, blanks the view and sends -1.
 */
package cafebabe;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * 加载HTML页面
 *
 */
public class WebPageLoader {
    private static final String TAG = "ed0";
    public BaseActivity activity;
    public String url;
    public WebView webView;
    public WeakHandler<Activity> handler;
    public boolean enabled = true;

    public WebPageLoader(BaseActivity baseActivity, WebView webView, String pageUrl, WeakHandler<Activity> handler) {
        this.activity = baseActivity;
        this.webView = webView;
        this.url = pageUrl;
        this.handler = handler;
    }

    public void configure(String deviceId) {
        // 商用云且 url 不为空时，去掉 url 中的 ":443"
        if (IotHostManager.getInstance().isCommercialCloud() && !TextUtils.isEmpty(url)) {
            String[] urlArray = url.split(":443");
            if (urlArray.length == 2) {
                url = urlArray[0] + urlArray[1];
            }
        }

        // 设置webView：
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient());
        NetworkStateHelper.setWebContentsDebuggingEnabled(isDebuggable());
        // 页面不是深色模式时，关闭强制深色：
        if (!TextUtils.equals(DeviceListRefresher.getDeviceDarkMode(deviceId), "webViewDark")) {
            DarkModeUtils2.setForceDark(webView.getSettings(), 0);
        }
        // 加载页面：
        webView.loadUrl(url);
    }

    private boolean isDebuggable() {
        // True only when the activity and its ApplicationInfo exist and FLAG_DEBUGGABLE is set.
        return activity != null && activity.getApplicationInfo() != null
            && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Values outside 0..100 are not forwarded.
            if (newProgress < 0 || newProgress > 100) {
                return;
            }
            // Message 7 carries the progress as a boxed Integer in obj.
            Message message = handler.obtainMessage(7);
            message.obj = newProgress;
            handler.sendMessage(message);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    public static void onReceivedError(WebPageLoader webPageLoader, WebResourceRequest webResourceRequest) {
        if (webPageLoader == null) {
            // Throwing null raises a NullPointerException for a null loader.
            throw null;
        }
        Logger2.warn(true, TAG, "onErrorCode");
        // Only a failure of the request whose URL equals the current url triggers the fallback;
        // failures of other resources are only logged.
        if (webResourceRequest == null || webResourceRequest.getUrl() == null
            || !TextUtils.equals(webResourceRequest.getUrl().toString(), webPageLoader.url)) {
            return;
        }
        WebView webView = webPageLoader.webView;
        if (webView != null) {
            // about:blank replaces whatever the failed load left in the view.
            webView.loadUrl("about:blank");
        }
        webPageLoader.handler.sendEmptyMessage(-1);
    }

    public static String getTag() {
        return TAG;
    }
}
