/*
 * Shows toasts from any thread and keeps the latest one in sToast, so the next request can cancel
 * it first. Callers on the main thread build and show the toast directly through makeText. Callers
 * on other threads post a message with the text to TOAST_HANDLER, which runs on the main looper
 * and shows the toast with the application context instead of the caller's. The what code of each
 * message picks the duration and whether the toast is centred.
 */
package com.huawei.smarthome.content.speaker.rnbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.huawei.smarthome.content.speaker.HiContent;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * Toast tool
 */
public class ToastUtil {
    public static final String TOAST_THEME = "androidhwext:style/Theme.Emui.Toast";

    public static final int MSG_SHOW_LONG_TOAST = 4080;

    public static final int MSG_SHOW_SHORT_TOAST = 4081;

    public static final int MSG_SHOW_CENTER_TOAST = 4084;

    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread, whatever thread
     * sent the message.
     */
    public static final Handler TOAST_HANDLER = new ToastHandler(Looper.getMainLooper());

    public static final String TAG = ToastUtil.class.getSimpleName();

    /**
     * Holds the last toast passed to setToast. It is shared by all callers and cleared by
     * cancelToast.
     */
    public static Toast sToast = null;

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    /**
     * True only when the calling thread's looper is the main one; a thread without a looper gets
     * null from myLooper and so false.
     */
    public static boolean checkMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static class ToastHandler extends Handler {
        public ToastHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int what = msg.what;
            // Uses the application context, because only the text travels in the message and the
            // caller's context is not carried.
            Context context = HiContent.INSTANCE.getApplicationContext();
            // A message whose obj is not a CharSequence, for example null, still shows a toast,
            // with empty text.
            final CharSequence sequence = msg.obj instanceof CharSequence ? (CharSequence) msg.obj : "";
            if (what == MSG_SHOW_LONG_TOAST) {
                makeText(context, sequence, Toast.LENGTH_LONG, false);
            } else if (what == MSG_SHOW_SHORT_TOAST) {
                makeText(context, sequence, Toast.LENGTH_SHORT, false);
            } else if (what == MSG_SHOW_CENTER_TOAST) {
                makeText(context, sequence, Toast.LENGTH_SHORT, true);
            } else {
                // Unknown what codes show nothing and are only logged.
                Log.debug(TAG, "no match msg", what);
            }
        }
    }

    public static void makeText(Context context, CharSequence sequence, int duration, boolean centerFlag) {
        if (context == null) {
            Log.warn(TAG, "makeText context is null");
            return;
        }
        // Looks the theme up by its full resource name at run time; getIdentifier returns 0 when
        // no such resource exists.
        int theme = context.getResources().getIdentifier(TOAST_THEME, null, null);
        Toast toast = Toast.makeText(new ContextThemeWrapper(context, theme), sequence, duration);
        // Stored before show, so a later cancelToast can dismiss this toast.
        setToast(toast);
        if (centerFlag) {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            toast.show();
        }
    }

    public static void setToast(Toast toast) {
        sToast = toast;
    }

    /**
     * show long toast
     *
     * @param context Context
     * @param resId resource id
     */
    public static void showLongToast(Context context, @StringRes int resId) {
        showLongToast(context, context.getResources().getText(resId));
    }

    /**
     * show long toast
     *
     * @param context Context
     * @param msg CharSequence
     */
    public static void showLongToast(Context context, CharSequence msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Cancels the previous toast first, so a new message replaces one still pending or on
        // screen rather than queueing behind it.
        cancelToast();
        if (checkMainThread()) {
            makeText(context, msg, Toast.LENGTH_LONG, false);
        } else {
            // obtainMessage sets TOAST_HANDLER as the target, so sendToTarget queues the text on
            // the main looper.
            Message message = TOAST_HANDLER.obtainMessage(MSG_SHOW_LONG_TOAST);
            message.obj = msg;
            message.sendToTarget();
        }
    }

    /**
     * show short toast
     *
     * @param context Context
     * @param msg CharSequence
     */
    public static void showShortToast(Context context, CharSequence msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        cancelToast();
        if (checkMainThread()) {
            makeText(context, msg, Toast.LENGTH_SHORT, false);
        } else {
            Message message = TOAST_HANDLER.obtainMessage(MSG_SHOW_SHORT_TOAST);
            message.obj = msg;
            message.sendToTarget();
        }
    }

    /**
     * Uses the activity from CommonLibUtil.getMatchedActivity; when that is null, showShortToast
     * returns without showing anything.
     */
    public static void showToast(String msg) {
        Context context = CommonLibUtil.getMatchedActivity();
        showShortToast(context, msg);
    }

    /**
     * show toast
     *
     * @param resId resource id
     */
    public static void showToast(@StringRes int resId) {
        // The null check comes first because the string is resolved through this context.
        Context context = CommonLibUtil.getMatchedActivity();
        if (context == null) {
            return;
        }
        showToast(context.getString(resId));
    }

    /**
     * show short toast
     *
     * @param context Context
     * @param resId resource id
     */
    public static void showShortToast(Context context, @StringRes int resId) {
        // Resolves the string here, then goes through the CharSequence overload, which drops empty
        // text.
        if (context == null || context.getResources() == null) {
            return;
        }
        showShortToast(context, context.getResources().getString(resId));
    }

    /**
     * show center toast
     *
     * @param context Context
     * @param msg String
     */
    public static void showCenterToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        cancelToast();
        // Same path as showShortToast but with centerFlag true, so makeText sets the gravity to
        // CENTER with zero offsets.
        if (checkMainThread()) {
            makeText(context, msg, Toast.LENGTH_SHORT, true);
        } else {
            Message message = TOAST_HANDLER.obtainMessage(MSG_SHOW_CENTER_TOAST);
            message.obj = msg;
            message.sendToTarget();
        }
    }
}
