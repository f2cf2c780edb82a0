/*
 * Sets up the theme detail WebView: it configures the settings, exposes two JavaScript bridges,
 * reports how long loading took, and forces one reload without the cache if loading is still
 * showing after 5 s. createWebView first builds the play-confirmation dialog, so the dialog
 * already exists when page script asks for it through VideoPlayConfig. Confirming the dialog sets
 * autoPlayStarted and runs the page's playCurrentVideo, and from then on shouldAutoPlay returns
 * true. The activity's ON_DESTROY event sets destroyed, which stops the dialog from being shown
 * afterwards.
 */
package com.huawei.hiscenario.ui.fragment.discovery.theme;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.HiAnalyticsReporter;
import com.huawei.hiscenario.NavigationBarObserver;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ThemeWebViewClient;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.view.MyWebView;

import java.util.LinkedHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThemeWebviewMng implements LifecycleObserver {
    public static final Logger LOG = LoggerFactory.getLogger(ThemeWebviewMng.class);
    public final ThemeDetailActivity activity;
    /**
     * Stays null until showPlayTipDialog runs from createWebView, and showAutoPlayDialog skips
     * showing while it is null.
     */
    public AlertDialogHelper dialog;

    /**
     * Checked by showAutoPlayDialog so that page script cannot open the dialog after the activity
     * is destroyed.
     */
    public boolean destroyed;
    /**
     * Once true, shouldAutoPlay returns true whatever the connection type.
     */
    public boolean autoPlayStarted;

    public ThemeWebviewMng(ThemeDetailActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebView createWebView(String webUrl, View view) {
        MyWebView webView = view.findViewById(R.id.webview);
        // The dialog is built before the page loads, so it exists by the time page script calls
        // showAutoPlayQueryDialog.
        showPlayTipDialog(webView);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // onPageLoaded hides the activity's progress indicator, and onLoadTimeout checks that
        // indicator to decide whether a retry is needed.
        webView.setDf(this::onPageLoaded);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setUseWideViewPort(true); // 支持缩放
        mWebSettings.setAllowContentAccess(false); // 禁止 content 访问
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSavePassword(false);
        mWebSettings.setLoadsImagesAutomatically(true); // 图片资源自动加载

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && SceneWindowStyleUtils.getInstance().isDarkMode()) {
            mWebSettings.setForceDark(WebSettings.FORCE_DARK_ON); // 开启夜间模式
        }
        webView.setWhitelist(activity.getResources().getStringArray(R.array.banner_whitelist_urls));
        // Page script reaches these objects by the names MyCenterExtro and VideoPlayConfig, so
        // renaming either one breaks the page's calls.
        webView.addJavascriptInterface(new WebViewSizeBridge(new AutoScreenColumn(activity)), "MyCenterExtro");
        webView.addJavascriptInterface(new VideoPlayConfigBridge(), "VideoPlayConfig");
        // Taken just before loadUrl; ProgressTrackingChromeClient measures the load time from this
        // value.
        long startTime = System.currentTimeMillis();
        webView.setWebChromeClient(new ProgressTrackingChromeClient(startTime, webUrl));
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new ThemeWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // 延迟 5s 检查是否加载完毕
        new Handler().postDelayed(() -> onLoadTimeout(webUrl, webView, mWebSettings), 5000L);
        // The timeout check is posted only once, so each createWebView call triggers at most one
        // forced reload.
        return webView;
    }

    /**
     * 页面加载超时
     */
    private void onLoadTimeout(String webUrl, MyWebView webView, WebSettings mWebSettings) {
        // If the progress indicator is already hidden, the page finished loading within 5 s and
        // nothing else happens.
        if (activity.isProgressHidden()) {
            return;
        }
        LOG.error("load time out, try to reload the resource again");
        // 上报打开 webview 失败情况
        ReportHelper.reportOpenSpendTime("hiscenario_load_webview_fail", 0L);
        activity.hideProgress();
        // webView 加载超时，尝试重新加载一次资源
        webView.clearCache(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.reload();
    }

    /**
     * 页面加载结束
     */
    private void onPageLoaded() {
        LOG.debug("[THEME_DETAIL]loaded, time={}", System.currentTimeMillis());
        activity.hideProgress();
    }

    /**
     * Called through the lifecycle observer registered in the constructor.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        destroyed = true;
    }

    /**
     * 跟网页通信工具类
     */
    public static class WebViewSizeBridge {
        public AutoScreenColumn mAutoScreenColumn;
        public WebViewSizeBridge(AutoScreenColumn mAutoScreenColumn) {
            this.mAutoScreenColumn = mAutoScreenColumn;
        }
        /**
         * Returns the size in dp as "WxH". For example, 800 dp usable width and 1280 dp height
         * give "800x1280", or "784x1280" on a landscape pad whose grid mode is not pad_port and
         * whose navigation bar is showing.
         */
        @JavascriptInterface
        public String getWebViewSize() {
            int height = (int) ScenarioUtils.pxToDp(mAutoScreenColumn.getHeightInPx());
            int width = (int) ScenarioUtils.pxToDp(mAutoScreenColumn.getUsableWidthForModal());
            if (DensityUtils.isPadLandscapeMagic(mAutoScreenColumn.getContext()) && !"pad_port".equals(DensityUtils.getGridModle(mAutoScreenColumn.getContext()))
                    && !NavigationBarObserver.getInstance().isNavigationBarHidden()) {
                // 平板横屏且导航栏显示时减去边距
                width = width - 16;
            }
            return width + "x" + height;

        }

    }

    public class VideoPlayConfigBridge {
        /**
         * Returns true when getConnectedType returns 0 or after the user has confirmed playback in
         * the dialog.
         */
        @JavascriptInterface
        public boolean shouldAutoPlay() {
            return NetworkUtils.getConnectedType(activity) == 0 || autoPlayStarted;
        }

        /**
         * JavaScript interface calls arrive off the UI thread, so showing the dialog is posted to
         * it.
         */
        @JavascriptInterface
        public void showAutoPlayQueryDialog() {
            activity.runOnUiThread(this::showAutoPlayDialog);
        }

        private void showAutoPlayDialog() {
            // This skips the dialog if it is not built yet, already showing, or the activity is
            // destroyed, which prevents duplicate or late dialogs.
            if (ThemeWebviewMng.this.dialog != null && !ThemeWebviewMng.this.dialog.isShowing() && !destroyed) {
                ThemeWebviewMng.this.dialog.show();
            }
        }
    }

    @SuppressLint("InflateParams")
    public final void showPlayTipDialog(final MyWebView mWebView) {
        View contentView = View.inflate(activity, R.layout.hiscenario_dialog_video_play_tip, null);
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(activity);
        builder.negativeText = activity.getString(R.string.hiscenario_cancel);
        // Cancel only dismisses the dialog, so autoPlayStarted stays false and the page may ask
        // again.
        builder.negativeListener = (dialog, which) -> dialog.dismiss();
        builder.positiveText = activity.getString(R.string.hiscenario_video_go_on_play);
        builder.positiveListener = (dialog, which) -> onPlayConfirmed(mWebView, dialog, which);
        builder.contentView = contentView;
        dialog = builder.build();
    }

    private void onPlayConfirmed(MyWebView mWebView, DialogInterface dialog, int which) {
        // Playback is posted to the UI thread because loadUrl must be called there.
        activity.runOnUiThread(() -> playVideo(mWebView));
        dialog.dismiss();
    }

    private void playVideo(final MyWebView mWebView) {
        // This is set before the script runs, so any later shouldAutoPlay call from the page
        // returns true.
        autoPlayStarted = true;
        // The javascript: URL runs playCurrentVideo in the page, and void(0) keeps the current
        // page from being replaced by the expression's result.
        mWebView.loadUrl("javascript:playCurrentVideo();void(0);");
    }

    /**
     * Reports one analytics event each time loading reaches 100%. startTime is fixed at creation,
     * so a report after the timeout reload measures from the first load.
     */
    public static class ProgressTrackingChromeClient extends WebChromeClient {

        public long startTime;
        public String pageUrl;

        public ProgressTrackingChromeClient(long startTime, String pageUrl) {
            this.startTime = startTime;
            this.pageUrl = pageUrl;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Intermediate progress values are ignored, and only completion is reported.
            if (newProgress != 100) {
                return;
            }
            long loadSpend = System.currentTimeMillis() - startTime;
            String targetUrl;
            // Falls back to the URL passed at construction when the view has no current URL.
            if (TextUtils.isEmpty(view.getUrl())) {
                targetUrl = pageUrl;
            } else {
                targetUrl = view.getUrl();
            }
            LinkedHashMap<String, String> logMap = ReportHelper.buildGetLogParams(targetUrl, startTime, loadSpend);
            // report event
            HiAnalyticsReporter.getInstance().reportEvent("event_hiscenario_interface_trigger", logMap);
        }
    }
}
