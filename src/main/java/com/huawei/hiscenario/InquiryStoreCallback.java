/*
 * Passes the reply to a UI-store inquiry on to the controller. Every response, OK or not, goes to
 * onInquiryResponseStatic together with the request, dialog parameters and forceShow flag captured
 * at construction.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

public class InquiryStoreCallback implements ResultCallback<String> {
    public final BubbleDialogController controller;

    public final InquiryReq inquiryReq;

    public final DialogParams dialogParams;

    public final boolean forceShow;

    public InquiryStoreCallback(BubbleDialogController controller, InquiryReq inquiryReq, DialogParams dialogParams,
                         boolean forceShow) {
        this.controller = controller;
        this.inquiryReq = inquiryReq;
        this.dialogParams = dialogParams;
        this.forceShow = forceShow;
    }

    @Override
    public void onResponse(Response<String> response) {
        BubbleDialogController.onInquiryResponseStatic(controller, response, inquiryReq, dialogParams, forceShow);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure is only logged; no progress or dismissal state is reset here.
        BubbleDialogController.LOG.error("Inquiry UI store failed.");
    }
}
