/*
 * Hosts a device control web page for a Bluetooth device. onCreate lays the window out edge to
 * edge under a transparent status bar, binds a BleJsManager to the WebView, sets up settings and
 * clients, then loads the URL and device entity passed in the Intent. H5WebViewClient sends failed
 * requests through checkErrorRequest, which either shows the no-network view at once or sets
 * isProductPage so that onPageFinished shows it later. Back presses and three EventBus events
 * either step back through web history or finish the activity. onDestroy releases the WebView, the
 * JS bridge and the event registration.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import cafebabe.BaseWebViewClient;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.NetworkStateHelper;
import cafebabe.ProcessKiller;
import cafebabe.ReloadClickListener;
import cafebabe.ScreenUtils;
import cafebabe.SslHelper;
import cafebabe.StatusBarHelper;
import cafebabe.WindowUtils;

import com.huawei.smarthome.ble.manager.BleJsManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;

/**
 * Receives bus events through onEvent after onCreate registers it; onDestroy unregisters it.
 */
public class DeviceBleH5Activity extends BaseActivity implements EventBus.EventListener2 {
    public static final String TAG = DeviceBleH5Activity.class.getSimpleName();

    /**
     * Set only when the "otherDevice" extra is an AiLifeDeviceEntity. While it is null,
     * onBackPressed just finishes and checkErrorRequest does nothing.
     */
    public AiLifeDeviceEntity deviceEntity = null;
    public BleJsManager jsManager;
    public ProgressBar progressBar;

    /**
     * Read from the "extr_ble_url" extra. A failed request whose URL equals it exactly shows the
     * error page at once instead of waiting for onPageFinished.
     */
    public String bleUrl;
    public StatusBarHelper windowHelper;
    // H5无网络页面
    public View noNetworkView;
    public WebView webView;
    public FrameLayout container;
    // 失败的请求属于当前产品页面时，在页面加载结束后显示错误页
    public boolean isProductPage = false;

