/*
 * Shows short or long toasts through ToastUtil, using the application context held in AppUtils;
 * showToastRes first resolves a string resource to its text.
 */
package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.StringRes;

import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * 显示Toast的工具类
 */
public class MainThreadToast {
    /**
     * 主线程的handler
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 调试开关，空实现
     * 
     * @param isDebug 是否是debug模式
     */
    public static void setDebug(boolean isDebug) {
    }

    /**
     * 显示Toast
     * 
     * @param resId string资源id
     */
    public static void showToastRes(@StringRes int resId) {
        Context appContext = AppUtils.appContext;
        // With no application context yet, the toast is dropped without a message.
        if (appContext == null) {
            return;
        }
        CharSequence text = appContext.getResources().getText(resId);
        // Toasts from a resource are always short ones (duration 0).
        showToast(text.toString(), 0);
    }

    public static void showToast(CharSequence charSequence, int i) {
        // Only 1 selects a long toast; 0 and every other value give a short one.
        if (i == 1) {
            ToastUtil.showLongToastText(AppUtils.appContext, charSequence.toString());
        } else {
            ToastUtil.showShort(AppUtils.appContext, charSequence.toString());
        }
    }
}
