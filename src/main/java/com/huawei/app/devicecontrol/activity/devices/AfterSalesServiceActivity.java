/*
 * Shows an after-sales service web page in a WebView bridged through BleJsManager, for the device
 * passed in the launch intent. onCreate configures the WebView and registers an EventBus listener
 * for H5 back events. It then either loads the page through loadServiceUrl or shows the no-network
 * view. AfterSalesWebClient reports page completion to AfterSalesHandler, which switches to the
 * web content on message 100. Back presses step through the WebView history first, and onDestroy
 * tears the WebView down and relaunches the screen with the same device if the night mode changed
 * while it was open.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import cafebabe.AfterSalesBackHandler;
import cafebabe.AppContextHelper;
import cafebabe.CertificateUtil2;
import cafebabe.CheckNetworkClickListener;
import cafebabe.DarkModeUtils2;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.NoNetworkRefreshListener;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;
import cafebabe.WeakHandler;

import com.huawei.app.devicecontrol.view.OnDrawWebView;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SafeIntent;
import com.huawei.smarthome.ble.manager.BleJsManager;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;

public class AfterSalesServiceActivity extends BaseActivity {
    public static final String TAG = AfterSalesServiceActivity.class.getSimpleName();

    public View noNetworkView;
    public View webContentView;
    public HwAppBar appBar;
    public OnDrawWebView webView;
    public HwButton checkNetworkButton;
    public BleJsManager bleJsManager;
    public String serviceUrl;
    public AiLifeDeviceEntity deviceEntity;
    /**
     * Night mode is captured in onCreate and compared in onDestroy to decide whether to relaunch.
     */
    public int currentMode;

    /**
     * The handler is built with this activity on the main looper. Its handleMessage receives the
     * activity as the object and does nothing when that object is null.
     */
    public AfterSalesHandler handler = new AfterSalesHandler(this);
    /**
     * Only events named "ble_device_inner_h5_is_h5_back" count, and each one acts as a back press.
     * Null events, null names and any other name are ignored.
     */
    public EventBus.EventListener2 h5BackListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || event.name == null) {
                return;
            }
            // isLog is 0 only for the matching event name, and any other value makes the method
            // return early.
            int isLog;
            switch (event.name) {
                case "ble_device_inner_h5_is_h5_back":
                    isLog = 0;
                    break;
                default:
                    isLog = -1;
                    break;
            }
            if (isLog != 0) {
                return;
            }
            onBackPressed();
        }
    };

    public class AfterSalesWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Message 100 is sent only when the view reports progress 100. Otherwise message 0 is
            // sent, which the handler only logs.
            if (view != null && view.getProgress() == 100) {
                handler.sendEmptyMessage(100);
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The method returns true on every path, so the WebView never loads a URL itself. A
            // null view, request or URI drops the navigation.
            if (view == null || request == null) {
                return true;
            }
            Uri uri = request.getUrl();
            if (uri == null) {
                return true;
            }
            String url = uri.toString();
            // tel: links open the dialer with the number instead of loading in the page.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            } else {
                // The URL is loaded here explicitly, so true is returned and the WebView does not
                // load it a second time.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (error == null) {
                AppLogger.warn(true, TAG, "onReceivedError error is null");
                return;
            }
            AppLogger.warn(true, TAG, "onReceivedError errorCode = ", error.getErrorCode());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (errorResponse == null) {
                AppLogger.warn(true, TAG, "onReceivedHttpError errorResponse is null");
                return;
            }
            AppLogger.warn(true, TAG, "onReceivedHttpError statusCode = ", errorResponse.getStatusCode());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A non-null SSL error, together with the handler, is passed to CertificateUtil2 for a
            // decision. A null error is only logged.
            if (error != null) {
                AppLogger.warn(true, TAG, "onReceivedSslError");
                CertificateUtil2.verifyWebViewCertificate(handler, error, AfterSalesServiceActivity.this);
            } else {
                AppLogger.warn(true, TAG, "onReceivedSslError error is null");
            }
        }
    }

    public static class AfterSalesHandler extends WeakHandler {
        public AfterSalesHandler(AfterSalesServiceActivity activity) {
            super(activity, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            AfterSalesServiceActivity activity = (AfterSalesServiceActivity) object;
            if (activity == null) {
                return;
            }
            // Message 100 shows the web content and hides both the no-network view and the
            // check-network button.
            if (msg.what == 100) {
                activity.webContentView.setVisibility(View.VISIBLE);
                activity.noNetworkView.setVisibility(View.GONE);
                activity.checkNetworkButton.setVisibility(View.GONE);
            } else {
                AppLogger.warn(true, TAG, "handleMessage other");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is set up before super.onCreate runs.
        StatusBarHelper statusBarUtil = new StatusBarHelper();
        statusBarUtil.initStatusBar(this);
        statusBarUtil.setStatusBar(this, true, true, false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersales);

        currentMode = DarkModeUtils2.getNightMode2();

        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            // deviceEntity is set only when the extra is an AiLifeDeviceEntity. Otherwise it stays
            // null and is still handed to bleJsManager below.
            Serializable serializableExtra = safeIntent.getSerializableExtra("transfer_device");
            if (serializableExtra instanceof AiLifeDeviceEntity) {
                deviceEntity = (AiLifeDeviceEntity) serializableExtra;
            }
        }
        // The registration is paired with the unregister call in onDestroy.
        EventBus.register(h5BackListener, 2, "ble_device_inner_h5_is_h5_back");

        findViewById(R.id.device_h5_comm_processbar).setVisibility(View.GONE);
        noNetworkView = findViewById(R.id.no_network);
        webContentView = findViewById(R.id.web_content);
        webView = (OnDrawWebView) findViewById(R.id.device_h5_comm_wbv);
        checkNetworkButton = (HwButton) findViewById(R.id.check_network);
        webView.setVerticalScrollBarEnabled(false);

        appBar = (HwAppBar) findViewById(R.id.aftersale_app_bar);
        appBar.setAppBarListener(new AfterSalesBackHandler(this));
        checkNetworkButton.setOnClickListener(new CheckNetworkClickListener(this));
        findViewById(R.id.no_network_refresh).setOnClickListener(new NoNetworkRefreshListener(this));

        bleJsManager = new BleJsManager(this, false);
        // File access, content access and geolocation are turned off, and DOM storage, database
        // and app cache are turned on. Cache mode LOAD_NO_CACHE makes every load go to the
        // network.
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The bridge is bound under the name "hilink" and given the device before any URL is
        // loaded.
        bleJsManager.bindWeb(webView, "hilink");
        bleJsManager.setHilinkDeviceEntity(deviceEntity);
        // The views start on the web content, and the no-network branch below reverses this.
        noNetworkView.setVisibility(View.GONE);
        webContentView.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new AfterSalesWebClient());
        if (NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            loadServiceUrl();
        } else {
            noNetworkView.setVisibility(View.VISIBLE);
            webContentView.setVisibility(View.GONE);
            checkNetworkButton.setVisibility(View.VISIBLE);
            checkNetworkButton.setText(
                AppContextHelper.getStringById(R.string.smarthome_unconnect_network_tip));
            AppLogger.warn(true, TAG, "onCreate network unavailable");
        }
    }

    /**
     * Resets the views to the web content, then builds the URL from the "domain_ailife_aftersale"
     * domain property. The path depends on whether the commercial cloud is active, and both paths
     * fix the Chinese language and country parameters. The page is loaded through bleJsManager,
     * not directly on the WebView.
     */
    public final void loadServiceUrl() {
        webContentView.setVisibility(View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
        checkNetworkButton.setVisibility(View.GONE);
        String property = DomainConfig.getInstance().getProperty("domain_ailife_aftersale");
        if (IotHostManager.getInstance().isCommercialCloud()) {
            serviceUrl = SharedHelpers.concatPair(property,
                    "/cch5/HiCare/myHuawei-smartLifeItem/smartLifeItem/index.html?siteCountry=CN&"
                            + "siteLang=zh_CN&sysCountry=CN&sysLang=zh-cn#/");
        } else {
            serviceUrl = SharedHelpers.concatPair(property,
                    "/h5/myHuawei/smartLifeItem/index.html?sysLang=zh-cn&sysCountry=CN&"
                            + "siteLang=zh_CN&siteCountry=CN#/");
        }
        bleJsManager.loadUrl(serviceUrl);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the WebView has no history or is not visible.
        // Otherwise the back press moves back one page.
        if (!webView.canGoBack() || webView.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            webView.goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are removed so none reach the views after teardown. The WebView
        // is cleared, destroyed and nulled.
        super.onDestroy();
        EventBus.unregister(h5BackListener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();
        webView = null;
        int tempMode = DarkModeUtils2.getNightMode2();
        AppLogger.info(true, TAG, "onDestroy mCurrentMode = ", currentMode, " tempMode = ", tempMode);
        // For example, if the screen opened in light mode and the system then switched to dark,
        // tempMode differs from currentMode, so a new instance starts with the same device and
        // this one finishes.
        if (currentMode != tempMode) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), AfterSalesServiceActivity.class.getName());
            intent.putExtra("transfer_device", deviceEntity);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebView timers are resumed whenever the screen returns to the foreground.
        webView.resumeTimers();
    }

    /**
     *  no network so open network settings.
     *
     * @param context context
     */
    public static void openNetworkSettings(Context context) {
        // When AppContextHelper.isEmuiSystem() is true, the wireless settings are opened with the
        // "use_emui_ui" extra; otherwise the general settings are opened. The intent starts only
        // when the context is non-null and an activity resolves it.
        try {
            Intent intent = new Intent();
            if (AppContextHelper.isEmuiSystem()) {
                intent.setAction("android.settings.WIRELESS_SETTINGS");
                intent.putExtra("use_emui_ui", true);
            } else {
                intent.setAction(Settings.ACTION_SETTINGS);
            }
            if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException exception) {
            AppLogger.debug(false, TAG, "gotoNetworkSettingView ActivityNotFoundException...");
        }
    }

    /**
     * Static entry point that reloads the page. The activity must be non-null.
     */
    public static void reloadPage(AfterSalesServiceActivity activity) {
        activity.loadServiceUrl();
    }
}
