/*
 * Static helpers forward messages to AppLogger under the tag "ErrorReporter", each at a fixed
 * level (info, debug, warn or error) and with false as the first argument. The single instance
 * from getInstance also starts the share screen for a ShareBean. Pairs such as log and logInfo, or
 * logWarn and report(String), produce the same call. Throwables are logged only by their simple
 * class name, never their message or stack trace.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.smarthome.homeservice.model.ShareBean;

/**
 * Logs messages of the push and tiny-data code through {@link AppLogger} under one tag; its instance
 * also opens the link share sheet of a store page.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the share sheet (ShareActivity) for the page's link with its title, description and
     * thumbnail, as the encyclopedia page does; nothing without a bean.
     */
    public void share(ShareBean bean, Context context) {
        // Without both the bean and a context there is nothing to start, so the method warns and
        // returns.
        if (bean == null || context == null) {
            AppLogger.warn(true, TAG, "share bean or context is null");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getTitle());
        bundle.putString("description", bean.getDescription());
        bundle.putString("url", bean.getUrl());
        bundle.putParcelable("bitmap", bean.getThumb());
        Intent intent = new Intent();
        // The target is named by a string, so a missing activity shows up only at startActivity,
        // where it is caught and logged instead of thrown.
        intent.setClassName(context, "com.huawei.smarthome.activity.ShareActivity");
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            AppLogger.warn(true, TAG, "share activity not found");
        }
    }

    public static void log(String msg) {
        AppLogger.info(false, TAG, msg);
    }

    public static void logInfo(String msg) {
        AppLogger.info(false, TAG, msg);
    }

    public static void logDebug(String msg) {
        AppLogger.debug(false, TAG, msg);
    }

    public static void logDebugMsg(String msg) {
        AppLogger.debug(false, TAG, msg);
    }

    public static void logWarn(String msg) {
        AppLogger.warn(false, TAG, msg);
    }

    public static void logWarning(String msg) {
        AppLogger.warn(false, TAG, msg);
    }

    public static void logError(String msg) {
        AppLogger.error(false, TAG, msg);
    }

    public static void logError(String msg, Throwable throwable) {
        // Only the simple class name is appended (an IOException gives "IOException"), and a null
        // throwable gives "".
        AppLogger.error(false, TAG, msg, throwable == null ? "" : throwable.getClass().getSimpleName());
    }

    public static void logException(Throwable throwable) {
        AppLogger.error(false, TAG, throwable == null ? "" : throwable.getClass().getSimpleName());
    }

    public static void report(String msg) {
        AppLogger.warn(false, TAG, msg);
    }

    /**
     * This overload logs under the caller's tag, not TAG.
     */
    public static void report(String tag, String msg) {
        AppLogger.warn(false, tag, msg);
    }

    /**
     * Unlike the other report overloads, this one ends at error level through logException.
     */
    public static void report(Throwable throwable) {
        logException(throwable);
    }
}
