/*
 * Public entry points all end in the two private show overloads: the resource one turns the id
 * into text with the chosen context and hands it to the text one. The text one settles the
 * context, drops null or empty text, maps the duration to a Toast length, and builds one runnable
 * that cancels the previous toast and shows the new one. That runnable runs at once on the main
 * thread and is posted there from any other thread, so the runnable replaces sToast, the one piece
 * of shared state, on the main thread. cancelToast and cancel act on the same field.
 */
package com.huawei.smarthome.common.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cafebabe.AppContextHelper;

/**
 * Toasts of the app. Each show cancels the toast before it, and a call from a worker thread is
 * posted to the main thread. Without a context the application context is used. A duration is
 * Toast.LENGTH_SHORT, Toast.LENGTH_LONG, or milliseconds (more than two seconds shows a long toast).
 */
public class ToastUtil {
    /**
     * Threshold in milliseconds: a duration above it maps to Toast.LENGTH_LONG, one at or below it
     * to Toast.LENGTH_SHORT unless it equals Toast.LENGTH_LONG.
     */
    private static final int SHORT_MS = 2000;
    /**
     * Bound to the main looper when the class loads, so posts from any thread reach the main
     * thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Last toast made by show, kept so the next show or cancelToast can cancel it, and set to null
     * once cancelled.
     */
    private static Toast sToast;

    /**
     * Private so the class is only used through its static methods.
     */
    private ToastUtil() {
    }

    private static void show(Context context, int resId, int duration) {
        // A null context falls back to the application context; if that is also null nothing is
        // shown.
        Context ctx = context != null ? context : AppContextHelper.getAppContext();
        if (ctx != null) {
            // The text is read from this context's resources; the text overload then swaps the
            // context for its application context before making the toast.
            show(ctx, ctx.getText(resId), duration);
        }
    }

    private static void show(Context context, CharSequence text, int duration) {
        // Only the application context reaches Toast.makeText, so the toast keeps no reference to
        // an activity that passed itself in.
        Context ctx = context != null ? context.getApplicationContext() : AppContextHelper.getAppContext();
        // Null or empty text ends the call before anything is cancelled, so the toast on screen
        // stays.
        if (ctx == null || text == null || text.length() == 0) {
            return;
        }
        // Example: Toast.LENGTH_LONG (1) and 3500 give a long toast; Toast.LENGTH_SHORT (0), 1500,
        // 2000 and any negative value give a short one.
        int length = duration == Toast.LENGTH_LONG || duration > SHORT_MS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // Cancel comes first so a new toast replaces the current one at once instead of queuing
        // behind it.
        Runnable task = () -> {
            cancelToast();
            sToast = Toast.makeText(ctx, text, length);
            sToast.show();
        };
        // Toast.makeText needs a thread with a Looper; on the main thread the toast is shown
        // before this call returns, otherwise once the main thread runs the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    /**
     * Cancels the toast on screen, if any.
     */
    public static void cancelToast() {
        // The null check makes a second cancel, or a cancel before any show, do nothing.
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    /**
     * Same as cancelToast.
     */
    public static void cancel() {
        cancelToast();
    }

    /**
     * Without a context the application context from AppContextHelper is used, as in every wrapper
     * below that takes no context.
     */
    public static void showShortText(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void showShortText(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showQuickToast(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    /**
     * Resource overloads go through the private show that takes an id, so the text comes from the
     * given context or, without one, the application context.
     */
    public static void showQuickToast(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortNotice(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortNotice(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortNotice(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortTip(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortTip(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showAppToast(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void showAppToast(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showAppToastWithId(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showById(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showContextToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showContextToast(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showDefaultToast(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showGlobalToast(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    /**
     * Long wrappers pass Toast.LENGTH_LONG, which the private show maps to a long toast whatever
     * the threshold.
     */
    public static void showLong(int resId) {
        show(null, resId, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        show(context, resId, Toast.LENGTH_LONG);
    }

    public static void showLongToast(CharSequence text) {
        show(null, text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(null, resId, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, int resId) {
        show(context, resId, Toast.LENGTH_LONG);
    }

    public static void showLongToastText(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showMessage(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessageById(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showMessageRes(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showNoticeToast(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showPrompt(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortToastRes(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortToastText(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showText(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void showText(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showTextToast(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void showTextToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTextToast(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showTip(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    /**
     * The value is read as milliseconds only: 3000 gives a long toast, 2000 a short one.
     */
    public static void showToast(int durationMs, CharSequence text) {
        show(null, text, durationMs > SHORT_MS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * The duration goes through unchanged, so it may be Toast.LENGTH_SHORT, Toast.LENGTH_LONG or
     * milliseconds, mapped by the private show.
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showToast(Context context, int resId, int duration) {
        show(context, resId, duration);
    }

    public static void showToastById(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showToastById(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * Same mapping as showToast with a duration.
     */
    public static void showToastForDuration(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showToastLong(Context context, int resId) {
        show(context, resId, Toast.LENGTH_LONG);
    }

    public static void showToastRes(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(int resId) {
        show(null, resId, Toast.LENGTH_SHORT);
    }

    public static void showToastText(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context context, int resId, int duration) {
        show(context, resId, duration);
    }

    public static void showToastWithId(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * Short toast of the text with the application context.
     */
    public static void toast(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }
}
