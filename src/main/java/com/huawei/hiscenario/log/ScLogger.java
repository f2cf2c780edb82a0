/*
 * Forwards tagged messages to one SLF4J logger, and v and d both log at debug level. The overloads
 * use args differently: e and w put tag and msg into the pattern, so SLF4J placeholders in msg are
 * filled from args. d, i and v instead pass args as one trailing value.
 */
package com.huawei.hiscenario.log;

import org.slf4j.LoggerFactory;

public class ScLogger {

    public static final org.slf4j.Logger LOG = LoggerFactory.getLogger(ScLogger.class);

    public static void d(String tag, String msg) {
        LOG.debug("{}: {}", tag, msg);
    }

    public static void d(String tag, String msg, Object... args) {
        LOG.debug("{}: {} {}", tag, msg, args);
    }

    public static void e(String tag, String msg) {
        LOG.error(tag + ": " + msg);
    }

    public static void e(String tag, String msg, Object... args) {
        LOG.error(tag + ": " + msg, args);
    }

    public static void i(String tag, String msg) {
        LOG.info("{}: {}", tag, msg);
    }

    /**
     * Example: i("T", "x={}", 5) logs "T: x={} [5]", while e with the same input logs "T: x=5".
     */
    public static void i(String tag, String msg, Object... args) {
        LOG.info("{}: {} {}", tag, msg, args);
    }

    public static void v(String tag, String msg) {
        LOG.debug("{}: {}", tag, msg);
    }

    public static void v(String tag, String msg, Object... args) {
        LOG.debug("{}: {} {}", tag, msg, args);
    }

    public static void w(String tag, String msg) {
        LOG.warn(tag + ": " + msg);
    }

    public static void w(String tag, String msg, Object... args) {
        LOG.warn(tag + ": " + msg, args);
    }

}
