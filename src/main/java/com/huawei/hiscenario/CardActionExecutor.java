package com.huawei.hiscenario;

import android.content.Intent;

import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

/**
 * Click on a card of the mine page that is neither running nor stopping: the card's scenario
 * detail is read (from the cache when its version is current, else from the cloud) and its
 * detail page opens.
 */
public class CardActionExecutor extends SceneActionBase {
    public final MinePageController controller;

    public final String reportCardId;

    public CardActionExecutor(MinePageController controller, String cardId, String templateId, String reportCardId) {
        super(cardId, templateId);
        this.controller = controller;
        this.reportCardId = reportCardId;
    }

    @Override
    public void onSceneReady() {
        openDetail();
    }

    @Override
    public void onSceneUnavailable() {
        openDetail();
    }

    private void openDetail() {
        if (!controller.mFragment.isAdded() || scenarioJson == null) {
            MinePageController.reportMineEvent(controller, "click_enter_detail_scenario", "fail", "no_detail",
                reportCardId);
            return;
        }
        MinePageController.reportMineEvent(controller, "click_enter_detail_scenario", "success", "", reportCardId);
        Intent intent = new Intent(controller.mFragment.getActivity(), SceneDetailActivity.class);
        intent.putExtra("sceneJsonString", scenarioJson);
        ActivityLauncher.safeStartActivityForResult(controller.mFragment, intent, 0);
    }
}
