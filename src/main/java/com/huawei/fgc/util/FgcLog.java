package com.huawei.fgc.util;

import com.huawei.hiscenario.log.ScLogger;

import java.util.Locale;

/**
 * FgcLog
 */
public final class FgcLog {
    /**
     * ScLogger is probed by name once at class load, so every logging call can skip it cleanly
     * when the class is not on the classpath.
     */
    public static final String SC_LOGGER_CLASS = "com.huawei.hiscenario.log.ScLogger";
    public static volatile boolean sScLoggerAvailable;
    static {
        try {
            Class.forName(SC_LOGGER_CLASS);
            sScLoggerAvailable = true;
        } catch (ClassNotFoundException e) {
            sScLoggerAvailable = false;
        }
    }

    /**
     * Instantiation always throws; the class holds only static methods.
     */
    public FgcLog() {
        throw new UnsupportedOperationException("Util");
    }

    /**
     * debug
     *
     * @param tag tag
     * @param msg msg
     */
    public static void debug(String tag, String msg) {
        if (sScLoggerAvailable) {
            try {
                // Any Throwable from the logger is swallowed so that logging can never fail the
                // caller.
                ScLogger.d(tag, msg);
            } catch (Throwable e) {
                // logging failures are ignored
            }
        }
    }

    /**
     * debugFormat
     *
     * @param tag     tag
     * @param msg     msg
     * @param paramsArgs paramsArgs
     */
    public static void debugFormat(String tag, String msg, Object... paramsArgs) {
        // A null format string is replaced by "null" so String.format does not throw on a null
        // format.
        String usingMsg = (msg != null) ? msg : "null";
        if (sScLoggerAvailable) {
            try {
                // Locale.ROOT keeps formatted numbers identical on every device locale, e.g.
                // 1234.5 with "%.1f" gives "1234.5", never "1234,5".
                ScLogger.d(tag, String.format(Locale.ROOT, usingMsg, paramsArgs));
            } catch (Throwable e) {
                // logging failed; the message is only formatted
                String.format(Locale.ROOT, usingMsg, paramsArgs);
            }
        } else {
            // no logger; the message is only formatted
            String.format(Locale.ROOT, usingMsg, paramsArgs);
        }
    }

    /**
     * error
     *
     * @param tag tag
     * @param msg msg
     */
    public static void error(String tag, String msg) {
        // error and warn replace a null message with "null", while debug, info and verbose pass
        // the message through unchanged.
        String usingMsg = (msg != null) ? msg : "null";
        if (sScLoggerAvailable) {
            try {
                ScLogger.e(tag, usingMsg);
            } catch (Throwable e) {
                // logging failures are ignored
            }
        }
    }

    /**
     * errorFormat
     *
     * @param tag     tag
     * @param msg     msg
     * @param paramsArgs paramsArgs
     */
    public static void errorFormat(String tag, String msg, Object... paramsArgs) {
        String usingMsg = (msg != null) ? msg : "null";
        if (sScLoggerAvailable) {
            try {
                ScLogger.e(tag, String.format(Locale.ROOT, usingMsg, paramsArgs));
            } catch (Throwable e) {
                // logging failed; the message is only formatted
                String.format(Locale.ROOT, usingMsg, paramsArgs);
            }
        } else {
            // no logger; the message is only formatted
            String.format(Locale.ROOT, usingMsg, paramsArgs);
        }
    }

    /**
     * info
     *
     * @param tag tag
     * @param msg msg
     */
    public static void info(String tag, String msg) {
        if (sScLoggerAvailable) {
            try {
                ScLogger.i(tag, msg);
            } catch (Throwable e) {
                // logging failures are ignored
            }
        }
    }

    /**
     * infoFormat
     *
     * @param tag     tag
     * @param msg     msg
     * @param paramsArgs paramsArgs
     */
    public static void infoFormat(String tag, String msg, Object... paramsArgs) {
        String usingMsg = (msg != null) ? msg : "null";
        if (sScLoggerAvailable) {
            try {
                ScLogger.i(tag, String.format(Locale.ROOT, usingMsg, paramsArgs));
            } catch (Throwable e) {
                // logging failed; the message is only formatted
                String.format(Locale.ROOT, usingMsg, paramsArgs);
            }
        } else {
            // no logger; the message is only formatted
            String.format(Locale.ROOT, usingMsg, paramsArgs);
        }
    }

    /**
     * verbose
     *
     * @param tag tag
     * @param msg msg
     */
    public static void verbose(String tag, String msg) {
        if (sScLoggerAvailable) {
            try {
                ScLogger.v(tag, msg);
            } catch (Throwable e) {
                // logging failures are ignored
            }
        }
    }

    /**
     * verboseFormat
     *
     * @param tag     tag
     * @param msg     msg
     * @param paramsArgs paramsArgs
     */
    public static void verboseFormat(String tag, String msg, Object... paramsArgs) {
        String usingMsg = (msg != null) ? msg : "null";
        if (sScLoggerAvailable) {
            try {
                ScLogger.v(tag, String.format(Locale.ROOT, usingMsg, paramsArgs));
            } catch (Throwable e) {
                // logging failed; the message is only formatted
                String.format(Locale.ROOT, usingMsg, paramsArgs);
            }
        } else {
            // no logger; the message is only formatted
            String.format(Locale.ROOT, usingMsg, paramsArgs);
        }
    }

    /**
     * warn
     *
     * @param tag tag
     * @param msg msg
     */
    public static void warn(String tag, String msg) {
        String usingMsg = (msg != null) ? msg : "null";
        if (sScLoggerAvailable) {
            try {
                ScLogger.w(tag, usingMsg);
            } catch (Throwable e) {
                // logging failures are ignored
            }
        }
    }

    /**
     * warnFormat
     *
     * @param tag     tag
     * @param msg     msg
     * @param paramsArgs paramsArgs
     */
    public static void warnFormat(String tag, String msg, Object... paramsArgs) {
        String usingMsg = (msg != null) ? msg : "null";
        if (sScLoggerAvailable) {
            try {
                ScLogger.w(tag, String.format(Locale.ROOT, usingMsg, paramsArgs));
            } catch (Throwable e) {
                // logging failed; the message is only formatted
                String.format(Locale.ROOT, usingMsg, paramsArgs);
            }
        } else {
            // no logger; the message is only formatted
            String.format(Locale.ROOT, usingMsg, paramsArgs);
        }
    }
}
