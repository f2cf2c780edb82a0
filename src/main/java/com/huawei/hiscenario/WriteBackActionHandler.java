/*
 * remind and writeBack both call apply. apply finds the clicked group row in the page state, then
 * looks up the condition, event or action with that row's id on the activity, and overwrites its
 * params or input with the dialog's values. writeBack also turns the updated item into JSON, while
 * remind ignores it.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemCapabilityActivity;

/**
 * ActionType.WRITE_BACK: puts what a bubble dialog returned into the condition, event or action
 * (by the page's abilityType: 1, 2, 3) of the clicked group row.
 */
public class WriteBackActionHandler extends ActionHandler {
    @Override
    public void remind(SystemCapabilityActivity activity, GenericParams params, CapabilityPageState state) {
        apply(activity, params, state);
    }

    /**
     * Returns the JSON of the updated item, or null when the row has none.
     */
    @Override
    public String writeBack(SystemCapabilityActivity activity, GenericParams params, CapabilityPageState state) {
        Object item = apply(activity, params, state);
        return item == null ? null : GsonUtils.toJson(item);
    }

    private static Object apply(SystemCapabilityActivity activity, GenericParams params, CapabilityPageState state) {
        // A null dataList, or a groupPos outside the list, returns null without changing anything.
        if (state.dataList == null || state.groupPos < 0 || state.groupPos >= state.dataList.size()) {
            return null;
        }
        String id = state.dataList.get(state.groupPos).getId();
        switch (state.abilityType) {
            case 1:
                ScenarioTriggerCondition condition = activity.findConditionById(id);
                // The params are replaced only when the dialog returned some. Otherwise the
                // condition that was found is still returned, unchanged.
                if (condition != null && params.getParams() != null) {
                    condition.setParams(params.getParams());
                }
                return condition;
            case 2:
                ScenarioTriggerEvent event = activity.findEventById(id);
                if (event != null && params.getParams() != null) {
                    event.setParams(params.getParams());
                }
                return event;
            // Any abilityType other than 1 or 2 is treated as an action, not just 3. For actions
            // the input is replaced rather than params.
            default:
                ScenarioAction action = activity.findActionById(id);
                if (action != null && params.getInput() != null) {
                    action.setInput(params.getInput());
                }
                return action;
        }
    }
}
