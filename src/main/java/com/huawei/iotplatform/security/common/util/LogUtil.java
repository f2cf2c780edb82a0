package com.huawei.iotplatform.security.common.util;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.impl.NativeLogImpl;
import com.huawei.iotplatform.security.common.openapi.InterfaceLog;

/**
 * 日志工具类
 */
public final class LogUtil {
    /**
     * A mutable static with no synchronization. setLog swaps it for every caller at once.
     */
    public static InterfaceLog sLog = new NativeLogImpl();

    /**
     * 调试
     *
     * @param tag tag
     * @param content content
     */
    public static void debug(String tag, @NonNull String content) {
        sLog.d(tag, content);
    }

    /**
     * 错误
     *
     * @param tag tag
     * @param content content
     */
    public static void error(String tag, @NonNull String content) {
        sLog.e(tag, content);
    }

    /**
     * 提示，说明
     *
     * @param tag tag
     * @param content content
     */
    public static void info(String tag, @NonNull String content) {
        sLog.i(tag, content);
    }

    /**
     * 警告
     *
     * @param tag tag
     * @param content content
     */
    public static void warn(String tag, @NonNull String content) {
        sLog.w(tag, content);
    }

    /**
     * 设置log
     *
     * @param log log
     */
    public static void setLog(@NonNull InterfaceLog log) {
        // The null check is in LogConfig.setLog. A null passed here directly would make later log
        // calls throw.
        sLog = log;
    }
}
