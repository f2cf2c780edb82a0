// Stand-in for the hwidauth AuthUtils (not served as a jar): only what this app calls.
package com.huawei.hwidauth.utils;

import android.app.Activity;

import com.huawei.hwidauth.api.ChkUserPasswordResult;
import com.huawei.hwidauth.api.OpenAuthAppListResult;
import com.huawei.hwidauth.api.QrAuthLoginResult;
import com.huawei.hwidauth.api.ResultCallBack;
import com.huawei.hwidauth.api.SignOutResult;

/**
 * Keeps the callback of each account screen until the screen reports its outcome.
 */
public final class AuthUtils {
    private static ResultCallBack<ChkUserPasswordResult> sChkPasswordCallback;

    private static ResultCallBack<SignOutResult> sSignOutCallback;

    private static ResultCallBack<OpenAuthAppListResult> sAuthAppListCallback;

    private static ResultCallBack<SignOutResult> sPersonalInfoCallback;

    private static ResultCallBack<QrAuthLoginResult> sQrAuthCallback;

    private AuthUtils() {
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static synchronized void setChkPasswordCallback(ResultCallBack<ChkUserPasswordResult> callback) {
        sChkPasswordCallback = callback;
    }

    public static synchronized ResultCallBack<ChkUserPasswordResult> getChkPasswordCallback() {
        return sChkPasswordCallback;
    }

    public static synchronized void setSignOutCallback(ResultCallBack<SignOutResult> callback) {
        sSignOutCallback = callback;
    }

    public static synchronized ResultCallBack<SignOutResult> getSignOutCallback() {
        return sSignOutCallback;
    }

    public static synchronized void setAuthAppListCallback(ResultCallBack<OpenAuthAppListResult> callback) {
        sAuthAppListCallback = callback;
    }

    public static synchronized ResultCallBack<OpenAuthAppListResult> getAuthAppListCallback() {
        return sAuthAppListCallback;
    }

    public static synchronized void setPersonalInfoCallback(ResultCallBack<SignOutResult> callback) {
        sPersonalInfoCallback = callback;
    }

    public static synchronized ResultCallBack<SignOutResult> getPersonalInfoCallback() {
        return sPersonalInfoCallback;
    }

    public static synchronized void setQrAuthCallback(ResultCallBack<QrAuthLoginResult> callback) {
        sQrAuthCallback = callback;
    }

    public static synchronized ResultCallBack<QrAuthLoginResult> getQrAuthCallback() {
        return sQrAuthCallback;
    }
}
