/*
 * Shows legal pages such as user agreements, privacy statements, notices, cookie and open-source
 * pages in a WebView, and picks the page from the "type" intent extra. onCreate reads the locale,
 * language and type extras, sets the title and WebView settings, then builds a remote URL through
 * one of several type- or region-specific branches, or falls back to a local asset URL, and passes
 * it to loadPage. loadPage loads only URLs it recognises and shows a waiting dialog, which page
 * callbacks or a 12-second timeout dismiss. The inner clients route link taps to a browser, an
 * email app or the WebView itself. When the main page fails to load, the WebView is swapped for
 * noNetworkView inside servicesContainer, and onNetworkRetry swaps it back.
 */
package com.huawei.smarthome.about;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import cafebabe.MallSurveyUrlConfig;
import cafebabe.StringUtils2;
import cafebabe.Logger2;
import cafebabe.LocalUrlHelper;
import cafebabe.RegionBranchUtil;
import cafebabe.WindowUtils;
import cafebabe.SslHelper;
import cafebabe.AppContext2;
import cafebabe.BaseWebViewClient;
import cafebabe.NetworkStateHelper;

import com.huawei.app.about.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomWaitingDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.io.File;
import java.io.Serializable;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import cafebabe.AppContextHelper;

public class InformationActivity extends BaseSmarthomeWebviewActivity {
    /**
     * Tag passed to every Logger2 call in this class.
     */
    public static final String TAG = InformationActivity.class.getSimpleName();

    /**
     * 正则表达式，用来截取定义的特定本地化的URL
     */
    public static final Pattern URL_PATTERN = Pattern
            .compile("^(file:///android_asset/legalInformation/)[a-z]+-?[a-zA-Z]*\\/\\w+.html$");

    /**
     * Installed on webView in onCreate and cleared in onDestroy, like chromeClient below.
     */
    public InformationWebViewClient webViewClient;

    public ProgressChromeClient chromeClient;

    /**
     * 加载框
     */
    public CustomWaitingDialog loadingDialog;

    /**
     * Delay in milliseconds passed to Handler.postDelayed in showLoadingDialog. 12000 ms is 12
     * seconds; after that, the timeout runnable hides the dialog and shows a network-error toast.
     */
    private static final int TIME_OUT = 12000;

    /**
     * webview
     */
    public WebView webView = null;

    public HwAppBar appBar;

    /**
     * Address of the page chosen in onCreate. handleVmallUrl also overwrites it as a side effect,
     * and showNetWorkFailView falls back to it when the WebView reports no current URL.
     */
    public String url;

    /**
     * Parent of webView. webView and noNetworkView are swapped in and out of it, and the
     * "smarthome_notice_global" type replaces all of its children with an inflated layout.
     */
    public LinearLayout servicesContainer;

    /**
     * 根布局
     */
    public LinearLayout rootView;

    /**
     * Flag to determine whether this activity was launched externally
     */
    public boolean fromExternal = true;

    /**
     * Set in onCreate only when the incoming type is "family_care_privacy". buildUrl then appends
     * a fixed branchId and version instead of the RegionBranchUtil privacy version.
     */
    public boolean familyCarePrivacy = false;

    /**
     * Page selector from the intent. onCreate rewrites both a missing value and
     * "family_care_privacy" to "smarthome_privacy_statement", so it is never empty after that
     * step; every is* predicate and URL branch reads it.
     */
    public String type;

    /**
     * Context bound to locale. Every appBar title string set in this class is looked up through
     * it, so titles follow the requested locale rather than the activity's own resources.
     */
    public Context languageContext;

    /**
     * Main-looper handler that carries only the loading timeout runnable. hideLoading clears all
     * of its callbacks, and onDestroy sets it to null.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Taken from the "local" extra when it holds a Locale, otherwise the first configured locale.
     * buildUrl returns an empty string while it is null, and its language code goes into query
     * strings.
     */
    public Locale locale;

    /**
     * Read from the "set_language" extra. In getResources it selects between LanguageUtil's
     * resources for locale and resources from a freshly built default configuration.
     */
    public boolean useSetLanguage;

    @Override
    public String getSupportRegion() {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();

        // Locale resources are substituted only when the system font scale is not 1.0. In the
        // other branch the resources of the created configuration context are returned.
        if (resources.getConfiguration().fontScale != 1.0F) {
            // Calls super.getResources() rather than getResources(), because calling this override
            // from inside itself would recurse without end.
            if (useSetLanguage) {
                resources = LanguageUtil.getLocaleResources(super.getResources(), locale);
            } else {
                // Starts from defaults so that only the font scale and the locale differ from a
                // stock configuration. For example, if getCurrentLocale returns null, the page
                // resources use English at LanguageUtil's font scale.
                Configuration configuration = new Configuration();
                configuration.setToDefaults();
                configuration.fontScale = LanguageUtil.getFontScale();
                Locale tempLocal = LanguageUtil.getCurrentLocale();
                if (tempLocal == null) {
                    tempLocal = Locale.ENGLISH;
                }
                configuration.setLocale(tempLocal);
                resources = createConfigurationContext(configuration).getResources();
            }
        }

        return resources;
    }

