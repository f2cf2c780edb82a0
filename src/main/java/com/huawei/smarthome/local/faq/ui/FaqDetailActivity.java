/*
 * Shows one FAQ knowledge article in a WebView and lets the user rate it or open feedback. The
 * intent extra whereToDetail picks how the article is found: a direct URL, a knowledge id fetched
 * through FaqApi, or a device error code mapped locally to a category code or a knowledge code.
 * initData reads the intent and calls initPresenterAndLoad, which either loads the URL at once or
 * passes the presenter to FaqApi; results come back through showData or showException. The nested
 * FaqWebViewClient sends WebView events to static helpers that update hasError, the notice view
 * and the layout. The bottom buttons report statistics and copy the issue context into the
 * FaqFeedbackManager singleton.
 */
package com.huawei.smarthome.local.faq.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;

import cafebabe.ListViewUtils;
import cafebabe.FaqFeedbackManager;
import cafebabe.DeviceUtils2;
import cafebabe.Logger;
import cafebabe.FaqDeviceFilter;
import cafebabe.WebUtil;
import cafebabe.DeviceLayoutUtils;
import cafebabe.NetworkUtils;
import cafebabe.CertificateUtil;
import cafebabe.AppContextHelper;
import cafebabe.BaseWebViewClient;
import cafebabe.FaqWebChromeClient;
import cafebabe.FaqStatistics;

import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.FaqBaseActivity;
import com.huawei.smarthome.local.faq.base.constants.FaqConstants;
import com.huawei.smarthome.local.faq.model.BaseConfig;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqHotKnowledgeResponse;
import com.huawei.smarthome.local.faq.presenter.FaqDetailPresenter;
import com.huawei.smarthome.local.faq.widget.FaqNoticeView;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import cafebabe.ViewHelper;
import cafebabe.StringUtils2;

/**
 * 热点知识详情页面类
 */
public class FaqDetailActivity extends FaqBaseActivity implements View.OnClickListener {
    /**
     * Log tag, shared with the static helpers at the end of the class.
     */
    public static final String TAG = FaqDetailActivity.class.getSimpleName();

    /**
     * Created once in initView. It is attached to the WebView only on the paths that load a URL:
     * the hot-knowledge branch of initPresenterAndLoad and showData.
     */
    public FaqWebViewClient webViewClient;

    public WebView webView;
    /**
     * Taken from the intent for hot-knowledge sources, or from the first item handed to showData.
     * loadKnowledgeUrl checks it before loading.
     */
    public String knowledgeUrl;
    public HwAppBar appBar;
    public HwButton feedbackButton;
    public HwButton exceptionFeedbackButton;
    public HwButton resolvedButton;
    /**
     * Created lazily in initPresenterAndLoad. It stays null when initData returns early, so every
     * use in onClick checks for null first.
     */
    public FaqDetailPresenter presenter;
    /**
     * Comes from the intent, or is replaced by the mapped knowledge code or by showData. It is the
     * key for the statistics events and is passed to FaqFeedbackManager.
     */
    public String knowledgeId;
    public String knowledgeTitle;
    public HwTextView titleView;
    /**
     * Drives every branch. It is compared with the three arrays below through matchesAny; null or
     * an unknown value matches none of them.
     */
    public String whereToDetail;
    public String issueType1;
    /**
     * For addDevice and configFailed sources, initData prefixes this with the category code and
     * the product id.
     */
    public String issueType2;
    public String prodId;
    /**
     * Set only for configFailed while Wi-Fi is connected: the HTTP scheme followed by the gateway
     * address. Otherwise it stays null, and the resolved button does nothing.
     */
    public String routerUrl;
    /**
     * handleReceivedError sets this to true, and loadKnowledgeUrl clears it before each load.
     * onPageFinished hides the notice view only while it is false, so an error page stays visible.
     */
    public boolean hasError = false;
    /**
     * Read from the intent and forced to true for scanDevice. It is handed to FaqFeedbackManager
     * on feedback and reset in onDestroy.
     */
    public boolean isShowFeedRouterView = false;
    /**
     * Sources that already carry the article URL in the intent, so no server lookup is needed.
     */
    public String[] hotKnowledgeTypes = {
        "hotKnowledge",
        "clickDeviceToDetail",
        "offering"
    };
    /**
     * Sources that carry only a knowledge id; the detail is requested through FaqApi.getFaqDetail.
     */
    public String[] searchTypes = {
        "search"
    };
    /**
     * Sources that carry a faqErrorCode, which is mapped locally to a category code.
     */
    public String[] errorTypes = {
        "addDevice",
        "scanDevice",
        "configFailed"
    };
    public String faqErrorCode;
    /**
     * When true, the resolved button is relabelled and opens routerUrl instead of sending a
     * positive evaluation.
     */
    public boolean isConfigFailed = false;

