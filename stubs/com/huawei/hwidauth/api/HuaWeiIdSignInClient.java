// Stand-in for the hwidauth HuaWeiIdSignInClient (not served as a jar): only what this app calls.
// The account service is not part of this build, so it signs no one in on its own: a sign-in
// answers its callback, on the main thread, with a failed SignInResult.
package com.huawei.hwidauth.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class HuaWeiIdSignInClient {
    /**
     * Status code of a sign-in this build cannot carry out.
     */
    public static final int NOT_AVAILABLE = 404;

    private final Activity mActivity;

    private final String mAppId;

    private final String[] mScopes;

    private final ResultCallBack<SignInResult> mCallback;

    private HuaWeiIdSignInClient(Builder builder) {
        mActivity = builder.mActivity;
        mAppId = builder.mAppId;
        mScopes = builder.mScopes;
        mCallback = builder.mCallback;
    }

    public void signIn() throws ParmaInvalidException {
        signIn(null, false);
    }

    /**
     * Signs in, with an access token to reuse when there is one.
     */
    public void signIn(String accessToken, boolean isUseAccessToken) throws ParmaInvalidException {
        if (mActivity == null || TextUtils.isEmpty(mAppId) || mCallback == null) {
            throw new ParmaInvalidException("activity, app id and callback are required");
        }
        Status status = new Status(NOT_AVAILABLE, "sign-in not available");
        status.setSuccessFlag(false);
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onResult(new SignInResult(null, status)));
    }

    public static class Builder {
        private final Activity mActivity;

        private String mAppId;

        private String[] mScopes = new String[0];

        private String mRedirectUri;

        private String mSn;

        private String mImei;

        private String mExtendsParam;

        private ResultCallBack<SignInResult> mCallback;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAppId(String appId) {
            mAppId = appId;
            return this;
        }

        public Builder setScopes(String[] scopes) {
            mScopes = scopes == null ? new String[0] : scopes.clone();
            return this;
        }

        public Builder setRedirectUri(String redirectUri) {
            mRedirectUri = redirectUri;
            return this;
        }

        public Builder setSN(String sn) {
            mSn = sn;
            return this;
        }

        public Builder setImei(String imei) {
            mImei = imei;
            return this;
        }

        public Builder setExtendsParam(String extendsParam) {
            mExtendsParam = extendsParam;
            return this;
        }

        public Builder requestAuthCode(ResultCallBack<SignInResult> callback) {
            mCallback = callback;
            return this;
        }

        public HuaWeiIdSignInClient build() {
            return new HuaWeiIdSignInClient(this);
        }
    }
}
