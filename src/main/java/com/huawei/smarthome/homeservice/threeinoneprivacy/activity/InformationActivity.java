/*
 * Shows a terms or privacy page for speaker or AI-screen devices in a WebView. The page address is
 * built from a configured domain, with country and language query parameters appended. onCreate
 * reads the launch extras (locale, set_language, type), sets up the WebView with its two clients,
 * and hands the address to loadPageUrl. loadPageUrl opens a waiting dialog and schedules its
 * dismissal for 12 seconds later. The dialog closes on whichever comes first: progress over 80,
 * page finish, an HTTP or load error, or that timer, each ending in hideLoading, which also
 * empties the shared handler. A load error on the current page swaps the WebView for the
 * no-network view, and onNetworkRetry swaps it back and reloads.
 */
package com.huawei.smarthome.homeservice.threeinoneprivacy.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.core.os.ConfigurationCompat;

import cafebabe.AppContextHelper;
import cafebabe.BaseWebViewClient;
import cafebabe.DeviceLayoutUtils;
import cafebabe.GrsUrlManager;
import cafebabe.InformationAppBarListener;
import cafebabe.LocaleUtil;
import cafebabe.Log;
import cafebabe.SharedHelpers;
import cafebabe.ViewHelper;

import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomWaitingDialog;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.io.Serializable;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;
import cafebabe.SslHelper;

public class InformationActivity extends BaseSmarthomeWebviewActivity {
    public static final Pattern LEGAL_URL_PATTERN = Pattern.compile("^(file:///android_asset/legalInformation/)[a-z]"
            + "+-?[a-zA-Z]*\\/\\w+.html$");

