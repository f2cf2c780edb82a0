/*
 * Keeps two listener sets and sends each incoming Intent to every listener of the matching kind.
 * Each listener call runs as its own task on the shared pool. getInstance returns the one
 * instance, which is created when SingletonHolder is first loaded. Each set is locked on itself
 * for adding, removing and iterating, so a registration from another thread waits while a dispatch
 * loop runs.
 */
package com.huawei.fgc.dispatch;

import android.content.Intent;

import com.huawei.fgc.concurrent.ExecutorHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * FGC 事件分发器
 */
public class FGCDispatcher implements IFGCDispatcher {

    /**
     * 单例
     * @return FGCDispatcher
     */
    public static FGCDispatcher getInstance() {
        return SingletonHolder.getSingleton();
    }

    /**
     * 存放 UI 回调
     */
    public final Set<OnUICallback> uiCallbacks = new HashSet<>();

    /**
     * 存放手动触发执行状态的监听
     */
    public final Set<OnManualState> manualStateListeners = new HashSet<>();

    @Override
    public void onActionUICallback(Intent data) {
        synchronized (uiCallbacks) {
            for (OnUICallback uiCallback : uiCallbacks) {
                // Only the submission happens under the lock. Listeners then run on pool threads
                // in no fixed order, and a listener removed after its task was queued is still
                // called.
                ExecutorHolder.EXECUTOR.execute(() -> uiCallback.onReceive(data));
            }
        }
    }

    @Override
    public void onActionManualState(Intent data) {
        synchronized (manualStateListeners) {
            for (OnManualState manualState : manualStateListeners) {
                ExecutorHolder.EXECUTOR.execute(() -> manualState.onReceive(data));
            }
        }
    }

    @Override
    public void addUICallback(OnUICallback uiCallback) {
        synchronized (uiCallbacks) {
            uiCallbacks.add(uiCallback);
        }
    }

    @Override
    public void removeUICallback(OnUICallback uiCallback) {
        synchronized (uiCallbacks) {
            uiCallbacks.remove(uiCallback);
        }
    }

    @Override
    public void addManualState(OnManualState manualState) {
        synchronized (manualStateListeners) {
            manualStateListeners.add(manualState);
        }
    }

    @Override
    public void removeManualState(OnManualState manualState) {
        synchronized (manualStateListeners) {
            manualStateListeners.remove(manualState);
        }
    }

    /**
     * 单例持有者
     */
    public static final class SingletonHolder {

        /**
         * Class initialisation runs only once, so every caller gets this same instance without
         * extra locking.
         */
        public static final FGCDispatcher INSTANCE = new FGCDispatcher();

        public static FGCDispatcher getSingleton() {
            return INSTANCE;
        }
    }

}
