/*
 * Reacts to the save event (1003) with a toast and a save state derived from the scenario state,
 * and to 1004 by reporting result 0; other codes are ignored.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;

public class SaveResultHandler extends BaseHandler {
    @Override
    public void handleEvent(int what, ScenarioDetailModel model, ScenarioDetailModel.Callback callback) {
        switch (what) {
            case 1003:
                ToastUtils.showResToast(R.string.hiscenario_detail_save_success_toast_change);
                if (callback != null) {
                    int state = ScenarioStateUtils.getScenarioState(model.scenarioDetail);
                    // State -1 or 2 gives save state 2 and any other state gives 1; unlike 1004,
                    // this branch tolerates a null callback.
                    if (state != -1 && state != 2) {
                        callback.updateSaveState(1);
                    } else {
                        callback.updateSaveState(2);
                    }
                }
                return;
            case 1004:
                callback.onResult(0);
                return;
            default:
        }
    }
}
