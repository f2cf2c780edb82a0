package com.huawei.iotplatform.appcommon.base.openapi.utils;

import cafebabe.MainHandlerHelper;
import cafebabe.ThreadPoolHelper;

import com.huawei.iotplatform.appcommon.base.openapi.callback.UiCallback;
import com.huawei.iotplatform.appcommon.base.thread.executor.Priority;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Static front over the shared ThreadPoolHelper and main-thread handler; every overload forwards
 * to the same helper.
 */
public class ThreadPoolUtil {
    public static ThreadPoolHelper threadPoolHelper = new ThreadPoolHelper();

    public static MainHandlerHelper mainHandlerHelper = new MainHandlerHelper();

    /**
     * executeLocalControl
     *
     * @param runnable runnable
     */
    public static void executeLocalControl(Runnable runnable) {
        // Same as execute with normal priority, tagged "local control" so these tasks can be told
        // apart.
        threadPoolHelper.execute(runnable, Priority.NORMAL, "local control");
    }

    /**
     * executeInMainThread
     *
     * @param runnable Runnable
     */
    public static void executeInMainThread(Runnable runnable) {
        // A null runnable is dropped silently here, whereas the pool overloads pass it straight
        // on.
        if (runnable != null) {
            mainHandlerHelper.handler.post(runnable);
        }
    }

    /**
     * 延时发送任务
     *
     * @param runnable runnable
     * @param delay    delay
     */
    public static void executeInMainThreadDelay(Runnable runnable, long delay) {
        if (runnable != null) {
            // The delay is in milliseconds, following Handler.postDelayed.
            mainHandlerHelper.handler.postDelayed(runnable, delay);
        }
    }

    /**
     * getExecutor
     *
     * @return ThreadPoolExecutor
     */
    public static ThreadPoolExecutor getExecutor() {
        // Exposes the static executor directly, bypassing priority and tag handling.
        return ThreadPoolHelper.executor;
    }

    /**
     * execute
     *
     * @param runnable runnable
     */
    public static void execute(Runnable runnable) {
        // An empty tag and normal priority are the defaults shared by the shorter overloads.
        threadPoolHelper.execute(runnable, Priority.NORMAL, "");
    }

    /**
     * execute
     *
     * @param runnable runnable
     * @param priority priority
     */
    public static void execute(Runnable runnable, Priority priority) {
        threadPoolHelper.execute(runnable, priority, "");
    }

    /**
     * execute
     *
     * @param runnable runnable
     * @param priority priority
     * @param tag      tag
     */
    public static void execute(Runnable runnable, Priority priority, String tag) {
        threadPoolHelper.execute(runnable, priority, tag);
    }

    /**
     * execute
     *
     * @param runnable runnable
     * @param delay    delay
     */
    public static void execute(Runnable runnable, long delay) {
        threadPoolHelper.execute(runnable, delay, "");
    }

    /**
     * execute
     *
     * @param runnable runnable
     * @param delay    delay
     * @param tag      tag
     */
    public static void execute(Runnable runnable, long delay, String tag) {
        threadPoolHelper.execute(runnable, delay, tag);
    }

    /**
     * execute
     *
     * @param callable callable
     * @param callback callback
     */
    public static void execute(Callable<Object> callable, UiCallback callback) {
        // The callable runs on the pool; the result is handed to the UiCallback by the helper.
        threadPoolHelper.execute(callable, callback, Priority.NORMAL, "");
    }

    /**
     * execute
     *
     * @param callable callable
     * @param callback callback
     * @param priority priority
     */
    public static void execute(Callable<Object> callable, UiCallback callback, Priority priority) {
        threadPoolHelper.execute(callable, callback, priority, "");
    }

    /**
     * execute
     *
     * @param callable callable
     * @param callback callback
     * @param priority priority
     * @param tag      tag
     */
    public static void execute(Callable<Object> callable, UiCallback callback, Priority priority, String tag) {
        threadPoolHelper.execute(callable, callback, priority, tag);
    }
}
