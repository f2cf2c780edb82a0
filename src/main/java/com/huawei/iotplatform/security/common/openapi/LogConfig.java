/*
 * Installs a caller-chosen log sink into LogUtil, which then receives all of the library's log
 * output. The sink is either the caller's own InterfaceLog or the object LogImpl.getInstance
 * returns for a file path. A null log or an empty path is ignored, so the current sink stays in
 * place.
 */
package com.huawei.iotplatform.security.common.openapi;

import android.text.TextUtils;

import com.huawei.iotplatform.security.common.impl.LogImpl;
import com.huawei.iotplatform.security.common.util.LogUtil;

/**
 * 日志配置
 */
public final class LogConfig {
    public static final String TAG = "LogConfig";

    /**
     * 该函数用户设置自定义的打印对象
     *
     * @param log 输出日志对象
     */
    public static void setLog(InterfaceLog log) {
        if (log != null) {
            LogUtil.setLog(log);
        }
    }

    /**
     * 该函数用户设置日志文件路径
     *
     * @param path 输入日志的路径名
     */
    public static void setLogPath(String path) {
        // TextUtils.isEmpty rejects both null and "", so only a non-empty path replaces the sink.
        if (!TextUtils.isEmpty(path)) {
            LogUtil.setLog(LogImpl.getInstance(path));
        }
    }
}