    public static final String TAG = InformationActivity.class.getSimpleName();
    /**
     * Page kind from the "type" extra; its default, smarthome_privacy_statement, is neither a
     * speaker nor an AI-screen type, so onCreate loads nothing for it.
     */
    public String infoType;
    public HwAppBar appBar;
    /**
     * Taken from the "local" extra or the current configuration; it feeds the language query
     * parameter and, when fromSetLanguage is true, getResources.
     */
    public Locale locale;
    /**
     * Last built page address; onReceivedError also compares against it when the WebView has no
     * URL yet.
     */
    public String url;
    public WebView webView = null;
    public LinearLayout rootLayout;
    public WebClient webClient;
    public ChromeClient chromeClient;
    public LinearLayout servicesLayout;
    /**
     * Read from the "set_language" extra only after the locale is resolved, so getResources calls
     * made earlier in onCreate see false.
     */
    public boolean fromSetLanguage;
    /**
     * A new dialog is created by each loadPageUrl call, so this holds only the latest one.
     */
    public CustomWaitingDialog loadingDialog;
    // 是否是来自于启动页面
    public boolean fromSource = true;
    /**
     * Holds only the 12-second dismissal timer; onDestroy empties it and then sets it to null, so
     * hideLoading has to run before that point.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This returns the super resources when the font scale is 1. Otherwise a set-language launch
     * gets resources rebuilt for the chosen locale. In any other case a default configuration with
     * the app font scale is built and the resources of the context it creates are returned.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res == null) {
            Log.warn(true, TAG, "resources is null");
            return null;
        }
        if (res.getConfiguration().fontScale != 1) {
            if (fromSetLanguage) {
                res = LanguageUtil.getLocaleResources(super.getResources(), locale);
            } else {
                Configuration configuration = new Configuration();
                configuration.setToDefaults();
                configuration.fontScale = LanguageUtil.getFontScale();
                // This local shadows the locale field, so the launch locale is not used here; a
                // null result falls back to English.
                Locale locale = LocaleUtil.getLocale();
                if (locale == null) {
                    locale = Locale.ENGLISH;
                }
                configuration.setLocale(locale);
                res = createConfigurationContext(configuration).getResources();
            }
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.info(true, TAG, "onCreate");
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            Log.warn(true, TAG, "intent is null");
            return;
        }

        // DEVICE_PROVISIONED not equal to 1 hides the navigation bar in sticky immersive mode.
        boolean isDeviceNotProvisioned = !isDeviceProvisioned(getBaseContext());
        if (isDeviceNotProvisioned) {
            View decorView = getWindow().getDecorView();
            // Returning here skips all page setup, so no layout is set and nothing loads.
            if (decorView == null) {
                Log.warn(true, TAG, "decorView is null");
                return;
            }
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // Only the single-process subclass reads "from"; plain InformationActivity keeps the
        // default of true. In the subclass, a missing "from" on a provisioned device gives false.
        if (this instanceof InformationSingleProcessActivity) {
            fromSource = safeIntent.getBooleanExtra("from", false);
            fromSource = fromSource || isDeviceNotProvisioned;
        }

        // Any extra that is not a Locale falls back to the first locale of the current
        // configuration, read through the getResources override.
        Serializable serializable = safeIntent.getSerializableExtra("local");
        if (serializable instanceof Locale) {
            locale = (Locale) serializable;
        } else {
            locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
        }
        // The locale is applied before the layout is inflated on the lines that follow.
        LanguageUtil.setAppLocale(this, locale);
        fromSetLanguage = safeIntent.getBooleanExtra("set_language", false);
        setContentView(R.layout.service_item_activity_layout);
        infoType = safeIntent.getStringExtra("type");
        if (TextUtils.isEmpty(infoType)) {
            infoType = "smarthome_privacy_statement";
        }
        servicesLayout = findViewById(R.id.services);
        rootLayout = findViewById(R.id.activity_information_root);
        appBar = findViewById(R.id.user_service_title);
        appBar.setAppBarListener(new InformationAppBarListener(this));
        webView = findViewById(R.id.web_view);
        webClient = new WebClient();
        webView.setWebViewClient(webClient);
        chromeClient = new ChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setVerticalScrollBarEnabled(true);
        ViewHelper.setWebContentsDebuggingEnabled(true);
        // These three bridge names are removed before any page loads, while JavaScript itself
        // stays on.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // The page is built and loaded only when the title view exists; otherwise the activity
        // shows an empty WebView.
        if (appBar.getTitleTextView() == null) {
            Log.warn(true, TAG, "titleTextView is null");
        } else {
            // 重新布局 解决android10版本无标题的问题
            appBar.getTitleTextView().requestLayout();
            // Speaker branch: both addresses are built and one is chosen by infoType. With country
            // "CN", the user agreement becomes the terms address plus
            // "?country=CN&language=…&branchid=7".
            if (isSpeakerTermsType()) {
                StringBuilder termBuilder = new StringBuilder();
                String termUrl = SharedHelpers.appendLocalValue(DomainConfig.getInstance(),
                    R.string.domain_ailife_huawei_consumer_safe, termBuilder,
                    "/minisite/cloudservice/smart-speaker/terms.htm");
                StringBuilder privacyPolicyBuilder = new StringBuilder();
                String privacyPolicyUrl = SharedHelpers.appendLocalValue(DomainConfig.getInstance(),
                    R.string.domain_ailife_huawei_consumer_safe, privacyPolicyBuilder,
                    "/minisite/cloudservice/smart-speaker/privacy-statement.htm");
                // 10 is only the starting capacity; the builder grows to fit the address.
                StringBuilder builder = new StringBuilder(10);
                if (TextUtils.equals(infoType, "user_agreement_info_speaker")) {
                    builder.append(termUrl);
                } else if (TextUtils.equals(infoType, "private_policy_info_speaker")) {
                    builder.append(privacyPolicyUrl);
                } else {
                    Log.info(true, TAG, "not club url");
                }
                appendQueryParams(builder);
                builder.append("&branchid=").append(7);
                url = builder.toString();
                loadPageUrl(url);
            } else if (isAiScreenTermsType()) {
                StringBuilder termBuilder = new StringBuilder();
                String termUrl = SharedHelpers.appendLocalValue(DomainConfig.getInstance(),
                    R.string.domain_ailife_huawei_consumer_safe, termBuilder,
                    "/minisite/cloudservice/homevisionapp/user-agreement.htm");
                StringBuilder privacyPolicyBuilder = new StringBuilder();
                String privacyPolicyUrl = SharedHelpers.appendLocalValue(DomainConfig.getInstance(),
                    R.string.domain_ailife_huawei_consumer_safe, privacyPolicyBuilder,
                    "/minisite/cloudservice/homevisionapp/privacy-statement.htm");

                StringBuilder builder = new StringBuilder(10);
                if (TextUtils.equals(infoType, "user_agreement_info_aiscreen")) {
                    builder.append(termUrl);
                } else if (TextUtils.equals(infoType, "private_policy_info_aiscreen")) {
                    builder.append(privacyPolicyUrl);
                } else {
                    Log.info(true, TAG, "not club url");
                }
                // The AI-screen branch adds no branchid. Query parameters are added only when the
                // routing country code and the locale language are both non-empty. Otherwise url
                // keeps its earlier value, which is null on a first start, so loadPageUrl just
                // logs a warning.
                if (TextUtils.isEmpty(GrsUrlManager.getCountryCode())
                        || TextUtils.isEmpty(locale.getLanguage())) {
                    Log.warn(true, TAG, "not get user select country");
                } else {
                    appendQueryParams(builder);
                    url = builder.toString();
                }
                loadPageUrl(url);
            } else {
                Log.info(true, TAG, "no matching terms type ");
            }
        }

        // Launch-flow pages get compact title padding, the services layout adapted with 24, and a
        // zero root margin.
        if (fromSource) {
            DeviceLayoutUtils.applyCompactPadding(appBar);

            adaptViewLayout(servicesLayout, 24);
        }
        if (fromSource) {
            updateRootViewMargin(rootLayout, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        Log.info(true, TAG, "onDestroy");
        super.onDestroy();
        // The WebView is destroyed only when the services layout exists; its child views are
        // removed before destroy.
        if (servicesLayout != null) {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            servicesLayout.removeAllViews();
        }
        // 销毁页面前需要关闭 dialog
        hideLoading();
        webClient = null;
        chromeClient = null;
        // Any pending dismissal timer is dropped before the handler is released.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the launch-flow layout adjustments from onCreate, then passes the loading
        // dialog, which may be null, to updateDialog.
        if (fromSource) {
            DeviceLayoutUtils.applyCompactPadding(appBar);

            adaptViewLayout(servicesLayout, 24);
        }
        updateDialog(loadingDialog);
    }

    @SuppressWarnings("deprecation")
    public static boolean isActivityDeviceProvisioned(InformationActivity activity, Context context) {
        return activity.isDeviceProvisioned(context);
    }

    @SuppressWarnings("deprecation")
    public final boolean isDeviceProvisioned(Context context) {
        // A null context counts as provisioned; a missing setting reads as 0 and so counts as not
        // provisioned.
        if (context == null) {
            return true;
        }
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0) != 1) {
            return false;
        }
        return true;
    }

    public final boolean isSpeakerTermsType() {
        return TextUtils.equals("private_policy_info_speaker", infoType)
                || TextUtils.equals("user_agreement_info_speaker", infoType);
    }

    public final boolean isAiScreenTermsType() {
        return TextUtils.equals("user_agreement_info_aiscreen", infoType)
                || TextUtils.equals("private_policy_info_aiscreen", infoType);
    }

    @Override
    public String getSupportRegion() {
        // Always reports "ZH", whatever the launch locale.
        return "ZH";
    }

    public static void hideLoadingFromPage(InformationActivity activity) {
        activity.hideLoading();
    }

    /**
     * Clears every pending callback, including the 12-second timer, then dismisses only a showing
     * dialog while the activity is not finishing.
     */
    public final void hideLoading() {
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            Log.info(true, TAG, "dismissCustomLoadingDialog");
            loadingDialog.dismiss();
        }
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.info(true, TAG, "onProgressChanged newProgress = ", newProgress);
            // With progress at, say, 85 the dialog closes before onPageFinished; repeated calls do
            // nothing more, because hideLoading checks isShowing.
            if (newProgress > 80) {
                hideLoading();
            }
        }
    }

    public class WebClient extends BaseWebViewClient {
        /**
         * Opens the address with whatever app handles ACTION_VIEW; with no handler the failure is
         * only logged.
         */
        public final void openExternalUrl(String requestUrl) {
            Uri uri = Uri.parse(requestUrl);
            Intent contactUsIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(contactUsIntent);
            } catch (ActivityNotFoundException e) {
                Log.error(true, TAG, "there is no Browser");
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Handling order: a null URL is consumed; on an unprovisioned device false is
            // returned, leaving the load to the WebView. Next, contact-us links open outside,
            // legal asset pages load in place, http and https links open outside, and mailto links
            // open a compose screen. The checks after contact-us do not stop one another, and
            // every URL reaching them returns true.
            if (view != null && request != null) {
                if (request.getUrl() == null) {
                    return true;
                }
                if (!isActivityDeviceProvisioned(InformationActivity.this, getBaseContext())) {
                    Log.warn(true, TAG, "shouldOverrideUrlLoading is not DeviceProvisioned");
                    return false;
                }
                String requestUrl = request.getUrl().toString();
                if (requestUrl.contains("contact-us")) {
                    openExternalUrl(requestUrl);
                    return true;
                }
                if (LEGAL_URL_PATTERN.matcher(requestUrl).matches()) {
                    view.loadUrl(requestUrl);
                }
                // Scheme prefixes come from DomainConfig tags plus a colon, such as "https:".
                String httpStr = DomainConfig.getInstance().getHttpTag() + ":";
                String httpsStr = DomainConfig.getInstance().getHttpsTag() + ":";
                if (requestUrl.startsWith(httpStr) || requestUrl.startsWith(httpsStr)) {
                    openExternalUrl(requestUrl);
                }
                if (requestUrl.startsWith("mailto:")) {
                    String[] value = new String[0];
                    if (!TextUtils.isEmpty(requestUrl)) {
                        String emailString = requestUrl.replace("mailto:", "");
                        // 将邮箱中的 %40 转化为 @
                        value = new String[] {emailString.replace("%40", "@").trim()};
                    }
                    // The intent targets a bare mailto URI and carries the recipient only in
                    // EXTRA_EMAIL.
                    Uri uri = Uri.parse("mailto:");
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, value);
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.error(true, TAG, "there is no email false");
                    }
                }
                // Returning true means the WebView never loads the URL itself, including any URL
                // that matched no branch above.
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoadingFromPage(InformationActivity.this);
            Log.info(true, TAG, " onPageFinished ");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.info(true, TAG, " onPageStarted");
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP errors only close the dialog; the page and views stay as they are.
            hideLoadingFromPage(InformationActivity.this);
            if (errorResponse == null) {
                return;
            }
            Log.warn(true, TAG, "onReceivedHttpError statusCode = ", errorResponse.getStatusCode());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.warn(true, TAG, "onReceivedSslError");
            // Non-null errors go to SslHelper together with the handler and this activity.
            if (error != null) {
                SslHelper.verifyWebViewCertificate(handler, error, InformationActivity.this);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideLoadingFromPage(InformationActivity.this);
            if (error == null) {
                return;
            }
            Log.info(true, TAG, " ErrorCode = ", error.getErrorCode());
            // Errors count only when the failed URL equals the page being shown, or the built url
            // when the WebView reports none, so failed sub-resources such as images are ignored.
            if (request != null && request.getUrl() != null) {
                String currentUrl = (webView == null) ? null : webView.getUrl();
                if (currentUrl == null || currentUrl.length() == 0) {
                    currentUrl = url;
                }
                if (!TextUtils.equals(currentUrl, request.getUrl().toString())) {
                    return;
                }
                if (webView == null || servicesLayout == null || noNetworkView == null) {
                    return;
                }
                webView.loadUrl("about:blank");
                servicesLayout.removeView(webView);
                // The no-network view is removed before being added, because adding a view that
                // already has a parent throws.
                servicesLayout.removeView(noNetworkView);
                servicesLayout.addView(noNetworkView);
            }
        }
    }

    @Override
    public void onNetworkRetry() {
        if (servicesLayout != null && webView != null && noNetworkView != null) {
            servicesLayout.removeView(webView);
            servicesLayout.removeView(noNetworkView);
            servicesLayout.addView(webView);
            WebSettings settings = webView.getSettings();
            // With no connection (type -1), cached content is preferred; otherwise normal cache
            // rules apply.
            if (NetworkUtil.getConnectedType() == -1) {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
            webView.reload();
            // The error path left about:blank as the current entry, so stepping back returns to
            // the page that failed.
            if (TextUtils.equals("about:blank", webView.getUrl()) && webView.canGoBack()) {
                // 防止加载成功但是无法点击返回
                webView.goBack();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView == null) {
            return super.onKeyDown(keyCode, event);
        }
        // Back first walks the WebView history and goes to the activity only when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads only non-empty addresses for speaker or AI-screen types. The 12000 ms timer closes the
     * dialog even if the page never reports progress or finish.
     */
    public final void loadPageUrl(String url) {
        if (!TextUtils.isEmpty(url) && webView != null) {
            if (isSpeakerTermsType() || isAiScreenTermsType()) {
                CustomWaitingDialog.Builder builder = new CustomWaitingDialog.Builder(this);
                builder.content = builder.context.getString(R.string.IDS_common_loading_label);
                loadingDialog = builder.create();
                // A finishing activity shows no dialog and starts no timer, but the URL is still
                // loaded.
                if (!isFinishing()) {
                    Log.info(true, TAG, "showCustomLoadingDialog");
                    loadingDialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    }, 12000);
                }
                // NFKC turns compatibility characters into their plain forms, for example
                // full-width "ｈｔｔｐｓ" becomes "https".
                webView.loadUrl(Normalizer.normalize(url, Normalizer.Form.NFKC));
            } else {
                Log.info(false, TAG, "Url is not in the processing range");
            }
        } else {
            Log.warn(true, TAG, "InformationDetailActivity url is null");
        }
    }

    /**
     * Appends "?country=…&language=…". The language is the raw resource string only when that
     * string is not "en" and languageMode is "0". Otherwise it is what appendLanguage writes for
     * the locale, followed by the lower-cased country, e.g. "cn" for "CN".
     */
    public final void appendQueryParams(StringBuilder builder) {
        builder.append("?country=");
        String userSelect = CustCommUtil.getCountryCode();
        // An empty country code sends "en" as the country, and the language suffix then adds
        // nothing.
        if (TextUtils.equals(userSelect, "")) {
            builder.append("en");
        } else {
            builder.append(userSelect);
        }
        builder.append("&language=");
        String language = AppContextHelper.getStringById(R.string.plugin_about_user_language_new);
        if (TextUtils.equals(language, "en")) {
            SharedHelpers.appendLanguage(locale, builder, "-");
            builder.append(userSelect.toLowerCase(Locale.ENGLISH));
        } else if (TextUtils.equals(LanguageUtil.languageMode, "0")) {
            builder.append(language);
        } else {
            SharedHelpers.appendLanguage(locale, builder, "-");
            builder.append(userSelect.toLowerCase(Locale.ENGLISH));
        }
    }
}
