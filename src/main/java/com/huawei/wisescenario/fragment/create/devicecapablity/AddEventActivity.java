/*
 * Hosts an event-picking screen whose model is an EventParamsDialog given to the base class. On
 * confirm, it takes the first entry of the model's action array and either opens the preselected
 * page with it or returns it as the activity result. The result is only produced when the model
 * asks for back fill and holds at least one action. Every path ends by closing the activity.
 */
package com.huawei.wisescenario.fragment.create.devicecapablity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ActionMapHandler;
import com.huawei.hiscenario.EventParamsDialog;
import com.huawei.hiscenario.SceneNavigator;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddEventActivity extends AddActionActivityBase<EventParamsDialog> {
    public static final Logger LOG = LoggerFactory.getLogger(AddEventActivity.class);

    public AddEventActivity() {
        super(new EventParamsDialog());
    }

    @Override
    public ActionMapHandler createDataDelegate() {
        return new ActionMapHandler();
    }

    @Override
    public void parseInput(JsonObject dataInfo, DialogParams params, String json) {
        // The model's actions are filled first, and only then does the shared parsing in the base
        // class run on the same model.
        this.model.fillActions();
        super.parseInput(dataInfo, params, json);
    }

    @Override
    public String getDevId() {
        // Because model is declared as EventParamsDialog, this check fails only when model is
        // null; in that case the FindBugs.nullRef() value is returned.
        if (model instanceof EventParamsDialog) {
            return model.mDevId;
        }
        return FindBugs.nullRef();
    }

    @Override
    public void finishWithResult(boolean isConfirm) {
        if (isConfirm) {
            // Only index 0 of the action array is returned. With no back fill requested, or an
            // empty array, control falls through to finish() and no result is set.
            if (this.model.needsBackFill && this.model.mActionArray.size() > 0) {
                JsonObject backFill = null;
                try {
                    backFill = GsonUtils.getJsonObject(this.model.mActionArray, 0);
                } catch (ScenarioException e) {
                    LOG.error("parse mAddX.mSubActions failed");
                }
                // On a parse failure the screen closes without setting any result.
                if (backFill == null) {
                    finish();
                    return;
                }
                String stringContent = GsonUtils.toJson(backFill);
                // A preselected flow navigates onward with the ADD_EVENT type and an empty last
                // argument, instead of returning a result to the caller.
                if (preSelected) {
                    SceneNavigator.openPreselectedPage(this, stringContent, AddModuleType.ADD_EVENT.getType(), "");
                } else {
                    Intent backIntent = new Intent();
                    backIntent.putExtra("module", stringContent);
                    // The caller receives result code 3001, with the action JSON stored under the
                    // "module" extra.
                    setResult(3001, backIntent);
                }
            }
        }
        // Reached on cancel, when there is nothing to back fill, and after the result or
        // navigation step.
        finish();
    }
}
