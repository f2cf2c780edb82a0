/*
 * Provides a shared, replaceable logger whose own methods write nothing. The two-argument
 * overloads have empty bodies, and the varargs overloads only format msg with args under the
 * English locale. Callers reach it through getInstance, and setInstance replaces the shared
 * object, so a subclass passed there receives all later calls made through getInstance. Passing
 * null makes getInstance return null.
 */
package com.huawei.hiscenario.log;

import java.util.Locale;

public class Logger {
    public static Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public static void setInstance(Logger newInstance) {
        Logger.instance = newInstance;
    }

    public void error(String tag, String msg) {

    }

    /**
     * A pattern that does not match args throws IllegalFormatException here, even though nothing
     * is logged.
     */
    public void error(String tag, String msg, Object... args) {
        String.format(Locale.ENGLISH, msg, args);
    }

    public void warn(String tag, String msg) {

    }

    public void warn(String tag, String msg, Object... args) {
        String.format(Locale.ENGLISH, msg, args);
    }

    public void info(String tag, String msg) {

    }

    public void info(String tag, String msg, Object... args) {
        String.format(Locale.ENGLISH, msg, args);
    }

    public void verbose(String tag, String msg) {

    }

    public void verbose(String tag, String msg, Object... args) {
        String.format(Locale.ENGLISH, msg, args);
    }

    public void debug(String tag, String msg) {

    }

    public void debug(String tag, String msg, Object... args) {
        String.format(Locale.ENGLISH, msg, args);
    }

}
