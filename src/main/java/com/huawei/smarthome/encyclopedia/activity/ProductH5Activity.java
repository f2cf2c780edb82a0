/*
 * Hosts an encyclopedia page in a WebView. The page is either a banner link from the launching
 * intent or a product detail page whose URL is built from a product id and one of three roots.
 * onCreate configures the WebView, picks the URL and passes that URL, the WebView and a
 * MessageHandler to a ProductJsBridge. Messages posted to that handler open other screens, share a
 * product image, recolour the page or load URLs. ProductWebViewClient records the last started URL
 * and toggles the loading view. For product pages, a delayed task swaps to a no-result view if
 * loading is still shown after ten seconds.
 */
package com.huawei.smarthome.encyclopedia.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cafebabe.BitmapUtil;
import cafebabe.DarkModeUtil;
import cafebabe.EncyclopediaConfigManager;
import cafebabe.FaqProxyRequester;
import cafebabe.DeviceImageLoader;
import cafebabe.LogUtil;
import cafebabe.BindIntentFactory;
import cafebabe.ProductAppBarListener;
import cafebabe.ProductJsBridge;
import cafebabe.ShareImageCallback;
import cafebabe.SslHelper;
import cafebabe.WeakHandler;

import com.huawei.app.devicecontrol.activity.devices.DeviceVoiceControlActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.operation.R;
import cafebabe.AppContextHelper;

/**
 * 百科商品页，承载HTML5页面产品详情页面
 *
 */
public class ProductH5Activity extends BaseActivity {
    public static final String TAG = ProductH5Activity.class.getSimpleName();
    /**
     * Read once when the class is initialised and fixed afterwards; it is the fallback root for
     * both the detail URL built in onCreate and the share URL built in shareProduct.
     */
    public static final String cloudUrlRoot = IotHostManager.getInstance().getCloudUrlRootPath();
    public HwAppBar appBar;
    public RelativeLayout rootLayout;
    public RelativeLayout loadingView;
    public LinearLayout noResultView;
    public WebView webView;
    /**
     * Created at the end of onCreate with the final url and the handler, and released in
     * onDestroy.
     */
    public ProductJsBridge jsBridge;
    public MessageHandler handler;
    // 首页传过来的判断是否是banner跳转来的标识
    public String launchPageSource;
    /**
     * True only when launch_page_source equals the banner marker; it selects the URL source, the
     * app bar visibility and whether onPageFinished does anything.
     */
    public boolean isBannerPage = false;
    // 记录js 后台回调
    public boolean jsBackEnabled = false;
    /**
     * Starting page URL; it stays empty when the intent is missing, and onBackPressed compares
     * against it to decide whether to leave.
     */
    public String url = "";
    public String productId = "";

    @Override
    public void onBackPressed() {
        if (jsBackEnabled) {
            webView.loadUrl("javascript:onBackPressedFromNative()");
        } else {
            // 如果当前url跟初始进入时url跟一样，则直接退出
            if (!TextUtils.equals(webView.getUrl(), url) && webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info(true, TAG, "onCreate enter");
        setContentView(R.layout.layout_encyclopedia_web);
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.common_emui_background_color));
        initAppBar();

        rootLayout = findViewById(R.id.activity_experience_root);
        loadingView = findViewById(R.id.loading_view);
        noResultView = findViewById(R.id.encyclopedia_web_no_result);

        webView = findViewById(R.id.encyclopedia_web);
        webView.setBackgroundColor(
                ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.emui_color_subbg));
        webView.setVerticalScrollBarEnabled(false);
        // Installed here so every page start updates lastUrl and shows the loading view.
        webView.setWebViewClient(new ProductWebViewClient());
        initWebSettings();

