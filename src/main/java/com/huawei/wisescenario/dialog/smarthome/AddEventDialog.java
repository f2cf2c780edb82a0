/*
 * Sets a trigger event on a device. It fills data's actions and then runs the shared action-base
 * load. A dlg change that notifies the caller sends the first action, as JSON text, to the parent
 * through onDeviceEventResult before the dialog closes.
 */
package com.huawei.wisescenario.dialog.smarthome;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ActionMapHandler;
import com.huawei.hiscenario.EventParamsDialog;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlg;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设置触发事件.
 *
 */

public class AddEventDialog extends AddActionDialogBase<EventParamsDialog> {
    public static final Logger LOG = LoggerFactory.getLogger(AddEventDialog.class);

    public AddEventDialog(DialogParams bundle) {
        super(bundle, new EventParamsDialog());
    }

    @Override
    public ActionMapHandler createHandler() {
        return new ActionMapHandler();
    }

    @Override
    public void loadParams(JsonObject mDevInfo, DialogParams params, String showVal) {
        // Fills actions before the base class reads data.mActionArray.
        data.fillActions();
        super.loadParams(mDevInfo, params, showVal);
    }

    /**
     * Like the condition dialog, but it reports through onDeviceEventResult and has no condition
     * flag.
     */
    @Override
    public void showDlg(UIDlg dlg, boolean cacheDlg, boolean notifyPort) {
        // A dlg the controller accepts keeps the dialog open, with nothing reported.
        if (dialogHelper.setCurrentDlg(dlg, cacheDlg, notifyPort, data.mTitleView)) {
            return;
        }
        // Reports only when notifying, when data asks for back-fill and when at least one action
        // exists.
        if (notifyPort && data.needsBackFill && data.mActionArray.size() > 0) {
            JsonElement event = null;
            try {
                if (false) {
                    throw (ScenarioException) null;
                }
                // Only the first action is sent.
                event = GsonUtils.getJsonObject(data.mActionArray, 0);
            } catch (ScenarioException e) {
                LOG.error("get event failed");
            }
            // An unreadable first action closes the dialog without a report.
            if (event == null) {
                dismiss();
                return;
            }
            GenericParams genericParams = new GenericParams();
            genericParams.setPosition(dialogParams.getPosition());
            genericParams.setIndex(dialogParams.getIndex());
            genericParams.setShowVal(event.toString());
            // With no parent listener the event is dropped; the dismiss below still runs.
            if (parentCallback != null) {
                parentCallback.onDeviceEventResult(genericParams);
            }
        }

        // Every path that gets past the controller ends here or in the early dismiss above.
        dismiss();
    }
}
