/*
 * Logs an uncaught throwable as one error line under the shared tag, with only its message; a null
 * message is appended as "null".
 */
package com.huawei.fgc.concurrent;

import cafebabe.Logger2;

import com.huawei.fgc.content.Common;
import com.huawei.fgc.util.FgcLog;

/**
 * 未捕获异常的处理
 */
public class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        // 不需要把调用栈打印出来，打印异常说明即可
        FgcLog.error(Common.LOG_TAG, Logger2.newStringBuilder("Throwable#").append(e.getMessage()).toString());
    }
}
