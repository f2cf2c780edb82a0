/*
 * Handles child-view clicks on the scene list's cards and banners, accepting at most one click per
 * 500 ms and dispatching by view ID. Card menu and switch clicks go to MinePageController with the
 * position. The recommendation banner can open SceneRecommendationActivity or be hidden. The
 * data-sync banner can trigger a sync-info query or be closed.
 */
package com.huawei.hiscenario;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import cafebabe.OnItemChildClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.SceneRecommendationActivity;

/**
 * Subclasses must be SceneListCallback, because every branch casts this to reach minePageController.
 * Any other subclass fails with ClassCastException.
 */
public abstract class RecommendChildClickListener implements OnItemChildClickListener {

    /**
     * Time of the last accepted click; it starts at 0, so the first click passes.
     */
    public long lastClickTime;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > 500L) {
            if (view.getId() == R.id.menu_hot_zone) {
                MinePageController.onCardClick(((SceneListCallback) this).minePageController, position);
            } else if (view.getId() == R.id.switch_layout) {
                MinePageController.onCardSwitchClick(((SceneListCallback) this).minePageController, position);
            } else if (view.getId() == R.id.tv_recommend_add_scene_add) {
                // Starts the recommendation screen with the fragment's context; requireContext
                // expects the fragment to be attached.
                ActivityLauncher.safeStartActivity(((SceneListCallback) this).minePageController.mFragment.requireContext(),
                    new Intent(((SceneListCallback) this).minePageController.mFragment.requireContext(),
                        SceneRecommendationActivity.class));
            } else if (view.getId() == R.id.tv_recommend_add_scene_cancel) {
                // Stores the hide flag through ScenarioUtils before the tip is removed from the
                // current list.
                ScenarioUtils.saveHideRecommendBanner(true);
                ((SceneListCallback) this).minePageController.removeRecommendSceneTips();
            } else if (view.getId() == R.id.tv_scene_data_sync_enable_btn) {
                // Enabling sync queries the sync info with the fragment's context and then removes
                // the tip; closing only removes it.
                ScenarioFragment.querySceneDataSyncInfo(((SceneListCallback) this).minePageController.mFragment.getContext());
                ((SceneListCallback) this).minePageController.removeSceneDataSyncTips();
            } else if (view.getId() == R.id.tv_scene_data_sync_close_tip) {
                ((SceneListCallback) this).minePageController.removeSceneDataSyncTips();
            } else {
                FindBugs.nop();
            }
            // Set even for unrecognized IDs, so any child click starts a new 500 ms window.
            lastClickTime = nowTime;
        }
    }
}
