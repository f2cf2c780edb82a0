/*
 * Shows a stereo setup guide web page in a WebView and lets that page start the speaker app for
 * the device passed in the intent. onCreate reads the "deviceEntity" extra, configures the
 * WebView, builds and checks the page URL, registers a script bridge named "hilink", shows a
 * loading dialog and starts the load. When the page finishes, the WebViewClient calls the page's
 * showJumpButton script and dismisses the dialog. onDestroy also dismisses the dialog if it is
 * still showing. SpeakerAppBridge passes the page's app type, together with mDeviceEntity, to
 * SpeakerAppLauncher.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import cafebabe.BaseWebViewClient;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.SpeakerAppLauncher;
import cafebabe.ViewHelper;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;

/**
 * 立体声指引页面
 *
 */

public class StereoGuideActivity extends BaseActivity {
    public static final String LOG_TAG = StereoGuideActivity.class.getSimpleName();
    /**
     * Set only when the "deviceEntity" extra is an AiLifeDeviceEntity, otherwise it stays null;
     * the script bridge passes it unchanged to SpeakerAppLauncher.
     */
    public AiLifeDeviceEntity mDeviceEntity;
    public HwAppBar mAppBar;
    /**
     * Created at most once in onCreate and dismissed when the page finishes loading or the
     * activity is destroyed, whichever comes first.
     */
    public Dialog mLoadingDialog;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // onCreate applies the app bar margin only once, so it is applied again after each
        // configuration change.
        updateViewMargin(mAppBar);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_stereo_layout);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        mAppBar = findViewById(R.id.title_bar);
        mAppBar.setTitleSize(24);
        // The app bar's cancel button behaves like the system back button.
        mAppBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                onBackPressed();
            }
        });
        updateViewMargin(mAppBar);

        Intent intent = getIntent();
        // finish() does not return, so setup continues below with mDeviceEntity left null.
        if (intent == null) {
            AppLogger.warn(true, LOG_TAG, "intent is null");
            finish();
        } else {
            Serializable intentDeviceInfo = SharedHelpers.getSafeSerializableExtra(intent, "deviceEntity");
            // instanceof is also false for a null extra, so a missing or wrongly typed extra
            // leaves mDeviceEntity unset without throwing.
            if (intentDeviceInfo instanceof AiLifeDeviceEntity) {
                mDeviceEntity = (AiLifeDeviceEntity) intentDeviceInfo;
            }
        }

        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(webViewClient);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Cached content is used when available, and the network only when there is no cached
        // copy.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        // 防止通过webview访问文件系统
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowContentAccess(false);
        // 禁用地理定位api的访问权限
        webSetting.setGeolocationEnabled(false);
        // 拒绝从file URL 加载的JavaScript访问其他origin
        webSetting.setAllowFileAccessFromFileURLs(false);
        // 拒绝从file URL 加载的JavaScript访问所有origin
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        String urlStr = SharedHelpers.buildUrl("domain_ailife_hms_guide", new StringBuilder(),
                "/EMUISpeaker/AIlife_0070/EMUI8.0/C001B001/zh-CN/stereoGuide.html"); // 拿立体声指引H5页面
        // An invalid URL returns before the bridge, the dialog and the load, leaving an empty
        // WebView on screen.
        if (!ViewHelper.isValidUrl(urlStr)) {
            AppLogger.warn(true, LOG_TAG, "url is invalid.");
            return;
        }
        // Removes these three interface names so that, of the objects added here, only the hilink
        // bridge is exposed to page script.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Page script reaches the bridge as hilink.startSpeakerApp(type).
        webView.addJavascriptInterface(new SpeakerAppBridge(), "hilink");
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.Custom_Dialog_Style);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_loading_webview, null);
            mLoadingDialog.setContentView(view);
            // This takes the dialog window, so the MATCH_PARENT height below applies to the dialog.
            Window dialogWindow = mLoadingDialog.getWindow();
            // If the dialog has no window, the page loads without a loading dialog ever being
            // shown.
            if (dialogWindow == null) {
                webView.loadUrl(urlStr);
                return;
            }
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(layoutParams);
        }
        // The user can close the loading dialog with back or by tapping outside it; the page keeps
        // loading either way.
        mLoadingDialog.setCanceledOnTouchOutside(true);
        mLoadingDialog.setCancelable(true);
        // Not shown on an activity that is already finishing, for example after the null-intent
        // branch above called finish().
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
        webView.loadUrl(urlStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where the activity is destroyed before onPageFinished has dismissed the
        // dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Assigned as a field initializer, so it already exists when onCreate passes it to
     * setWebViewClient.
     */
    public WebViewClient webViewClient = new BaseWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view != null && url != null) {
                // Asks the loaded page to reveal its jump button, and only then dismisses the
                // loading dialog; both are skipped when the view or URL is null.
                view.loadUrl("javascript:showJumpButton()");
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    /**
     * 注入到JS的Java对象
     *
     */
    public class SpeakerAppBridge {
        /**
         * 启动音箱应用
         */
        @JavascriptInterface
        public void startSpeakerApp(final int appType) {
            // WebView calls JavascriptInterface methods on a background thread, so the launch is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SpeakerAppLauncher.startSpeakerApp(StereoGuideActivity.this, mDeviceEntity, appType);
                }
            });
        }
    }
}
