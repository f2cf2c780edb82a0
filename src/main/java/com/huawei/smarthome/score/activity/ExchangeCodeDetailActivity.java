/*
 * Shows one coupon or exchange-code award. onCreate reads the launch intent into the award fields,
 * finds the views, configures the embedded WebView and then calls bindAwardInfo, which fills the
 * header, shows either the code or the exchange button, and loads the award's detail URL. When the
 * message-center lookup misses, handleIntent starts an asynchronous award load and leaves the
 * fields empty; ExchangeCodeHandler's refresh message later reruns bindAwardInfo. loadDetailPage,
 * showErrorState and the WebView client share mIsLoadFailed and the loading, page and error views,
 * and they switch these between the loading, loaded and failed states.
 */
package com.huawei.smarthome.score.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cafebabe.WeakHandler;
import cafebabe.ScoreAwardHelper;
import cafebabe.ScoreExchangeUtil;
import cafebabe.SharedHelpers;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.DeviceImageLoader;
import cafebabe.DateFormatter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.CertificateUtil2;
import cafebabe.AppContextHelper;
import cafebabe.AwardManager;
import cafebabe.BaseWebViewClient;
import cafebabe.ViewHelper;
import cafebabe.AwardActivityCallback;
import cafebabe.ScoreAwardCallback;
import cafebabe.ExchangeCodeDetailAppBarListener;
import cafebabe.UpScrollListener;
import cafebabe.DownScrollListener;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.BounceScrollView;
import com.huawei.smarthome.common.ui.view.CompatNestedScrollView;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.text.Normalizer;
import java.util.Locale;

/**
 * 优惠券码界面
 *
 */
