/*
 * Decides whether a scenario can be saved by checking that its flows have filled triggers and
 * actions. On codes 1002 and 1003, validateFlow combines the model's status code, the scenario
 * state and the two emptiness checks into save state 1 or 2. Both checks walk every flow; no
 * trigger events, no actions, or any bubble set whose parameters hold no value makes the scenario
 * count as empty. isUnfilled parses a title into bubbles and reads each bubble's parameter path
 * from the JSON.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTrigger;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.NameBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;

import java.util.List;

public class FlowCheckHandler extends BaseHandler {
    @Override
    public void handleEvent(int what, ScenarioDetailModel model, ScenarioDetailModel.Callback callback) {
        switch (what) {
            // Hides the manual-run icon on every item that has a trigger.
            case 1001:
                if (!ScenarioUtils.isEmpty(model.getDataList())) {
                    for (ShowData data : model.getDataList()) {
                        if (data.getTriggerItem() != null) {
                            data.getTriggerItem().setShowManualIcon(false);
                        }
                    }
                }
                return;
            case 1002:
                validateFlow(model, callback);
                return;
            case 1003:
                ToastUtils.showResToast(R.string.hiscenario_detail_save_success_toast_change);
                // Saving shows the toast and then recomputes the save state.
                validateFlow(model, callback);
                return;
            default:
                return;
            case 1004:
                // 1004 calls callback without a null check; codes not listed are ignored.
                callback.onResult(0);
                return;
        }
    }

    /**
     * model.scenarioDetail must be non-null, since both emptiness checks read its flow list.
     */
    public final void validateFlow(ScenarioDetailModel model, ScenarioDetailModel.Callback callback) {
        int state = ScenarioStateUtils.getScenarioState(model.scenarioDetail);
        boolean actionEmpty = isActionEmpty(model.scenarioDetail);
        boolean triggerEmpty = isTriggerEmpty(model.scenarioDetail);
        boolean isDisabled = model.statusCode == -1;
        // Save state 1 needs all five conditions: statusCode -1, state neither -1 nor 2, and
        // neither actions nor triggers empty; for example statusCode 0 gives 2 even when
        // everything is filled.
        if (!isDisabled || state == -1 || state == 2 || actionEmpty || triggerEmpty) {
            callback.updateSaveState(2);
        } else {
            callback.updateSaveState(1);
        }
    }

    /**
     * Returns true for no flows, any flow without actions, or any flow holding an unfilled action.
     */
    private boolean isActionEmpty(ScenarioDetail triggerFlow) {
        if (ScenarioUtils.isEmpty(triggerFlow.getFlow())) {
            return true;
        }
        for (ScenarioInfo scenario : triggerFlow.getFlow()) {
            List<ScenarioAction> actions = scenario.getActions();
            if (ScenarioUtils.isEmpty(actions)) {
                return true;
            }
            if (isParamsEmpty(actions)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks each action against its own title: its input objects when it has any, otherwise the
     * whole action as JSON when it has child actions, otherwise nothing; the first unfilled action
     * returns true.
     */
    private boolean isParamsEmpty(List<ScenarioAction> actions) {
        for (ScenarioAction action : actions) {
            String title = "";
            if (TextUtils.isEmpty("")) {
                title = action.getTitle();
            }
            List<JsonObject> input = action.getInput();
            List<ScenarioAction> childActions = action.getActions();
            // Any single unfilled input object marks the whole list unfilled.
            if (ScenarioUtils.isNotEmpty(input)) {
                for (JsonObject params : input) {
                    if (isUnfilled(params, title)) {
                        return true;
                    }
                }
            } else if (ScenarioUtils.isNotEmpty(childActions)) {
                // Round-trips the action through JSON so isUnfilled can read bubble paths from the
                // full action, children included.
                try {
                    if (!isUnfilled(GsonUtils.fromJson(GsonUtils.toJson(action), JsonObject.class),
                            title)) {
                        continue;
                    }
                } catch (ScenarioException e) {
                    // a failed conversion counts like a failed check
                }
                return true;
            } else {
                FindBugs.nop();
            }
        }
        return false;
    }

    /**
     * Returns true for no flows, any flow with a null trigger or no events, or any event whose
     * params leave its title's bubbles unfilled.
     */
    private boolean isTriggerEmpty(ScenarioDetail triggerFlow) {
        if (ScenarioUtils.isEmpty(triggerFlow.getFlow())) {
            return true;
        }
        for (ScenarioInfo scenario : triggerFlow.getFlow()) {
            ScenarioTrigger trigger;
            if ((trigger = scenario.getTrigger()) == null || ScenarioUtils.isEmpty(
                trigger.getEvents())) {
                return true;
            }
            for (ScenarioTriggerEvent event : trigger.getEvents()) {
                if (isUnfilled(event.getParams(), event.getTitle())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unfilled means none of the bubbles' parameter paths hold a value; one filled path is enough
     * to count as filled, and a title that parses to no bubbles has nothing to fill.
     */
    public final boolean isUnfilled(JsonObject params, String title) {
        NameBean nameBean = BubbleDialogController.parseNameBeanNoTitle(title);
        if (nameBean == null || ScenarioUtils.isEmpty(nameBean.getBubbleBeans())) {
            return false;
        }
        for (BubbleBean bubbleBean : nameBean.getBubbleBeans()) {
            String paramsKey = bubbleBean.getParamsKey();
            // The bubble key is read as a path into params, so a nested field can satisfy the
            // bubble.
            JsonPath paramsPath = JsonPath.from(paramsKey);
            if (InputValidator.hasValue(paramsPath.getValue(params))) {
                return false;
            }
        }
        return true;
    }
}
