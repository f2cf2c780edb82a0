/*
 * Static logging facade that forwards debug, info, warn and error calls to one pluggable
 * LogInterface held in a static field, and drops them silently while none is set. The overloads
 * without a wrap flag delegate with wrap set to false.
 */
package com.huawei.hilink.framework.kit.log;

/**
 * log日志
 */
public class Log {
    /**
     * Shared by every caller; setLogImpl may replace it or set it to null at any time, which turns
     * all logging off.
     */
    public static LogInterface sLogImpl;

    /**
     * 设置一个日志接口的实现
     *
     * @param logImpl 要设置的日志接口实现
     */
    public static void setLogImpl(LogInterface logImpl) {
        sLogImpl = logImpl;
    }

    public static void debug(String format, Object... args) {
        debug(false, format, args);
    }

    public static void info(String format, Object... args) {
        info(false, format, args);
    }

    public static void warn(String format, Object... args) {
        warn(false, format, args);
    }

    public static void error(String format, Object... args) {
        error(false, format, args);
    }

    public static void debug(boolean wrap, String format, Object... args) {
        // Reading the field once into a local means a concurrent setLogImpl(null) between the
        // check and the call cannot cause a NullPointerException; the other levels repeat this
        // pattern.
        LogInterface logImpl = sLogImpl;
        if (logImpl != null) {
            logImpl.debug(wrap, format, args);
        }
    }

    public static void info(boolean wrap, String format, Object... args) {
        LogInterface logImpl = sLogImpl;
        if (logImpl != null) {
            logImpl.info(wrap, format, args);
        }
    }

    public static void warn(boolean wrap, String format, Object... args) {
        LogInterface logImpl = sLogImpl;
        if (logImpl != null) {
            logImpl.warn(wrap, format, args);
        }
    }

    public static void error(boolean wrap, String format, Object... args) {
        LogInterface logImpl = sLogImpl;
        if (logImpl != null) {
            logImpl.error(wrap, format, args);
        }
    }
}
