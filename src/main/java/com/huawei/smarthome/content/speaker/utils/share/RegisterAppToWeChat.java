/*
 * Keeps one process-wide holder for the WeChat open SDK handle. getInstance creates it lazily with
 * double-checked locking on SHARE_LOCK. registerApp builds and registers a fresh IWXAPI with the
 * decoded app id, and unRegisterApp releases that handle.
 */
package com.huawei.smarthome.content.speaker.utils.share;

import android.content.Context;

import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * register wx api
 *
 */
public class RegisterAppToWeChat {
    public static final String TAG = "RegisterAppToWeChat";

    public static final byte[] SHARE_LOCK = new byte[0];

    /**
     * Volatile so that a thread skipping the lock in getInstance still sees a fully constructed
     * instance.
     */
    public static volatile RegisterAppToWeChat sRegisterAppToWeChat;

    public IWXAPI mWxApi;

    public Context mContext;

    public RegisterAppToWeChat(Context context) {
        this.mContext = context;
    }

    /**
     * Only the context from the first call is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static RegisterAppToWeChat getInstance(Context context) {
        if(sRegisterAppToWeChat == null) {
            synchronized (SHARE_LOCK) {
                if(sRegisterAppToWeChat == null) {
                    sRegisterAppToWeChat = new RegisterAppToWeChat(context);
                }
            }
        }
        return sRegisterAppToWeChat;
    }

    /**
     * register app to WeChat
     *
     * @return IWXAPI mWxApi;
     */
    public IWXAPI registerApp() {
        if(mContext == null) {
            Log.warn(TAG, "registerApp mContext is null");
            mContext = CommonLibUtil.getMatchedActivity();
        }
        // Each call replaces mWxApi with a new handle. ShareMessageOption.getAppId rereads and
        // decodes the raw resource on each of its two calls here, and yields an empty string if
        // that fails.
        mWxApi = WXAPIFactory.createWXAPI(mContext, ShareMessageOption.getAppId(), true);
        mWxApi.registerApp(ShareMessageOption.getAppId());
        return mWxApi;
    }

    /**
     * unRegister app to WeChat
     *
     */
    public void unRegisterApp() {
        if(mWxApi != null) {
            mWxApi.unregisterApp();
            Log.info(TAG, "unRegisterApp Wx..");
        }
        // Cleared even when already null, so the next registerApp always starts from a new handle.
        mWxApi = null;
    }
}