        // Created before the intent is read, because the timeout below is posted on it and the
        // bridge receives it.
        handler = new MessageHandler(this);
        Intent intent = getIntent();
        // Without an intent, url and productId stay empty, no timeout is posted and the app bar
        // keeps its layout visibility.
        if (intent == null) {
            LogUtil.warn(true, TAG, "showStartAppFromShortCutDialog intent is null");
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            launchPageSource = safeIntent.getStringExtra("launch_page_source");
            isBannerPage = TextUtils.equals("encyclopedia_banner_url", launchPageSource);
            if (isBannerPage) {
                if (appBar != null) {
                    appBar.setVisibility(View.VISIBLE);
                }
                url = safeIntent.getStringExtra("encyclopedia_banner_link");
                // Reapplies the dark-mode helper with mode argument 1, replacing the 0 set in
                // initWebSettings for banner pages only.
                DarkModeUtil.setWebViewDarkMode(webView.getSettings (), 1);
            } else {
                if (appBar != null) {
                    appBar.setVisibility(View.GONE);
                }
                productId = safeIntent.getStringExtra("productId");
                // Product URL precedence is a stored h5 URL, then the encyclopedia root, then the
                // cloud root. Example: for productId "A1" and a stored value H, the URL is H +
                // "#/Home?pid=A1". With neither a stored value nor a root, it is cloudUrlRoot +
                // "operation/encyclopedia/index.html#/Home?pid=A1".
                String h5Url = DataBaseApi.getInternalStorage("key_h5_url");
                if (!TextUtils.isEmpty(h5Url)) {
                    url = new StringBuilder(h5Url).append("#/Home?pid=").append(
                            productId).toString();
                } else {
                    String encyclopediaUrlRoot = EncyclopediaConfigManager.getInstance().getEncyclopediaUrlRoot();
                    if (TextUtils.isEmpty(encyclopediaUrlRoot)) {
                        url = cloudUrlRoot + "operation/encyclopedia/"
                                + "index.html#/Home?pid=" + productId;
                    } else {
                        url = new StringBuilder(encyclopediaUrlRoot).append(
                                "operation/encyclopedia/detail/framework/index.html#/Home?pid=")
                                .append(productId).toString();
                    }
                }

                // Posted only for product pages. onDestroy clears it from the handler, so it
                // cannot fire after the activity is destroyed. The no-network toast appears only
                // if the device is offline when the ten seconds end.
                handler.postDelayed(() -> {
                    // 10秒后loadingView还显示说明链接异常
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        webView.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                        noResultView.setVisibility(View.VISIBLE);
                        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
                            ToastUtil.showShortToast(
                                    AppContextHelper.getAppContext(),
                                    getString(R.string.feedback_no_network_connection_prompt));
                        }
                    }
                }, 10000);
            }
        }
        // Built last so that it gets the resolved url and the handler that processes its messages.
        jsBridge = new ProductJsBridge(this, webView, url, handler);

        updateRootViewMargin(rootLayout, 0, 0);
    }

    /**
     * If the layout has no app bar, appBar stays null; the later uses in onCreate and
     * onPageFinished check for null first.
     */
    private void initAppBar () {
        appBar = findViewById(R.id.load_url_app_bar);
        if (appBar == null) {
            LogUtil.error(true, TAG, "initAppBar null");
            return;
        }
        appBar.setLeftIconImage(R.drawable.common_appbar_back);
        appBar.setAppBarListener(new ProductAppBarListener(this));
    }

    /**
     * Turns off geolocation, content-provider access and file access for the WebView and applies
     * the dark-mode helper with mode argument 0.
     */
    private void initWebSettings() {
        if (webView == null) {
            LogUtil.error(true, TAG, "initWebSettings mWebView null");
            return;
        }
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            LogUtil.error(true, TAG, "initWebSettings webSettings null");
            return;
        }
        webSettings.setGeolocationEnabled(false);
        // 设置WebView不允许访问ContentProvider的数据
        webSettings.setAllowContentAccess(false);
        // 设置WebView不允许file scheme在任意的源访问其他所有源所有内容，包括其他源的文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // WebView禁止访问本机文件
        webSettings.setAllowFileAccess(false);
        // 白天、黑暗模式设置
        DarkModeUtil.setWebViewDarkMode(webSettings, 0);
    }

    /**
     * Non-static so it can read isBannerPage, appBar and loadingView of the enclosing activity.
     */
    public class ProductWebViewClient extends WebViewClient {
        /**
         * URL of the page that most recently started; shouldOverrideUrlLoading compares requests
         * against it.
         */
        public String lastUrl;

        @Override
        public void onPageFinished(WebView webView, String webUrl) {
            // Product pages return here, so this callback hides the loading view and sets the app
            // bar title only for banner pages.
            if (!isBannerPage) {
                return;
            }
            super.onPageFinished(webView, webUrl);
            if (appBar != null) {
                if (webView == null) {
                    LogUtil.error(true, TAG, "onPageFinished view null");
                    return;
                }
                appBar.setTitle(webView.getTitle());
            }

            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String webUrl, Bitmap favicon) {
            super.onPageStarted(view, webUrl, favicon);
            lastUrl = webUrl;
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Returning true cancels any navigation whose request or URL is missing.
            if (webView == null || request == null || request.getUrl() == null) {
                return true;
            }
            // 与当前页面url相同时重新加载
            if (TextUtils.equals(lastUrl, request.getUrl().toString())) {
                webView.reload();
            }
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webRequest, webResourceError);
            if (webResourceError != null) {
                webResourceError.getErrorCode();
                webResourceError.getDescription();
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            LogUtil.error(true, TAG, "onReceivedSslError");
            if (error != null) {
                SslHelper.verifyWebViewCertificate(handler, error, ProductH5Activity.this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending runnable and message, including the ten-second
            // timeout and the onPause hide task, so none of them touch views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if (jsBridge != null) {
            jsBridge.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler == null) {
            loadingView.setVisibility(View.GONE);
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag that the FAQ message case sets, so the flag stays true only from that
        // request until this activity resumes.
        FaqApi.getInstance().setIsFromEncyclopedia(false);
    }

    /**
     * WeakHandler passes the activity into handleMessage, which returns early when it is null;
     * mContext refers to the same activity and is used to start screens and read strings.
     */
    public static class MessageHandler extends WeakHandler<ProductH5Activity> {
        public Context mContext;

        public MessageHandler(ProductH5Activity productH5Activity) {
            super(productH5Activity);
            mContext = productH5Activity;
        }

        @Override
        public void handleMessage(ProductH5Activity productH5Activity, Message msg) {
            if (productH5Activity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                // Opens the voice-control screen for the product id in msg.obj, using an empty id
                // when obj is not a string.
                case 34:
                    String deviceProductId = "";
                    if (msg.obj instanceof String) {
                        deviceProductId = (String) msg.obj;
                    }
                    Intent intent = new Intent(mContext, DeviceVoiceControlActivity.class);
                    intent.putExtra("key_device_prodid", deviceProductId);
                    mContext.startActivity(intent);
                    break;
                case 38:
                    String productId = "";
                    if (msg.obj instanceof String) {
                        productId = (String) msg.obj;
                    }
                    // arg1 carries the share type; shareProduct later uses it to choose the share
                    // URL root.
                    int type = msg.arg1;
                    // The image URI is derived from the product id, and DeviceImageLoader delivers
                    // the bitmap to a ShareImageCallback. That callback receives this handler, a
                    // one-slot holder, the id and the type.
                    String uri = DeviceUriCommUtils.getOnlineDeviceUri(productId);
                    Bitmap bm[] = {null};
                    DeviceImageLoader.getBitmapFromUrl(
                            productH5Activity,
                            uri,
                            new ShareImageCallback(this, bm, productId, type));
                    break;
                case 42:
                    String urlParam = "";
                    if (msg.obj instanceof String) {
                        urlParam = (String) msg.obj;
                    }
                    // Shows the loading view and marks FAQ access as coming from the encyclopedia
                    // before requesting the FAQ, with msg.obj as the URL parameter.
                    productH5Activity.loadingView.setVisibility(View.VISIBLE);
                    FaqApi.getInstance().setIsFromEncyclopedia(true);
                    FaqProxyRequester faq = new FaqProxyRequester();
                    faq.requestFaq(null, "", null, urlParam, productH5Activity);
                    break;
                case 45:
                    String url = "";
                    if (msg.obj instanceof String) {
                        url = (String) msg.obj;
                    }
                    // Forwards the string in msg.obj to the detail-page jump utility, along with a
                    // false flag.
                    JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(mContext, url, false);
                    break;
                case 46:
                    // Closes the page.
                    productH5Activity.finish();
                    break;
                case 44:
                    // Views are looked up through the decor view rather than the activity fields;
                    // a missing window or view ends the case without changes.
                    Window window = productH5Activity.getWindow();
                    if (window == null) {
                        break;
                    }
                    View viewRoot = window.getDecorView().findViewById(R.id.activity_experience_root);
                    WebView webView = window.getDecorView().findViewById(R.id.encyclopedia_web);
                    if (viewRoot == null || webView == null) {
                        break;
                    }
                    String color = "";
                    if (msg.obj instanceof String) {
                        color = (String) msg.obj;
                    }
                    // Only the exact string "white" selects white, or the sub-background colour in
                    // dark mode. Any other value, including a missing one, restores the default
                    // background. The status bar, root layout and WebView always receive the same
                    // colour.
                    if (TextUtils.equals(color, "white")) {
                        int bgColor = R.color.white;
                        if (DarkModeUtil.isDarkMode()) {
                            bgColor = R.color.emui_color_subbg;
                        }
                        productH5Activity.changeAbStatusBar(ContextCompat.getColor(mContext, bgColor));
                        viewRoot.setBackgroundColor(ContextCompat.getColor(mContext, bgColor));
                        webView.setBackgroundColor(ContextCompat.getColor(mContext, bgColor));
                    } else {
                        productH5Activity.changeAbStatusBar(ContextCompat.getColor(mContext, R.color.common_emui_background_color));
                        viewRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_emui_background_color));
                        webView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_emui_background_color));
                    }
                    break;
                case 50:
                    // Loads the string in msg.obj directly into the WebView when both exist.
                    if (productH5Activity.webView != null && msg.obj instanceof String) {
                        productH5Activity.webView.loadUrl((String) msg.obj);
                    }
                    break;
                case 48:
                    // Each failure (a non-string or empty id, a null launch intent, or no matching
                    // activity) is logged and nothing is started.
                    if (!(msg.obj instanceof String)) {
                        LogUtil.error(true, TAG, "startEarphoneUserGuide msg.obj not instanceof String");
                        return;
                    }
                    String taregtDeviceId = (String) msg.obj;
                    if (TextUtils.isEmpty(taregtDeviceId)) {
                        LogUtil.error(true, TAG, "startEarphoneUserGuide deviceId empty");
                        return;
                    }
                    Intent intent2 = BindIntentFactory.createLaunchIntent(
                            "com.huawei.smartaudioplugin", "com.huawei.smartaudioplugin.MainActivity");
                    if (intent2 == null) {
                        LogUtil.error(true, TAG, "startEarphoneUserGuide RePlugin intent is null");
                        return;
                    }
                    intent2.putExtra("productId", taregtDeviceId);
                    intent2.putExtra("isFrom", "encyclopedia");
                    try {
                        BindIntentFactory.startPlugin(mContext, intent2);
                    } catch (ActivityNotFoundException exception) {
                        LogUtil.error(true, TAG, "startEarphoneUserGuide not find activity");
                    }
                    break;
                // Shows the failure toast for a message code of -1.
                case -1:
                    ToastUtil.showToast(mContext.getString(R.string.IDS_plugin_skytone_feedback_failed));
                    break;
                default:
                    break;
            }
        }

        /**
         * Uses the handler argument only for its mContext. The bitmap is copied as an immutable
         * ARGB_8888 image, reduced to a 200x200 centre-cropped thumbnail and processed. It is then
         * bundled with the device name, a subtitle and the share URL.
         */
        public static void shareProduct(ProductH5Activity.MessageHandler activity, Bitmap bitmap, String productId, int type) {
            Bitmap targetBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            Bitmap norm = ThumbnailUtils.extractThumbnail(targetBitmap, 200, 200);
            norm = BitmapUtil.processBitmap(AppContextHelper.getAppContext(), norm);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bitmap", norm);
            bundle.putString("title", GetDeviceInfoUtils.getDeviceNameByProductId(productId));
            bundle.putString("description", activity.mContext.getString(R.string.welcome_sub_title));

            String engUrl = "";
            // Type 0 prefers the encyclopedia root with its detail framework path; every other
            // type uses the cloud root. Example: type 1 with product A1 gives cloudUrlRoot +
            // "operation/encyclopedia/index.html#/Home?pid=A1&noFaq=1".
            if (type == 0) {
                String urlRoot = EncyclopediaConfigManager.getInstance().getEncyclopediaUrlRoot();
                if (!TextUtils.isEmpty(urlRoot)) {
                    engUrl = urlRoot + "operation/encyclopedia/detail/framework/index.html#/Home?pid=" + productId
                            + "&noFaq=1";
                } else {
                    engUrl = cloudUrlRoot + "operation/encyclopedia/" + "index.html#/Home?pid="
                            + productId + "&noFaq=1";
                }
            } else {
                engUrl = cloudUrlRoot + "operation/encyclopedia/" + "index.html#/Home?pid=" + productId
                        + "&noFaq=1";
            }
            bundle.putString("url", engUrl);
            // Marks the share as coming from the encyclopedia. The target screen is named only by
            // a class string, so if no such activity exists the failure is just logged.
            bundle.putString("share_from_encyclopedia", "true");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClassName(activity.mContext, "com.huawei.smarthome.activity.ShareActivity");
            intent.putExtras(bundle);
            try {
                activity.mContext.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                LogUtil.warn(false, TAG, "ActivityNotFoundException");
            }
        }
    }
}
