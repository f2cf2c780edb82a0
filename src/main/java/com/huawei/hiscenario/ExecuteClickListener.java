package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.fragment.devices.DevicesSceneDetailActivity;

/**
 * Execute button of a device scene detail page: the scene runs as asked by the user (operate state
 * 1), which saves unsaved edits first.
 */
public class ExecuteClickListener implements View.OnClickListener {
    public final DevicesSceneDetailActivity activity;

    public ExecuteClickListener(DevicesSceneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.executeScene(1);
    }
}
