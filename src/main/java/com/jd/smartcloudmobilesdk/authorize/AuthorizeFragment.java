/*
 * Embeddable authorization screen whose view is a single WebView. The authorize and smsAuthorize
 * methods store the parameters and a result callback, then try to load the URL. buildUrl yields an
 * empty string until appKey and redirectUri are set, and loadUrl ignores empty URLs and a missing
 * view. So whichever comes second, the authorize call or onCreateView, does the first real load.
 * onDestroyView destroys and clears the view, and a stored chrome client is reapplied to the next
 * one.
 */
package com.jd.smartcloudmobilesdk.authorize;

import sdk.internal.core.auth.AuthUtils;
import sdk.internal.core.auth.FragmentWebViewClient;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AuthorizeFragment extends Fragment {

    public String appKey;
    public String redirectUri;
    public String state;
    public String loginType;
    public String phoneNumber;
    public String screenMatch;

    /**
     * Set by each authorize call, replacing the previous one; with an AuthTokenCallback it is an
     * adapter that hands the page result to AuthUtils.handleAuthResult.
     */
    public AuthorizeCallback callback;

    public WebView webView;
    /**
     * Kept so the client survives view recreation; onCreateView passes it back through
     * setWebChromeClient.
     */
    public WebChromeClient chromeClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();

        // Creates a new web view when none exists, including after the previous view was destroyed.
        if (webView == null) {
            webView = new WebView(activity);
        }

        if (webView != null) {
            // Null on first creation unless a client was set earlier, and setWebChromeClient
            // ignores null.
            setWebChromeClient(chromeClient);
            AuthUtils.setupWebView(webView);
            webView.setWebViewClient(new FragmentWebViewClient(this));
        }

        loadUrl(buildUrl());

        return webView;
    }

    public static AuthorizeFragment newInstance() {
        return new AuthorizeFragment();
    }

    public final String buildUrl() {
        // Requires both appKey and redirectUri; for example, before any authorize call both are
        // null, so the result is "" and nothing is loaded.
        return appKey != null && redirectUri != null ? AuthUtils.buildAuthorizeUrl(appKey, redirectUri, state, loginType, phoneNumber, screenMatch) : "";
    }

    public final void loadUrl(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 调用此接口开始授权认证
     *
     * @param appKey      App的AppKey
     * @param redirectUri 回调地址
     * @param state       调用方自定义参数
     * @param callback    授权回调
     */
    public void authorize(String appKey, String redirectUri, String state, final AuthTokenCallback callback) {
        // Null arguments become empty strings, so after this call buildUrl always sees non-null
        // appKey and redirectUri.
        this.appKey = appKey != null ? appKey : "";
        this.redirectUri = redirectUri != null ? redirectUri : "";
        this.state = state != null ? state : "";
        this.loginType = "0";
        this.phoneNumber = "";
        this.screenMatch = "";
        this.callback = new AuthorizeCallback() {
            @Override
            public void onResponse(String url, String desc) {
                AuthUtils.handleAuthResult(redirectUri, url, desc, callback);
            }
        };

        loadUrl(buildUrl());
    }

    /**
     * 调用此接口开始授权认证
     *
     * @param appKey      App的AppKey
     * @param redirectUri 回调地址
     * @param state       调用方自定义参数
     * @param callback    授权回调
     */
    public void authorize(String appKey, String redirectUri, String state, final AuthorizeCallback callback) {
        this.appKey = appKey != null ? appKey : "";
        this.redirectUri = redirectUri != null ? redirectUri : "";
        this.state = state != null ? state : "";
        this.loginType = "0";
        this.phoneNumber = "";
        this.screenMatch = "";
        this.callback = callback;

        loadUrl(buildUrl());
    }

    /**
     * 手机快捷登录授权
     *
     * @param appKey      App的AppKey
     * @param redirectUri 回调地址
     * @param state       调用方自定义参数
     * @param phoneNumber 手机号
     * @param screenMatch screenMatch参数
     * @param callback    授权回调
     */
    public void smsAuthorize(String appKey, String redirectUri, String state, String phoneNumber, String screenMatch, final AuthorizeCallback callback) {
        this.appKey = appKey != null ? appKey : "";
        this.redirectUri = redirectUri != null ? redirectUri : "";
        this.state = state != null ? state : "";
        this.loginType = "1";
        // Unlike the other fields these are stored as given, so they may stay null.
        this.phoneNumber = phoneNumber;
        this.screenMatch = screenMatch;
        this.callback = callback;

        loadUrl(buildUrl());
    }

    /**
     * Returns true when it consumed a back step in the page history, and false when the caller
     * should handle back itself.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroyView();
    }

    public void setWebChromeClient(WebChromeClient client) {
        // A null client is ignored and leaves the current one in place.
        if (client != null) {
            chromeClient = client;

            if (webView != null) {
                webView.setWebChromeClient(client);
            }
        }
    }
}
