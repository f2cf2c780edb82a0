/*
 * Declares how UI-callback and manual-state Intents are sent to registered listeners and how those
 * listeners are added and removed, with one single-method listener interface for each kind.
 */
package com.huawei.fgc.dispatch;

import android.content.Intent;

public interface IFGCDispatcher {
    /**
     * 分发 UI 回调事件
     *
     * @param data 事件数据
     */
    void onActionUICallback(Intent data);

    /**
     * 分发 UI 手动触发事件
     *
     * @param data 事件数据
     */
    void onActionManualState(Intent data);

    void addUICallback(OnUICallback uiCallback);

    void removeUICallback(OnUICallback uiCallback);

    void addManualState(OnManualState manualState);

    void removeManualState(OnManualState manualState);

    interface OnManualState {
        void onReceive(Intent data);
    }

    interface OnUICallback {
        void onReceive(Intent data);
    }
}
