package com.huawei.hiscenario;

import android.view.View;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.wisescenario.dialog.DelayTimeLengthDialog;
import com.huawei.wisescenario.fragment.create.basecapability.ExecuteFunctionFragment;

/**
 * Tap on the vibration item: the duration picker opens with the action's label and its current
 * duration; the chosen seconds come back to the fragment's onDelayTimeResult.
 */
public class FunctionItemClickListener implements View.OnClickListener {
    public final ExecuteFunctionFragment fragment;

    public FunctionItemClickListener(ExecuteFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The item shows only after QueryAbilityCallback has stored the detail.
        ScenarioAction action = fragment.detailInfo.getInstance().getActions().get(0);
        String label = action.getTitle() == null ? "" : action.getTitle().split("=")[0];
        String duration = "";
        if (action.getInput() != null && !action.getInput().isEmpty()) {
            JsonObject input = action.getInput().get(0);
            if (input.has("duration")) {
                duration = input.get("duration").getAsString();
            }
        }
        // Type 1 takes the duration in milliseconds.
        new DelayTimeLengthDialog(-1, -1, label, duration, 1).showSafely(fragment.getChildFragmentManager());
    }
}
