/*
 * Hosts an H5 page in a WebView and switches between the page, a progress bar and a network-error
 * layout. The chrome client drives the progress bar and copies page titles into the app bar. The
 * WebView client logs load events and shows the error layout when a failed request is the page's
 * own URL. It also passes SSL errors to a certificate helper and sends tel: links to the dialer.
 * The view fields, url and both clients are public and are not assigned in this class. The back
 * key steps through WebView history before it closes the screen, and tapping the error layout
 * reloads url only when a network is available.
 */
package com.huawei.smarthome.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import cafebabe.SafeActivityStarter;
import cafebabe.Logger;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;
import cafebabe.SslHelper;

/**
 * 智慧生活嵌套H5的基础界面承载activity(处理断网相关逻辑那些)
 */
public class OperationBaseWebViewActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = OperationBaseWebViewActivity.class.getSimpleName();

    /**
     * 页面内容为显示H5画面的部分
     */
    public WebView webView;

    /**
     * 标题栏
     */
    public HwAppBar appBar;

    /**
     * 进度条
     */
    public ProgressBar progressBar;

    /**
     * 网络异常布局
     */
    public LinearLayout networkErrorLayout;

    public RelativeLayout errorLayout;
    /**
     * This is the address that reload loads again.
     */
    public String url;
    public ProgressChromeClient mChromeClient;
    public UrlWebViewClient mWebViewClient;

    /**
     * 处理webview加载异常
     *
     * @param context 当前上下文对象
     * @param request 断网下加载请求
     */
    public static void handleLoadError(final OperationBaseWebViewActivity context, WebResourceRequest request) {
        // A request without a URL is only logged, and the current view stays as it is.
        if (request == null || request.getUrl() == null) {
            Logger.error(true, TAG,
                    "onErrorCode request == null || request.getUrl() == null");
            return;
        }
        String requestUrl = request.getUrl().toString();
        String currentWebViewUrl = context.webView != null ? context.webView.getUrl() : "";
        currentWebViewUrl = TextUtils.isEmpty(currentWebViewUrl) ? "" : (currentWebViewUrl.contains("#")
                ? currentWebViewUrl.split("#")[0] : currentWebViewUrl);
        if (TextUtils.equals(currentWebViewUrl, requestUrl)) {
            context.showErrorView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 加载界面，标题，显示进度
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            String tag = TAG;
            // Above 80 the bar is hidden even though loading continues. From 0 to 80 it is shown
            // with that value. Example: 85 hides the bar, and 40 shows it at 40.
            if (newProgress > 80) {
                progressBar.setVisibility(View.INVISIBLE);
            } else if (newProgress >= 0) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            } else {
                // 进度值为负时不做处理
            }
        }

        @Override
        public void onReceivedTitle(WebView view, final String title) {
            super.onReceivedTitle(view, title);
            Logger.info(true,
                    TAG, "onReceivedTitle current title = ", title);
            // The title update is posted to the UI thread, and it is skipped when appBar is null.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (appBar != null) {
                        appBar.setTitle(title);
                    }
                }
            });
        }
    }

    /**
     * url拦截处理
     */
    public class UrlWebViewClient extends WebViewClient {
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            Logger.info(true,
                    TAG, "doUpdateVisitedHistory isReload =", isReload);
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.info(true, TAG, "onPageFinished");
            if (view == null) {
                return;
            }
            // The page is revealed only while the error layout is not visible. A load that already
            // failed therefore keeps the error view after this callback fires.
            if (progressBar != null && webView != null && networkErrorLayout != null
                    && networkErrorLayout.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                networkErrorLayout.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.info(true, TAG, "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On API 23 and later, the request-based overload below handles errors, and its super
            // call can forward main-frame errors back here. This check keeps them from being
            // handled twice. Below 23, any error shows the error view, whatever URL failed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                showErrorView();
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (errorResponse != null) {
                Logger.error(true,
                        TAG, "onReceivedHttpError StatusCode = ", errorResponse.getStatusCode(),
                        " ReasonPhrase :", errorResponse.getReasonPhrase());
            }
            // HTTP errors for subresources leave the page visible. Only a failure of the page's
            // own URL switches to the error view.
            handleLoadError(OperationBaseWebViewActivity.this, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.error(true, TAG, "onReceivedSslError");
            if (error == null) {
                return;
            }
            // Whether the load proceeds or is cancelled is left to SslHelper, which receives the
            // handler, the error and this activity.
            SslHelper.verifyWebViewCertificate(handler, error, OperationBaseWebViewActivity.this);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both overloads lead into handleUrlLoading, so tel: links behave the same on older
            // and newer API levels.
            return handleUrlLoading(url);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (error != null) {
                Logger.warn(true,
                        TAG, "onReceivedError errorCode = ", error.getErrorCode());
            }
            handleLoadError(OperationBaseWebViewActivity.this, request);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = null;
            // A null request or URL leaves this empty. handleUrlLoading then sees no tel: prefix
            // and returns false, and the WebView handles the load itself.
            String fileName = "";
            if (request != null) {
                uri = request.getUrl();
            }
            if (uri != null) {
                fileName = uri.toString();
            }
            return handleUrlLoading(fileName);
        }

        /**
         * 处理uri跳转
         *
         * @param fileName uri链接
         * @return true为采取的自己的跳转链接，false已经底层已经处理过跳转
         */
        public final boolean handleUrlLoading(String fileName) {
            Logger.info(true, TAG, "isShouldOverrideUrlLoading");
            // Only tel: links are taken over. They open the dialer in a new task and return true,
            // so the WebView does not load them. Any other URL returns false. Example: tel:123
            // opens the dialer with 123 filled in. The argument must not be null.
            if (fileName.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(fileName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SafeActivityStarter.INSTANCE.startBaseActivity(OperationBaseWebViewActivity.this, intent);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 重新加载标签
     */
    public void reload() {
        // The progress bar is shown and both the page and the error layout are hidden until
        // onPageFinished reveals the page.
        if (progressBar != null && webView != null && networkErrorLayout != null) {
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.GONE);
        }
        if (webView != null) {
            // loadUrl runs whenever the WebView exists, even if the other views are missing.
            webView.loadUrl(url);
        }
    }

    /**
     * 显示加载异常标签
     */
    public void showErrorView() {
        // This is called by handleLoadError and by the pre-23 error callback. While the error
        // layout stays visible, onPageFinished does not undo it.
        if (progressBar != null && webView != null && networkErrorLayout != null) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // History inside the WebView is walked back first. The activity finishes only when there
        // is no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            OperationBaseWebViewActivity.this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Only taps on the network-error layout act. Without a network, the tap is logged and the
        // error view stays.
        if (view.getId() == R.id.ll_whole_house_network_error) {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                Logger.error(true,
                        TAG, "onClick ll_whole_house_network_error network not available");
                return;
            }
            reload();
        }
    }
}