    /**
     * Hides the loading dialog from page progress. Any type hides it above 80; for the nps privacy
     * type, exactly 80 is already enough, so progress 80 hides it only for that type, while 81
     * hides it for all types.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress > 80) {
                hideLoading();
            }

            if (isNpsPrivacy()) {
                if (newProgress >= 80) {
                    hideLoading();
                    return;
                }
            }
        }
    }

    /**
     * Routes link taps, ties page-finished and error events to the loading dialog, and shows the
     * no-network view.
     */
    public class InformationWebViewClient extends BaseWebViewClient {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A null view or request leaves navigation to the WebView. A request without a URL is
            // consumed by returning true, so nothing loads.
            if (view == null || request == null) {
                return false;
            }
            if (request.getUrl() == null) {
                return true;
            }

            // Until device setup has finished, every link is left to the WebView by returning
            // false, so no external app is started from here.
            if (!isDeviceProvisioned(getBaseContext())) {
                Logger2.warn(true, TAG, new Object[] {"shouldOverrideUrlLoading is not DeviceProvisioned"});
                return false;
            }

            String requestUrl = request.getUrl().toString();
            // Any address containing "contact-us" goes to an external browser, and handling stops
            // here.
            if (requestUrl.contains("contact-us")) {
                openUrlInBrowser(requestUrl);
                return true;
            }

            // 如果是定义的本地化的URL，加载定义的本地化URL
            final Matcher matchResult = URL_PATTERN.matcher(requestUrl);
            // A local asset link loads in this same WebView. For the privacy statement asset, the
            // bar title is also switched, using the locale-bound context.
            if (matchResult.matches()) {
                view.loadUrl(requestUrl);

                if (requestUrl.contains("smarthome_privacy_statement")) {
                    appBar.setTitle(languageContext.getResources().getString(R.string.smarthome_privacy_statement));
                }
            }
            // Each scheme tag from DomainConfig gets a colon appended so it can be matched as a
            // prefix; for example, a tag "https" gives "https:". Any link with either prefix is
            // opened in an external browser.
            String httpTag = DomainConfig.getInstance().getHttpTag() + ":";
            String httpsTag = DomainConfig.getInstance().getHttpsTag() + ":";

