package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.view.View;

/**
 * Buttons of the verify-code request dialog. Only the negative path tears down the dialog, its
 * host and its callbacks.
 */
public class DialogOwnerActivity$13 implements VerifyCodeDialog.OnButtonClickListener {
    public final DialogOwnerActivity activity;

    public DialogOwnerActivity$13(DialogOwnerActivity dialogOwnerActivity) {
        activity = dialogOwnerActivity;
    }

    @Override
    public void onNegativeClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
        if (DialogOwnerActivity.verifyRequestListener != null) {
            DialogOwnerActivity.verifyRequestListener.onNegativeClick(dialog, anchor, completeCode);
        }
        DialogOwnerActivity.activities.remove("verify_request_dialog");
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
        // Drops the send-code callback so a later request dialog cannot reuse it.
        DialogOwnerActivity.sendCodeCallback = null;
        DialogOwnerActivity.verifyRequestListener = null;
        DialogOwnerActivity.verifyRequestDialog = null;
    }

    @Override
    public void onPositiveClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
        // Nothing is dismissed here, so the dialog stays open after a positive click.
        DialogOwnerActivity.handleVerifyRequestPositive(activity, dialog, anchor, completeCode);
    }
}
