package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.activity.SceneRecommendationActivity;
import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;

/**
 * Pull to refresh on the recommendation page reloads the current mode; pulling up loads more
 * scenes.
 */
public class RefreshListener implements OverScrollLayout.OnRefreshListener {
    public final SceneRecommendationActivity activity;

    public RefreshListener(SceneRecommendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.currentMode.onRefresh();
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreScenes();
    }
}
