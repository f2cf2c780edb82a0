/*
 * Device-status callback for one row of the detail page. The constructor fixes the fragment, the
 * device info and the row, and each status reply is applied to that row before message 1 is sent
 * to the fragment's handler.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.wisescenario.bean.HomeComputerInfo;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

/**
 * Rewrites the scene bubbles of one detail row from the device's status, then redraws the list.
 */
public final class SceneCardHolder implements SceneBubbleUtils.DeviceStatusCallback {
    public final DetailShowFragment fragment;

    public final HomeComputerInfo info;

    public final ShowData data;

    public SceneCardHolder(DetailShowFragment fragment, HomeComputerInfo info, ShowData data) {
        this.fragment = fragment;
        this.info = info;
        this.data = data;
    }

    @Override
    public void onDeviceStatus(String results) {
        SceneBubbleUtils.updateSceneBubble(results, info, data);
        // Sent only after updateSceneBubble returns, so whatever message 1 triggers reads the
        // changed row.
        DetailShowFragment.getHandler(fragment).sendEmptyMessage(1);
    }
}