    // 不展示用户反馈
    public boolean isFeedbackHidden = false;
    public LinearLayout bottomRootLayout;
    /**
     * The category mapped from faqErrorCode. It is an empty string when the code is null or not in
     * the map.
     */
    public String categoryCode;
    public ScrollView scrollView;

    public HwProgressBar progressBar;

    /**
     * Saved together with prodId and deviceType through DeviceUtils2 when a feedback button is
     * clicked.
     */
    public String devicePlatform;

    public String deviceType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faq_detail_layout;
    }

    @Override
    public void initView() {
        Logger.info(true, TAG, "initView enter");

        // 修改适配全面屏，防止虚拟按键对界面造成影响
        updateRootViewMargin(findViewById(R.id.faq_detail_root), 0, 0);

        appBar = findViewById(R.id.include_title_back);
        titleView = findViewById(R.id.tv_faq_knowledge_title);
        feedbackButton = findViewById(R.id.btn_faq_feedback);
        resolvedButton = findViewById(R.id.btn_faq_resolved);
        // Runs before the WebView lookup; it touches only the surrounding container.
        adjustWebContainer();
        try {
            webView = findViewById(R.id.faq_webView);
        } catch (InflateException ex) {
            Logger.error(true, TAG, "Error inflating class android.webkit.WebView");

            /*
             * Catch error caused by "Android System Webview" resources cannot be loaded. Avoid crash.
             * 捕获Android System Webview未更新导致资源无法加载的问题，防止程序崩溃。
             */
            finish();
            // Returning here leaves scrollView, noticeView, webViewClient, bottomRootLayout and
            // exceptionFeedbackButton unassigned.
            return;
        }
        scrollView = findViewById(R.id.scroll_root);
        HwScrollbarView scrollbarView = findViewById(R.id.scroll_bar);
        HwScrollbarHelper.bindScrollView(scrollView, scrollbarView);
        noticeView = findViewById(R.id.faq_notice_view);
        WebUtil.initWebView(webView);
        // Exposes this activity to page script under the name "hilink". Page script can call only
        // methods annotated with @JavascriptInterface; here that is setVerticalScrollAble.
        webView.addJavascriptInterface(this, "hilink");
        webViewClient = new FaqWebViewClient();
        bottomRootLayout = findViewById(R.id.lin_bottom_root);
        progressBar = findViewById(R.id.hand_device_pb);
        exceptionFeedbackButton = findViewById(R.id.btn_faq_feedback_exception);
        // Half the screen width, truncated by the cast. For example, a width of 1080 gives 540.
        int width = (int) (DeviceLayoutUtils.getScreenWidth(AppContextHelper.getAppContext()) * 0.5f);
        exceptionFeedbackButton.setWidth(width);
        // With feedback disabled, all three bottom controls are hidden. isFeedbackHidden also
        // stops handleReceivedError from showing the exception button later.
        if (!CustCommUtil.isFeedbackEnabled()) {
            bottomRootLayout.setVisibility(View.GONE);
            feedbackButton.setVisibility(View.GONE);
            resolvedButton.setVisibility(View.GONE);
            isFeedbackHidden = true;
        }

        // Pages opened from the encyclopedia hide the bottom bar even when feedback is enabled.
        if (FaqApi.getInstance().isFromEncyclopedia()) {
            bottomRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The grid margin is applied only in full-screen mode. Called from initView and again after
     * each configuration change, so rotating the device re-applies it.
     */
    public final void adjustWebContainer() {
        LinearLayout webContainer = findViewById(R.id.faq_webView_grad);
        if (!FaqApi.getInstance().isNeedHalfScreen()) {
            DeviceLayoutUtils.setGridMargin(webContainer, 12, 2);
        }
    }

    @Override
    public void initListener() {
        appBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        });
        resolvedButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        noticeView.setOnClickListener(this);
        exceptionFeedbackButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Outside the home region the page shows empty data and returns before the intent is read.
        // The presenter is never created in that case, so the feedback and resolved buttons skip
        // the evaluation it sends.
        if (CustCommUtil.isGlobalRegion()) {
            // 海外版本直接显示空数据
            noticeView.showErrorCode(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
            exceptionFeedbackButton.setVisibility(View.GONE);
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            Logger.warn(true, TAG, "intent is null");
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        whereToDetail = safeIntent.getStringExtra("whereToDetail");
        issueType1 = safeIntent.getStringExtra("1stIssueType");
        issueType2 = safeIntent.getStringExtra("2stIssueType");
        prodId = safeIntent.getStringExtra("prodId");
        knowledgeTitle = safeIntent.getStringExtra("knowledgeTitle");
        isShowFeedRouterView = safeIntent.getBooleanExtra("isShowFeedRouterView", false);
        devicePlatform = safeIntent.getStringExtra("device_platform");
        deviceType = safeIntent.getStringExtra("device_type");

        // configFailed changes the resolved button into a router-settings button; every other
        // source restores the normal label.
        if ("configFailed".equals(whereToDetail)) {
            isConfigFailed = true;
            resolvedButton.setText(R.string.faq_setting_router);
        } else {
            isConfigFailed = false;
            resolvedButton.setText(R.string.faq_sdk_btn_resolved);
        }

        // With no Wi-Fi, routerUrl stays null. The length check in onClick then blocks opening it.
        if (isConfigFailed) {
            if (NetworkUtils.isWifiConnected(this)) {
                routerUrl = getHttpScheme() + NetworkUtils.getGatewayAddress(this);
            }
        }

        // Stays empty for an unknown source, so the app bar title is cleared in that case.
        String faqTitle = "";
        if (matchesAny(hotKnowledgeTypes)) {
            knowledgeUrl = safeIntent.getStringExtra("knowledgeUrl");
            knowledgeId = safeIntent.getStringExtra("knowledgeId");
            faqTitle = safeIntent.getStringExtra("faqTitle");
        } else if (matchesAny(searchTypes)) {
            knowledgeId = safeIntent.getStringExtra("knowledgeId");
            faqTitle = safeIntent.getStringExtra("faqTitle");
        } else if (matchesAny(errorTypes)) {
            faqErrorCode = safeIntent.getStringExtra("faqErrorCode");
            // Stays empty when faqErrorCode is null or has no entry, which makes categoryCode
            // empty.
            String code = "";
            if (faqErrorCode != null) {
                // 错误码到分类编码的本地映射
                if (FaqDeviceFilter.categoryCodeMap == null) {
                    HashMap<String, String> map = new HashMap<>(12);
                    FaqDeviceFilter.categoryCodeMap = map;
                    map.put("a0001000001", "HL-20000025-1");
                    map.put("a0001000002", "HL-20000030-1");
                    map.put("a0001000003", "HL-20000030-2");
                    map.put("a0001000004", "HL-20000030-3");
                    map.put("a0001000005", "HL-20000030-4");
                    map.put("a0001000006", "HL-20000025-2");
                    map.put("a0001000007", "HL-20000030-5");
                    map.put("a0001000008", "HL-20000030-6");
                    map.put("a0001000009", "HL-20000025-3");
                    map.put("a0001000013", "HL-20000025-4");
                    map.put("s0001000001", "HL-20000021");
                    map.put("soft_a0001000001", "HL-20000024-2");
                }
                // Linear scan for an exact key match; the first match ends the loop.
                for (Map.Entry<String, String> entry : FaqDeviceFilter.categoryCodeMap.entrySet()) {
                    if (!TextUtils.isEmpty(faqErrorCode) && entry != null && faqErrorCode.equals(entry.getKey())) {
                        code = entry.getValue();
                        break;
                    }
                }
            }
            categoryCode = code;

            if ("addDevice".equals(whereToDetail) || "configFailed".equals(whereToDetail)) {
                // For example, category C, product P and issue T give "C_P_T". A null part is
                // written as the text "null" by string concatenation.
                issueType2 = categoryCode + "_" + prodId + "_" + issueType2;
            }
            Logger.info(true, TAG, "create categoryCode by add or scan error : ", categoryCode);

            // Every error-code source uses the same fixed title resource.
            faqTitle = getResources().getString(R.string.faq_sdk_device_to_faq_title);
        } else {
            Logger.warn(true, TAG, "could not know where from :", whereToDetail);
        }

        if (!TextUtils.isEmpty(knowledgeTitle)) {
            titleView.setText(knowledgeTitle);
        }

        appBar.setTitle(faqTitle);

        // Runs before the events below. On the local error path it can replace knowledgeId, which
        // the report at the end of this method then uses.
        initPresenterAndLoad();

        // For scanDevice, the router-view flag is forced on after the presenter has started
        // loading. It is read later, when feedback is clicked.
        if ("addDevice".equals(whereToDetail) || "configFailed".equals(whereToDetail)) {
            FaqStatistics.getInstance().reportEvent("f_addDev_0001", 1, 0);
        } else if ("scanDevice".equals(whereToDetail)) {
            isShowFeedRouterView = true;
            FaqStatistics.getInstance().reportEvent("f_scan_0001", 1, 0);
        } else {
            Logger.warn(true, TAG, "fromWhere:", whereToDetail);
        }
        if (!TextUtils.isEmpty(knowledgeId)) {
            FaqStatistics.getInstance().reportEvent(knowledgeId, 3, 0);
        }
    }

    /**
     * Called from initData and again from the notice-view retry in onClick. The existing presenter
     * is reused on retry.
     */
    public final void initPresenterAndLoad() {
        if (presenter == null) {
            presenter = new FaqDetailPresenter(this);
        }
        // The callback is set on every call because onDestroy clears it.
        presenter.mViewCallback = this;
        if (matchesAny(hotKnowledgeTypes)) {
            // Hot-knowledge sources load the URL from the intent directly, with no server request.
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(new FaqWebChromeClient(this));
            loadKnowledgeUrl();
        } else if (matchesAny(searchTypes)) {
            // Shows the progress state while the detail request runs, with the presenter passed as
            // the callback.
            noticeView.showNoticeType(FaqNoticeView.FaqNoticeType.PROGRESS);
            presenter.mKnowledgeCode = knowledgeId;
            FaqApi.getInstance().getFaqDetail(presenter.mKnowledgeCode, presenter);
        } else if (matchesAny(errorTypes)) {
            noticeView.showNoticeType(FaqNoticeView.FaqNoticeType.PROGRESS);
            // With feedback disabled, error codes resolve to a fixed knowledge code locally; with
            // it enabled, the server is asked instead.
            if (!CustCommUtil.isFeedbackEnabled()) {
                // 错误码到知识编码的本地映射
                if (FaqDeviceFilter.faqCodeMap == null) {
                    HashMap<String, String> map = new HashMap<>(12);
                    FaqDeviceFilter.faqCodeMap = map;
                    map.put("a0001000001", "01061297");
                    map.put("a0001000002", "01061298");
                    map.put("a0001000003", "01061297");
                    map.put("a0001000004", "01061296");
                    map.put("a0001000005", "01061299");
                    map.put("a0001000006", "01061297");
                    map.put("a0001000007", "01061297");
                    map.put("a0001000008", "01061297");
                    map.put("a0001000009", "01061297");
                    map.put("a0001000013", "01061297");
                    map.put("s0001000001", "01061300");
                    map.put("soft_a0001000001", "01061297");
                }
                // Stays empty when the error code is not mapped. The URL below then ends with the
                // language part only.
                String faqCode = "";
                for (Map.Entry<String, String> entry : FaqDeviceFilter.faqCodeMap.entrySet()) {
                    if (!TextUtils.isEmpty(faqErrorCode) && entry != null && faqErrorCode.equals(entry.getKey())) {
                        faqCode = entry.getValue();
                        break;
                    }
                }
                // This runs only when feedback is disabled. With feedback off there is no server
                // round trip: a one-item FaqHotKnowledgeResponse is built locally and handed to
                // showData with destination 105, just as the server path would deliver it.
                // knowledgeId is overwritten here with the mapped code, so the statistics report
                // at the end of this method uses it.
                knowledgeId = faqCode;
                if (presenter.mViewCallback != null) {
                    FaqHotKnowledgeResponse response = new FaqHotKnowledgeResponse();
                    FaqHotKnowledgeResponse.ResponseData data = new FaqHotKnowledgeResponse.ResponseData();
                    response.setResponseData(data);
                    ArrayList<FaqHotKnowledgeResponse.ResponseData.HotKnowledge> list = new ArrayList<>(1);
                    FaqHotKnowledgeResponse.ResponseData.HotKnowledge knowledge =
                        new FaqHotKnowledgeResponse.ResponseData.HotKnowledge();
                    // The URL is the domain property, then the servlet path, then the knowledge
                    // language directly followed by faqCode, with no separator between the last
                    // two.
                    knowledge.setUrl(DomainConfig.getInstance().getProperty("domain_ailife_huawei_knowledge")
                        + "/weknow/servlet/show/knowContextServlet?knowId=" + BaseConfig.getKnowledgeLanguage()
                        + faqCode);
                    // 错误码到知识标题的本地映射
                    if (FaqDeviceFilter.knowledgeTitleMap == null) {
                        HashMap<String, String> map = new HashMap<>(12);
                        FaqDeviceFilter.knowledgeTitleMap = map;
                        map.put("a0001000001",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_connect_network));
                        map.put("a0001000002",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_apply_registration_code));
                        map.put("a0001000003",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_connect_network));
                        map.put("a0001000004",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_deliver_registration_code));
                        map.put("a0001000005",
                            AppContextHelper.getString(R.string.knowledge_title_device_regist_time_out));
                        map.put("a0001000006",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_connect_network));
                        map.put("a0001000007",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_connect_network));
                        map.put("a0001000008",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_connect_network));
                        map.put("a0001000009",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_connect_network));
                        map.put("a0001000013",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_connect_network));
                        map.put("s0001000001",
                            AppContextHelper.getString(R.string.knowledge_title_unable_to_find_device));
                        map.put("soft_a0001000001",
                            AppContextHelper.getString(R.string.knowledge_title_failed_to_connect_network));
                    }
                    // An unmapped code leaves the title empty. showData then keeps whatever
                    // titleView already shows.
                    String title = "";
                    for (Map.Entry<String, String> entry : FaqDeviceFilter.knowledgeTitleMap.entrySet()) {
                        if (!TextUtils.isEmpty(faqErrorCode) && entry != null
                            && faqErrorCode.equals(entry.getKey())) {
                            title = entry.getValue();
                            break;
                        }
                    }
                    knowledge.setKnowledgeTitle(title);
                    list.add(knowledge);
                    data.setHotKnowledge(list);
                    presenter.mViewCallback.showData(response, 105);
                }
            } else {
                // Hands the category to the presenter. When offline, a failure is reported to the
                // presenter before the server URL is requested.
                presenter.mCategoryCode = categoryCode;
                if (!NetworkUtils.isNetworkConnected(presenter.mContext)) {
                    presenter.onRequestFailure(405, 100);
                }
                FaqApi.getInstance().getFaqServerUrl(presenter);
            }
        } else {
            Logger.warn(true, TAG, "where from :", whereToDetail);
        }
        // Runs for any branch that left knowledgeId non-empty, including the mapped code from the
        // local path.
        if (!TextUtils.isEmpty(knowledgeId)) {
            presenter.mKnowledgeCode = knowledgeId;
            FaqApi.getInstance().reportFaqStatistics(presenter.mKnowledgeCode);
        }
    }

    /**
     * The configured HTTP tag followed by "://". Its length also serves as the minimum routerUrl
     * length in onClick.
     */
    public static String getHttpScheme() {
        return DomainConfig.getInstance().getHttpTag() + "://";
    }

    /**
     * Called after each page finishes (through refreshLayout) and after each configuration change,
     * so it must be safe to run repeatedly.
     */
    public final void adjustLayout() {
        String padType = DeviceLayoutUtils.getDeviceType(this);

        int paddingTop;
        // pad_land and pad_port take the first value from getLayoutValues and fall back to 48 when
        // the array is empty. big_phone uses 24 and everything else uses 12, before the conversion
        // by dipToPx.
        if (StringUtils2.isEqual(padType, "pad_land")) {
            float[] spaceResource = DeviceLayoutUtils.getLayoutValues(this, 2, 9, 1);
            float space = spaceResource.length > 0 ? spaceResource[0] : 48;
            paddingTop = (int) space;
        } else if (StringUtils2.isEqual(padType, "pad_port")) {
            float[] spaceResource = DeviceLayoutUtils.getLayoutValues(this, 1, 6, 1);
            float space = spaceResource.length > 0 ? spaceResource[0] : 48;
            paddingTop = (int) space;
        } else if (StringUtils2.isEqual(padType, "big_phone")) {
            paddingTop = 24;
        } else {
            paddingTop = 12;
        }
        int pixelDensity = DeviceLayoutUtils.dipToPx(paddingTop);

        // In half-screen mode on a wide screen, the title and the WebView get a fixed 16 on both
        // sides instead of the device-type value.
        if (FaqApi.getInstance().isNeedHalfScreen() && DeviceLayoutUtils.isWideScreen(this)) {
            int paddingDenisty = 16;
            ListViewUtils.setHorizontalSpace(titleView, paddingDenisty, paddingDenisty);
            ListViewUtils.setHorizontalSpace(webView, paddingDenisty, paddingDenisty);
        } else {
            ListViewUtils.setHorizontalSpace(webView, pixelDensity, pixelDensity);
            ListViewUtils.setHorizontalSpace(titleView, pixelDensity, pixelDensity);
        }

        // 网页正文内边距：上下24px，左右0px
        int contentVerticalPadding = 24;
        int contentHorizontalPadding = 0;
        // A script template with four %s slots. With the values above, it sets padding '24px 0px
        // 24px 0px' on the element with id jd-content, if the page has one.
        String src2 = "{var doc = document.querySelector('#jd-content');"
                + "if (doc != null){doc.style.padding='%spx %spx %spx %spx';}}";
        String format = String.format(Locale.ROOT, src2, contentVerticalPadding, contentHorizontalPadding,
                contentVerticalPadding, contentHorizontalPadding);
        webView.evaluateJavascript(format, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                String tag = TAG;
            }
        });

        // In half-screen mode on a wide screen, fixed paddings are used. The bottom bar copies its
        // top and bottom padding from resolvedButton.
        if (FaqApi.getInstance().isNeedHalfScreen() && DeviceLayoutUtils.isWideScreen(this)) {
            int paddingDensity = 16;
            appBar.setPadding(8, appBar.getPaddingTop(),
                8, appBar.getPaddingBottom());
            feedbackButton.setPadding(paddingDensity, feedbackButton.getPaddingTop(),
                paddingDensity, feedbackButton.getPaddingBottom());
            resolvedButton.setPadding(paddingDensity, resolvedButton.getPaddingTop(),
                paddingDensity, resolvedButton.getPaddingBottom());
            int paddingDefaultValue = 16;
            bottomRootLayout.setPadding(paddingDefaultValue, resolvedButton.getPaddingTop(),
                paddingDefaultValue, resolvedButton.getPaddingBottom());
        } else {
            // Otherwise margins, button widths and the app bar are adjusted by the shared layout
            // helpers.
            int[] margin = new int[]{8, 6};
            DeviceLayoutUtils.setMargins(bottomRootLayout, margin, 1, -1, 16);
            DeviceLayoutUtils.updateButtonsWidth(this, feedbackButton, resolvedButton);
            updateButtonWidth(exceptionFeedbackButton.getId());
            DeviceLayoutUtils.adjustAppBar(appBar);
        }
        // A one-shot listener that removes itself on the first layout pass. It then gives
        // resolvedButton the measured text size of feedbackButton; getTextSize reports pixels, and
        // 0 is the value of TypedValue.COMPLEX_UNIT_PX.
        feedbackButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                feedbackButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                resolvedButton.setAutoTextSize(0, feedbackButton.getTextSize());
            }
        });
    }

    /**
     * Called from the hot-knowledge path and from showData. Offline, it reports error 405, which
     * showException uses to hide the feedback controls; an invalid URL reports 400.
     */
    public final void loadKnowledgeUrl() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showException(100, 405);
            return;
        }

        if (ViewHelper.isValidUrl(knowledgeUrl)) {
            // Cleared before each load so an error from an earlier load does not keep the notice
            // view shown after this page finishes.
            hasError = false;
            webView.loadUrl(knowledgeUrl);
        } else {
            showException(100, 400);
        }
    }

    @Override
    public void onClick(final View view) {
        // Clicks are ignored when isCurrentActivityHasFocus returns false.
        if (view == null || !isCurrentActivityHasFocus()) {
            return;
        }
        // Both feedback buttons share this path: a negative evaluation, a statistics event, then
        // the issue context is copied into FaqFeedbackManager before startFeedback is called.
        if (view.getId() == R.id.btn_faq_feedback || view.getId() == R.id.btn_faq_feedback_exception) {
            if (presenter != null) {
                presenter.evaluate(false);
            }
            FaqStatistics.getInstance().reportEvent(knowledgeId, 3, 2);
            DeviceUtils2.saveDeviceInfo(prodId, deviceType, devicePlatform);
            FaqFeedbackManager.getInstance().setFirstIssueType(issueType1);
            FaqFeedbackManager.getInstance().secondIssueType = issueType2;
            FaqFeedbackManager.getInstance().prodId = prodId;
            FaqFeedbackManager.getInstance().knowledgeId = knowledgeId;
            FaqFeedbackManager.getInstance().isShowFeedRouterView = isShowFeedRouterView;
            FaqFeedbackManager.getInstance().startFeedback();
        } else if (view.getId() == R.id.btn_faq_resolved) {
            // For a normal page, the bottom bar is hidden after thanking the user, so the article
            // cannot be rated again from this screen.
            if (!isConfigFailed) {
                ToastUtil.showToast(this, getString(R.string.faq_sdk_thks_for_evaluate));
                bottomRootLayout.setVisibility(View.GONE);
                if (presenter != null) {
                    presenter.evaluate(true);
                }
                FaqStatistics.getInstance().reportEvent(knowledgeId, 3, 1);
            } else {
                // Opens the router page only when something follows the scheme, that is, when a
                // gateway address was appended in initData.
                if (!TextUtils.isEmpty(routerUrl) && routerUrl.length() > getHttpScheme().length()) {
                    WebUtil.openUrl(this, routerUrl, true);
                }
            }
        } else if (view.getId() == R.id.faq_notice_view) {
            FaqConstants.FaqErrorCode error = noticeView.getFaqErrorCode();
            // Retry is offered only for network and server errors, and only when online with a
            // presenter. It re-runs the whole load path.
            if (error == FaqConstants.FaqErrorCode.INTERNET_ERROR
                || error == FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR) {
                if (NetworkUtils.isNetworkConnected(this) && presenter != null) {
                    noticeView.showNoticeType(FaqNoticeView.FaqNoticeType.PROGRESS);
                    initPresenterAndLoad();
                }
            }
        } else {
            Logger.warn(true, TAG, "click exception :", view.getId());
        }
    }

    @Override
    public void showData(FaqBaseResponse baseResponse, int desti) {
        // Accepts destinations 107 and 105 (105 is the one the local error path uses). Other
        // destinations and other response types are ignored.
        if (desti == 107 || desti == 105) {
            if (baseResponse instanceof FaqHotKnowledgeResponse) {
                noticeView.setVisibility(View.GONE);
                exceptionFeedbackButton.setVisibility(View.GONE);

                FaqHotKnowledgeResponse response = (FaqHotKnowledgeResponse) baseResponse;
                List<FaqHotKnowledgeResponse.ResponseData.HotKnowledge> hotKnowledgeList = null;
                if (response.getResponseData() != null) {
                    hotKnowledgeList = response.getResponseData().getHotKnowledge();
                }
                FaqHotKnowledgeResponse.ResponseData.HotKnowledge hotKnowledge = null;
                // Only the first item in the list is shown.
                if (hotKnowledgeList != null && hotKnowledgeList.size() > 0) {
                    hotKnowledge = hotKnowledgeList.get(0);
                }
                // By this point the notice view and the exception button are already hidden.
                if (hotKnowledge == null) {
                    Logger.warn(true, TAG, "hot knowledge is null");
                    return;
                } else {
                    knowledgeUrl = hotKnowledge.getUrl();
                }
                // The client is attached here because the search and error paths did not attach it
                // in initPresenterAndLoad.
                webView.setWebViewClient(webViewClient);
                webView.setWebChromeClient(new FaqWebChromeClient(this));
                loadKnowledgeUrl();
                // knowledgeId is replaced by the item's id after the load starts. The statistics
                // calls below use the new value.
                knowledgeId = hotKnowledge.getKnowledgeId();
                knowledgeTitle = hotKnowledge.getKnowledgeTitle();
                if (!TextUtils.isEmpty(knowledgeTitle)) {
                    titleView.setText(knowledgeTitle);
                }
                if (!TextUtils.isEmpty(knowledgeId)) {
                    FaqStatistics.getInstance().reportEvent(knowledgeId, 3, 0);
                }
                if (!TextUtils.isEmpty(knowledgeId) && presenter != null) {
                    presenter.mKnowledgeCode = knowledgeId;
                    FaqApi.getInstance().reportFaqStatistics(presenter.mKnowledgeCode);
                }
            }
        }
    }

    @Override
    public void showException(int api, int error) {
        // 405 is what loadKnowledgeUrl passes when offline; that case hides the exception button
        // and the bottom bar before the base class shows the notice.
        if (error == 405) {
            exceptionFeedbackButton.setVisibility(View.GONE);
            exceptionFeedbackButton.setClickable(false);
            bottomRootLayout.setVisibility(View.GONE);
        }
        super.showException(api, error);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-runs both layout steps, since padding and margins depend on orientation and screen
        // size.
        adjustLayout();
        adjustWebContainer();
    }

    @Override
    public void onDestroy() {
        // Reports the page exit and releases the WebView before the base class is destroyed.
        FaqStatistics.getInstance().reportPageExit(3);
        WebUtil.destroyWebView(webView);
        isShowFeedRouterView = false;
        super.onDestroy();
        // After destroy, clears the presenter's knowledge code and callback so it no longer points
        // at this activity.
        if (presenter != null) {
            presenter.mKnowledgeCode = "";
            presenter.mViewCallback = null;
        }
    }


    /**
     * Passes WebView events to the static helpers below, all bound to this activity.
     */
    public class FaqWebViewClient extends BaseWebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            handleReceivedError(FaqDetailActivity.this, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // super is not called; the handler and the error are passed to CertificateUtil.
            handleSslError(FaqDetailActivity.this, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Always true, so the WebView never navigates itself; links are handed to other apps.
            return handleUrlOverride(FaqDetailActivity.this, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The layout is adjusted after each page load because the padding script needs the
            // page's DOM.
            refreshLayout(FaqDetailActivity.this);
            // Hides the notice and the exception button only when no load error was recorded for
            // this load.
            if (!hasError) {
                noticeView.setVisibility(View.GONE);
                exceptionFeedbackButton.setVisibility(View.GONE);
            }
            if (!CustCommUtil.isFeedbackEnabled()) {
                exceptionFeedbackButton.setVisibility(View.GONE);
            }
            // Turns network images on once the page has finished.
            webView.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Returns true in every case. Empty URLs are dropped; valid non-tel URLs go to
     * WebUtil.openUrl; URLs containing tel: open the dialer.
     */
    public static boolean handleUrlOverride(FaqDetailActivity activity, WebResourceRequest request) {
        if (request != null && request.getUrl() != null) {
            String webUrl = request.getUrl().toString();
            if (TextUtils.isEmpty(webUrl)) {
                return true;
            }
            if (ViewHelper.isValidUrl(webUrl) && !webUrl.contains("tel:")) {
                WebUtil.openUrl(activity, webUrl, false);
            }
            if (webUrl.contains("tel:")) {
                String num = webUrl.substring(webUrl.indexOf("tel:"));
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(num));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Logger.error(true, TAG, "not found activity");
                }
            }
        }
        return true;
    }

    public static void handleSslError(FaqDetailActivity activity, SslErrorHandler handler, SslError error) {
        Logger.warn(true, TAG, "onReceivedSslError");
        // A null error returns without passing anything to CertificateUtil.
        if (error == null) {
            return;
        }
        CertificateUtil.checkServerCertificate(handler, error, activity);
    }

    public static void refreshLayout(FaqDetailActivity activity) {
        activity.adjustLayout();
    }

    public static void handleReceivedError(final FaqDetailActivity activity, final WebResourceError error) {
        // 域名解析失败且非商用云时不显示错误页
        if ((Build.VERSION.SDK_INT >= 23
            && error != null
            && error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP)
            && !IotHostManager.getInstance().isCommercialCloud()) {
            return;
        }
        // noticeView is null when initView returned early after the WebView failed to inflate.
        if (activity.noticeView == null) {
            return;
        }
        // Set before the notice is shown, so the onPageFinished call that follows keeps it
        // visible.
        activity.hasError = true;
        Logger.warn(true, TAG, "receiveError");

        activity.noticeView.setVisibility(View.VISIBLE);
        activity.noticeView.showErrorCode(FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR);
        // The exception feedback button appears only when feedback was not hidden in initView.
        if (!activity.isFeedbackHidden) {
            int rvWidth = (int) (DeviceLayoutUtils.getScreenWidth(AppContextHelper.getAppContext()) * 0.5f);
            activity.feedbackButton.setWidth(rvWidth);
            activity.exceptionFeedbackButton.setVisibility(View.VISIBLE);
            activity.exceptionFeedbackButton.setClickable(true);
        }
    }

    /**
     * Called from page script through the "hilink" interface. setOnScrollChangeListener needs API
     * 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @JavascriptInterface
    public void setVerticalScrollAble(final boolean scrollable) {
        Logger.info(true, TAG, "isVerticalScrollAble:", scrollable);
        // False makes the parent stop intercepting touch events so the web content gets the drag;
        // true lets the parent intercept again.
        if (!scrollable) {
            webView.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            webView.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Each call replaces the previous listener; the listener keeps the scrollable value from
        // the call that set it.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollable) {
                    scrollView.scrollTo(0, scrollY);
                } else {
                    scrollView.scrollBy(0, 0);
                }
            }
        });
    }

    /**
     * Exact, case-sensitive comparison of whereToDetail with each candidate. A null array or an
     * empty whereToDetail gives false.
     */
    public final boolean matchesAny(String[] candidates) {
        if (candidates == null || TextUtils.isEmpty(whereToDetail)) {
            return false;
        }
        for (String item : candidates) {
            if (TextUtils.equals(whereToDetail, item)) {
                return true;
            }
        }
        return false;
    }
}
