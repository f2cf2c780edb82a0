/*
 * Sets a trigger condition on a device. It reuses the action-base flow but fills data's actions
 * first. When a dlg change is meant to reach the caller, it sends the first action, as JSON text,
 * to the parent listener as a global condition result and then closes.
 */
package com.huawei.wisescenario.dialog.smarthome;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ConditionParamsDialog;
import com.huawei.hiscenario.ActionMapHandler;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlg;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设置触发条件.
 *
 */

public class AddConditionDialog extends AddActionDialogBase<ConditionParamsDialog> {
    public static final Logger LOG = LoggerFactory.getLogger(AddConditionDialog.class);

    public AddConditionDialog(DialogParams bundle) {
        super(bundle, new ConditionParamsDialog());
    }

    @Override
    public ActionMapHandler createHandler() {
        return new ActionMapHandler();
    }

    @Override
    public void loadParams(JsonObject mDevInfo, DialogParams params, String showVal) {
        // Actions must be filled before the base class hands data.mActionArray to the handler.
        data.fillActions();
        super.loadParams(mDevInfo, params, showVal);
    }

    @Override
    public void showDlg(UIDlg dlg, boolean cacheDlg, boolean notifyPort) {
        // If the controller accepts the new dlg, the dialog stays open and nothing is reported.
        if (dialogHelper.setCurrentDlg(dlg, cacheDlg, notifyPort, data.mTitleView)) {
            return;
        }
        // Reporting needs all three: a notifying change, back-fill requested by data and at least
        // one action.
        if (notifyPort && data.needsBackFill && data.mActionArray.size() > 0) {
            JsonElement event = null;
            try {
                if (false) {
                    throw (ScenarioException) null;
                }
                // Only the first action is reported; later ones are ignored.
                event = GsonUtils.getJsonObject(data.mActionArray, 0);
            } catch (ScenarioException e) {
                LOG.error("get event failed");
            }
            // When the first action can't be read, the dialog closes without reporting.
            if (event == null) {
                dismiss();
                return;
            }
            BubbleBean prepareBackLevelBubbleBean = dialogParams.getBubbleBean();
            // With no bubble bean, the result is not flagged as an additional condition.
            boolean isConditionFlag = prepareBackLevelBubbleBean != null && prepareBackLevelBubbleBean.isConditionFlag();
            GenericParams genericParams = new GenericParams();
            genericParams.setPosition(dialogParams.getPosition());
            genericParams.setIndex(dialogParams.getIndex());
            genericParams.setShowVal(event.toString());
            genericParams.setAdditionalConditionsFlag(isConditionFlag);
            // Without a parent listener the result is dropped, but the dialog still closes below.
            if (parentCallback != null) {
                parentCallback.onDeviceGlobalConditionResult(genericParams);
            }
        }

        // Reached both after reporting and when nothing needs reporting.
        dismiss();

    }

}
