/*
 * Shows a cloud H5 page in a full-screen WebView and exposes this activity to the page's script as
 * "hilink". The page address is the cloud root path plus the intent's "device_url" extra. The page
 * calls the bridge methods to close the screen, read the status bar height, report analytics for
 * the current device or acknowledge title visibility. Replies go back by formatting play_advice_js
 * with the callback name and a JSON payload, then running that script on the UI thread.
 * PlayPageClient swaps the WebView for the no-network view on certain main-frame errors, and
 * onNetworkRetry swaps it back and reloads.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import cafebabe.H5ScriptRunnable;
import cafebabe.StringUtils2;
import cafebabe.BiReporter;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.SecurityHelper;
import cafebabe.DeviceUtils3;
import cafebabe.CertificateUtil2;
import cafebabe.AppContextHelper;
import cafebabe.BaseWebViewClient;
import cafebabe.StatusBarHelper;
import cafebabe.ViewHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

/**
 * 云托管h5界面
 */
public class SevenPlayAdvicesActivity extends BaseSmarthomeWebviewActivity {
    public static final String TAG = SevenPlayAdvicesActivity.class.getSimpleName();
    public LinearLayout mBridgeContainer;
    /**
     * Created with the application context when the activity object is built, so it exists before
     * onCreate; onDestroy sets it to null, which is why onPause and onResume check it first.
     */
    public WebView mPlayWebView = new WebView(AppContextHelper.getAppContext());
    public PlayPageClient mPlayPageClient;
    public WebChromeClient mPlayChromeClient;
    public StatusBarHelper mStatusBarHelper;

    /**
     * 页面结果返回给H5,运行在主线程中
     *
     * @param errcode errcode
     * @param method  method
     */
    public final void notifyH5Result(int errcode, String method) {
        // Only -2 is remapped; for example errcode -2 becomes {"errcode":10}, while 0 (success)
        // and 12 (failure) from the other bridge methods pass through unchanged.
        int unRegistError = -2;
        if (errcode == unRegistError) {
            errcode = 10;
        }
        JSONObject innerObject = new JSONObject();
        innerObject.put("errcode", errcode);
        //执行javascript方法
        String javascript = this.getString(R.string.play_advice_js, method, JSON.toJSONString(innerObject));
        // Methods marked @JavascriptInterface are called on a WebView thread rather than the main
        // thread, so the script is posted to the UI thread.
        runOnUiThread(new H5ScriptRunnable(this, javascript));
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the closing transition replaces the default one, including
        // when the page calls toBack.
        overridePendingTransition(R.anim.no_animation, R.anim.animation_close_exit);
    }

    /**
     * Callable from the page as hilink.toBack(); it goes through the overridden finish and so gets
     * the same exit animation.
     */
    @JavascriptInterface
    public void toBack() {
        // 这里为了方便使用finish结束该页面
        finish();
    }

    /**
     * h5 js调用方法,获取状态栏高度
     *
     * @param method h5 js方法名
     */
    @JavascriptInterface
    public void getStatusBarHeight(String method) {
        // Without a callback name there is nothing to reply to, so the call is dropped silently.
        if (method == null) {
            return;
        }
        //像素转换为dp
        int heightPx = ScreenUtils.getStatusBarResHeight(this);
        // Converts pixels to dp and rounds: for example, 80 px at density 2.75 gives 29.09, which
        // rounds to 29.
        int heightDp = Math.round(heightPx / getResources().getDisplayMetrics().density);
        // A zero or negative height counts as a failed lookup and is reported to the callback as
        // error code 12.
        if (heightDp <= 0) {
            //获取失败
            notifyH5Result(12, method);
            return;
        }
        JSONObject innerObject = new JSONObject();
        innerObject.put("statusBarHeight", heightDp);
        //执行js方法
        String javascript = this.getString(R.string.play_advice_js, method, innerObject.toJSONString());
        runOnUiThread(new H5ScriptRunnable(this, javascript));
    }

    /**
     * reportH5SingleDevBiInfo
     *
     * @param biKey  biKey
     * @param biData biData
     */
    @JavascriptInterface
    public void reportH5SingleDevBiInfo(String biKey, String biData) {
        // An empty key is logged and not reported; biData is passed along without any check.
        if (TextUtils.isEmpty(biKey)) {
            AppLogger.info(false, TAG, "biKey is empty");
            return;
        }
        HiLinkDeviceEntity currentDeviceEntity = DeviceUtils3.getCurrentDevice();
        // These default to empty strings, so the report still goes out when no current device or
        // device info is available.
        String sn = "";
        String prdtId = "";
        String model = "";
        if (currentDeviceEntity != null && currentDeviceEntity.getDeviceInfo() != null) {
            sn = currentDeviceEntity.getDeviceInfo().getSn();
            model = currentDeviceEntity.getDeviceInfo().getModel();
            prdtId = currentDeviceEntity.getDeviceInfo().getProductId();
        }
        BiReporter.reportDeviceBi(biKey, biData, sn, model, prdtId);
    }

    /**
     * h5 js调用方法,设置标题是否可见
     *
     * @param isVisible 是否可见
     * @param method    h5 js方法名
     */
    @JavascriptInterface
    public void setTitleVisible(boolean isVisible, String method) {
        // Replies success (0) to the callback; if sending that reply throws
        // IllegalArgumentException, it replies 12 instead.
        try {
            notifyH5Result(0, method);
        } catch (IllegalArgumentException e) {
            notifyH5Result(12, method);
            AppLogger.info(false, TAG, "setTitleVisible commErrCodeH5");
        }
    }


