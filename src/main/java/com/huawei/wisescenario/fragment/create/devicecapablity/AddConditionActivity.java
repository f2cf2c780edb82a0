/*
 * Adds a trigger condition using AddActionActivityBase with a ConditionParamsDialog model. Before
 * the shared parsing, parseInput has the model fill its actions. On finish it takes the first
 * entry of the model's action array and sends it one of three ways: it opens the preselected page,
 * returns GenericParams for an added condition, or returns the raw condition JSON.
 */
package com.huawei.wisescenario.fragment.create.devicecapablity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.SceneNavigator;
import com.huawei.hiscenario.ConditionParamsDialog;
import com.huawei.hiscenario.ActionMapHandler;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddConditionActivity extends AddActionActivityBase<ConditionParamsDialog> {
    public static final Logger LOG = LoggerFactory.getLogger(AddConditionActivity.class);

    public AddConditionActivity() {
        super(new ConditionParamsDialog());
    }

    @Override
    public void finishWithResult(boolean addToBackStack) {
        if (!(model instanceof ConditionParamsDialog)) {
            return;
        }
        ConditionParamsDialog conditionParamsDialog = model;
        // A result is produced only on the goBack path, when back-fill is needed and there is at
        // least one action; otherwise the screen just finishes.
        if (addToBackStack && conditionParamsDialog.needsBackFill && conditionParamsDialog.mActionArray.size() > 0) {
            JsonObject condition = null;
            try {
                condition = GsonUtils.getJsonObject(model.mActionArray, 0);
            } catch (ScenarioException e) {
                LOG.error("parse mAddX.mActionArray failed");
            }
            // If the first action cannot be read, the screen finishes without setting any result.
            if (condition == null) {
                finish();
                return;
            }
            String moduleData = GsonUtils.toJson(condition);
            // The preselected flow opens another page, passing the condition JSON as an add-event
            // module instead of returning a result; the activity still finishes afterwards.
            if (preSelected) {
                SceneNavigator.openPreselectedPage(this,
                    moduleData,
                    AddModuleType.ADD_EVENT.getType(),
                    "");
            } else if (conditionAddFlag) {
                // The earlier condition data supplies the list position. The new condition
                // supplies params, the trigger itself and the bubble id, and the builder marks it
                // as an additional condition.
                ScenarioTriggerCondition scenarioTriggerCondition = null;
                DialogParams dialogParams = null;
                try {
                    dialogParams = GsonUtils.fromJson(effectiveConditionData, DialogParams.class);
                    scenarioTriggerCondition = GsonUtils.fromJson(condition, ScenarioTriggerCondition.class);
                } catch (ScenarioException e) {
                    LOG.error("get params or conversions dialog params fail");
                }
                GenericParams.GenericParamsBuilder genericParamsBuilder = new GenericParams.GenericParamsBuilder();
                GenericParams params;
                if (dialogParams != null && scenarioTriggerCondition != null) {
                    JsonObject params1 = scenarioTriggerCondition.getParams();
                    if (params1 != null) {
                        genericParamsBuilder.params(params1);
                    }
                    params = genericParamsBuilder.position(dialogParams.getPosition())
                        .scenarioTriggerCondition(scenarioTriggerCondition)
                        .bubbleId(scenarioTriggerCondition.getConditionUiid())
                        .newAdditionalConditionsFlag(true)
                        .build();
                } else {
                    params = (GenericParams) FindBugs.nullRef();
                }
                // When either parse failed, params is null here and the screen finishes without a
                // result.
                if (params == null) {
                    finish();
                    return;
                }
                String moduleData0 = GsonUtils.toJson(params);
                Intent intent = new Intent();
                // The flag is returned with the module so the caller can tell an added condition
                // from a plain one.
                intent.putExtra("conditionAddFlag", conditionAddFlag);
                intent.putExtra("module", moduleData0);
                setResult(3001, intent);
            } else {
                // Plain path: returns the first action's JSON unchanged as the module, with the
                // same result code 3001.
                Intent intent = new Intent();
                intent.putExtra("module", moduleData);
                setResult(3001, intent);
            }
        }
        finish();
    }

    @Override
    public ActionMapHandler createDataDelegate() {
        return new ActionMapHandler();
    }

    @Override
    public void parseInput(JsonObject param1, DialogParams dialogParams, String parent) {
        // fillActions runs before the base parsing, so the action array is already filled when the
        // shared parse reads the model.
        if (model instanceof ConditionParamsDialog) {
            model.fillActions();
        }
        super.parseInput(param1, dialogParams, parent);
    }

    @Override
    public String getDevId() {
        if (model instanceof ConditionParamsDialog) {
            return model.mDevId;
        }
        return (String) FindBugs.nullRef();
    }
}
