/*
 * Gates a startup event center behind a global flag. Callers register one Runnable per integer
 * event, and posting that event later runs the Runnable on the main thread. The outer static
 * methods check ENABLE and forward to RealAction, which keeps tasks in a concurrent map and pushes
 * event ids through a LiveData with one permanent observer. While the flag is false, posting and
 * registering do nothing and lookups return null, so enable() must come first.
 */
package com.huawei.smarthome.common.entity.startup;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cafebabe.BackgroundTaskExecutor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 启动期间的事件中心
 *
 */
public class BootAction {
    /**
     * 判断总开关
     */
    public static final AtomicBoolean ENABLE = new AtomicBoolean(false);

    /**
     * 关闭事件中心并清空所有任务
     */
    public static void clear() {
        // RealAction.clear also resets ENABLE to false, so this both disables the center and drops
        // every registered task.
        RealAction.clear();
    }

    /**
     * 开启事件中心
     */
    public static void enable() {
        ENABLE.set(true);
        // init() has no body; touching RealAction runs its static initializer once, which
        // schedules the observer registration, so later calls add nothing.
        RealAction.init();
    }

    /**
     * 关闭事件中心
     */
    public static void disable() {
        // Registered tasks are kept, so after a later enable() posting their events runs them
        // again.
        ENABLE.set(false);
    }

    /**
     * 向事件中心发布一个事件
     *
     * @param bootEvent 需要发布的事件
     */
    public static void postEvent(int bootEvent) {
        if (ENABLE.get()) {
            RealAction.postEvent(bootEvent);
        }
    }

    /**
     * 向事件中心发布一个任务
     *
     * @param bootEvent 调用的事件信号
     * @param task 事件对应的任务
     */
    public static void postTask(int bootEvent, Runnable task) {
        // Null tasks are dropped here, which RealAction.postTask's @NonNull parameter relies on.
        if (ENABLE.get() && task != null) {
            RealAction.postTask(bootEvent, task);
        }
    }

    /**
     * 从事件中心移除一个任务
     *
     * @param bootEvent 调用的事件信号
     * @return 将要被移除的任务
     */
    public static Runnable removeEvent(int bootEvent) {
        if (ENABLE.get()) {
            return RealAction.removeEvent(bootEvent);
        }
        return null;
    }

    /**
     * 从事件中心获取一个任务
     *
     * @param bootEvent 调用的事件信号
     * @return 事件对应的任务
     */
    public static Runnable getTask(int bootEvent) {
        if (ENABLE.get()) {
            return RealAction.getTask(bootEvent);
        }
        return null;
    }

    /**
     * 实际执行的Action
     */
    public static class RealAction {
        /**
         * Holds one task per event id: registering a second task for the same id replaces the
         * first.
         */
        public static final ConcurrentHashMap<Integer, Runnable> TASKS = new ConcurrentHashMap<>(1);

        public static final MutableLiveData<Integer> EVENT_CENTER = new MutableLiveData<>();

        /**
         * The task is only read, not removed, so posting the same event twice runs it twice; an
         * event with no task is ignored.
         */
        public static final Observer<Integer> OBSERVER = new Observer<Integer>() {
            @Override
            public void onChanged(Integer bootEvent) {
                Runnable task = TASKS.get(bootEvent);
                if (task != null) {
                    task.run();
                }
            }
        };

        static {
            // Runs in UI Main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Registration is posted to the main looper because observeForever must run on
                    // the main thread. If events were set before this runs, LiveData delivers only
                    // the latest one when the observer attaches.
                    EVENT_CENTER.observeForever(OBSERVER);
                }
            });
        }

        public static void init() {
            // Calling this loads the class, which registers the observer.
        }

        /**
         * setValue must run on the main thread, hence the hop through runOnUiThread. The task then
         * runs from the observer on that thread; the ENABLE check happens in the outer postEvent.
         */
        public static void postEvent(final int bootEvent) {
            BackgroundTaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EVENT_CENTER.setValue(bootEvent);
                }
            });
        }

        public static void postTask(int bootEvent, @NonNull Runnable task) {
            TASKS.put(bootEvent, task);
        }

        public static Runnable removeEvent(int bootEvent) {
            return TASKS.remove(bootEvent);
        }

        public static Runnable getTask(int bootEvent) {
            return TASKS.get(bootEvent);
        }

        /**
         * Same effect as the outer clear(); it leaves the observer registered.
         */
        public static void clear() {
            ENABLE.set(false);
            TASKS.clear();
        }
    }
}
