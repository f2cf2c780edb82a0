package com.huawei.hichain.openapi;

import android.text.TextUtils;

import cafebabe.AuthLogger;
import cafebabe.FileLogFactory;

/**
 * Configures the logging of the SDK.
 */
public final class LogConfig {
    public static final String TAG = "LogConfig";

    /**
     * Config file path for log files.
     *
     * @param filePath File path. It should be a folder where the file selected path has write-access permissions.
     */
    public static void setLogPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Shares AuthLogger.logger with setLog, so whichever of the two runs last wins. A null or
        // empty path leaves the current logger in place.
        AuthLogger.logger = FileLogFactory.create(filePath);
    }

    /**
     * Sets the log listener used by the SDK.
     *
     * @param logger log listener.
     */
    public static void setLog(InterfaceLog logger) {
        if (logger == null) {
            return;
        }
        AuthLogger.logger = logger;
    }
}
