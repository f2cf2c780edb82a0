package cafebabe;

import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * The app's logger: info, warn, error and debug come from the platform logger it extends; the other
 * names are the same levels under the names older callers use. The boolean says whether the line is
 * also written to the log file.
 */
public class AppLogger extends Log {
    public static void logInfo(boolean toFile, String tag, Object... msgs) {
        info(toFile, tag, msgs);
    }

    public static void logWarn(boolean toFile, String tag, Object... msgs) {
        warn(toFile, tag, msgs);
    }

    public static void logError(boolean toFile, String tag, Object... msgs) {
        error(toFile, tag, msgs);
    }

    public static void logError(String tag, Object... msgs) {
        error(false, tag, msgs);
    }

    public static void logDebug(boolean toFile, String tag, Object... msgs) {
        debug(toFile, tag, msgs);
    }

    public static void logDebug(String tag, Object... msgs) {
        debug(false, tag, msgs);
    }

    public static void log(boolean toFile, String tag, Object... msgs) {
        warn(toFile, tag, msgs);
    }

    public static void log(String tag, String msg, boolean toFile) {
        warn(toFile, tag, msg);
    }

    public static void logWarning(boolean toFile, String tag, Object... msgs) {
        warn(toFile, tag, msgs);
    }

    public static void logMessage(boolean toFile, String tag, Object... msgs) {
        warn(toFile, tag, msgs);
    }

    public static void logWarnMessage(boolean toFile, String tag, Object... msgs) {
        warn(toFile, tag, msgs);
    }

    public static void logInfoMessage(boolean toFile, String tag, Object... msgs) {
        info(toFile, tag, msgs);
    }

    public static void logNewIntent(boolean toFile, String tag, Object... msgs) {
        info(toFile, tag, msgs);
    }

    public static void logFlagged(boolean toFile, String tag, Object... msgs) {
        info(toFile, tag, msgs);
    }

    public static void logNewList(boolean toFile, String tag, Object... msgs) {
        error(toFile, tag, msgs);
    }

    public static void printLog(boolean toFile, String tag, Object... msgs) {
        info(toFile, tag, msgs);
    }

    public static void errorLog(boolean toFile, String tag, Object... msgs) {
        error(toFile, tag, msgs);
    }

    public static void infoLog(boolean toFile, String tag, Object... msgs) {
        info(toFile, tag, msgs);
    }

    public static void warnLog(boolean toFile, String tag, Object... msgs) {
        warn(toFile, tag, msgs);
    }

    public static void d(boolean toFile, String tag, Object... msgs) {
        debug(toFile, tag, msgs);
    }

    public static void e(boolean toFile, String tag, Object... msgs) {
        error(toFile, tag, msgs);
    }

    public static void i(boolean toFile, String tag, Object... msgs) {
        info(toFile, tag, msgs);
    }

    public static void w(boolean toFile, String tag, Object... msgs) {
        warn(toFile, tag, msgs);
    }

    /**
     * Start and end marks of a timed step ("... the start time", "... the end time"); the line
     * carries the current time in milliseconds so two marks give the duration.
     */
    public static void trace(String tag, Object... msgs) {
        Object[] line = new Object[msgs.length + 1];
        line[0] = "[" + System.currentTimeMillis() + "] ";
        System.arraycopy(msgs, 0, line, 1, msgs.length);
        info(true, tag, line);
    }

    public static void timeLog(String tag, Object... msgs) {
        trace(tag, msgs);
    }

    public static void printWarn(String tag, Object... msgs) {
        trace(tag, msgs);
    }

    public static void warnLocal(String tag, Object... msgs) {
        trace(tag, msgs);
    }

    public static void warnPlain(String tag, Object... msgs) {
        trace(tag, msgs);
    }

    /**
     * Writes the buffered file lines now, when file logging has started.
     */
    public static void flush() {
        if (fileHandler != null) {
            putLogFileBufferNoDelay();
        }
    }

    /**
     * Density-independent pixels to screen pixels for the given context, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