    @Override
    public void onNetworkRetry() {
        // Both views are removed before the WebView is added back, so it ends up in the container
        // exactly once, whichever view was showing.
        mBridgeContainer.removeView(mPlayWebView);
        mBridgeContainer.removeView(noNetworkView);
        mBridgeContainer.addView(mPlayWebView);

        if (mPlayWebView == null) {
            AppLogger.info(true, TAG, "setCacheMode mPlayWebView is null");
        } else {
            WebSettings webSetting = mPlayWebView.getSettings();
            //重拉网络重连获取不到网络, 加载缓存
            if (NetworkUtil.getConnectedType() == -1) {
                webSetting.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            } else {
                webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
        }
        mPlayWebView.reload();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history and leaves the activity only when there is
        // nothing left to go back to.
        if (mPlayWebView.canGoBack()) {
            mPlayWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is set up before super.onCreate and the layout are applied.
        mStatusBarHelper = new StatusBarHelper();
        mStatusBarHelper.applyStatusBar(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_adevices);
        // 设置状态栏颜色
        DeviceUtils3.setStatusBarColor(this, Color.argb(0, 255, 255, 255), true);
        // If the extra is missing or empty, the root path alone is loaded.
        StringBuilder helpUrl = new StringBuilder(IotHostManager.getInstance().getCloudUrlRootPath());
        Intent intent = getIntent();
        if (intent != null) {
            String url = StringUtils2.getSafeStringExtra(intent, "device_url");
            if (!TextUtils.isEmpty(url)) {
                helpUrl.append(url);
            }
        }
        mBridgeContainer = findViewById(R.id.bridge_subclass_device_help);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPlayWebView.setLayoutParams(params);
        WebSettings webSetting = mPlayWebView.getSettings();
        // 实现宽视图调整
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // 设置是否开启缓存
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setAllowFileAccess(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(false);
        webSetting.setAllowContentAccess(false);
        // 默认关闭html5应用缓存功能
        webSetting.setAppCacheEnabled(false);
        webSetting.setTextZoom(100);

        mPlayPageClient = new PlayPageClient();
        mPlayChromeClient = new WebChromeClient();
        mPlayWebView.setWebViewClient(mPlayPageClient);
        mPlayWebView.setWebChromeClient(mPlayChromeClient);
        // 以hilink名称向H5暴露当前页面的js接口
        mPlayWebView.addJavascriptInterface(this, "hilink");
        // These names are removed so that only the "hilink" object is left exposed to the page.
        mPlayWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        //防止获取无障碍服务上下文
        mPlayWebView.removeJavascriptInterface("accessibility");
        mPlayWebView.removeJavascriptInterface("accessibilityTraversal");
        ViewHelper.setWebContentsDebuggingEnabled(true);
        mPlayWebView.setVerticalScrollbarOverlay(true);
        //禁止密码自动填写弹窗
        webSetting.setSavePassword(false);
        mBridgeContainer.addView(mPlayWebView);
        mPlayWebView.loadUrl(helpUrl.toString());
    }

    @Override
    public void onDestroy() {
        // The clients are released and the WebView is cleared, destroyed and nulled before the
        // container empties its children.
        mPlayPageClient = null;
        mPlayChromeClient = null;
        mPlayWebView.removeAllViews();
        mPlayWebView.destroy();
        mPlayWebView = null;
        mBridgeContainer.removeAllViews();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayWebView != null) {
            // pauseTimers affects JavaScript timers across all WebViews in the process, not only
            // this one, and onResume restores them.
            mPlayWebView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayWebView != null) {
            mPlayWebView.resumeTimers();
        }
    }

    public class PlayPageClient extends BaseWebViewClient {
        /**
         * Set in onPageStarted and cleared by shouldInterceptRequest, so each recorded start can
         * trigger at most one reload.
         */
        public String url;

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view == null) {
                return;
            }
            // Defines showNormalSize in the page, then calls it.
            String js = "javascript:function showNormalSize(){var imgs = document.getElementsByTagName('img');"
                    + "for(var i = 0; i<imgs.length; i++){" + "imgs[i].style.width = '100%';"
                    + "imgs[i].style.height = 'auto';}}showNormalSize();";
            view.loadUrl(js);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.url = url;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (error == null) {
                return;
            }
            // Errors on subresources are ignored; only a failure of the main document can replace
            // the page.
            if (request == null || !request.isForMainFrame()) {
                return;
            }
            int errorCode = error.getErrorCode();
            error.getDescription();
            // Only these five connection-level codes switch to the no-network view; other errors
            // leave the WebView in place.
            if (errorCode == -11       // ERROR_FAILED_SSL_HANDSHAKE SSL握手失败
                || errorCode == -8     // ERROR_TIMEOUT 访问服务器超时
                || errorCode == -6     // ERROR_CONNECT 连接服务器失败
                || errorCode == -4     // ERROR_AUTHENTICATION 服务器身份验证失败
                || errorCode == -2) {  // ERROR_HOST_LOOKUP 域名无法解析
                mBridgeContainer.removeView(mPlayWebView);
                mBridgeContainer.removeView(noNetworkView);
                mBridgeContainer.addView(noNetworkView);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            AppLogger.warn(true, TAG, "onReceivedSslError");
            if (error == null) {
                return;
            }
            // Whether to proceed or cancel is left to the certificate helper, which receives the
            // handler and the error.
            CertificateUtil2.verifyWebViewCertificate(handler, error, SevenPlayAdvicesActivity.this);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(
            WebView view, WebResourceRequest request) {
            if (view == null || request == null || request.getUrl() == null) {
                return null;
            }
            // This runs off the UI thread, so the reload is posted to the view; the recorded URL
            // is cleared first so that this request matches only once.
            if (TextUtils.equals(url, request.getUrl().toString())) {
                url = null;
                view.post(view::reload);
            }
            return super.shouldInterceptRequest(view, request);
        }
    }
}
