/*
 * Handles the reply to the query made when a bubble starts a new scene. On an OK response it
 * parses the body as a JSON object and syncs actions, trigger event and conditions from it into
 * the controller and the dialog params. It then stores the JSON in the params and posts them to
 * the controller's UI handler with the clicked position. On a non-OK response or a failure it
 * resets the static dialogShowing and click flags and posts UI cleanup through the controller. A
 * non-OK response also shows a network toast and reports the dialog as dismissed.
 */
package com.huawei.hiscenario;

import android.os.Message;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.List;

public class CreateQueryCallback implements ResultCallback<String> {
    public final BubbleDialogController controller;

    public final DialogParams dialogParams;

    public final int position;

    public CreateQueryCallback(BubbleDialogController controller, DialogParams dialogParams, int position) {
        this.controller = controller;
        this.dialogParams = dialogParams;
        this.position = position;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            BubbleDialogController.LOG.info("query response succeed!");
            BubbleDialogController.LOG.debug("bubble click|handleCreateSceneFromZeroBubble|start to query completed: {}",
                    System.currentTimeMillis());
            String respString = response.getBody();
            List<ScenarioAction> scenarioActions = dialogParams.getActions();
            // Gson's parser throws if the body is not valid JSON or is not an object, and nothing
            // in this method catches that.
            JsonObject dialogBody = JsonParser.parseString(respString).getAsJsonObject();
            BubbleDialogController.syncActionsStatic(this.controller, scenarioActions, dialogBody);
            BubbleDialogController.syncTriggerEvent(this.controller, dialogBody);
            BubbleDialogController.syncConditionsStatic(this.controller, dialogBody, this.dialogParams);
            this.dialogParams.setParams(dialogBody);

            Message message = new Message();
            // Message code 3 carries the filled params in obj and the list position in arg1.
            message.what = 3;
            message.obj = this.dialogParams;
            message.arg1 = position;

            BubbleDialogController.getUIHandler(this.controller).sendMessage(message);
        } else {
            // The flags are cleared on this thread before the UI work is queued, just as in
            // onFailure.
            BubbleDialogController.dialogShowing = false;
            BubbleTextView.clickFlag = false;
            StringUtils2.logFailedResponse(response, BubbleDialogController.LOG, "query response failed {}");
            BubbleDialogController.runOnUiThreadStatic(controller, this::onNetworkNotReady);
        }
    }

    /**
     * Runs after onFailure; unlike onNetworkNotReady it shows no toast and does not report the
     * dialog as dismissed.
     */
    private void onQueryFailed() {
        BubbleDialogController.notifyListChangedStatic(controller);
        controller.setProgressVisibility(View.INVISIBLE);
    }

    private void onNetworkNotReady() {
        BubbleDialogController.notifyListChangedStatic(controller);
        BubbleDialogController.getFragment(controller).getContext();
        ToastUtils.showToast(BubbleDialogController.getFragment(controller).getString(R.string.hiscenario_network_not_ready));
        controller.setProgressVisibility(View.INVISIBLE);
        controller.dialogCallback.onDialogDismissed(BubbleDialogController.getFragment(controller));
    }

    @Override
    public void onFailure(Throwable throwable) {
        BubbleDialogController.LOG.info("the query error, and please try it again!");
        BubbleDialogController.dialogShowing = false;
        BubbleTextView.clickFlag = false;
        BubbleDialogController.runOnUiThreadStatic(controller, this::onQueryFailed);
    }
}
