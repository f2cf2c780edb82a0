/*
 * Shows help and FAQ web pages in a WebView under an app bar. onCreate picks the start URL from
 * intent extras, the country code and the locale, then sets up the WebView and attaches the inner
 * FaqWebViewClient and FaqChromeClient. Those clients feed progress, errors, titles and privacy
 * links back into the activity, which swaps the WebView for noNetworkView through the shared
 * handler; onNetworkRetry swaps it back and reloads. Back handling walks the history and skips
 * blank and same-page entries, closing the screen when none is left or when the page shown is the
 * one it opened with. The handler is created in onCreate before any load, and its posts are
 * dropped in onDestroy.
 */
package com.huawei.smarthome.about;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import cafebabe.ActivityCallbackManager;
import cafebabe.LiveActivityStack;
import cafebabe.BaseWebViewClient;
import cafebabe.CertificateUtil2;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.FaqAppBarListener;
import cafebabe.FaqNoNetworkRunnable;
import cafebabe.AppLogger;
import cafebabe.ProcessKiller;
import cafebabe.RtlLayoutHelper;
import cafebabe.SharedHelpers;
import cafebabe.ViewHelper;

import com.huawei.app.about.R;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.local.faq.model.FaqApi;

import java.io.Serializable;
import java.text.Normalizer;
import java.util.Locale;

public class FaqActivity extends BaseSmarthomeWebviewActivity {
    public static final String TAG = FaqActivity.class.getSimpleName();
    public HwAppBar appBar;
    public FrameLayout webContainer;
    public WebView webView;
    public FaqWebViewClient webViewClient;
    public FaqChromeClient chromeClient;
    public ProgressBar progressBar;
    /**
     * URL chosen in onCreate. goBackOrFinish closes the screen instead of going back when the page
     * shown matches it, with the scheme ignored.
     */
    public String initialUrl;
    public Context context;
    /**
     * Starts as the router guide URL and is then replaced from the intent extras. It is the
     * fallback when matching error URLs and the URL loaded on retry when there is no history.
     */
    public String currentUrl;
    /**
     * Created in onCreate on the main thread. Both web clients and the retry and back paths post
     * view swaps through it, and it is nulled in onDestroy.
     */
    public Handler handler;
    public Locale locale;
    public Context localizedContext;
    /**
     * Taken from the "set_language" extra. When it is true, getResources follows this.locale, and
     * a system Chinese locale no longer counts in isChineseLocale.
     */
    public boolean setLanguageExtra;
    /**
     * True only when the "language_index" extra parses to exactly 1. It makes isChineseLocale
     * return true.
     */
    public boolean chinaLanguage;
    /**
     * True only when an accepted routerGuideUrl extra was used, in which case the app bar shows
     * routerTitle.
     */
    public boolean customTitle;
    public String routerTitle;