public class ExchangeCodeDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag, also used by the static handler and the helpers that only receive the activity as a
     * parameter.
     */
    public static final String TAG = ExchangeCodeDetailActivity.class.getSimpleName();

    /**
     * 奖品详情页面地址
     */
    public String mDetailUrl;

    /**
     * Outer layout whose width updateLayoutForScreen adjusts to the current screen.
     */
    public LinearLayout mRootView;

    /**
     * 兑换码图片
     */
    public ImageView mPictureView;

    /**
     * 兑换码名称
     */
    public TextView mNameTextView;

    /**
     * 兑换码有效期
     */
    public TextView mValidityPeriodView;

    /**
     * 兑换码值显示区
     */
    public RelativeLayout mExchangeCodeLayout;

    /**
     * 兑换码值内容
     */
    public TextView mExchangeCodeTextView;

    /**
     * 复制兑换码
     */
    public HwButton mCopyHwButton;

    /**
     * 底部兑换按钮区
     */
    public RelativeLayout mExchangeLayout;

    /**
     * 点击即可兑换按钮
     */
    public LinearLayout mExchangeBt;

    /**
     * 所需的积分个数显示
     */
    public TextView mNeedScoreTextView;

    /**
     * 豆子图标
     */
    public ImageView mBeanImageView;

    /**
     * webview的顶部
     */
    public HwAppBar mAppBar;

    /**
     * 优惠券码的值
     */
    public String mExchangeCodeValue;

    /**
     * 兑换详情的webview加载失败或超时失败
     */
    public boolean mIsLoadFailed = false;

    /**
     * web加载中显示的布局
     */
    public LinearLayout mLoadingWebView;

    /**
     * web加载失败显示的布局
     */
    public LinearLayout mNetworkErrorLayout;

    /**
     * 兑换详情的webview
     */
    public WebView mInformationWebView;

    /**
     * 兑换详情的页面滑动
     */
    public BounceScrollView mBounceScrollView;


    /**
     * The WebView clients are kept in fields so onDestroy can drop them after the WebView is
     * destroyed.
     */
    public AwardWebViewClient mAwardWebViewClient;
    public AwardWebChromeClient mAwardWebChromeClient;

    /**
     * 从数据库获取的相应小圈圈奖品表示
     */
    public ScoreAwardTable mScoreAwardTable;

    /**
     * Value of the "exchange_code_detail_from" extra; handleIntent uses it to choose where the
     * award fields come from.
     */
    public String mSourceType;

    /**
     * Award image URL, name and validity bounds; bindAwardInfo leaves them empty when handleIntent
     * could not fill them.
     */
    public String mPictureUrl;

    public String mAwardName;

    public String mValidStartTime;

    public String mValidEndTime;

    /**
     * Award id used to reload the award, both by handleIntent and by the handler's retry message.
     */
    public String mPendingAwardId;

    /**
     * Item id from the message-center intent; the local award must carry the same id before its
     * fields are used.
     */
    public String mAwardItemId;

    /**
     * Created before handleIntent so that a reload started there can post back to the activity.
     */
    public ExchangeCodeHandler handler;

    /**
     * Dispatches messages to the activity given to the constructor; handleMessage receives that
     * activity as obj.
     */
    public static class ExchangeCodeHandler extends WeakHandler {
        public ExchangeCodeHandler(ExchangeCodeDetailActivity fragment) {
            super(fragment);
        }

        @Override
        public void handleMessage(Object obj, Message msg) {
            // A null obj is possible here, so the cast is followed by a null check that logs and
            // drops the message.
            ExchangeCodeDetailActivity activity = (ExchangeCodeDetailActivity) obj;
            if (activity == null || msg == null) {
                AppLogger.logWarn(true, TAG, "handleMessage param error");
                return;
            }

            switch (msg.what) {
                // Message 100001 rebinds the views from the current fields, and 100002 reloads the
                // award by mPendingAwardId.
                case 100001:
                    refreshAward(activity);
                    break;
                case 100002:
                    requestAward(activity);
                    break;
                default:
                    break;
            }
        }
    }

    public static void requestAward(ExchangeCodeDetailActivity activity) {
        // The callback receives the activity itself, so loaded data can be handed back to this
        // screen.
        AwardManager.getInstance().loadAwardsById(activity.mPendingAwardId, new ScoreAwardCallback(activity));
    }

    public static void refreshAward(ExchangeCodeDetailActivity activity) {
        activity.bindAwardInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, and handleIntent can
        // call finish() without stopping the rest of onCreate.
        setContentView(R.layout.activity_exchange_code_detail);
        handler = new ExchangeCodeHandler(this);
        handleIntent();

        mAppBar = findViewById(R.id.exchange_code_appbar);
        // The app bar's events go to a listener that holds this activity.
        mAppBar.setAppBarListener(new ExchangeCodeDetailAppBarListener(this));

        mRootView = findViewById(R.id.ll_exchange_code_detail_root_view);
        mPictureView = findViewById(R.id.iv_exchange_code_pic);
        mNameTextView = findViewById(R.id.tv_exchange_code_name);
        mValidityPeriodView = findViewById(R.id.tv_exchange_code_validity);
        mExchangeCodeLayout = findViewById(R.id.rl_exchange_code_copy_area);
        mExchangeCodeTextView = findViewById(R.id.tv_exchange_code_value);
        mCopyHwButton = findViewById(R.id.bt_copy_exchange_code);
        // The copy button and the error layout share onClick, which tells them apart by view id.
        mCopyHwButton.setOnClickListener(this);
        mExchangeLayout = findViewById(R.id.rl_bottom_exchange_area);
        mExchangeBt = findViewById(R.id.ll_click_to_exchange);
        mNeedScoreTextView = findViewById(R.id.tv_code_exchange_count);
        mBeanImageView = findViewById(R.id.iv_exchange_code_detail_bean);

        mLoadingWebView = findViewById(R.id.ll_exchange_code_detail_loading);
        mNetworkErrorLayout = findViewById(R.id.ll_exchange_code_detail_network_error);
        mNetworkErrorLayout.setOnClickListener(this);
        mBounceScrollView = findViewById(R.id.exchange_code_detail_bounce_scroll_view);
        CompatNestedScrollView nestedScrollView = findViewById(R.id.exchange_code_detail_nested_scroll_view);
        // Both scroll listeners get the nested scroll view, so the bounce view can coordinate with
        // it on upward and downward scrolls.
        mBounceScrollView.setOnDynamicUpScrollEnableListener(new UpScrollListener(this, nestedScrollView));
        mBounceScrollView.setOnDynamicDownScrollEnableListener(new DownScrollListener(this, nestedScrollView));

        mInformationWebView = findViewById(R.id.wv_award_description);
        mInformationWebView.setHorizontalScrollBarEnabled(false);
        mInformationWebView.setVerticalScrollBarEnabled(false);
        mInformationWebView.setBackgroundColor(0);
        // 0 / 255 is integer division and gives 0, so the background drawable is fully
        // transparent, matching the transparent colour set above.
        mInformationWebView.getBackground().setAlpha(0 / 255);
        // Both clients are built with a null callback; their constructors do not use the argument.
        mAwardWebViewClient = new AwardWebViewClient(null);
        mInformationWebView.setWebViewClient(mAwardWebViewClient);
        mAwardWebChromeClient = new AwardWebChromeClient(null);
        mInformationWebView.setWebChromeClient(mAwardWebChromeClient);
        // This later call overrides the setVerticalScrollBarEnabled(false) above, so the vertical
        // scrollbar ends up enabled.
        mInformationWebView.setVerticalScrollBarEnabled(true);
        ViewHelper.setWebContentsDebuggingEnabled(true);
        // The three named JavaScript interfaces are removed before JavaScript is enabled below.
        mInformationWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mInformationWebView.removeJavascriptInterface("accessibility");
        mInformationWebView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = mInformationWebView.getSettings();
        // JavaScript stays on for the detail page and for the background script the chrome client
        // injects, while file, content and geolocation access are turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // Runs only after every view field is set, because bindAwardInfo and updateLayoutForScreen
        // touch those views directly.
        bindAwardInfo();
        updateLayoutForScreen();
        // mScoreAwardTable is still null for the gift-view and my-award sources and after a failed
        // lookup, and is passed as it stands.
        ScoreExchangeUtil.bindExchangeClick(mScoreAwardTable, this, mExchangeBt, false,
            DataBaseApi.getCurrentHomeId());
    }

    /**
     * Fills the award fields from one of three sources. An exchange-award launch carries the whole
     * award as JSON, a gift-view or my-award launch carries each field as its own extra, and a
     * message-center launch carries an item id that is looked up locally. Any other source leaves
     * every field null.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.logWarn(true, TAG, "intent == null so finish()");
            finish();
            return;
        }

        SafeIntent safeIntent = new SafeIntent(intent);
        mSourceType = safeIntent.getStringExtra("exchange_code_detail_from");
        if (TextUtils.equals(mSourceType, "from_exchange_award")) {
            String awardTableJson = safeIntent.getStringExtra("score_award_table_key");
            // If the JSON does not parse, the method returns with every display field still null,
            // and bindAwardInfo then shows an empty header.
            mScoreAwardTable = JsonUtil3.fromJson(awardTableJson, ScoreAwardTable.class);
            if (mScoreAwardTable == null) {
                AppLogger.logWarn(true, TAG, "mScoreAwardTable == null so return");
                return;
            }

            mPictureUrl = mScoreAwardTable.getAwardPictureUrl();
            mAwardName = mScoreAwardTable.getAwardName();
            mDetailUrl = mScoreAwardTable.getAwardDetailUrl();
            mScoreAwardTable.getAwardPrice();
            mValidStartTime = mScoreAwardTable.getCouponEffectiveStartTime();
            mValidEndTime = mScoreAwardTable.getCouponEffectiveEndTime();
            safeIntent.getIntExtra("award_button_status", -1);
            safeIntent.getIntExtra("award_listen_status", -1);
        } else if (TextUtils.equals(mSourceType, "from_gift_view")
            || TextUtils.equals(mSourceType, "from_my_award")) {
            // These sources pass the code itself, so bindAwardInfo shows the copy area when the
            // code is non-empty.
            mPictureUrl = safeIntent.getStringExtra("extra_key_picture_url");
            mAwardName = safeIntent.getStringExtra("extra_key_award_name");
            mValidStartTime = safeIntent.getStringExtra("extra_key_award_effective_start_time");
            mValidEndTime = safeIntent.getStringExtra("extra_key_award_effective_end_time");
            mExchangeCodeValue = safeIntent.getStringExtra("award_coupon_rights_exchange_code");
            mDetailUrl = safeIntent.getStringExtra("award_coupon_rights_detail_url");
        } else if (TextUtils.equals(mSourceType, "from_message_center")) {
            mExchangeCodeValue = safeIntent.getStringExtra("award_coupon_rights_exchange_code");
            mAwardItemId = safeIntent.getStringExtra("award_item_id");
            mScoreAwardTable = ScoreAwardHelper.getScoreAwardByItemId(mAwardItemId);
            // Falls back to reloading when the lookup fails or returns an award with a different item
            // id; on both paths the fields below stay unset until a callback rebinds the views.
            if (mScoreAwardTable == null
                || !TextUtils.equals(mAwardItemId, mScoreAwardTable.getAwardItemId())) {
                AppLogger.logWarn(true, TAG, "local score award data change so return");
                // A non-empty exchange activity code means the award can be loaded by that id;
                // otherwise the whole award list is loaded with an AwardActivityCallback.
                mPendingAwardId = ScoreAwardHelper.getExchangeActivityCode();
                if (TextUtils.isEmpty(mPendingAwardId)) {
                    AwardManager.getInstance().loadAwardsWithCallback(new AwardActivityCallback(this));
                } else {
                    AwardManager.getInstance().loadAwardsById(mPendingAwardId, new ScoreAwardCallback(this));
                }
                // Returns before the fields below are set, so the first bindAwardInfo call shows
                // only the exchange code, if one was passed.
                return;
            }
            mPictureUrl = mScoreAwardTable.getAwardPictureUrl();
            mAwardName = mScoreAwardTable.getAwardName();
            mValidStartTime = mScoreAwardTable.getCouponEffectiveStartTime();
            mValidEndTime = mScoreAwardTable.getCouponEffectiveEndTime();
            mDetailUrl = mScoreAwardTable.getAwardDetailUrl();
        } else {
            AppLogger.logWarn(true, TAG, "unknown resource");
        }
    }

    /**
     * Fills the header and validity line, then picks the code area or the exchange area and
     * reloads the detail page. It is called once from onCreate and again on the handler's refresh
     * message, so every run sets visibility explicitly in both branches.
     */
    public final void bindAwardInfo() {
        DeviceImageLoader.loadSquareImage(mPictureView, mPictureUrl, DeviceImageLoader.defaultIconResId);
        mNameTextView.setText(mAwardName);

        String validityPeriod = "";
        // The validity line needs both raw times and both formatted times to be non-empty. The
        // formatted start and end are joined with a hyphen and inserted into the localized
        // template. If either side is missing, the line is hidden.
        if (!TextUtils.isEmpty(mValidStartTime) && !TextUtils.isEmpty(mValidEndTime)) {
            String startTime = DateFormatter.formatTime(mValidStartTime, "yyyy.MM.dd");
            String endTime = DateFormatter.formatTime(mValidEndTime, "yyyy.MM.dd");
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                validityPeriod = String.format(Locale.ENGLISH,
                    AppContextHelper.getStringById(R.string.score_exchange_validate_period),
                    SharedHelpers.concatThree(startTime, "-", endTime));
            }
        }
        if (TextUtils.isEmpty(validityPeriod)) {
            mValidityPeriodView.setVisibility(View.GONE);
        } else {
            mValidityPeriodView.setVisibility(View.VISIBLE);
            mValidityPeriodView.setText(validityPeriod);
        }

        // With no code, the bottom exchange button and its score price are shown instead of the
        // copy area.
        if (TextUtils.isEmpty(mExchangeCodeValue)) {
            mExchangeCodeLayout.setVisibility(View.GONE);
            mExchangeLayout.setVisibility(View.VISIBLE);
            ScoreExchangeUtil.bindExchangePriceView(mScoreAwardTable, mNeedScoreTextView, mExchangeBt,
                mBeanImageView);
        } else {
            mExchangeCodeLayout.setVisibility(View.VISIBLE);
            mExchangeLayout.setVisibility(View.GONE);
            mExchangeCodeTextView.setText(mExchangeCodeValue);
        }

        // Each bind restarts the detail page load, which resets the loading state as well.
        loadDetailPage(mDetailUrl);
    }

    /**
     * 加载奖品详情
     *
     * @param loadUrl 详情url
     */
    public final void loadDetailPage(String loadUrl) {
        // Cleared first so that onPageFinished reveals the page again after a retry that follows
        // an earlier failure.
        mIsLoadFailed = false;
        if (mLoadingWebView != null && mInformationWebView != null && mNetworkErrorLayout != null) {
            mLoadingWebView.setVisibility(View.VISIBLE);
            mInformationWebView.setVisibility(View.GONE);
            mNetworkErrorLayout.setVisibility(View.GONE);
        }
        // An empty URL goes straight to the error layout, whose click retries with mDetailUrl.
        if (TextUtils.isEmpty(loadUrl)) {
            AppLogger.logWarn(true, TAG, "InformationDetailActivity url is null");
            showErrorState();
            return;
        }

        // NFKC folds compatibility characters into their plain forms, so a full-width letter such
        // as 'ｈ' becomes 'h' before loading.
        String normalizeUrl = Normalizer.normalize(mDetailUrl, Normalizer.Form.NFKC);
        if (TextUtils.isEmpty(normalizeUrl)) {
            AppLogger.logWarn(true, TAG, "normalizeUrl == null so do not load");
            // On this path the loading layout stays visible, because neither the error state nor a
            // page load follows.
            return;
        }
        mInformationWebView.loadUrl(normalizeUrl);
    }

    /**
     * 屏幕宽度变化，更新布局
     */
    public final void updateLayoutForScreen() {
        // refreshLayout re-applies the start and end icon margins for the screen type.
        mAppBar.refreshLayout();

        // The exchange button width and the root content width are both recomputed from the
        // current screen size.
        DeviceLayoutUtils.setWidthByScreen(mExchangeBt, this);
        ScoreExchangeUtil.adjustViewWidth(mRootView, mRootView.getContext(), 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs again on rotation or window resizing, because onCreate applies the widths only
        // once.
        updateLayoutForScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is stopped and destroyed so that it drops its references to the clients.
        if (mInformationWebView != null) {
            mInformationWebView.stopLoading();
            mInformationWebView.destroy();
        }
        // The fields are cleared after the WebView is destroyed, so no reference to the clients
        // remains on the activity.
        mAwardWebViewClient = null;
        mAwardWebChromeClient = null;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        int viewId = view.getId();
        // The copy is allowed only while this activity has focus; the empty-code case is logged,
        // but the copy is still attempted.
        if (viewId == R.id.bt_copy_exchange_code) {
            if (TextUtils.isEmpty(mExchangeCodeValue)) {
                AppLogger.logWarn(true, TAG, "doCopyExchangeCode mExchangeCodeValue invalid");
            }
            if (isCurrentActivityHasFocus()) {
                ScoreExchangeUtil.copyTextToClipboard(this, mExchangeCodeValue,
                    AppContextHelper.getStringById(R.string.score_exchange_code_copied_text));
            }
        } else if (viewId == R.id.ll_exchange_code_detail_network_error) {
            // Tapping the error layout retries the detail page from the loading state.
            loadDetailPage(mDetailUrl);
        } else {
            AppLogger.logWarn(true, TAG, "onClick invalid");
        }
    }

    /**
     * 展示刷新界面
     */
    public final void showErrorState() {
        if (mLoadingWebView == null || mInformationWebView == null || mNetworkErrorLayout == null) {
            return;
        }
        mIsLoadFailed = true;
        mLoadingWebView.setVisibility(View.GONE);
        mInformationWebView.setVisibility(View.GONE);
        mNetworkErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 官网详情web显示
     *
     */
    public class AwardWebViewClient extends BaseWebViewClient {
        public AwardWebViewClient(AwardActivityCallback awardActivityCallback) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // A page is revealed only if no main-frame error has been recorded since the last
            // loadDetailPage call, because a failing page also reaches onPageFinished.
            if (!mIsLoadFailed && mLoadingWebView != null &&
                mInformationWebView != null && mNetworkErrorLayout != null) {
                mLoadingWebView.setVisibility(View.GONE);
                mInformationWebView.setVisibility(View.VISIBLE);
                mNetworkErrorLayout.setVisibility(View.GONE);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Returning true stops the WebView from following links or redirects from the page,
            // and nothing else handles them here, so the detail view stays on the page that was
            // loaded.
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only a main-frame failure switches to the error layout, because failed subresources
            // such as images still let the page display.
            if (request != null && request.isForMainFrame()) {
                showErrorState();
            }
            if (errorResponse == null) {
                return;
            }
            AppLogger.logWarn(true, TAG, "onReceivedHttpError statusCode = ", errorResponse.getStatusCode());
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request != null && request.isForMainFrame()) {
                showErrorState();
            }
            if (error == null) {
                return;
            }
            // Like the HTTP error path, any failed request is logged, but only a main-frame
            // failure changes the UI.
            AppLogger.logWarn(true, TAG, " ErrorCode = ", error.getErrorCode(), " Description :",
                error.getDescription());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            AppLogger.logWarn(true, TAG, "onReceivedSslError");
            if (error == null) {
                return;
            }
            // Certificate handling is delegated along with the SSL handler and this activity as
            // context.
            CertificateUtil2.verifyWebViewCertificate(handler, error, ExchangeCodeDetailActivity.this);
        }
    }

    /**
     * Static class, so it holds no activity reference. The constructor argument is not used.
     */
    public static class AwardWebChromeClient extends WebChromeClient {
        public AwardWebChromeClient(AwardActivityCallback awardActivityCallback) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Runs on every progress update, so the transparent body style is applied again while
            // the page is still loading.
            if (view == null) {
                return;
            }
            // 使用 Javascript 直接修改网页页面背景透明
            view.loadUrl("javascript:(function(){" +
                    "document.getElementsByTagName('body')[0].style.background='rgba(00, 00, 00, 00)';})()");
        }
    }
}
