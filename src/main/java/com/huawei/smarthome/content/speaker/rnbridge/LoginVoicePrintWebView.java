/*
 * Shows a web login page and passes the authorization code from its redirect to the React Native
 * side. onCreate clears cookies, turns off DOM storage, geolocation and file and content access,
 * loads a URL built from two configured domain values, and installs a client chosen by API level.
 * Both client variants send every navigation through shouldUrlLoading. That method either pushes
 * the decoded code through ModuleCallJs and closes the activity, or loads the URL itself. The back
 * button in the title bar just closes the activity.
 */
package com.huawei.smarthome.content.speaker.rnbridge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LoginVoicePrintWebView extends Activity implements View.OnClickListener {
    public static final String TAG = LoginVoicePrintWebView.class.getSimpleName();

    public static final String VOICE_PRINT_PUSH_NAME = "PushVoicePrintLoginVC";

    public static final int ZOOM_SIZE = 100;

    public static final String URL_AUTHORIZATION_KEY = "authorization_code=";

    public static final String URL_PARAMS_SEPARATOR = "=";

    public static final String URL_DEFAULT_CHARACTER = "utf-8";

    public static final int URL_POSITION = 1;

    /**
     * Decoded authorization code waiting to be pushed; null when none is pending, which
     * onPageFinished checks.
     */
    public String mAuthCodeAfterDecoded;

    public WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_via_web_view);
        ImageView titleBack = findViewById(R.id.common_title_back);
        if (titleBack != null) {
            titleBack.setOnClickListener(this);
        }

        TextView textView = findViewById(R.id.common_title_text);
        if (textView != null) {
            textView.setText(R.string.voiceprint_bind_hwaccount);
        }

        // Removes all WebView cookies, with no completion callback, before the login page is
        // loaded.
        CookieManager.getInstance().removeAllCookies(null);
        Log.info(TAG, "onCreate");

        mWebView = findViewById(R.id.web_view);
        WebSettings webSettings = mWebView.getSettings();
        // 设置webView为非js全局存储，不允许和前端共享
        webSettings.setDomStorageEnabled(false);
        // 禁用地理定位
        webSettings.setGeolocationEnabled(false);

        setCommonWebSettings(webSettings);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        Log.info(TAG, "url addJavascriptInterface");
        // An empty base URL is only logged; the load below still goes ahead.
        String baseUrl = DomainConfig.getInstance().getProperty("domain_alife_vmall_login_cloud");
        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "baseUrl is empty");
        }

        String realUrl = DomainManagerUtils.getInstance().getDomain("DOMAIN_VOICE_PRINT_LOGIN_URL");
        mWebView.loadUrl(baseUrl + realUrl);
        mWebView.setWebViewClient(getWebViewClient());
        // Pushes an empty payload to RN under the voiceprint login event right after the page load
        // is requested.
        ModuleCallJs.getInstance().push(VOICE_PRINT_PUSH_NAME, "");
    }

    private WebViewClient getWebViewClient() {
        WebViewClient webViewClient;
        // API 24 and later call the WebResourceRequest overload and older versions call the String
        // one, so each branch overrides only the overload its platform uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webViewClient = new CommonCustomWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                    if (webResourceRequest == null || webResourceRequest.getUrl() == null) {
                        return false;
                    }
                    String url = webResourceRequest.getUrl().toString();
                    // shouldUrlLoading always returns false, so this returns true and the WebView
                    // never loads the URL by itself; shouldUrlLoading has already loaded it or
                    // captured the code.
                    return !super.shouldUrlLoading(url);
                }
            };

        } else {
            webViewClient = new CommonCustomWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // A null URL is left to the WebView's default handling.
                    if (url == null) {
                        return false;
                    }
                    return !super.shouldUrlLoading(url);
                }
            };
        }
        return webViewClient;
    }

    private void setCommonWebSettings(WebSettings webSettings) {
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Cached pages are used when present, even if stale, and the network is used only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Fixes text at 100 percent so the system font scale does not resize the page text.
        webSettings.setTextZoom(ZOOM_SIZE);
    }

    /**
     * The constructor is private, so only this activity creates these clients, as the anonymous
     * subclasses in getWebViewClient.
     */
    public class CommonCustomWebViewClient extends WebViewClient {
        private CommonCustomWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.info(TAG, "onPageStarted");
        }



        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.info(TAG, "onPageFinished");
            // Delivers a code still pending when a page finishes, clears it so it is sent only
            // once, and closes the activity.
            if (mAuthCodeAfterDecoded != null) {
                ModuleCallJs.getInstance().push("voiceprintAuthcode", mAuthCodeAfterDecoded);
                mAuthCodeAfterDecoded = null;
                finish();
            }
        }

        /**
         * For "...authorization_code=abc%3D&x=1" the split from the key on "=", "&" or "#" gives
         * "abc%3D" at index 1, decoded to "abc="; the code is sent and the page closes.
         */
        private boolean shouldUrlLoading(String url) {
            if (url.contains(URL_AUTHORIZATION_KEY)) {
                String[] urlSplitStrArray = url.substring(url.indexOf(URL_AUTHORIZATION_KEY))
                        .split(URL_PARAMS_SEPARATOR + "|&|#");
                // A missing or empty value, as in "authorization_code=&x=1" where index 1 is
                // empty, is only logged, and the URL is neither loaded nor forwarded.
                if (urlSplitStrArray.length > URL_POSITION && !TextUtils.isEmpty(urlSplitStrArray[URL_POSITION])) {
                    try {
                        mAuthCodeAfterDecoded = URLDecoder.decode(urlSplitStrArray[URL_POSITION], URL_DEFAULT_CHARACTER);
                        ModuleCallJs.getInstance().push("voiceprintAuthcode", mAuthCodeAfterDecoded);
                        mAuthCodeAfterDecoded = null;
                        // The code is pushed and cleared at once, then the activity closes without
                        // loading the redirect URL.
                        finish();
                    } catch (UnsupportedEncodingException e) {
                        // The activity stays open in this case and nothing is pushed.
                        Log.error(TAG, "url decode error");
                    }
                } else {
                    Log.warn(TAG, "urlSplitStrArray is invalid");
                }
            } else {
                // URLs without the key are loaded directly into this WebView rather than left to
                // default handling.
                if (mWebView != null) {
                    mWebView.loadUrl(url);
                }
            }
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
