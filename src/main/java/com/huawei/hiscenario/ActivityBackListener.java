package com.huawei.hiscenario;

import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

/**
 * Back press on a changed scene detail page: once the changes are saved the page hands the scene
 * back to its caller and closes.
 */
public class ActivityBackListener implements BackListener {
    public final SceneDetailActivity activity;

    public ActivityBackListener(SceneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        SceneDetailActivity.returnResult(activity);
        activity.finish();
    }
}
