package com.huawei.app.devicecontrol.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电监听
 *
 */
public class CallingStateListener extends PhoneStateListener {
    public boolean listening = false;

    public TelephonyManager telephonyManager;

    public CallStateCallback callback;

    /**
     * 构造函数
     *
     * @param context context对应的内容
     */
    public CallingStateListener(Context context) {
        if (context == null) {
            return;
        }
        Object systemService = context.getSystemService(Context.TELEPHONY_SERVICE);
        if (systemService instanceof TelephonyManager) {
            this.telephonyManager = (TelephonyManager) systemService;
        }
    }

    /**
     * 开始监听打电话动作
     */
    public void startListening() {
        if (!this.listening && telephonyManager != null) {
            this.listening = true;
            // listen reports the current state at once, then every later change.
            this.telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // A callback set after startListening misses this initial report; events are reported
        // even when the number is empty.
        if (callback == null) {
            return;
        }
        callback.onCallStateReported(state);
    }

    /**
     * 来电反馈回调接口
     */
    public interface CallStateCallback {
        /**
         * 通话回调
         *
         * @param state state
         */
        void onCallStateReported(int state);
    }
}
