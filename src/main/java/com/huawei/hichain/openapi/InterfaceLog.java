package com.huawei.hichain.openapi;

/**
 * Log collector callback functions. You must implement the functions in the interface and call {@link LogConfig#setLog} to integrate it to the SDK.
 */
public interface InterfaceLog {
    /**
     * Implement this callback to collect <code>Info</code> logs.
     *
     * @param tag     Tag of a log
     * @param message Message of a log
     */
    void i(String tag, String message);

    /**
     * Implement this callback to collect <code>Debug</code> logs.
     *
     * @param tag     Tag of a log
     * @param message Message of a log
     */
    void d(String tag, String message);

    /**
     * Implement this callback to collect <code>Warn</code> logs.
     *
     * @param tag     Tag of a log
     * @param message Message of a log
     */
    void w(String tag, String message);

    /**
     * Implement this callback to collect <code>Error</code> logs.
     *
     * @param tag     Tag of a log
     * @param message Message of a log
     */
    void e(String tag, String message);
}
