/*
 * Shows a help, manual, voice-skill or notice page for the current speaker device in a WebView,
 * together with a loading dialog. initView first finds the manual domain: the value stored under
 * "ManualUrl", then a GRS lookup, then the bundled route config asset, which applyManualUrlFromGrs
 * searches. It then calls buildManualUrl to turn the requested page and locale into pageUrl and
 * loads it. The WebView client hides the dialog when a load ends, and retries in en-US when the
 * page itself returns 404 or 403. The clearHistoryPending flag is then used to drop the failed
 * page from back history. Once the page is loaded, "phoenix_upnp" bus events are parsed as JSON
 * and handed to handleUpnpResult until onDestroy unregisters the listener.
 */
package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cafebabe.EventBus;
import cafebabe.StringUtils2;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.DarkModeUtils2;
import cafebabe.AppContext2;
import cafebabe.BaseWebViewClient;
import cafebabe.NetworkStateHelper;
import cafebabe.ViewHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrol.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PhoenixWebviewActivity extends PhoenixBaseActivity {
    public static final String TAG4 = PhoenixWebviewActivity.class.getSimpleName();

    /**
     * WebView 会话 iD
     */
    public WebView webView;

    /**
     * 代替之前的loadingDialog 的 dialog
     */
    public Dialog loadingDialog6;

    /**
     * 当前展示的页面是哪个
     */
    public String currentPage;
    /**
     * Localized context from createLocalizedContext. Every user-visible string here is read
     * through it, so it must be set before showLoadingDialog or buildManualUrl runs.
     */
    public Context context4;
    /**
     * Set from getLocaleTag in initView. It is the language buildManualUrl uses for the first
     * load.
     */
    public String languageCode; // 语言码
    /**
     * Manual domain that prefixes pageUrl. It may be empty until initView resolves it, and
     * buildManualUrl replaces it for the voice-skills page and for X003 manuals.
     */
    public String manualUrl; // 配置的服务器域名地址
    public String prodId; // 代表设备型号
    // WebView是否清空历史记录
    public boolean clearHistoryPending = false;

    /**
     * view 的根节点container
     */
    public View contentView1;

    /**
     * 在资源加载过程中将会被访问的URL
     */
    public String pageUrl;
    /**
     * Shared client for the WebView. It hides the loading dialog when any load ends or fails, and
     * falls back to an English page when the main document is missing or forbidden.
     */
    public WebViewClient webViewClient = new BaseWebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            Logger2.info(true, TAG4, new Object[]{"onPageStarted"});
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            Logger2.info(true, TAG4, new Object[]{"onPageFinished"});
            dismissLoadingDialog4(PhoenixWebviewActivity.this);

            // 搭配WebView的clearHistory使用，阻止返回到加载失败的页面
            PhoenixWebviewActivity.this.webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PhoenixWebviewActivity.this.clearHistoryPending) {
                        PhoenixWebviewActivity.this.clearHistoryPending = false;
                        PhoenixWebviewActivity.this.webView.clearHistory();
                    }
                }
            }, 200);
        }

        @Override
        @RequiresApi(api = 23)
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
            WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            dismissLoadingDialog4(PhoenixWebviewActivity.this);
            // The error can be null, so it is checked before its code is read for the log.
            if (webResourceError == null) {
                return;
            }
            Logger2.warn(true, TAG4, new Object[]{"onReceivedError error : ", Integer.valueOf(webResourceError.getErrorCode())});
        }

        /**
         * 收到HTTP错误
         *
         * @param webView 会话webView
         * @param webResourceRequest 请求对象
         * @param webResourceResponse 收到的代表错误信息的响应 http错误响应码为 404  有可能只是图片资源加载不出来
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedHttpError(final WebView webView, WebResourceRequest webResourceRequest,
            WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            dismissLoadingDialog4(PhoenixWebviewActivity.this);
            if (webResourceResponse == null) {
                Logger2.warn(true, TAG4, new Object[]{"onReceivedHttpError"});
                return;
            }
            // Without a request URL the failing resource cannot be compared with pageUrl, so
            // nothing is done.
            if (webResourceRequest == null || webResourceRequest.getUrl() == null) {
                return;
            }
            // 只处理当前页面地址本身的错误
            String url = webResourceRequest.getUrl().toString();
            // Sub-resource failures are ignored, for example a 404 on an image inside the page;
            // only a failure of pageUrl itself may cause a reload.
            if (!TextUtils.equals(url, pageUrl)) {
                return;
            }
            Logger2.warn(true, TAG4, new Object[]{"onReceivedHttpError error : ", Integer.valueOf(webResourceResponse.getStatusCode())});
            // 当是404 和 403拒绝访问时
            if (webResourceResponse.getStatusCode() != HttpURLConnection.HTTP_NOT_FOUND && webResourceResponse.getStatusCode() != HttpURLConnection.HTTP_FORBIDDEN) {
                // 这个条件下不作处理
                return;
            }

            // 改用英文页面重新加载
            buildManualUrl("en-US");
            if (TextUtils.equals(url, pageUrl)) {
                return;
            }
            if (!NetworkStateHelper.isValidUrl(pageUrl)) {
                Logger2.warn(true, TAG4, new Object[]{"url is invalid."});
                return;
            }
            // The flag is set before loadUrl so that onPageFinished for this fallback load clears
            // the failed page from history.
            PhoenixWebviewActivity.this.clearHistoryPending = true;
            PhoenixWebviewActivity.this.webView.loadUrl(pageUrl);
        }
    };

    /**
     * 提供给网页查询深色模式
     */
    public static class DarkModeBridge {
        public DarkModeBridge() {
        }

        @JavascriptInterface
        public int getDarkMode() {
            return DarkModeUtils2.getNightMode2();
        }
    }

    @Override
    public View createContentView() {
        // Inflated once and cached, so repeated calls return the same root view.
        if (this.contentView1 == null) {
            this.contentView1 = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_webview, null);
        }
        return this.contentView1;
    }

    /**
     * 点击更多帮助跳转到的webview展示页
     */
    @Override
    public void initView() {
        // Set first, because showLoadingDialog reads the loading label through this context.
        this.context4 = createLocalizedContext(this, null);

        // Same lazy inflation as createContentView, so contentView1 exists even if that method has
        // not run yet.
        if (this.contentView1 == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            this.contentView1 = inflater.inflate(R.layout.activity_phoenix_webview, null);
        }
        showLoadingDialog();
        updateViewMargin(this.titleView);

        Intent intent = getIntent();
        // Without the launching intent or a device entity there is no page or product id to build
        // a URL from, so the activity closes.
        if (intent == null || this.deviceEntity == null) {
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        this.currentPage = safeIntent.getStringExtra("showPage");
        // An empty page key returns here, before WebView setup, the page load and event
        // registration.
        if (TextUtils.isEmpty(this.currentPage)) {// 加一个保护
            Logger2.info(true, TAG4, new Object[]{"currentPage is empty."});
            return;
        }
        String title = safeIntent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setTitleName(title);
        }
        // 8 is the value of View.GONE, so the settings icon is hidden on this page.
        this.titleView.setSettingIconVisible(8);
        this.prodId = this.deviceEntity.getProdId();

        /**
         *  获取说明书电子版Grs服务
         */
        this.manualUrl = DataBaseApi.getInternalStorage("ManualUrl");
        // The domain is resolved in a fixed order: the stored value, then GRS, then the bundled
        // asset. Each of the first two sources that succeeds is saved for later launches.
        if (TextUtils.isEmpty(this.manualUrl)) { // 本地没有保存的地址时，从grs获取对应的域名
            Logger2.info(true, TAG4, new Object[]{"loadManualDomainFromGrs"});
            Map<String, String> result = GrsApi.synGetGrsUrls("com.huawei.configserver");
            if (result != null && result.containsKey("ManualUrl")) {
                this.manualUrl = result.get("ManualUrl");
                DataBaseApi.setInternalStorage("ManualUrl", this.manualUrl);
            } else {
                Logger2.info(true, TAG4, new Object[]{"getDomainsFromLocalFile"});
                // 根据国家码从 grs_app_global_route_config.json读取不同的 ManualUrl
                InputStream in = null;
                try {
                    in = AppContext2.getAppContext().getAssets().open("grs_app_global_route_config.json");
                    // available() is taken as the whole asset size; the buffer is read until it
                    // is full.
                    byte[] buffer = new byte[in.available()];
                    int total = 0;
                    int count;
                    // read may return fewer bytes than asked for, so reading repeats until the
                    // buffer is full or read returns no more data. A short read leaves total below
                    // buffer.length, and parsing is then skipped.
                    while (total < buffer.length && (count = in.read(buffer, total, buffer.length - total)) > 0) {
                        total += count;
                    }
                    // 读取byte数组，读取失败时不解析
                    if (total == buffer.length) {
                        String jsonString = new String(buffer, StandardCharsets.UTF_8);
                        JSONObject configJson = JsonUtils.parseJsonObject(jsonString);
                        JSONArray applications = null;
                        if (configJson != null && configJson.containsKey("applications")) {
                            applications = configJson.getJSONArray("applications");
                        }
                        if (applications != null && !applications.isEmpty()) {
                            // Only the first application entry of the config is searched for
                            // custom services.
                            JSONObject application = applications.getJSONObject(0);
                            JSONArray services = null;
                            if (application != null && application.containsKey("customservices")) {
                                services = application.getJSONArray("customservices");
                            }
                            JSONArray countryOrAreaGroups = null;
                            if (configJson != null && configJson.containsKey("countryOrAreaGroups")) {
                                countryOrAreaGroups = configJson.getJSONArray("countryOrAreaGroups");
                            }
                            // May set manualUrl and save it. If nothing matches, manualUrl stays
                            // empty, and buildManualUrl later shows the unsupported-language toast
                            // and finishes unless the page supplies its own domain.
                            this.applyManualUrlFromGrs(services, countryOrAreaGroups);
                        }
                    }
                } catch (IOException | IllegalArgumentException e) {
                    Logger2.error(true, TAG4, new Object[]{"io error"});
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            Logger2.error(true, TAG4, new Object[]{"close io error"});
                        }
                    }
                }
            }
        }

        this.languageCode = getLocaleTag();
        Logger2.info(true, TAG4, new Object[]{"mLanguageCode = ", this.languageCode});
        this.webView = (WebView) findViewById(R.id.web_view);

        // 深色模式下设置背景色
        if (DarkModeUtils2.isDarkMode2()) {
            webView.setBackgroundColor(ContextCompat.getColor(this, R.color.common_emui_background_color));
        }

        final WebSettings webSettings = webView.getSettings();
        this.webView.setWebViewClient(webViewClient);

        // 启用支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // WebView 设置缩放工具
        webSettings.setSupportZoom(true);
        // 支持多点触摸缩放
        webSettings.setBuiltInZoomControls(true);  //显示放大缩小 controler
        webSettings.setDisplayZoomControls(false); //不显示缩小放大的按钮
        webSettings.setUseWideViewPort(false);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        // 禁止文件和内容访问
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Page scripts reach DarkModeBridge through the global name given here.
        this.webView.addJavascriptInterface(new DarkModeBridge(), "override_back_btn_click");
        ViewHelper.setWebContentsDebuggingEnabled(false);
        // 构建要加载的pageUrl
        if (this.currentPage == null) {
            Logger2.info(true, TAG4, new Object[]{"mCurrentPage == null"});
        } else {
            // Fills pageUrl from currentPage and the system language. An invalid result is logged
            // and nothing is loaded.
            this.buildManualUrl(this.languageCode); // this.pageUrl
            String url = this.pageUrl;
            if (!NetworkStateHelper.isValidUrl(url)) {
                Logger2.warn(true, TAG4, new Object[]{"url is invalid."});
            } else {
                this.webView.loadUrl(url);
            }
        }

        // 注册 upnp 事件监听
        EventBus.register(this.eventListener, 1, "phoenix_upnp");
    }

    /**
     * Receives bus events and forwards the "upnp" JSON string of a "phoenix_upnp" event to
     * dispatchUpnpEvent.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event2) {
            // Null events and events rejected by isLegalForEvent are dropped before the intent is
            // wrapped.
            if (event2 == null || !PhoenixWebviewActivity.this.isLegalForEvent(event2)) {
                return;
            }
            SafeIntent safeIntent = new SafeIntent(event2.intent);
            String name = event2.name;

            if (!name.equals("phoenix_upnp")) {
                Logger2.info(true, TAG4, new Object[]{"other event."});
                return;
            }

            String ret = safeIntent.getStringExtra("upnp");
            // An event without an "upnp" extra is ignored, so dispatchUpnpEvent never gets empty
            // input from here.
            if (TextUtils.isEmpty(ret)) {
                return;
            }
            dispatchUpnpEvent(PhoenixWebviewActivity.this, "upnp", ret);
        }
    };

    /**
     * 网页版配置变更
     *
     * @param newConfig 变更配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Title margins are recomputed because the new configuration can change the layout.
        updateViewMargin(titleView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销事件监听，避免回调持有本引用造成内存泄漏
        EventBus.unregister(this.eventListener);
        // loadingDialog6 对Activity 也是一个引用
        if (this.loadingDialog6 != null && this.loadingDialog6.isShowing()) {
            this.loadingDialog6.dismiss();
        }
    }

    /**
     * 按下物理按键
     *
     * @param keyCode 物理键值
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果网页能返回，就返回，否则退出页面
            if (this.webView == null || !this.webView.canGoBack() || this.webView.getVisibility() != View.VISIBLE) {
                super.onBackPressed();
            } else {
                this.webView.goBack();
            }
            // The back key is always consumed here, so the default handling in onKeyDown never
            // runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据currentPage和语言码拼接要加载的 pageUrl
     *
     * @param languageCode 语言码
     */
    public final void buildManualUrl(String languageCode) {
        // An empty language leaves pageUrl as it was.
        if (TextUtils.isEmpty(languageCode)) {
            return;
        }

        // 以 en 开头的语言码统一使用 en-US
        String language = languageCode.startsWith("en") ? "en-US" : languageCode;
        String urlPage;
        // Switching on a null String throws NullPointerException, so currentPage must be non-null.
        // initView checks that before its call, and the HTTP-error retry runs only for a pageUrl
        // built after that check.
        switch (this.currentPage) {
            case "helpManual":
                urlPage = "/index.html";
                break;
            case "btHelpManual": // 蓝牙的说明手册
                urlPage = "/en-us_topic_0225297273.html";
                break;
            case "upnpMoreHelp":// Wifi模式的 更多帮助
                urlPage = "/en-us_topic_0225268542.html";
                break;
            case "voiceSkills": // AI语音技能
                // The voice-skills page replaces the manual domain with the configured
                // voice-skills domain.
                this.manualUrl = DomainConfig.getInstance().getProperty("domain_ailife_voice_skills");
                urlPage = "/yuyin.html";
                break;
            case "OSLDocument": // 开源软件声明
                urlPage = "/OpenSourceSoftwareNotice.html";
                // The open source notice is always requested in en-US, whatever the system
                // language.
                language = "en-US";
                break;
            default:
                // An unknown page key adds no page path, so the URL ends with the language
                // segment.
                urlPage = "";
                break;
        }

        // X003 devices use the ailife manual domain, and the system language is used only if it
        // is in the music language list. For example, an unlisted "fr-FR" falls back to "en-US".
        if (urlPage.equals("/index.html") && isX003Device()) {
            // The raw languageCode is checked, not the English-normalized value, so "en-GB" passes
            // only if the list contains it exactly.
            List<String> musicLanguageCountryCodeList = new ArrayList<>(Arrays.asList(AppContext2.getAppContext().getResources()
                .getStringArray(R.array.language_country_code_music)));
            // 不在支持列表中的语言以英文来展示
            language = TextUtils.isEmpty(languageCode) || !musicLanguageCountryCodeList.contains(languageCode)
                ? "en-US" : languageCode;
            this.manualUrl = DomainConfig.getInstance().getProperty("domain_ailife_manual_address");
        }

        // 域名为空时提示不支持当前系统语言
        if (TextUtils.isEmpty(manualUrl)) {
            ToastUtil.showToast((CharSequence) this.context4.getString(R.string.speaker_unsupported_system_language_hint));
            this.finish();
        }
        // X003 help manuals use the "/hwtips/device/" layout: domain, product id, separator,
        // language and page path. All other pages use the "/handbook/" layout, with the fixed
        // "/EMUI8.0/C001B001/" segment between product id and language.
        if (TextUtils.equals(this.currentPage, "helpManual")
            && isX003Device()) {
            pageUrl = StringUtils2.appendThreeStringsReturn(
                new StringBuilder()
                    .append(this.manualUrl)
                    .append("/hwtips/device/")
                    .append(this.prodId),
                File.separator, language, urlPage);
        } else {
            pageUrl = StringUtils2.appendFourStringsReturn(
                new StringBuilder()
                    .append(this.manualUrl)
                    .append("/handbook/"),
                this.prodId, "/EMUI8.0/C001B001/", language, urlPage);
        }
    }

    /**
     * Replaces the base loading dialog with this activity's own dialog. The base field is cleared,
     * and loadingDialog6 is created once, then reused on later calls.
     */
    @Override
    public void showLoadingDialog() {
        // 这个Activity 需要自己有Dialog
        this.loadingDialog = null;
        if (this.loadingDialog6 == null) {
            this.loadingDialog6 = new Dialog(this, R.style.Custom_Dialog_Style);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_loading_webview, null);
            // 设置加载文字
            TextView loadingTextView = dialogView.findViewById(R.id.speaker_loading_text_view);
            String loadingText = this.context4.getString(R.string.IDS_common_loading_label);
            loadingTextView.setText(loadingText);

            this.loadingDialog6.setContentView(dialogView);
            // 设置大小
            Window window = this.loadingDialog6.getWindow();
            if (window == null) {
                // If the dialog has no window, the method returns before it is made cancelable or
                // shown, so nothing appears on that call.
                return;
            }
            WindowManager.LayoutParams attrs = window.getAttributes();
            // The window height is set to a fixed 500 pixels.
            attrs.height = 500;
            window.setAttributes(attrs);
        }
        this.loadingDialog6.setCanceledOnTouchOutside(true);
        this.loadingDialog6.setCancelable(true);
        // 页面未结束时才显示dialog
        if (!this.isFinishing()) {
            this.loadingDialog6.show();
        }
    }

    /**
     * Static so the WebView client can reach the dialog through the activity. It does nothing when
     * the dialog was never created or is already hidden.
     */
    public static void dismissLoadingDialog4(PhoenixWebviewActivity activity) {
        if (activity.loadingDialog6 != null && activity.loadingDialog6.isShowing()) {
            activity.loadingDialog6.dismiss();
        }
    }

    /**
     * 从 customservices 中找到 com.huawei.configserver 节点，再按本国所在的国家组
     * 从其 servings 中取出 addresses 节点的 ManualUrl
     *
     * @param customServices application的 customservices节点
     * @param countryOrAreaGroups 国家组别
     */
    public final void applyManualUrlFromGrs(JSONArray customServices, JSONArray countryOrAreaGroups) {
        // The device's ISO 3166 country code is matched against the country lists in each group.
        String iso3166Country = CustCommUtil.getCountryCode(AppContext2.getAppContext());
        // Both arrays are required: without services there is no ManualUrl to read, and without
        // groups the country cannot be placed.
        if (customServices == null || customServices.isEmpty() || countryOrAreaGroups == null ||
            countryOrAreaGroups.isEmpty()) {
            return;
        }
        JSONObject customService = null;
        // Finds the first service named "com.huawei.configserver". Null entries are skipped, and
        // any non-object entry ends the search.
        for (Object temp : customServices) {
            if (temp == null) {
                continue;
            }
            if (!(temp instanceof JSONObject)) {
                break;
            }
            JSONObject candidate = (JSONObject) temp;
            if (candidate.containsKey("name") && TextUtils.equals(candidate.getString("name"),
                "com.huawei.configserver")) {
                customService = candidate;
                break;
            }
        }

        // 查找本国所在的国家组
        String countryGroupId = "";
        for (Object temp1 : countryOrAreaGroups) {
            if (temp1 == null) {
                continue;
            }
            if (!(temp1 instanceof JSONObject)) {
                break;
            }
            JSONObject countryOrAreaGroup = (JSONObject) temp1;
            // The first group without an id or a country list stops the scan.
            if (!countryOrAreaGroup.containsKey("id") ||
                !countryOrAreaGroup.containsKey("countriesOrAreas")) {
                break;
            }
            JSONArray countriesOrAreas = countryOrAreaGroup.getJSONArray("countriesOrAreas");
            // For example, if the country is "DE" and a group with id "G1" lists "DE" and "FR",
            // countryGroupId becomes "G1".
            if (countriesOrAreas != null && !countriesOrAreas.isEmpty() &&
                countriesOrAreas.contains(iso3166Country)) {
                countryGroupId = countryOrAreaGroup.getString("id");
                break;
            }
        }
        Logger2.info(true, TAG4, new Object[]{"countryGroupId = ", countryGroupId});
        JSONArray serving;
        if (customService != null && customService.containsKey("servings")) {
            serving = customService.getJSONArray("servings");
        } else {
            serving = null;
        }
        if (serving == null) {
            return;
        }
        // The first serving for the chosen group that has a ManualUrl address sets manualUrl,
        // saves it and ends the loop. A matching serving without that address lets the scan go on.
        for (Object temp2 : serving) {
            if (temp2 == null) {
                continue;
            }
            if (!(temp2 instanceof JSONObject)) {
                break;
            }
            JSONObject servingObejct = (JSONObject) temp2;
            if (servingObejct.containsKey("countryOrAreaGroup") &&
                servingObejct.containsKey("addresses") &&
                TextUtils.equals(servingObejct.getString("countryOrAreaGroup"), countryGroupId)) {
                Logger2.info(true, TAG4, new Object[]{"countryGroup = ", countryGroupId});
                JSONObject addresses = servingObejct.getJSONObject("addresses");
                if (addresses != null && addresses.containsKey("ManualUrl")) {
                    this.manualUrl = addresses.getString("ManualUrl");
                    DataBaseApi.setInternalStorage("ManualUrl", this.manualUrl);
                    break;
                }
            }
        }
    }

    /**
     * 解析事件内容并交给页面处理
     *
     * @param webViewActivity 对应的activity
     * @param eventNmae 事件名称
     * @param eventBody JSON字符串
     */
    public static void dispatchUpnpEvent(PhoenixWebviewActivity webViewActivity, String eventNmae, String eventBody) {
        // Static bridge from the bus listener to handleUpnpResult on the given activity.
        JSONObject parseJsonObject = null;
        try {
            parseJsonObject = JSON.parseObject(eventBody);
        } catch (JSONException | NumberFormatException e) {
            Logger2.error(true, TAG4, new Object[]{"can not cast to JSONObject."});
            // 如果是对象的解析失败的话，就继续
        }
        // Only "upnp" events with a parsed object reach the activity's result handler.
        if (parseJsonObject != null && TextUtils.equals(eventNmae, "upnp")) {
            webViewActivity.handleUpnpResult(parseJsonObject);
        }
    }

}
