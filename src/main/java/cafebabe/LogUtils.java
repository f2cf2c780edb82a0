package cafebabe;

import android.util.Log;
import android.util.SparseArray;

/**
 * 自定义日志工具
 *
 */
public class LogUtils {
    private static final String DEF_TAG = "oi";

    /**
     * 日志等级和名称映射
     */
    public static SparseArray<String> levelNames = new SparseArray<>();

    /**
     * Debug模式
     */
    public static boolean debug;

    /**
     * 强制日志开关
     */
    public static boolean forceLog = false;

    static {
        // Guards the static initializer order; the field initializer normally has already created
        // the array.
        if (levelNames == null) {
            levelNames = new SparseArray<>();
        }
        levelNames.put(Log.VERBOSE, "V");
        levelNames.put(Log.DEBUG, "D");
        levelNames.put(Log.INFO, "I");
        levelNames.put(Log.WARN, "W");
        levelNames.put(Log.ERROR, "E");
    }

    /**
     * 拼接多个string
     *
     * @param msgs 需要拼接的string
     * @return 拼接好的string
     */
    public static String joinMessages(String... msgs) {
        // 拼接文本
        if (msgs == null) {
            // A null array gives an empty string; a null element is appended as "null" by
            // StringBuilder.
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String msg : msgs) {
            builder.append(msg);
        }
        String msg = builder.toString();
        return msg;
    }

    /**
     * verbose日志级别
     *
     * @param tag  日志tag
     * @param msgs 日志内容
     */
    public static void logVerbose(String tag, String... msgs) {
        // The message is joined but never written, so these methods output nothing; tag is unused.
        if (debug || Log.isLoggable(DEF_TAG, Log.VERBOSE) || forceLog) {
            LogUtils.joinMessages(msgs);
            if (!debug) {
                Log.isLoggable(DEF_TAG, Log.VERBOSE);
            }
        }
    }

    /**
     * debug日志级别
     *
     * @param tag  日志tag
     * @param msgs 日志内容
     */
    public static void logDebug(String tag, String... msgs) {
        if (debug || Log.isLoggable(DEF_TAG, Log.VERBOSE) || forceLog) {
            LogUtils.joinMessages(msgs);
            if (!debug) {
                Log.isLoggable(DEF_TAG, Log.VERBOSE);
            }
        }
    }

    /**
     * Info日志级别
     *
     * @param tag  日志tag
     * @param msgs 日志内容
     */
    public static void logInfo(String tag, String... msgs) {
        if (debug || Log.isLoggable(DEF_TAG, Log.VERBOSE) || forceLog) {
            LogUtils.joinMessages(msgs);
            if (!debug) {
                Log.isLoggable(DEF_TAG, Log.VERBOSE);
            }
        }
    }

    /**
     * 警告日志级别
     *
     * @param tag  日志tag
     * @param msgs 日志内容
     */
    public static void logWarn(String tag, String... msgs) {
        if (debug || Log.isLoggable(DEF_TAG, Log.VERBOSE) || forceLog) {
            LogUtils.joinMessages(msgs);
            if (!debug) {
                Log.isLoggable(DEF_TAG, Log.VERBOSE);
            }
        }
    }

    /**
     * 错误日志级别
     *
     * @param tag       日志tag
     * @param msg       日志内容
     * @param throwable 异常
     */
    public static void logError(String tag, String msg, Throwable throwable) {
        // throwable is dereferenced only when it is non-null and debug or the VERBOSE check is true.
        if (debug || Log.isLoggable(DEF_TAG, Log.VERBOSE) || forceLog) {
            LogUtils.joinMessages(msg);
            if ((debug || Log.isLoggable(DEF_TAG, Log.VERBOSE)) && throwable != null) {
                throwable.getMessage();
            }
        }
    }

    // The app logger's levels under the names part of the code calls here.

    public static void info(String tag, String msg, boolean... isPrivate) {
        AppLogger.info(false, tag, msg);
    }

    public static void error(String tag, String msg, boolean... isPrivate) {
        AppLogger.error(false, tag, msg);
    }

    public static void error(boolean toFile, String tag, Object... msgs) {
        AppLogger.error(toFile, tag, msgs);
    }
}
