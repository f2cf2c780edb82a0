/*
 * Entry point, reached through a lazily created singleton, that starts user authorization and
 * manages its cached token. The authorize variants store a result callback on the singleton and
 * launch AuthorizeActivity with the parameters as intent extras. The token-callback form can
 * instead answer straight from a cached token saved less than 30 days ago. Other methods clear
 * that cache, push an access token or user identity into AppManager, or request a token from the
 * open API with an open id.
 */
package com.jd.smartcloudmobilesdk.authorize;

import sdk.internal.core.auth.AuthTokenResponseCallback;
import sdk.internal.core.auth.AuthUtils;
import sdk.internal.core.util.CacheCodec;
import sdk.internal.core.util.DigestUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cafebabe.SharedHelpers;

import com.google.gson.Gson;
import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.openapi.OpenApiManager;
import com.jd.smartcloudmobilesdk.utils.Constant;

import java.util.HashMap;

/**
 * SDK 授权认证接口类
 */
public class AuthorizeManager {

    /**
     * 认证回调;
     */
    public AuthorizeCallback callback;

    /**
     * The holder class is initialized on first access, so the instance is created lazily and once
     * per class loader.
     */
    public static AuthorizeManager getInstance() {
        return AuthorizeManager.SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final AuthorizeManager INSTANCE = new AuthorizeManager();
    }

    /**
     * 调用此接口开始授权认证
     *
     * @param appKey      App的AppKey
     * @param redirectUri 回调地址
     * @param state       调用方自定义参数
     * @param callback    授权回调
     */
    public void authorize(String appKey, final String redirectUri, String state, final AuthTokenCallback callback) {
        authorize(false, appKey, redirectUri, state, callback);
    }

    /**
     * 调用此接口开始授权认证
     *
     * @param needTokenCache 是否使用缓存的AuthToken(有效期30天)
     * @param appKey         App的AppKey
     * @param redirectUri    回调地址
     * @param state          调用方自定义参数
     * @param callback       授权回调
     */
    public void authorize(boolean needTokenCache, final String appKey, final String redirectUri, String state, final AuthTokenCallback callback) {
        if (needTokenCache) {
            AuthToken dis = null;

            try {
                // The stored value decodes to the token JSON and its save time in milliseconds,
                // joined by "&&&". Any failure to read, decode or parse is caught below and leads
                // to the web flow.
                String authToken = AuthUtils.getCachedValue(JDSmartSDK.getInstance().getContext(), DigestUtil.digest("authorize"), DigestUtil.digest("authToken:" + Constant.SERVER_ADDRESS), "");
                String tokenAndSaveTime = new String(CacheCodec.decode(authToken));
                String[] split = tokenAndSaveTime.split("&&&");
                // Any other number of parts leaves dis null, so the web flow runs.
                if (split.length == 2) {
                    long saveTime = Long.parseLong(split[1]);
                    long timeLen = System.currentTimeMillis() - saveTime;
                    // Accepts save times strictly in the past and at most 30 days old; 30L keeps
                    // the product in long arithmetic, since 2,592,000,000 ms is beyond the int
                    // range.
                    if (timeLen > 0 && timeLen <= 30L * 24 * 3600 * 1000) {
                        Gson gson = new Gson();
                        dis = gson.fromJson(split[0], AuthToken.class);
                    } else {
                        dis = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A cached token is only used when there is a callback to receive it; otherwise
            // authorization proceeds as if nothing were cached.
            if (dis != null && callback != null) {
                callback.onSuccess(dis);
                return;
            }
        }

        /**
         * 认证回调;
         */
        AuthorizeCallback callback1 = new AuthorizeCallback() {
            @Override
            public void onResponse(String url, String desc) {
                AuthUtils.handleAuthResult(redirectUri, url, desc, callback);
            }
        };

        // Replaces any earlier callback on the shared instance; the intent carries only strings,
        // so the callback is not passed to the activity itself.
        this.callback = callback1;

        startAuthorizeActivity(appKey, redirectUri, state, "0", "", "");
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
        this.callback = callback;

        startAuthorizeActivity(appKey, redirectUri, state, "0", "", "");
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
        this.callback = callback;

        startAuthorizeActivity(appKey, redirectUri, state, "1", phoneNumber, screenMatch);
    }

    /**
     * Clears every entry in the preferences file named by the same digest the cache lookup uses,
     * not just the token; commit writes synchronously.
     */
    public void clearAuthTokenCache() {
        Context context = JDSmartSDK.getInstance().getContext();
        String fileName = DigestUtil.digest("authorize");

        if (context != null) {
            SharedPreferences file = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (file != null) {
                file.edit().clear().commit();
            }
        }

    }

    public static void registerAccessToken(String accessToken) {
        AppManager.getInstance().setAccessToken(accessToken);
    }

    /**
     * Does nothing when the SDK has no context. FLAG_ACTIVITY_NEW_TASK is needed because the
     * context may not be an Activity.
     */
    public final void startAuthorizeActivity(String appKey, String redirectUri, String state, String loginType, String phoneNumber, String screenMatch) {
        Context context = JDSmartSDK.getInstance().getContext();

        if (context != null) {
            Intent intent = new Intent(context, AuthorizeActivity.class);
            intent.putExtra("appKey", appKey);
            intent.putExtra("redirectUri", redirectUri);
            intent.putExtra("state", state);
            intent.putExtra("loginType", loginType);
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("screenMatch", screenMatch);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Only stores the three values in AppManager; no request is made.
     */
    public void authorize(String userName, String userPin, String userTgt) {
        AppManager.getInstance().setUserName(userName);
        AppManager.getInstance().setUserPin(userPin);
        AppManager.getInstance().setUserTgt(userTgt);
    }

    /**
     * Static: the result goes to the callback passed as map through AuthTokenResponseCallback, and
     * the singleton's callback field is not touched.
     */
    public static void openIdAuthorize(String clientId, String appId, String openId, String jdAccessToken, AuthTokenCallback map) {
        final HashMap mapTo = SharedHelpers.newMapPair("client_id", clientId, "app_id", appId);

        mapTo.put("open_id", openId);
        mapTo.put("jd_access_token", jdAccessToken);

        final AuthTokenResponseCallback authTokenResponseCallback = new AuthTokenResponseCallback(map);

        OpenApiManager.post("jingdong.smart.api.auth.buildAuthUserAndToken", mapTo, authTokenResponseCallback);
    }

}
