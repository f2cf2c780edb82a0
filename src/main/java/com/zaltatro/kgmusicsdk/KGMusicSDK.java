package com.zaltatro.kgmusicsdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zaltatro.common.KugouSession;
import com.zaltatro.common.VerifyCodeLoginThread;

/**
 * Entry point of the music SDK: one session per process, registered by the app, and the sign-in
 * calls the app makes on it.
 */
public class KGMusicSDK {
    public static final int QUICK_LOGIN_STARTED = 0;

    public static final int QUICK_LOGIN_UNAVAILABLE = -1;

    private static final KGMusicSDK INSTANCE = new KGMusicSDK();

    private KugouSession session;

    public static KGMusicSDK sharedInstance() {
        return INSTANCE;
    }

    public void registerWithAppID(String appId, String appKey, String uuid, String userId, String token) {
        session = new KugouSession(appId, appKey, uuid, userId, token);
    }

    private boolean checkRegistered(IKGMusicHttpResp callback) {
        if (session == null) {
            callback.onFail("sdk is not registered");
            return false;
        }
        return true;
    }

    /**
     * Signs in with a verify code; noReg asks the server not to create a new account.
     */
    public void loginWithMobile(String mobile, String code, boolean noReg, IKGMusicHttpResp callback) {
        if (checkRegistered(callback)) {
            new VerifyCodeLoginThread(session, mobile, code, noReg ? "0" : "1", "", callback).start();
        }
    }

    /**
     * Signs in with a verify code as one of the accounts bound to the number.
     */
    public void loginWithMobileSupportMulti(String mobile, String code, String userId, IKGMusicHttpResp callback) {
        if (checkRegistered(callback)) {
            new VerifyCodeLoginThread(session, mobile, code, "1", userId, callback).start();
        }
    }

    public void loginWithToken(String userId, String token, IKGMusicHttpResp callback) {
        if (checkRegistered(callback)) {
            session.loginWithSession(userId, token, callback);
        }
    }

    /**
     * Sending verify codes is not part of this SDK build, so the request fails.
     */
    public void requestVerifyCode(String mobile, IKGMusicHttpResp callback) {
        callback.onFail("verify code request is not supported");
    }

    /**
     * Exchanging a quick-login token is not part of this SDK build, so the request fails.
     */
    public void loginWithQuickLoginToken(Activity activity, String token, IKGMusicHttpResp callback) {
        callback.onFail("quick login token is not supported");
    }

    private static Intent quickLoginIntent(String url, String appName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url).buildUpon().appendQueryParameter("appname", appName)
            .build());
    }

    /**
     * Quick login is possible when an installed app handles the quick-login address.
     */
    public boolean canQuickLogin(Context context, String url, String appName) {
        return url != null && quickLoginIntent(url, appName).resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Opens the app that handles the quick-login address.
     */
    public int quickLogin(Activity activity, String url, String appName) {
        if (!canQuickLogin(activity, url, appName)) {
            return QUICK_LOGIN_UNAVAILABLE;
        }
        try {
            activity.startActivity(quickLoginIntent(url, appName));
            return QUICK_LOGIN_STARTED;
        } catch (ActivityNotFoundException e) {
            return QUICK_LOGIN_UNAVAILABLE;
        }
    }
}
