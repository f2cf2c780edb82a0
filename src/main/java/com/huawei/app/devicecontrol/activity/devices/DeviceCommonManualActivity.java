/*
 * Shows a device's manual page in a WebView and swaps between that WebView and a no-network view.
 * The page address is the cloud root path plus the product id from the launching intent. onCreate
 * builds manualUrl, wires ManualWebViewClient and restricts the WebView settings before loading.
 * When loading fails, the client replaces webViewContainer with noNetworkView, and onNetworkRetry
 * puts the WebView back and reloads. contentContainer, webViewContainer and the inherited
 * noNetworkView are the shared state both paths edit, and each swap removes both children before
 * adding one.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import cafebabe.BaseWebViewClient;
import cafebabe.SslHelper;
import cafebabe.Logger;
import cafebabe.ScreenUtils;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;
import cafebabe.ViewHelper;

import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.io.File;

/**
 * 设备说明书页面
 *
 */
public class DeviceCommonManualActivity extends BaseSmarthomeWebviewActivity {
    public static final String TAG = DeviceCommonManualActivity.class.getSimpleName();

    /**
     * The full manual address, built once in onCreate; the client compares it against the URL of
     * each failing request.
     */
    public StringBuilder manualUrl;

    public ViewGroup contentContainer;

    public ViewGroup webViewContainer;

    public WebView webView;

    public ManualWebViewClient webViewClient;

    public WebChromeClient webChromeClient;

    public StatusBarHelper activityHelper;

    public ImageView backImage;

    public String productId;

    /**
     * Handles load failures and certificate errors for this page; each error path leaves only one
     * of the two content views in contentContainer.
     */
    public class ManualWebViewClient extends BaseWebViewClient {

        @Override
        public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
            super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
            // From Android M on, the WebResourceRequest overload below handles errors, so the swap
            // logic runs in only one of the two overloads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            if (canUseWebContent(DeviceCommonManualActivity.this)) {
                // Removing noNetworkView before adding it avoids adding a view that already has a
                // parent, which addView rejects with an exception; a second failure while the
                // error view is shown just re-adds it.
                contentContainer.removeView(webViewContainer);
                contentContainer.removeView(noNetworkView);
                contentContainer.addView(noNetworkView);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            Logger.log(true, TAG, "onReceivedSslError");
            // With a null SslError the handler is neither proceeded nor cancelled here; otherwise
            // SslHelper decides how the certificate is verified.
            if (sslError != null) {
                SslHelper.verifyWebViewCertificate(handler, sslError, DeviceCommonManualActivity.this);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Requests without a URL are ignored before the base handler runs.
            if (request == null || request.getUrl() == null) {
                return;
            }
            super.onReceivedError(view, request, error);
            // Only a failure of the manual page itself triggers the swap; a failing image or
            // script has a different URL and leaves the WebView visible. TextUtils.equals compares
            // characters, so the StringBuilder matches a String with the same text.
            if (TextUtils.equals(request.getUrl().toString(), manualUrl) && hasWebContent()) {
                contentContainer.removeView(webViewContainer);
                contentContainer.removeView(noNetworkView);
                contentContainer.addView(noNetworkView);
            }
        }
    }

    /**
     * Static bridge the inner client uses to reach hasWebContent on the outer activity.
     */
    public static boolean canUseWebContent(DeviceCommonManualActivity deviceCommonManualActivity) {
        return deviceCommonManualActivity.hasWebContent();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the close animation replaces the default exit transition for
        // every path that closes the page, including the back image and a missing intent.
        overridePendingTransition(com.huawei.smarthome.devicecontrol.R.anim.no_animation,
            com.huawei.smarthome.devicecontrol.R.anim.animation_close_exit);
    }