            if (requestUrl.startsWith(httpTag) || requestUrl.startsWith(httpsTag)) {
                openUrlInBrowser(requestUrl);
            }
            if (requestUrl.startsWith("mailto:")) {
                String[] email = new String[0];
                if (!TextUtils.isEmpty(requestUrl)) {
                    requestUrl = requestUrl.replace("mailto:", "");
                    requestUrl = requestUrl.replace("%40", "@");
                    requestUrl = requestUrl.trim();
                    email = new String[]{requestUrl};
                }
                Uri uri = Uri.parse("mailto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra(Intent.EXTRA_EMAIL, email);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Logger2.error(true, TAG,
                            new Object[] {"there is no email false"});
                }
            }
            // Every case that gets past the provisioning check returns true, so the WebView never
            // follows a link by itself. Pages change only through the explicit loadUrl above.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A finished page always hides the dialog, whatever the progress callbacks did.
            hideLoading();
        }

        /**
         * 处理http错误
         * @param view    view
         * @param request 请求
         * @param response 响应
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse response) {
            // Hides the dialog and logs the status code, but unlike onReceivedError it never
            // switches to the no-network view.
            super.onReceivedHttpError(view, request, response);
            hideLoading();
            if (response == null) {
                return;
            }
            Logger2.info(true, TAG, new Object[] {"onReceivedHttpError statusCode = ",
                response.getStatusCode()});
        }

        /**
         * WebView 资源加载错误
         *
         * @param view    WebView
         * @param request 请求方式
         * @param error   错误信息
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideLoading();
            if (error == null) {
                return;
            }
            // showNetWorkFailView decides whether the failed request is the page itself or only
            // one of its resources.
            showNetWorkFailView(request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * SSL 证书错误验证
         * @param view    view
         * @param handler 证书校验错误处理
         * @param error   错误信息
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger2.info(true, TAG, new Object[] {"onReceivedSslError"});
            if (error == null) {
                return;
            }
            // A null error returns without calling the handler. Otherwise the proceed-or-cancel
            // decision is passed to SslHelper, with this activity as context.
            SslHelper.verifyWebViewCertificate(handler, error, InformationActivity.this);
        }

        /**
         * Opens the address with an ACTION_VIEW intent. If no app can handle it, the failure is
         * only logged and the current page stays.
         */
        public final void openUrlInBrowser(String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                Logger2.error(true,
                        TAG, new Object[]{ "there is no Browser"});
            }
        }
    }

    @Override
    public void onNetworkRetry() {
        // Needs all three views. Both views are removed before webView is added again, so webView
        // ends up in the container exactly once, whichever view was showing.
        if (servicesContainer == null || webView == null || noNetworkView == null) {
            return;
        }

        servicesContainer.removeView(webView);
        servicesContainer.removeView(noNetworkView);
        servicesContainer.addView(webView);

        WebSettings setting = webView.getSettings();
        // When getConnectedType reports -1, cached content is preferred over the network; any
        // other value uses the default cache policy.
        if (NetworkUtil.getConnectedType() == -1) {
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        webView.reload();
        // showNetWorkFailView replaced the failed page with about:blank. If that blank page is
        // still current, stepping back in history returns to the page that failed.
        if (TextUtils.equals("about:blank", webView.getUrl())) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }
    }

    /**
     * 加载网页
     *
     * @param url 地址
     */
    public final void loadPage(final String url) {
        // An empty url or a WebView that is already gone is logged and ignored. Anything that
        // passes neither branch below is dropped silently.
        if (TextUtils.isEmpty(url) || webView == null) {
            Logger2.warn(true, TAG, new Object[] {"InformationDetailActivity url is null"});
            return;
        }
        Matcher matchResult = URL_PATTERN.matcher(url);
        if (matchResult.matches()) {
            // During device setup, the local privacy statement gets "?isOobe=true" appended and
            // long presses are consumed. Every branch shows the dialog before loading and
            // NFKC-normalises the address, which folds compatibility forms such as a fullwidth "ｈ"
            // into "h".
            if (!isDeviceProvisioned(getBaseContext()) && TextUtils.equals(type, "smarthome_privacy_statement")) {
                String ppUrl = url + "?isOobe=true";
                showLoadingDialog();
                webView.loadUrl(Normalizer.normalize(ppUrl, Normalizer.Form.NFKC));
                webView.setLongClickable(true);
                webView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
            } else if (TextUtils.equals(type, "user_agreement")) {
                showLoadingDialog();
                webView.loadUrl(Normalizer.normalize(url, Normalizer.Form.NFKC));
            } else {
                showLoadingDialog();
                webView.loadUrl(Normalizer.normalize(url, Normalizer.Form.NFKC));
            }
        } else {
            // Remote addresses are accepted only if they start with the global base or terms
            // prefix, start with either of the two China page prefixes, or belong to a mall, club
            // or meet_time type. handleVmallUrl, called here for its result, also reassigns the
            // url field for the mall types.
            String mAiLifeBaseUrl = DomainConfig.getInstance()
                .getFromLocalValues(R.string.domain_ailife_huawei_consumer_safe) + File.separator;
            String mAiLifeTermsUrl = getAiLifeTermsUrl();
            String mChinaTermsUrl = getChinaPrivacyUrl();
            String mChinaPrivacyUrl = getChinaTermsUrl();
            boolean isGlobalUrl = url.startsWith(mAiLifeBaseUrl) || url.startsWith(mAiLifeTermsUrl);
            boolean isTermsUrl = url.startsWith(mChinaTermsUrl) || url.startsWith(mChinaPrivacyUrl);
            boolean isDataStatement = false;

            if (isTermsUrl || isGlobalUrl || handleVmallUrl() || isClubPage()) {
                isDataStatement = true;
            }
            isDataStatement |= TextUtils.equals("smarthome_privacy_statement_meet_time", type)
                || TextUtils.equals("user_agreement_meet_time", type);

            if (isDataStatement) {
                showLoadingDialog();
                webView.loadUrl(Normalizer.normalize(url, Normalizer.Form.NFKC));
            }
        }
    }

    /**
     * 显示加载框
     */
    public final void showLoadingDialog() {
        // Builds a new dialog on every call and replaces the field. When the activity is
        // finishing, the dialog is built but neither shown nor given a timeout.
        CustomWaitingDialog.Builder loadbuilder = new CustomWaitingDialog.Builder(this);
        loadbuilder.content = loadbuilder.context.getString(R.string.IDS_common_loading_label);
        loadingDialog = loadbuilder.create();
        if (isFinishing()) {
            return;
        }
        Logger2.info(true, TAG, new Object[] {"showCustomLoadingDialog"});
        loadingDialog.show();
        // Each call posts its own timeout. Because hideLoading clears the whole handler, a page
        // that finishes within 12 s cancels every pending toast.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger2.info(true, TAG, new Object[] {"showCustomLoadingDialog time out"});
                hideLoading();
                ToastUtil.showToast(AppContext2.getAppContext(),
                        AppContext2.getString(R.string.h5_network_error));
            }
        }, TIME_OUT);
    }

    public final void hideLoading() {
        // Pending callbacks are removed first, so the timeout toast cannot appear after a page has
        // already finished. The dialog is dismissed only while it is showing and the activity is
        // not finishing.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            Logger2.info(true, TAG, new Object[] {"dismissCustomLoadingDialog"});
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Without an intent, onCreate stops right after super, leaving the layout, views and type
        // unset.
        if (intent == null) {
            return;
        }

        // Before device setup completes, the navigation bar is hidden in sticky immersive mode.
        // The same flag later forces fromExternal in the single-process subclass.
        boolean useOobe = !isDeviceProvisioned(getBaseContext());
        if (useOobe) {
            View decorView = getWindow().getDecorView();
            int uiOption = decorView.getSystemUiVisibility();
            uiOption |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            uiOption |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOption);
        }

        final SafeIntent safeIntent = new SafeIntent(intent);
        // Only the InformationActivitySingleProcess subclass reads the "from" extra; in this class
        // fromExternal keeps its initial value of true.
        if (this instanceof InformationActivitySingleProcess) {
            fromExternal = safeIntent.getBooleanExtra("from", false) || useOobe;
        }

        // The extra must actually be a Locale. Any other value, or none, falls back to the first
        // locale in the resources configuration, which goes through the getResources override.
        Serializable serializable = safeIntent.getSerializableExtra("local");
        if (serializable instanceof Locale) {
            locale = (Locale) serializable;
        } else {
            locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
        }

        languageContext = LanguageUtil.getLocaleContext(this, locale);
        useSetLanguage = safeIntent.getBooleanExtra("set_language", false);
        setContentView(R.layout.service_item_activity_layout);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_bg));

        // Normalises type. For example, "family_care_privacy" becomes the privacy statement with
        // familyCarePrivacy set, and a null type becomes the plain privacy statement.
        type = safeIntent.getStringExtra("type");
        if (TextUtils.equals(type, "family_care_privacy")) {
            type = "smarthome_privacy_statement";
            familyCarePrivacy = true;
        }
        if (TextUtils.isEmpty(type)) {
            type = "smarthome_privacy_statement";
        }

        servicesContainer = (LinearLayout) findViewById(R.id.services);
        rootView = findViewById(R.id.activity_information_root);
        Locale activityLocal = locale;
        appBar = findViewById(R.id.user_service_title);
        appBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                // Tapping the bar's back icon closes the page and bypasses the WebView history
                // handling in onKeyDown.
                InformationActivity.super.onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.web_view);
        webViewClient = new InformationWebViewClient();
        webView.setWebViewClient(webViewClient);
        chromeClient = new ProgressChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setVerticalScrollBarEnabled(true);
        NetworkStateHelper.setWebContentsDebuggingEnabled(true);
        // Returning true consumes every long press, so the WebView's default long-press behaviour
        // does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);

        // Mall, club and fast-app pages render at 100 percent text zoom and all other types at 75
        // percent. The handleVmallUrl call here already stores the mall address in url for the
        // mall types.
        if (handleVmallUrl() || isClubPage() || isFastAppPage()) {
            settings.setTextZoom(100);
        } else {
            settings.setTextZoom(75);
        }

        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Sets the bar title by type, from the locale-bound resources. The three global agreement
        // and statement types get an empty title, and unlisted types keep the layout's title.
        if (TextUtils.equals(type, "cookies")) {
            appBar.setTitle(languageContext.getResources().getString(R.string.setting_about_cookies));
            WindowUtils.setMarginsFromArray(webView, new int[] {12, 0, 12, 0});
        } else if (TextUtils.equals(type, "openSource")) {
            appBar.setTitle(languageContext.getResources().getString(R.string.settings_about_open_source_licenses));
            WindowUtils.setMarginsFromArray(webView, new int[] {12, 0, 12, 0});
        } else if (TextUtils.equals(type, "user_agreement_global")) {
            appBar.setTitle("");
        } else if (TextUtils.equals(type, "smarthome_privacy_statement_global")) {
            appBar.setTitle("");
        } else if (TextUtils.equals(type, "smarthome_user_agreement_global")) {
            appBar.setTitle("");
        } else if (TextUtils.equals(type, "user_agreement_my")) {
            appBar.setTitle(languageContext.getResources().getString(R.string.new_about_user_license_agreement));
        } else if (TextUtils.equals(type, "smarthome_notice")) {
            appBar.setTitle(languageContext.getResources()
                    .getString(R.string.new_about_user_privacy_title_china));
        } else if (TextUtils.equals(type, "smarthome_notice_nopush")) {
            appBar.setTitle(languageContext.getResources()
                    .getString(R.string.new_about_user_privacy_title_china));
        } else if (TextUtils.equals(type, "smarthome_notice_global")) {
            if (appBar != null) {
                appBar.setTitle("");
            }
            // For the global notice type, the WebView is removed and a static notice layout is
            // shown instead, so later loads into webView are not visible.
            if (servicesContainer != null) {
                servicesContainer.removeAllViews();
                @SuppressLint("InflateParams") View contentView =
                        getLayoutInflater().inflate(R.layout.activity_information_notice,
                                null);
                if (contentView != null) {
                    servicesContainer.addView(contentView);
                }
            }
        } else if (TextUtils.equals(type, "smarthome_notice_my")) {
            appBar.setTitle(languageContext.getResources()
                    .getString(R.string.new_user_privacy_title_my));
        } else if (TextUtils.equals(type, "smarthome_privacy_statement_my")) {
            appBar.setTitle(languageContext.getResources()
                    .getString(R.string.new_about_user_privacy_statement));
        } else if (TextUtils.equals(type, "user_agreement_club")) {
            appBar.setTitle(languageContext.getResources()
                    .getString(R.string.guide_privacy_huafen_agreement));
        } else if (TextUtils.equals(type, "smarthome_privacy_statement_club")) {
            appBar.setTitle(languageContext.getResources()
                    .getString(R.string.guide_privacy_end_huawei_article));
        } else if (TextUtils.equals(type, "user_agreement_vmall")) {
            appBar.setTitle(languageContext.getResources()
                    .getString(AppContextHelper.isHonorDevice() ? R.string.honor_vmall_server_agreement
                            : R.string.vmall_server_agreement));
        } else if (TextUtils.equals(type, "smarthome_privacy_statement_vmall")) {
            appBar.setTitle(languageContext.getResources()
                    .getString(AppContextHelper.isHonorDevice() ? R.string.honor_vmall_picvacy_statement
                            : R.string.vmall_picvacy_statement));
        }

        appBar.getTitleTextView().requestLayout();

        // Each branch below builds url for one family of types and passes it to loadPage. The
        // final branch decides by region and can fall back to a packaged page.
        if (isFastAppPage()) {
            StringBuilder fastAppUrl = new StringBuilder(100);
            if (TextUtils.equals("user_agreement_fast_app", type)) {
                fastAppUrl.append(
                        MallSurveyUrlConfig.INSTANCE.getBaseUrl()
                            + "/minisite/cloudservice/fast-app-engine/terms.htm");
            } else {
                fastAppUrl.append(
                        MallSurveyUrlConfig.INSTANCE.getBaseUrl()
                            + "/minisite/cloudservice/fast-app-engine/privacy-statement.htm");
            }
            //加上国家码和语言
            fastAppUrl.append("?country=").append("CN");
            fastAppUrl.append("&language=");
            String appLang = AppContext2.getString(R.string.plugin_about_user_language);
            if (appLang.equals("en")) {
                fastAppUrl.append(locale.getLanguage());
            } else {
                fastAppUrl.append(appLang);
            }

            if (TextUtils.equals("user_agreement_fast_app", type)) {
                // A stored version string is appended exactly as stored, with no separator added.
                // When it is empty, fixed branch and version parameters are appended instead.
                String uaVersion = DataBaseApi.getInternalStorage("termsVersion");
                if (TextUtils.isEmpty(uaVersion)) {
                    fastAppUrl.append("&branchid=3&version=20190722");
                } else {
                    fastAppUrl.append(uaVersion);
                }
            } else {
                String pPVersion = DataBaseApi.getInternalStorage("privacyVersion");
                if (TextUtils.isEmpty(pPVersion)) {
                    fastAppUrl.append("&branchid=3&version=20190722");
                } else {
                    fastAppUrl.append(pPVersion);
                }
            }
            url = fastAppUrl.toString();
            loadPage(url);
        } else if (handleVmallUrl()) {
            // url was already set by handleVmallUrl, with its fixed country and language query.
            loadPage(url);
        } else if (isClubPage()) {
            // Both club addresses are built, each from a fresh builder, and only the one matching
            // type is copied into url2. isClubPage guarantees that one of them matches.
            StringBuilder lastGlobalPrivacyUrl = new StringBuilder();
            String getGlobalUAUrl =
                    StringUtils2.appendLocalValue(DomainConfig.getInstance(), R.string.domain_ailife_huawei_consumer_safe,
                            lastGlobalPrivacyUrl, "/minisite/cloudservice/club/terms.htm");

            lastGlobalPrivacyUrl = new StringBuilder();
            String getGlobalPPUrl =
                    StringUtils2.appendLocalValue(DomainConfig.getInstance(), R.string.domain_ailife_huawei_consumer_safe,
                            lastGlobalPrivacyUrl, "/minisite/cloudservice/club/privacy-statement.htm");
            StringBuilder url2 = new StringBuilder(10);
            if (TextUtils.equals(type, "user_agreement_club")) {
                url2.append(getGlobalUAUrl);
            } else if (TextUtils.equals(type, "smarthome_privacy_statement_club")) {
                url2.append(getGlobalPPUrl);
            }

            url2.append("?country=");
            url2.append("CN");
            url2.append("&language=");

            String str2 = AppContext2.getString(R.string.plugin_about_user_language);
            if (str2.equals("en")) {
                url2.append(locale.getLanguage());
            } else {
                url2.append(str2);
            }
            url = url2.toString();
            loadPage(url);
        } else if (TextUtils.equals("smarthome_privacy_statement_health", type)) {
            url = DomainConfig.getInstance()
                    .getFromLocalValues(R.string.domain_ailife_huawei_consumer_safe)
                    + "/minisite/cloudservice/ai-life-china-healthkit/privacy-statement-healthkit.htm";
            url = buildUrl(url);
            loadPage(url);
        } else if (TextUtils.equals("smarthome_privacy_statement_meet_time", type)) {
            //加载时代圈的隐私声明
            StringBuilder url2 = new StringBuilder();
            url = StringUtils2.appendLocalValue(DomainConfig.getInstance(),
                    R.string.domain_ailife_huawei_meetime_safe, url2,
                    "/legal/ailife-meetime/privacy-statement.htm");
            url2 = new StringBuilder(100);
            url2.append(url).append("?").append("code=").append("CN");
            url2.append("&branchid=").append("0").append("&language=");
            String cityCode = CustCommUtil.getCityCode(this);
            String appLang = AppContext2.getString(R.string.plugin_about_user_language);
            if (appLang.equals("en")) {
                url2.append(locale.getLanguage()).append("-").append(cityCode.toLowerCase(Locale.ENGLISH));
            } else if (TextUtils.equals(LanguageUtil.languageMode, "0")){
                url2.append(appLang);
            } else {
                url2.append(locale.getLanguage()).append("-").append(cityCode.toLowerCase(Locale.ENGLISH));
            }
            url = url2.toString();
            loadPage(url);
        } else if (TextUtils.equals("user_agreement_meet_time", type)) {
            //加载时代圈的server agreement
            StringBuilder url2 = new StringBuilder();
            url = StringUtils2.appendLocalValue(DomainConfig.getInstance(),
                    R.string.domain_ailife_huawei_meetime_safe, url2,
                    "/legal/ailife-meetime/terms.htm");
            url2 = new StringBuilder(100);
            url2.append(url).append("?").append("code=").append("CN");
            url2.append("&branchid=").append("0").append("&language=");
            String cityCode = CustCommUtil.getCityCode(this);
            String appLang = AppContext2.getString(R.string.plugin_about_user_language);
            if (appLang.equals("en")) {
                url2.append(locale.getLanguage()).append("-").append(cityCode.toLowerCase(Locale.ENGLISH));
            } else if (TextUtils.equals(LanguageUtil.languageMode, "0")){
                url2.append(appLang);
            } else {
                url2.append(locale.getLanguage()).append("-").append(cityCode.toLowerCase(Locale.ENGLISH));
            }
            url = url2.toString();
            loadPage(url);
        } else if (isNpsPrivacy()) {
            StringBuilder npsUrl = new StringBuilder();
            url = StringUtils2.appendLocalValue(DomainConfig.getInstance(),
                    R.string.domain_ailife_huawei_consumer_safe, npsUrl,
                    "/minisite/cloudservice/ai-life-china/terms.htm");
            npsUrl = new StringBuilder(100);
            npsUrl.append(url).append("?country=").append("CN").append("&language=");
            String cityCode = CustCommUtil.getCityCode(this);
            String appLang = AppContext2.getString(R.string.plugin_about_user_language);
            if (appLang.equals("en")) {
                npsUrl.append(locale.getLanguage()).append("-").append(cityCode.toLowerCase(Locale.ENGLISH));
            } else if (TextUtils.equals(LanguageUtil.languageMode, "0")) {
                npsUrl.append(appLang);
            } else {
                npsUrl.append(locale.getLanguage()).append("-").append(cityCode.toLowerCase(Locale.ENGLISH));
            }
            // After the language, fixed branchId and version parameters are appended for this
            // type.
            npsUrl.append("&branchId=").append("201").append("&version=").append("20210511");
            url = npsUrl.toString();
            loadPage(url);
        } else {
            // Region decision: global with an agreement type uses the global terms, and global
            // with a privacy type uses getChinaPrivacyUrl. China with a privacy type after setup
            // uses the China terms, China with "user_agreement" uses the user-agreement page, and
            // oversea uses getUrlForIndia. Any other case only logs.
            if (!CustCommUtil.isGlobalRegion() || !isUserAgreement(type)) {
                if (!CustCommUtil.isGlobalRegion() || !isPrivacyStatement(type)) {
                    if (CustCommUtil.isChinaRegion() && isPrivacyStatement(type)
                        && isDeviceProvisioned(getBaseContext())) {
                        url = buildUrl(getChinaTermsUrl());
                    } else {
                        if (CustCommUtil.isChinaRegion() && TextUtils.equals("user_agreement", type)) {
                            url = DomainConfig.getInstance()
                                .getFromLocalValues(R.string.domain_ailife_huawei_consumer_safe)
                                + "/minisite/cloudservice/ai-life-china/user-agreement.htm";
                            url = buildUrl(url);
                        } else if (CustCommUtil.isOverseaRegion()) {
                            url = buildUrl(getUrlForIndia(
                                DomainConfig.getInstance()
                                    .getFromLocalValues(R.string.domain_ailife_huawei_consumer_safe)
                                , type));
                        } else {
                            Logger2.info(true, TAG, new Object[] {"noRUL"});
                        }
                    }
                } else {
                    url = buildUrl(getChinaPrivacyUrl());
                }
            } else {
                url = buildUrl(getAiLifeTermsUrl());
            }

            // 获取本地的网页数据
            if (TextUtils.isEmpty(url)) {
                // buildUrl returns an empty string for an empty input or a null locale. For
                // example, a China privacy statement before device setup reaches here empty and
                // loads a packaged page, which loadPage then marks with isOobe.
                url = LocalUrlHelper.getLocalUrl(type, activityLocal);
            }
            if (!TextUtils.isEmpty(url)) {
                loadPage(url);
            }
        }

        // Apply compact padding when opened externally
        if (fromExternal) {
            WindowUtils.applyCompactPadding(appBar);
            adaptViewLayout(servicesContainer, 24);
        }

        // Unlike the padding above, this padding is applied whether or not the page was opened
        // externally.
        WindowUtils.applyPadding8(appBar);

        // Update root view margin to adjust layout
        if (fromExternal) {
            updateRootViewMargin(rootView, 0, 0);
        }
    }

    public final boolean isClubPage() {
        // Club pages are the two types ending in "_club".
        return TextUtils.equals(type, "user_agreement_club")
            || TextUtils.equals(type, "smarthome_privacy_statement_club");
    }

    public final boolean isFastAppPage() {
        return TextUtils.equals("user_agreement_fast_app", type)
            || TextUtils.equals("privacy_statement_fast_app", type);
    }

    public final boolean isUserAgreement(String mType) {
        // Agreement types that buildUrl versions through RegionBranchUtil.getAgreementVersion. It
        // takes the type as a parameter rather than reading the field.
        return TextUtils.equals("user_agreement_global", mType)
            || TextUtils.equals("user_agreement", mType)
            || TextUtils.equals("smarthome_user_agreement_global", mType)
            || TextUtils.equals("smarthome_user_agreement_oversea", mType);
    }

    public final boolean isPrivacyStatement(String mType) {
        // Privacy types that buildUrl versions through familyCarePrivacy or
        // RegionBranchUtil.getPrivacyVersion.
        return TextUtils.equals("smarthome_privacy_statement_global", mType)
            || TextUtils.equals("smarthome_privacy_statement", mType)
            || TextUtils.equals("smarthome_privacy_statement_oversea", mType);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the external padding after rotation or resizing, and passes loadingDialog,
        // which may still be null, to updateDialog.
        super.onConfigurationChanged(newConfig);

        if (fromExternal) {
            WindowUtils.applyCompactPadding(appBar);
            adaptViewLayout(servicesContainer, 24);
        }

        updateDialog(loadingDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (servicesContainer != null) {
            // The WebView is destroyed only while the container exists; its children are removed
            // first and the field is cleared so that later callbacks see null.
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            servicesContainer.removeAllViews();
        }
        // hideLoading needs handler, so it runs before handler is set to null at the end of this
        // method.
        hideLoading();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        webViewClient = null;
        chromeClient = null;
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView == null) {
            return super.onKeyDown(keyCode, event);
        }
        // The hardware back key walks back through WebView history first and closes the page only
        // when there is no history, unlike the bar's back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final String buildUrl(String url) {
        // Appends country, language and optional version to url. For example, country code "CN"
        // with an "en" resource and an English locale gives "url?country=CN&language=en-cn". An
        // empty country code gives "country=en" and a language ending in a bare hyphen, such as
        // "en-".
        if (locale == null || TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder newUrl = new StringBuilder(url);
        newUrl.append("?country=");
        String cityCode = CustCommUtil.getCountryCode();
        if (TextUtils.equals(cityCode, "")) {
            newUrl.append("en");
        } else {
            newUrl.append(cityCode);
        }
        newUrl.append("&language=");

        String appLang = AppContext2.getString(R.string.plugin_about_user_language);
        if (appLang.equals("en")) {
            newUrl.append(locale.getLanguage()).append("-")
                    .append(cityCode.toLowerCase(Locale.ENGLISH));
        } else if (TextUtils.equals(LanguageUtil.languageMode, "0")) {
            newUrl.append(appLang);
        } else {
            newUrl.append(locale.getLanguage()).append("-")
                    .append(cityCode.toLowerCase(Locale.ENGLISH));
        }

        // Version parameters depend on the type field, not on the address. A RegionBranchUtil
        // version of 0 is treated as absent and adds nothing.
        if (isPrivacyStatement(type)) {
            if (familyCarePrivacy) {
                Logger2.info(true, TAG, new Object[] {"add family care private branch"});
                newUrl.append("&branchId=")
                        .append("101")
                        .append("&version=")
                        .append("20210528");
            } else {
                int version = RegionBranchUtil.getPrivacyVersion();
                if (version != 0) {
                    newUrl.append("&version=").append(version);
                }
            }
        }

        if (isUserAgreement(type)) {
            int version = RegionBranchUtil.getAgreementVersion();
            if (version != 0) {
                newUrl.append("&version=").append(version);
            }
        }

        return newUrl.toString();
    }

    @JavascriptInterface
    public void jumpToActivity() {
        Logger2.info(true, TAG, new Object[] {"no more jumpToActivity"});
    }

    public final boolean isDeviceProvisioned(Context context) {
        // Reads the global "device_provisioned" setting, treating a missing value as 0, so only a
        // value of 1 counts as provisioned. A null context returns true.
        return context == null || Settings.Global.getInt(
            context.getContentResolver(), "device_provisioned", 0) == 1;
    }

    private void showNetWorkFailView(final WebResourceRequest request) {
        // Reacts only when the failed request is the current page: the WebView's own URL, or the
        // url field when the WebView has none. A failed image or script therefore leaves the page
        // in place.
        if (request == null || request.getUrl() == null || webView == null) {
            return;
        }
        String curUrl;
        if (webView != null && webView.getUrl() != null && webView.getUrl().length() != 0) {
            curUrl = webView.getUrl();
        } else {
            curUrl = url;
        }
        if (TextUtils.equals(curUrl, request.getUrl().toString()) && webView != null
                && servicesContainer != null && noNetworkView != null) {
            // The page is blanked before the swap; onNetworkRetry relies on this when it checks
            // for about:blank.
            webView.loadUrl("about:blank");
            servicesContainer.removeView(webView);
            servicesContainer.removeView(noNetworkView);
            servicesContainer.addView(noNetworkView);
        }
    }

    public final String getAiLifeTermsUrl() {
        // Each getter starts from its own new StringBuilder and passes it to
        // StringUtils2.appendLocalValue with the domain resource and a fixed path.
        StringBuilder globalUAUrl = new StringBuilder();
        return StringUtils2.appendLocalValue(DomainConfig.getInstance(), R.string.domain_ailife_huawei_consumer_safe, globalUAUrl,
                "/minisite/cloudservice/ai-life/terms.htm");
    }

    public final String getChinaTermsUrl() {
        StringBuilder chinaTermUrl = new StringBuilder();
        return StringUtils2.appendLocalValue(DomainConfig.getInstance(), R.string.domain_ailife_huawei_consumer_safe, chinaTermUrl,
                "/minisite/cloudservice/ai-life-china/terms.htm");
    }

    public final String getChinaPrivacyUrl() {
        StringBuilder chinaPrivacyUrl = new StringBuilder();
        return StringUtils2.appendLocalValue(DomainConfig.getInstance(), R.string.domain_ailife_huawei_consumer_safe, chinaPrivacyUrl,
                "/minisite/cloudservice/ai-life/privacy-statement.htm");
    }

    private String getUrlForIndia(String domainUrl, String type) {
        // Maps only the two oversea types. Regions are checked in the order Al, Asia, Russia, and
        // the first match wins. Any other type or region gives an empty string, which buildUrl
        // also returns as empty, so onCreate falls back to a local page.
        String toReturn = "";
        if ("smarthome_user_agreement_oversea".equals(type)) {
            if (CustCommUtil.isAlRegion()) {
                toReturn = domainUrl + "/minisite/cloudservice/ailife-al/user-agreement.htm";
            } else if (CustCommUtil.isAsiaRegion()) {
                toReturn = domainUrl + "/minisite/cloudservice/ailife-asia/user-agreement.htm";
            } else if (CustCommUtil.isRussiaRegion()) {
                toReturn = domainUrl + "/minisite/cloudservice/ailife-russian/user-agreement.htm";
            }
        } else if ("smarthome_privacy_statement_oversea".equals(type)) {
            if (CustCommUtil.isAlRegion()) {
                toReturn = domainUrl + "/minisite/cloudservice/ailife-al/privacy-statement.htm";
            } else if (CustCommUtil.isAsiaRegion()) {
                toReturn = domainUrl + "/minisite/cloudservice/ailife-asia/privacy-statement.htm";
            } else if (CustCommUtil.isRussiaRegion()) {
                toReturn = domainUrl + "/minisite/cloudservice/ailife-russian/privacy-statement.htm";
            }
        }
        return toReturn;
    }


    public final boolean handleVmallUrl() {
        // A predicate with a side effect: for the two mall types, it overwrites the url field with
        // the mall page and a fixed country and language query, and returns true. Other types
        // leave url untouched. It is called several times, and each call makes the same
        // assignment.
        String mUrl;
        if (TextUtils.equals("user_agreement_vmall", type)) {
            mUrl = MallSurveyUrlConfig.INSTANCE.getBaseUrl() + "/minisite/cloudservice/vmall/terms.htm";
            url = mUrl + "?country=CN&language=zh_Hans_CN";
            return true;
        }
        if (TextUtils.equals("smarthome_privacy_statement_vmall", type)) {
            mUrl = MallSurveyUrlConfig.INSTANCE.getBaseUrl() + "/minisite/cloudservice/vmall/privacy-statement.htm";
            url = mUrl + "?country=CN&language=zh_Hans_CN";
            return true;
        }
        return false;
    }

    public final boolean isNpsPrivacy() {
        // True only for the exact "nps_privacy" type, which selects the nps branch in onCreate and
        // the earlier dialog dismissal in ProgressChromeClient.
        if (TextUtils.equals("nps_privacy", type)) {
            return true;
        }
        return false;
    }
}
