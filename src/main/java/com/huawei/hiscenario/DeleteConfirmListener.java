/*
 * On confirm, asks the detail activity to delete the card of the scene it currently holds, then
 * closes the dialog.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

/**
 * Deletes the scene shown on the detail page once the user confirms.
 */
public class DeleteConfirmListener extends DialogFragmentCallback<TwoBtnDlg> {
    public final SceneDetailActivity activity;

    public DeleteConfirmListener(SceneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(TwoBtnDlg dialogFragment) {
        // The card id is read at confirm time, so the activity's scenarioDetail and its card must
        // be set by then.
        SceneDetailActivity.requestDelete(activity, activity.scenarioDetail.getScenarioCard().getScenarioCardId());
        dialogFragment.dismiss();
    }
}
