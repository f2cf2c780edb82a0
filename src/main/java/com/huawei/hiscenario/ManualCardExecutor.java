/*
 * Runs the scenario behind a manual card of the mine page. It is a SceneActionBase built with the
 * card id and template id. onSceneReady runs the cached deployed scenario through the controller
 * with the card's manual VA id, and onSceneUnavailable deploys and runs it through FGCUtils. Both
 * end in onExecuted, except when no detail exists: then a failure is reported and no animation
 * plays.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.fgc.ExecType;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;

/**
 * Click on a manual card of the mine page: the card's scenario runs. A current cached detail runs
 * the deployed scenario; a detail fetched again from the cloud is deployed and then run. The
 * card icon plays its animation either way.
 */
public class ManualCardExecutor extends SceneActionBase {
    public final MinePageController controller;

    public final String reportCardId;

    public final int cardVersion;

    public final String manualVaId;

    public final View cardView;

    public final MineUICard card;

    public ManualCardExecutor(MinePageController controller, String cardId, String templateId, String reportCardId,
        int cardVersion, String manualVaId, View cardView, MineUICard card) {
        super(cardId, templateId);
        this.controller = controller;
        this.reportCardId = reportCardId;
        this.cardVersion = cardVersion;
        this.manualVaId = manualVaId;
        this.cardView = cardView;
        this.card = card;
    }

    @Override
    public void onSceneReady() {
        MinePageController.executeDeployedScenario(controller, scenarioDetail, manualVaId);
        onExecuted();
    }

    @Override
    public void onSceneUnavailable() {
        // scenarioDetail is read once into a local, so the null checks and the reads below use the
        // same object.
        ScenarioDetail detail = scenarioDetail;
        // Without a detail or its scenario card there is no scenario id to deploy, so "no_detail"
        // is reported and nothing runs.
        if (detail == null || detail.getScenarioCard() == null) {
            MinePageController.reportExecuteFail(controller, "no_detail", reportCardId);
            return;
        }
        String scenarioId = detail.getScenarioCard().getScenarioCardId();
        // When cardVersion passes isSuccessCode, only the scenario id is sent. Otherwise the
        // detail's VA ids and versions, the manual VA id and ExecType.MANUAL are sent with it.
        if (ScenarioModelHolder.isSuccessCode(cardVersion)) {
            FGCUtils.INSTANCE.deployAndExecuteScenario(scenarioId);
        } else {
            FGCUtils.INSTANCE.deployAndExecuteScenario(scenarioId, detail.getVaIdAndVersions(), manualVaId,
                ExecType.MANUAL);
        }
        onExecuted();
    }

    private void onExecuted() {
        // Both hooks share this method, so a cached run and a deploy-then-run report the same
        // click_execute_scenario success event with the report card id.
        MinePageController.reportMineEvent(controller, "click_execute_scenario", "success", "", reportCardId);
        MinePageController.animateCardIcon(controller, card, cardView);
    }
}