    // Shows the no-network view when the failed request is the page currently shown.
    public static void handleReceivedError(FaqActivity faqActivity, WebResourceRequest webResourceRequest) {
        String url;
        if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
            // Falls back to currentUrl while the WebView reports no URL, for example when the
            // failure happens before any page has committed.
            if (TextUtils.isEmpty(faqActivity.webView.getUrl())) {
                url = faqActivity.currentUrl;
            } else {
                url = faqActivity.webView.getUrl();
            }
            // Only a failure of the page itself switches views; a failed sub-resource has a
            // different URL and is ignored. Nothing happens while noNetworkView is null.
            if (TextUtils.equals(url, webResourceRequest.getUrl().toString()) && faqActivity.noNetworkView != null) {
                // Loading about:blank replaces the WebView's own error page. onNetworkRetry,
                // onKeyDown and goBackOrFinish later treat about:blank as a placeholder.
                faqActivity.webView.loadUrl("about:blank");
                faqActivity.handler.post(new FaqNoNetworkRunnable(faqActivity));
            }
        }
    }

    /**
     * Builds the Chinese-language router guide address by appending the path to the
     * domain_ailife_rooter_guide property. It also seeds currentUrl before the intent is read.
     */
    public static String getRouterGuideUrl() {
        return SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(),
                "/SmartHome/AI_Life/EMUI10.0/market/zh-CN/index.html");
    }

    /**
     * Accepts a routerGuideUrl extra only when it starts with the configured guide domain plus a
     * slash.
     */
    private static boolean isRouterGuideUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String base = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/");
        // If the built base is a single character, such as the bare slash, no URL is accepted, so
        // any path starting with "/" cannot pass.
        return base.length() > 1 && url.startsWith(base);
    }

    /**
     * Tracks the most recently started page in pageUrl so that a link to that same page reloads
     * it. It also sends privacy policy links to a native screen instead of the WebView.
     */
    public class FaqWebViewClient extends BaseWebViewClient {
        public String pageUrl;

        public FaqWebViewClient(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        @Override
        @RequiresApi(api = 21)
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Returning false lets the WebView load the request itself.
            if (webView == null || webResourceRequest == null) {
                return false;
            }
            if (webResourceRequest.getUrl() == null || FaqActivity.this.context == null) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            String privacyUrl = SharedHelpers.appendProperty("domain_ailife_huawei_consumer", new StringBuilder(),
                    "/minisite/worldwide/privacy-policy");
            // Any URL containing the privacy policy path on the consumer domain is opened
            // natively; all other URLs go to the base client.
            if (!webResourceRequest.getUrl().toString().contains(privacyUrl)) {
                // A link to the page already shown triggers a reload, and the base client still
                // decides on the navigation.
                if (TextUtils.equals(this.pageUrl, webResourceRequest.getUrl().toString())) {
                    webView.reload();
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            Intent intent = new Intent();
            // The variant started depends on whether multiple processes are open. Only the
            // single-process variant gets the "from" flag, which it reads to keep its default
            // orientation.
            if (LiveActivityStack.getInstance().isMultipleProcessOpened(FaqActivity.this.context)) {
                intent.putExtra("from", true);
                intent.setClass(FaqActivity.this.context, InformationActivitySingleProcess.class);
            } else {
                intent.setClass(FaqActivity.this.context, InformationActivityMultipleProcess.class);
            }
            Context context = FaqActivity.this.context;
            // Passes the first locale of the current resources and the set_language state, so the
            // privacy screen uses the same language.
            intent.putExtra("local", ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0));
            intent.putExtra("set_language", LanguageUtil.isSetLanguage());
            // The MY country code gets its own privacy statement type.
            if (TextUtils.equals("MY", CustCommUtil.getCountryCode())) {
                intent.putExtra("type", "smarthome_privacy_statement_my");
            } else {
                intent.putExtra("type", "smarthome_privacy_statement");
            }
            FaqActivity.this.context.startActivity(intent);
            // Returning true stops the WebView from loading the privacy page itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Recorded so that shouldOverrideUrlLoading can recognise links to the page currently
            // loading.
            this.pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (webView == null) {
                return;
            }
            // onCreate blocks network images. They are unblocked here after each page finishes,
            // and automatic image loading is turned back on if it is off.
            webView.getSettings().setBlockNetworkImage(false);
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            super.onPageFinished(webView, url);
        }

        @Override
        @RequiresApi(api = 23)
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            if (webResourceError != null) {
                webResourceError.getErrorCode();
                webResourceError.getDescription();
            }
            // Runs for every request error. handleReceivedError acts only when the request URL
            // equals the page URL.
            FaqActivity.handleReceivedError(FaqActivity.this, webResourceRequest);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            AppLogger.warn(true, FaqActivity.TAG, "onReceivedSslError");
            // With a null SslError no verification runs, and this method makes no proceed or
            // cancel call on the handler.
            if (sslError != null) {
                CertificateUtil2.verifyWebViewCertificate(sslErrorHandler, sslError, FaqActivity.this);
            }
        }
    }

    /**
     * Drives the progress bar and detects the WebView's own not-available page by its title.
     */
    public class FaqChromeClient extends WebChromeClient {
        public FaqChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (FaqActivity.this.progressBar == null) {
                return;
            }
            // Above 80 percent the bar is made INVISIBLE and keeps its space; at 80 or below it is
            // VISIBLE with the current value. So 81 hides the bar and 80 still shows it.
            if (i > 80) {
                FaqActivity.this.progressBar.setVisibility(4);
            } else {
                FaqActivity.this.progressBar.setVisibility(0);
                FaqActivity.this.progressBar.setProgress(i);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // A title equal to the localized web_page_not_available string means an error page is
            // showing. It is replaced by about:blank and then by the no-network view.
            if (FaqActivity.isPageNotAvailableTitle(FaqActivity.this, title) && FaqActivity.this.noNetworkView != null) {
                FaqActivity.this.webView.loadUrl("about:blank");
                FaqActivity.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both views are removed before noNetworkView is added, so it is attached
                        // only once. The WebView stays detached until onNetworkRetry adds it back.
                        FaqActivity.this.webContainer.removeView(FaqActivity.this.webView);
                        FaqActivity.this.webContainer.removeView(FaqActivity.this.noNetworkView);
                        FaqActivity.this.webContainer.addView(FaqActivity.this.noNetworkView);
                    }
                });
            }
        }
    }

    @Override
    public Resources getResources() {
        // With set_language, the resources follow the locale taken from the intent.
        if (this.setLanguageExtra) {
            return LanguageUtil.getLocalizedResources(super.getResources(), this.locale);
        }
        // Otherwise a default configuration is built with the app font scale and the app locale,
        // falling back to English when the app locale is null. A new configuration context is
        // created on each call.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        configuration.fontScale = LanguageUtil.getFontScale();
        Locale appLocale = LanguageUtil.getAppLocale();
        if (appLocale == null) {
            appLocale = Locale.ENGLISH;
        }
        configuration.setLocale(appLocale);
        return createConfigurationContext(configuration).getResources();
    }

    /**
     * Callable from page scripts through the "hilink" interface added in onCreate.
     */
    @JavascriptInterface
    public boolean isDarkMode() {
        return DarkModeUtils2.isDarkMode2();
    }

    @JavascriptInterface
    public boolean isVersionFlag() {
        // True on a pad in landscape or in full window. The same result hides the WebView
        // scrollbar and picks the wider web content margin.
        return DeviceLayoutUtils.isPadLandscape(this) || DeviceLayoutUtils.isPadFullWindow(this);
    }

    @Override
    public void onNetworkRetry() {
        // Does nothing without noNetworkView. Otherwise the WebView is put back in place of
        // noNetworkView through the handler before the page is reloaded.
        if (this.noNetworkView == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                FaqActivity.this.webContainer.removeView(FaqActivity.this.webView);
                FaqActivity.this.webContainer.removeView(FaqActivity.this.noNetworkView);
                FaqActivity.this.webContainer.addView(FaqActivity.this.webView);
            }
        });
        // With history, the cache mode is refreshed first. On the about:blank placeholder the user
        // goes back to the last real page, or the screen closes; on any other page it simply
        // reloads.
        if (this.webView.canGoBack()) {
            updateCacheMode();
            if (TextUtils.equals(this.webView.getUrl(), "about:blank")) {
                goBackOrFinish();
                return;
            }
            this.webView.reload();
            return;
        }
        // Without history, currentUrl is loaded afresh, NFKC-normalized.
        this.webView.loadUrl(Normalizer.normalize(this.currentUrl, Normalizer.Form.NFKC));
    }

    public final void updateCacheMode() {
        WebSettings settings = this.webView.getSettings();
        // A connected type of -1 selects LOAD_CACHE_ELSE_NETWORK so cached pages can still show;
        // any other type uses LOAD_DEFAULT.
        if (NetworkUtil.getConnectedType() == -1) {
            settings.setCacheMode(1);
        } else {
            settings.setCacheMode(-1);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateLayout();
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // The scrollbar is re-evaluated because pad landscape or full-window state can change
            // with the configuration.
            webView2.setVerticalScrollBarEnabled(!isVersionFlag());
        }
    }

    /**
     * Re-applies the margins and padding of the progress bar, app bar and web container. It runs
     * at creation and on every configuration change.
     */
    public final void updateLayout() {
        updateViewMargin(findViewById(R.id.hand_device_pb));
        // In half-screen mode on a landscape pad the app bar gets a fixed side padding of 8; in
        // every other case the shared padding helper is used.
        if (!FaqApi.getInstance().isNeedHalfScreen() || !DeviceLayoutUtils.isPadLandscape(this)) {
            DeviceLayoutUtils.applyPadding8(this.appBar);
        } else {
            this.appBar.setPadding(8, this.appBar.getPaddingTop(), 8, this.appBar.getPaddingBottom());
        }
        FrameLayout webContent = (FrameLayout) findViewById(R.id.faq_webcontent);
        // Web content margins change only outside half-screen mode, and wide pad layouts pass 12
        // instead of 0.
        if (!FaqApi.getInstance().isNeedHalfScreen()) {
            if (isVersionFlag()) {
                DeviceLayoutUtils.setAdaptiveMargins(webContent, 12, 2);
            } else {
                DeviceLayoutUtils.setAdaptiveMargins(webContent, 0, 2);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Gives currentUrl a value before the intent is read.
        this.currentUrl = getRouterGuideUrl();
        ProcessKiller.addActivity(this);
        this.context = this;
        Intent intent2 = getIntent();
        // Without an intent the screen closes, and none of the setup below runs.
        if (intent2 == null) {
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent2);
        Serializable serializableExtra = safeIntent.getSerializableExtra("local");
        this.setLanguageExtra = safeIntent.getBooleanExtra("set_language", false);
        boolean chinaLanguageSet = false;
        // language_index is read only together with set_language. An unparsable value is logged
        // and counts as false: "1" sets chinaLanguage, while "2" or "x" do not.
        if (this.setLanguageExtra) {
            String languageIndex = safeIntent.getStringExtra("language_index");
            if (!TextUtils.isEmpty(languageIndex)) {
                try {
                    chinaLanguageSet = Integer.parseInt(languageIndex) == 1;
                } catch (NumberFormatException e) {
                    AppLogger.error(true, TAG, "isSetChinaLanguage : error");
                    chinaLanguageSet = false;
                }
            }
        }
        this.chinaLanguage = chinaLanguageSet;
        // A Locale in the "local" extra takes priority; otherwise the first locale of the current
        // resources is used.
        if (serializableExtra instanceof Locale) {
            this.locale = (Locale) serializableExtra;
        } else {
            this.locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
        }
        this.localizedContext = LanguageUtil.createLocalizedContext(this, this.locale);
        setContentView(R.layout.activity_faq);
        // Must exist before the WebView starts loading, since the clients post to it.
        this.handler = new Handler();
        Intent intent3 = getIntent();
        this.customTitle = false;
        if (intent3 != null) {
            SafeIntent safeIntent2 = new SafeIntent(intent3);
            String stringExtra = safeIntent2.getStringExtra("goto_help");
            String stringExtra2 = safeIntent2.getStringExtra("routerGuideUrl");
            this.routerTitle = safeIntent2.getStringExtra("routerTitle");
            // goto_help takes priority over routerGuideUrl. An unknown non-empty help key, or a
            // router URL that is not accepted, falls back to initDefaultUrl.
            if (!TextUtils.isEmpty(stringExtra)) {
                // Both help keys choose between the same four pages by region and language and
                // differ only in pos: 0 here and 1 for connected_failed_helper. For example, MY
                // with a Chinese locale gives Malaysia-zh/content/faq.html?pos=0.
                if (TextUtils.equals(stringExtra, "no_device_found_helper")) {
                    boolean chineseLocale = isChineseLocale();
                    if (TextUtils.equals(CustCommUtil.getCountryCode(), "MY")) {
                        AppLogger.info(true, TAG, "initCannotFindDeviceUrl Malay region");
                        if (chineseLocale) {
                            this.currentUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/Malaysia-zh/content/faq.html?pos=0");
                        } else {
                            this.currentUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/Malaysia-en/content/faqs.html?pos=0");
                        }
                    } else if (chineseLocale) {
                        this.currentUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/zh-CN/content/faq.html?pos=0");
                    } else {
                        this.currentUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/en-US/content/faqs.html?pos=0");
                    }
                } else if (TextUtils.equals(stringExtra, "connected_failed_helper")) {
                    boolean chineseLocale = isChineseLocale();
                    if (TextUtils.equals(CustCommUtil.getCountryCode(), "MY")) {
                        AppLogger.info(true, TAG, "initFailedAddDeviceUrl Malay region");
                        if (chineseLocale) {
                            this.currentUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/Malaysia-zh/content/faq.html?pos=1");
                        } else {
                            this.currentUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/Malaysia-en/content/faqs.html?pos=1");
                        }
                    } else if (chineseLocale) {
                        this.currentUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/zh-CN/content/faq.html?pos=1");
                    } else {
                        this.currentUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/en-US/content/faqs.html?pos=1");
                    }
                } else {
                    initDefaultUrl();
                }
            } else if (isRouterGuideUrl(stringExtra2)) {
                // An accepted router guide URL also switches the title to routerTitle.
                this.customTitle = true;
                this.currentUrl = stringExtra2;
            } else {
                initDefaultUrl();
            }
        } else {
            initDefaultUrl();
        }
        // Recorded after all branches, so goBackOrFinish compares against the page that was
        // actually opened.
        this.initialUrl = this.currentUrl;
        changeAbStatusBar(ContextCompat.getColor(this.context, R.color.emui_color_subbg));
        this.appBar = (HwAppBar) findViewById(R.id.faq_title_back);
        RtlLayoutHelper.getInstance().applyLayoutDirection(this.appBar);
        if (this.customTitle) {
            this.appBar.setTitle(this.routerTitle);
        } else {
            this.appBar.setTitle(R.string.settings_faq_1);
        }
        this.webContainer = (FrameLayout) findViewById(R.id.faq_webcontent);
        this.progressBar = (ProgressBar) findViewById(R.id.hand_device_pb);
        try {
            // Constructing the WebView can throw when no WebView package is present. The screen
            // then finishes and the WebView setup is skipped, but the app bar below is still
            // configured.
            this.webView = new WebView(this);
        } catch (AndroidRuntimeException unused) {
            AppLogger.error(true, TAG, "Missing WebView Package");
            finish();
        }
        if (this.webView != null) {
            this.webView.setVerticalScrollBarEnabled(!isVersionFlag());
            this.webView.setLayerType(2, null);
            WebSettings settings = this.webView.getSettings();
            settings.setMixedContentMode(0);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAppCacheEnabled(true);
            // Network images stay blocked until onPageFinished clears the flag.
            settings.setBlockNetworkImage(true);
            // A fixed 100 percent text zoom keeps the system font size from scaling page text.
            settings.setTextZoom(100);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUserAgentString("SmartPhone1.1");
            settings.setGeolocationEnabled(false);
            // Only the @JavascriptInterface methods of this activity, isDarkMode and
            // isVersionFlag, are callable from page scripts as hilink.
            this.webView.addJavascriptInterface(this, "hilink");
            this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
            this.webView.removeJavascriptInterface("accessibility");
            this.webView.removeJavascriptInterface("accessibilityTraversal");
            ViewHelper.setWebContentsDebuggingEnabled(true);
            // The client starts with currentUrl as pageUrl, so a link to the first page triggers a
            // reload even before onPageStarted runs.
            this.webViewClient = new FaqWebViewClient(this.currentUrl);
            this.webView.setWebViewClient(this.webViewClient);
            this.chromeClient = new FaqChromeClient();
            this.webView.setWebChromeClient(this.chromeClient);
            // The cache mode is set before the first load so that it applies to it.
            updateCacheMode();
            this.webContainer.addView(this.webView);
            this.webView.loadUrl(this.currentUrl);
        }
        this.appBar.setAppBarListener(new FaqAppBarListener(this));
        ActivityCallbackManager.getInstance().register(this, true);
        updateLayout();
        updateRootViewMargin(findViewById(R.id.faq_root), 0, 0);
    }

    @Override
    public void onDestroy() {
        // Pending view swaps are dropped first, because the views they touch are torn down below.
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
        this.webViewClient = null;
        this.chromeClient = null;
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // Child views are removed before destroy, and the field is nulled so later code sees
            // no WebView.
            webView2.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        this.webContainer.removeAllViews();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only key code 4, the back key, is handled. Every other key returns false without calling
        // super.
        if (i != 4) {
            return false;
        }
        // Removing the WebView and adding it back places it last in the container, so it draws
        // above noNetworkView.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                FaqActivity.this.webContainer.removeView(FaqActivity.this.webView);
                FaqActivity.this.webContainer.addView(FaqActivity.this.webView);
            }
        });
        if (TextUtils.equals(this.webView.getUrl(), "about:blank")) {
            goBackOrFinish();
        }
        goBackOrFinish();
        // Returning true keeps the system from handling the back key itself.
        return true;
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    /**
     * Chooses Chinese page variants. chinaLanguage forces true; zh or a Chinese locale string
     * counts only without set_language; bo always counts. For example, system en with
     * language_index 1 gives true, while system zh with set_language and no index gives false.
     */
    public final boolean isChineseLocale() {
        Locale locale2;
        // Reads the system default locale, not this.locale: below API 24 the JVM default,
        // otherwise the first entry of the system locale list.
        if (Build.VERSION.SDK_INT < 24) {
            locale2 = Locale.getDefault();
        } else {
            locale2 = LocaleList.getDefault().get(0);
        }
        AppLogger.info(true, TAG, "locale Language: ", locale2.getLanguage());
        if (this.chinaLanguage) {
            return true;
        }
        if ((TextUtils.equals(locale2.getLanguage(), "zh") || LanguageUtil.isChineseLanguage(locale2.toString())) && !this.setLanguageExtra) {
            return true;
        }
        if (TextUtils.equals(locale2.getLanguage(), "bo")) {
            return true;
        }
        return false;
    }

    // Goes back to the nearest history entry that differs from the current page, otherwise closes the screen.
    public final void goBackOrFinish() {
        String startUrl;
        // Without any history the screen closes straight away.
        if (!this.webView.canGoBack()) {
            finish();
            return;
        }
        int indexOf = this.webView.getUrl() != null ? this.webView.getUrl().indexOf("://") : -1;
        String url = indexOf > 0 ? this.webView.getUrl().substring(indexOf) : this.webView.getUrl();
        if (this.initialUrl != null) {
            int indexOf2 = this.initialUrl.indexOf("://");
            startUrl = indexOf2 > 0 ? this.initialUrl.substring(indexOf2) : this.initialUrl;
        } else {
            startUrl = null;
        }
        if (TextUtils.equals(url, startUrl)) {
            finish();
            return;
        }
        WebBackForwardList copyBackForwardList = this.webView.copyBackForwardList();
        // A null history returns without closing the screen.
        if (copyBackForwardList == null) {
            return;
        }
        int currentIndex = copyBackForwardList.getCurrentIndex();
        // At index 0 or below there is nothing to go back to, so the screen closes.
        if (currentIndex <= 0) {
            finish();
            return;
        }
        // Steps back one entry at a time while the WebView allows it. For history A, B,
        // about:blank, B with B current: step 1 skips about:blank, step 2 skips B because it
        // contains the current URL, and step 3 goes back 3 to A.
        for (int i = 1; this.webView.canGoBackOrForward(-i); i++) {
            WebHistoryItem itemAtIndex = copyBackForwardList.getItemAtIndex(currentIndex - i);
            if (itemAtIndex != null) {
                String originalUrl = itemAtIndex.getOriginalUrl();
                String itemUrl = itemAtIndex.getUrl();
                if (originalUrl != null && itemUrl != null && !originalUrl.contains(this.webView.getUrl())
                        && !itemUrl.contains(this.webView.getUrl()) && !itemUrl.contains("about:blank")) {
                    this.webView.goBackOrForward(-i);
                    return;
                }
            }
        }
        // Reached when every earlier entry was skipped.
        finish();
    }

    /**
     * Sets the guide home page by region and language, used when no help key or accepted router
     * URL applies. Outside MY, the Chinese variant reuses getRouterGuideUrl.
     */
    public final void initDefaultUrl() {
        String guideUrl;
        boolean isChineseLocale = isChineseLocale();
        if (TextUtils.equals(CustCommUtil.getCountryCode(), "MY")) {
            AppLogger.info(true, TAG, "Malay region");
            if (isChineseLocale) {
                guideUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/Malaysia-zh/index.html");
            } else {
                guideUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHomeHelp/EMUI9.0/C001B001/Malaysia-en/index.html");
            }
            this.currentUrl = guideUrl;
        } else if (isChineseLocale) {
            this.currentUrl = getRouterGuideUrl();
        } else {
            this.currentUrl = SharedHelpers.appendProperty("domain_ailife_rooter_guide", new StringBuilder(), "/SmartHome/AI_Life/EMUI10.0/market/en-US/index.html");
        }
    }

    public static boolean isPageNotAvailableTitle(FaqActivity faqActivity, String title) {
        // A null or empty title never matches; otherwise it must equal the localized
        // web_page_not_available string exactly.
        return !TextUtils.isEmpty(title) && TextUtils.equals(title, faqActivity.getString(R.string.web_page_not_available));
    }
}
