/*
 * On confirming the two-button dialog, closes it and asks the view model to update the order of
 * the stored scenario, passing the vaIds taken from that scenario's brief.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;

import java.util.List;

public class TwoBtnConfirmListener extends DialogFragmentCallback<TwoBtnDlg> {
    public final MinePageController minePageController;
    public final String scenarioId;

    public TwoBtnConfirmListener(MinePageController minePageController, String scenarioId) {
        super();
        this.minePageController = minePageController;
        this.scenarioId = scenarioId;
    }

    @Override
    public void onConfirm(TwoBtnDlg fragment) {
        fragment.dismiss();
        // The brief is read through MinePageController.getViewModel, while the update goes through
        // the controller's viewModel field.
        ScenarioBrief brief = MinePageController.getViewModel(minePageController).getBrief(scenarioId);
        List<String> vaIds = ScenarioBrief.getVaIds(brief);
        minePageController.viewModel.updateScenarioOrder(scenarioId, vaIds);
    }
}