    @Override
    public void onNetworkRetry() {
        // Nothing is swapped or reloaded when this gate reports the views are not set up.
        if (!hasWebContent()) {
            return;
        }
        contentContainer.removeView(webViewContainer);
        contentContainer.removeView(noNetworkView);
        contentContainer.addView(webViewContainer);
        WebSettings setting = webView.getSettings();
        // When NetworkUtil reports -1, the reload prefers cached content and goes to the network
        // only when nothing is cached; any other value restores the default cache policy set in
        // onCreate.
        int connectType = NetworkUtil.getConnectedType();
        if (connectType == -1) {
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webView.reload();
    }

    /**
     * True when the error view exists, or when both the WebView and its container exist; both
     * error paths and onNetworkRetry check it before editing contentContainer.
     */
    public final boolean hasWebContent() {
        return noNetworkView != null || (webView != null && contentContainer != null);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == backImage) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is applied and the layout set before super.onCreate, so the base
        // activity starts with the content view already in place.
        activityHelper = new StatusBarHelper();
        activityHelper.apply(this, true);
        setContentView(com.huawei.smarthome.devicecontrol.R.layout.device_common_manual);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            Logger.log(true, TAG, "intent == null");
            finish();
            return;
        }

        productId = SharedHelpers.getSafeStringExtra(intent, "key_device_prodid");
        // A missing product id becomes an empty string, giving root + "/manual/manual.html" rather
        // than an address containing "null".
        if (productId == null) {
            productId = "";
            Logger.log(true, TAG, " mProductId is empty");
        }
        // For a product id "ABCD" the result is the cloud root path, then "ABCD", the file
        // separator ("/" on Android), then "manual/manual.html".
        manualUrl = new StringBuilder(IotHostManager.getInstance().getCloudUrlRootPath()).append(productId)
            .append(File.separator).append("manual/manual.html");

        contentContainer = findViewById(R.id.device_manual_content);
        webViewContainer = findViewById(R.id.device_manual_web_view_content);
        webView = findViewById(R.id.device_manual_web_view);

        // 沉浸式状态栏解决方案
        backImage = findViewById(R.id.device_title_back_image);
        backImage.setOnClickListener(this);
        LinearLayout titleView = findViewById(R.id.device_manual_title_view);
        int statusBarHeight = ScreenUtils.getStatusBarResHeight(this);
        // The margin is set on the existing params object; when the params are not margin params,
        // a new copy is made and applied to the view.
        if (statusBarHeight > 0) {
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            ViewGroup.MarginLayoutParams margin;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                margin = (ViewGroup.MarginLayoutParams) params;
            } else {
                margin = new ViewGroup.MarginLayoutParams(params);
            }
            // With a status bar height of 72 px, the title bar's top margin becomes 72 px, moving
            // it below the status bar; the other margins are set to 0.
            margin.setMargins(0, statusBarHeight, 0, 0);
            titleView.setLayoutParams(margin);
        }

        // Both clients are kept in fields so onDestroy can drop the references.
        webViewClient = new ManualWebViewClient();
        webChromeClient = new WebChromeClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        WebSettings settings = webView.getSettings();
        // 设置是否使用宽视图窗口
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 禁止WebView访问文件
        settings.setAllowFileAccess(false);
        // 禁止file协议的URL中的JavaScript访问其他文件
        settings.setAllowFileAccessFromFileURLs(false);
        // 禁止file协议的URL访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 设置是否保存密码
        settings.setSavePassword(false);
        // 禁止WebView访问Content Provider
        settings.setAllowContentAccess(false);
        // 禁用应用缓存
        settings.setAppCacheEnabled(false);
        // 禁用地理位置
        settings.setGeolocationEnabled(false);
        // Remote debugging of web contents is turned on only for builds whose application info
        // carries FLAG_DEBUGGABLE.
        ViewHelper.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Exposes this activity to page scripts under the name "hilink"; the three removals that
        // follow drop those bridge names from the WebView if they are present.
        webView.addJavascriptInterface(this, "hilink");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setVerticalScrollbarOverlay(true);
        // JavaScript is enabled and the page loaded only for a non-empty address that does not use
        // the file scheme; otherwise scripts stay off and nothing is loaded.
        if (!TextUtils.isEmpty(manualUrl) && !(manualUrl.toString().startsWith("file://"))) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(manualUrl.toString());
        } else {
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public String getSupportRegion() {
        // Two region tokens joined by a pipe, returned to the base activity.
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onDestroy() {
        // The client fields are cleared and the WebView destroyed and nulled before the container
        // is emptied, with super.onDestroy last; the null webView makes the guards in onPause and
        // onResume skip it.
        if (contentContainer != null) {
            if (webView != null) {
                webViewClient = null;
                webChromeClient = null;
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            contentContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
            // process, not only this one; onResume resumes them.
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }
}