    @Override
    public void onCreate(Bundle bundle) {
        windowHelper = new StatusBarHelper();
        windowHelper.init(this, true);
        ProcessKiller.prepare(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_ble);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewGroup parentView = (ViewGroup) findViewById(android.R.id.content);
        View view = parentView.getChildAt(0);
        if (view != null) {
            view.setFitsSystemWindows(false);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // If the first child of the content root is exactly status-bar height, it is removed and
        // the next child is adjusted instead. That child's top margin is reduced by the status bar
        // height when it is at least that large, so with a 72 px bar a 100 px margin becomes 28 px
        // and content is not pushed down twice once it draws under the bar.
        if (view != null) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            if (view.getLayoutParams() != null && view.getLayoutParams().height == statusBarHeight) {
                parentView.removeView(view);
                view = parentView.getChildAt(0);
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams newLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                if (newLayoutParams.topMargin >= statusBarHeight) {
                    newLayoutParams.topMargin -= statusBarHeight;
                    view.setLayoutParams(newLayoutParams);
                }
            }
        }
        // The translucent flag is cleared again and replaced by a transparent bar with light
        // styling and fullscreen layout flags. The page draws beneath the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar colour.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowUtils.initDisplayMode(this);
        container = findViewById(R.id.frameLayoutContainer);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.hand_device_pb);
        // Inflated without a parent and added to the container hidden. showErrorPage reveals it,
        // and the ReloadClickListener set in initEvent handles taps on it.
        noNetworkView = getLayoutInflater().inflate(R.layout.no_network_h5, null);
        noNetworkView.setVisibility(View.GONE);
        container.addView(noNetworkView);
        // Subscribes to the three event names that onEvent switches on.
        EventBus.register(DeviceBleH5Activity.this, 2,
            "device_ble_setting_activity_finish",
            "device_ble_setting_activity_finish_to_main",
            "ble_device_inner_h5_is_h5_back");
        // The bridge is bound before settings, clients and the first loadUrl, so it is in place
        // for the initial page.
        jsManager = new BleJsManager(this);
        jsManager.bindWeb(webView);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        initWebSettings();
        initClient();
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            // The key matches the one DeviceBleSettingActivity.openH5Page puts into the intent.
            Serializable object = safeIntent.getSerializableExtra("otherDevice");
            if (object instanceof AiLifeDeviceEntity) {
                deviceEntity = (AiLifeDeviceEntity) object;
                jsManager.setHilinkDeviceEntity(deviceEntity);
            }
            bleUrl = safeIntent.getStringExtra("extr_ble_url");
            // When the URL extra is absent or empty nothing is loaded, and the WebView stays
            // blank.
            if (!TextUtils.isEmpty(bleUrl)) {
                webView.loadUrl(bleUrl);
            }
        }
        initEvent();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    private void initEvent() {
        noNetworkView.setOnClickListener(new ReloadClickListener(this));
    }

    /**
     * File and content URLs are turned off and mixed content is refused, while DOM storage,
     * database and app cache stay on. Text zoom is pinned at 100 so system font scaling does not
     * resize the page.
     */
    private void initWebSettings() {
            WebSettings mWebSetting = webView.getSettings();
            mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            mWebSetting.setSavePassword(false);
            mWebSetting.setDomStorageEnabled(true);
            mWebSetting.setDatabaseEnabled(true);
            mWebSetting.setAppCacheEnabled(true);
            mWebSetting.setBlockNetworkImage(false);
            mWebSetting.setTextZoom(100);
            mWebSetting.setAllowFileAccessFromFileURLs(false);
            mWebSetting.setAllowUniversalAccessFromFileURLs(false);
            mWebSetting.setAllowFileAccess(false);
            mWebSetting.setAllowContentAccess(false);
            mWebSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
            mWebSetting.setUseWideViewPort(true);
            mWebSetting.setLoadWithOverviewMode(true);
            // Replaces the whole default user agent with a fixed string instead of appending to
            // it.
            mWebSetting.setUserAgentString("SmartPhone1.1");
            mWebSetting.setGeolocationEnabled(false);
            NetworkStateHelper.setWebContentsDebuggingEnabled(true);
            // Removes JavaScript interface names that the platform WebView can register on its own
            // on some Android versions.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
    }

    private void initClient() {
        webView.setWebViewClient(new H5WebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    public void onBackPressed() {
        // Without device info the product id cannot be checked, so back just finishes.
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            AppLogger.log(true, TAG, new Object[] {"onBackPressed mDeviceInfo error"});
            finish();
            return;
        }
        // For supported products, back steps through web history while the WebView is visible and
        // has history. Otherwise the default handling runs.
        if (!DeviceBleControlMainActivity.isBackPressedSupported(deviceEntity.getDeviceInfo().getProductId())) {
            AppLogger.log(true, TAG, new Object[] {"not support backPressed device"});
            finish();
        } else {
            if (webView.canGoBack() && webView.getVisibility() == View.VISIBLE) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the WebView is destroyed, the bridge is reset with this
        // activity, and the bus registration is removed.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        if (jsManager != null) {
            jsManager.reset(this);
        }
        EventBus.unregister(this);
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        if (event == null || TextUtils.isEmpty(event.name)) {
            return;
        }
        switch (event.name) {
            case "ble_device_inner_h5_is_h5_back":
                // Only the focused activity acts on a web-back event, so an instance that is
                // covered does not also pop its history or close.
                if (hasWindowFocus()) {
                    if (webView.canGoBack() && webView.getVisibility() == View.VISIBLE) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
            case "device_ble_setting_activity_finish":
                finish();
                break;
            case "device_ble_setting_activity_finish_to_main":
                // CLEAR_TOP with NEW_TASK brings MainActivity forward and removes the activities
                // above it; this activity then finishes itself too.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClassName(this, "com.huawei.smarthome.activity.MainActivity");
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    public class H5WebViewClient extends BaseWebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            AppLogger.log(true, TAG, new Object[] {"onReceivedSslError"});
            if (sslError != null) {
                SslHelper.verifyWebViewCertificate(sslErrorHandler, sslError, DeviceBleH5Activity.this);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (isProductPage) {
                isProductPage = false;
                showErrorPage();
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            AppLogger.log(true, TAG, new Object[] {"onReceivedError"});
            checkErrorRequest(webResourceRequest);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            AppLogger.log(true, TAG, new Object[] {"onReceivedHttpError"});
            checkErrorRequest(webResourceRequest);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public final void checkErrorRequest(WebResourceRequest request) {
            if (request != null && deviceEntity != null) {
                Uri url = request.getUrl();
                if (url == null) {
                    return;
                }
                String failureUrl =  url.toString();
                if (deviceEntity.getDeviceInfo() != null && !TextUtils.isEmpty(deviceEntity.getDeviceInfo().getProductId())) {
                    isProductPage = failureUrl.contains(deviceEntity.getDeviceInfo().getProductId()) ? true : false;
                }
                if (TextUtils.equals(failureUrl, bleUrl)) {
                    isProductPage = false;
                    showErrorPage();
                }
            }
        }

        /**
         * Swaps the page for about:blank, shows the no-network view if it is hidden, and hides the
         * progress bar.
         */
        public final void showErrorPage() {
            if (webView != null) {
                webView.loadUrl("about:blank");
            }
            if (noNetworkView != null && noNetworkView.getVisibility() == View.GONE) {
                noNetworkView.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                if (newProgress > 95) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one; onResume resumes them.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

}
