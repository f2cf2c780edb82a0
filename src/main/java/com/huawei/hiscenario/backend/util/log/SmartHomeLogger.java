/*
 * Adapts the Logger API to ScLogger.LOG, using "{}" placeholders to prefix every message with its
 * tag. Verbose has no level of its own here and is written at debug. The constructor always calls
 * setInstance, so creating INSTANCE registers this logger.
 */
package com.huawei.hiscenario.backend.util.log;

import com.huawei.hiscenario.log.Logger;
import com.huawei.hiscenario.log.ScLogger;

/**
 * Logs in iot
 */
public class SmartHomeLogger extends Logger {
    /**
     * The constant INSTANCE
     */
    public static final SmartHomeLogger INSTANCE = new SmartHomeLogger();

    public SmartHomeLogger() {
        setInstance(this);
    }

    @Override
    public void verbose(String tag, String message) {
        // Verbose output goes to the debug level
        ScLogger.LOG.debug("{}: {}", tag, message);
    }

    @Override
    public void verbose(String tag, String format, Object... args) {
        // The format string is not expanded: it is logged as written, followed by the argument
        // array. For example, tag "T", format "id=%s" and args {5} give "T: id=%s" plus the array.
        ScLogger.LOG.debug("{}: {} {}", tag, format, args);
    }

    @Override
    public void debug(String tag, String message) {
        ScLogger.LOG.debug("{}: {}", tag, message);
    }

    @Override
    public void debug(String tag, String format, Object... args) {
        ScLogger.LOG.debug("{}: {} {}", tag, format, args);
    }

    @Override
    public void info(String tag, String message) {
        ScLogger.LOG.info("{}: {}", tag, message);
    }

    @Override
    public void info(String tag, String format, Object... args) {
        ScLogger.LOG.info("{}: {} {}", tag, format, args);
    }

    @Override
    public void warn(String tag, String message) {
        ScLogger.LOG.warn("{}: {}", tag, message);
    }

    @Override
    public void warn(String tag, String format, Object... args) {
        // Warn and error put two spaces before the arguments, while verbose, debug and info use
        // one.
        ScLogger.LOG.warn("{}: {}  {}", tag, format, args);
    }

    @Override
    public void error(String tag, String message) {
        ScLogger.LOG.error("{}: {}", tag, message);
    }

    @Override
    public void error(String tag, String format, Object... args) {
        ScLogger.LOG.error("{}: {}  {}", tag, format, args);
    }

    /**
     * Does nothing, because registration already happened in the constructor.
     */
    public void init() {
    }
}
