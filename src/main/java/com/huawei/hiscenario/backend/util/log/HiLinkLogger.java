/*
 * Routes the shared Logger API to the wisefunction ScLogger. Each level maps to the matching
 * v/d/i/w/e call, and the formatted variants expand their arguments with String.format before
 * passing the text on. The constructor registers the object as the Logger instance only when
 * ScLogger can be loaded, so building INSTANCE without that class on the classpath skips
 * registration.
 */
package com.huawei.hiscenario.backend.util.log;

import com.huawei.hiscenario.log.Logger;
import com.huawei.wisefunction.log.ScLogger;

import java.util.Locale;

/**
 * Custom log implementation class
 */
public final class HiLinkLogger extends Logger {
    /**
     * Single instance HiLinkLogger
     */
    public static final HiLinkLogger INSTANCE = new HiLinkLogger();

    public HiLinkLogger() {
        try {
            // Probing the class by name guards setInstance: a ClassNotFoundException is swallowed
            // and registration is skipped.
            Class.forName("com.huawei.wisefunction.log.ScLogger");
            setInstance(this);
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    public void verbose(String tag, String message) {
        ScLogger.v(tag, message);
    }

    @Override
    public void verbose(String tag, String format, Object... args) {
        // Locale.ENGLISH keeps formatted numbers independent of the device locale; a format that
        // does not match its arguments throws here, before ScLogger is reached.
        ScLogger.v(tag, String.format(Locale.ENGLISH, format, args));
    }

    @Override
    public void debug(String tag, String message) {
        ScLogger.d(tag, message);
    }

    @Override
    public void debug(String tag, String format, Object... args) {
        ScLogger.d(tag, String.format(Locale.ENGLISH, format, args));
    }

    @Override
    public void info(String tag, String message) {
        ScLogger.i(tag, message);
    }

    @Override
    public void info(String tag, String format, Object... args) {
        ScLogger.i(tag, String.format(Locale.ENGLISH, format, args));
    }

    @Override
    public void warn(String tag, String message) {
        ScLogger.w(tag, message);
    }

    @Override
    public void warn(String tag, String format, Object... args) {
        ScLogger.w(tag, String.format(Locale.ENGLISH, format, args));
    }

    @Override
    public void error(String tag, String message) {
        ScLogger.e(tag, message);
    }

    @Override
    public void error(String tag, String format, Object... args) {
        ScLogger.e(tag, String.format(Locale.ENGLISH, format, args));
    }

    /**
     * Does nothing, because registration already happened in the constructor.
     */
    public void init() {
    }
}
