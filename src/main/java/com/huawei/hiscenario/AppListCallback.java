/*
 * Handles the asynchronous reply to an app-list request for a bubble dialog. On an OK response
 * with a body, it parses the body with GsonUtils and posts a Message to the controller's UI
 * handler; the message carries a LocalAppDialog or an AppDialog, chosen by the type given at
 * construction. On a non-OK response or a transport failure, it shows the retry toast. It then
 * refreshes the list, hides the progress indicator and reports the dialog as dismissed, all on the
 * UI thread. The controller and request details are fixed at construction and shared by every
 * path.
 */
package com.huawei.hiscenario;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.LocalAppDialog;
import com.huawei.wisescenario.dialog.application.AppDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.List;
import java.util.Map;

public class AppListCallback implements ResultCallback<String> {
    public final BubbleDialogController controller;

    /**
     * Copied into Message.what: the value 7 selects LocalAppDialog, and any other value selects
     * AppDialog.
     */
    public final int type;

    public final DialogParams dialogParams;

    public final String dialogName;

    /**
     * Passed only to LocalAppDialog; the AppDialog branch ignores it.
     */
    public final Map extras;

    public AppListCallback(BubbleDialogController controller, int type, DialogParams dialogParams, String dialogName, Map extras) {
        this.controller = controller;
        this.type = type;
        this.dialogParams = dialogParams;
        this.dialogName = dialogName;
        this.extras = extras;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            BubbleDialogController.LOG.info("Get list successfully.");
            BubbleDialogController.LOG.debug("bubble click|showAppDialog|start to get app list completed: {}", System.currentTimeMillis());
            String body = response.getBody();
            // An empty or null body ends handling without a toast, after clearing loading state.
            if (TextUtils.isEmpty(body)) {
                BubbleDialogController.runOnUiThreadStatic(controller,
                        this::cancelLoading);
                return;
            }
            // Stays null when parsing throws ScenarioException, and the dialog below is still
            // built with that null list.
            List appList = null;
            try {
                appList = (List) GsonUtils.fromJson(body,
                        new AppInfoListType(this).getType());
            } catch (ScenarioException e) {
                BubbleDialogController.LOG.error("parse appList failed");
            }
            // Message.obtain takes a message from the platform's global pool instead of allocating
            // a new one.
            Message message = Message.obtain();
            message.what = type;
            if (message.what == 7) {
                message.obj = new LocalAppDialog(BubbleDialogController.getContext(controller), dialogParams, appList, dialogName, extras);
            } else {
                message.obj = new AppDialog(dialogParams, appList, dialogName);
            }
            // The dialog is not shown here; showing it is left to whatever the UI handler does
            // with this message.
            BubbleDialogController.getUIHandler(controller).sendMessage(message);
        } else {
            BubbleDialogController.LOG.error("Show {} dialog is not OK, responseCode = {} ", dialogName, response.getCode());
            BubbleDialogController.getFragment(controller).getContext();
            ToastUtils.showToast(BubbleDialogController.getFragment(controller).getString(R.string.hiscenario_retry_message));
            // The non-OK path uses cancelLoadingAfterRetry, while onFailure uses cancelLoading;
            // both run the same three steps.
            BubbleDialogController.runOnUiThreadStatic(controller,
                    this::cancelLoadingAfterRetry);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        BubbleDialogController.LOG.error("Show " + dialogName + " dialog failed.");
        BubbleDialogController.getFragment(controller).getContext();
        ToastUtils.showToast(BubbleDialogController.getFragment(controller).getString(R.string.hiscenario_retry_message));
        BubbleDialogController.runOnUiThreadStatic(controller,
                this::cancelLoading);
    }

    // Lambda handler: notifyListChanged + setProgressVisibility(INVISIBLE) + notifyRightDialogDismissed
    private void cancelLoading() {
        // The list is refreshed before the progress indicator is hidden and the fragment is
        // reported as dismissed.
        BubbleDialogController.notifyListChangedStatic(controller);
        controller.setProgressVisibility(View.INVISIBLE);
        controller.dialogCallback.onDialogDismissed(BubbleDialogController.getFragment(controller));
    }

    // Lambda handler: notifyListChanged + setProgressVisibility(INVISIBLE) + notifyRightDialogDismissed
    private void cancelLoadingAfterRetry() {
        // Same steps, in the same order, as cancelLoading; only the non-OK response branch calls
        // it.
        BubbleDialogController.notifyListChangedStatic(controller);
        controller.setProgressVisibility(View.INVISIBLE);
        controller.dialogCallback.onDialogDismissed(BubbleDialogController.getFragment(controller));
    }
}
