/*
 * Handles the reply to a device-capability inquiry and turns it into a smart-home device-selection
 * dialog. An OK body is parsed twice. Once into DeviceCapabilityData, whose list
 * filterDevicesByProdId applies to deviceList. Once as a raw JsonObject, which is stored on
 * dialogParams. The filtered devices feed DeviceInquiryHelper, and its page JSON is parsed and
 * passed to SmartHomeDialog.createDialog. A dialog it creates is posted to the UI handler with
 * what = 5. Each early return and each failure hides progress and reports dismissal on the UI
 * thread. A non-OK code also refreshes the list and runs the controller's inquiry-error handling.
 */
package com.huawei.hiscenario;

import android.os.Message;
import android.view.View;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.smarthome.SmartHomeDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.DeviceCapabilityData;
import com.huawei.wisescenario.dialog.smarthome.bean.DeviceCapabilityInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.List;

public class DeviceCapabilityCallback implements ResultCallback<String> {
    public final BubbleDialogController controller;

    /**
     * The candidate devices, narrowed by filterDevicesByProdId against the parsed capability list
     * before the selection page is built.
     */
    public final List deviceList;

    public final DialogParams dialogParams;

    public DeviceCapabilityCallback(BubbleDialogController controller, List deviceList, DialogParams dialogParams) {
        this.controller = controller;
        this.deviceList = deviceList;
        this.dialogParams = dialogParams;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Unlike the non-OK branch, a transport failure neither refreshes the list nor runs
        // inquiry-error handling.
        BubbleDialogController.runOnUiThreadStatic(controller, this::dismissInquiry);
        BubbleDialogController.LOG.error("Inquiry device capabilities failed.");
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            BubbleDialogController.LOG.info("inquiry device capabilities success.");
            BubbleDialogController.LOG.info("inquiry device cloud success");
            // A null body ends handling after the progress indicator is hidden and dismissal is notified.
            if (response.getBody() == null) {
                BubbleDialogController.runOnUiThreadStatic(controller, this::dismissInquiry);
                return;
            }
            // Stays null if parsing throws, and in that case null is what filterDevicesByProdId
            // receives.
            List<DeviceCapabilityInfo> deviceCapabilityInfos = null;
            try {
                deviceCapabilityInfos
                        = GsonUtils.fromJson(response.getBody(), DeviceCapabilityData.class).getList();
            } catch (ScenarioException e) {
                BubbleDialogController.LOG.error("parse deviceCapabilityInfos failed");
            }
            List<DeviceInfo> devList = BubbleDialogController.filterDevicesByProdId(deviceList, deviceCapabilityInfos);
            String uiJsonString = DeviceInquiryHelper.buildDeviceSelectionPage(dialogParams.getBubbleBean().getBubbleName(), devList, BubbleDialogController.getContext(controller));
            JsonObject uiJsonObj = null;
            JsonObject jsonResponse = null;
            try {
                uiJsonObj = GsonUtils.fromJson(uiJsonString, JsonObject.class);
                jsonResponse = GsonUtils.fromJson(response.getBody(), JsonObject.class);
            } catch (ScenarioException e) {
                BubbleDialogController.LOG.error("parse uiJsonString|response failed");
            }
            // jsonResponse is checked before uiJsonObj because the response body is stored on
            // dialogParams first. It is therefore stored even when the page JSON fails to parse
            // and no dialog is shown.
            if (jsonResponse == null) {
                BubbleDialogController.runOnUiThreadStatic(controller, this::dismissInquiry);
                return;
            }
            dialogParams.setInQueryResponseBody(jsonResponse);
            if (uiJsonObj == null) {
                BubbleDialogController.runOnUiThreadStatic(controller, this::dismissInquiry);
                return;
            }

            SmartHomeDialog dialog = SmartHomeDialog.createDialog(uiJsonObj, dialogParams,
                    dialogParams.getBubbleBean().getParamsKey(), false);
            // When createDialog returns null, no message is posted.
            if (dialog != null) {
                Message message = new Message();
                message.what = 5;
                message.obj = dialog;
                BubbleDialogController.getUIHandler(controller).sendMessage(message);
            }
        } else {
            BubbleDialogController.LOG.error("inquiry device capabilities is not OK, responseCode = "
                    + response.getCode());
            // The response and dialogParams are captured in the lambda and handled on the UI
            // thread.
            BubbleDialogController.runOnUiThreadStatic(controller,
                    () -> handleInquiryError2(response, dialogParams));
        }
    }

    // Lambda handler: handleInquiryError + setProgressVisibility(INVISIBLE) + notifyRightDialogDismissed
    private void handleInquiryError2(Response<String> response, DialogParams dialogParams) {
        // The list is refreshed before the error handling runs and before progress is hidden.
        BubbleDialogController.notifyListChangedStatic(controller);
        BubbleDialogController.handleInquiryErrorStatic(controller, response, dialogParams);
        controller.setProgressVisibility(View.INVISIBLE);
        controller.dialogCallback.onDialogDismissed(BubbleDialogController.getFragment(controller));
    }

    // Lambda handler: setProgressVisibility(INVISIBLE) + notifyRightDialogDismissed
    private void dismissInquiry() {
        controller.setProgressVisibility(View.INVISIBLE);
        controller.dialogCallback.onDialogDismissed(BubbleDialogController.getFragment(controller));
    }
}
