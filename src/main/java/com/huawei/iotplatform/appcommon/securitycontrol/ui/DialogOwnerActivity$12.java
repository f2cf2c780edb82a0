package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.view.View;

/**
 * Buttons of the verify-code input dialog. Both paths finish the host and clear the input listener
 * and dialog references.
 */
public class DialogOwnerActivity$12 implements VerifyCodeDialog.OnButtonClickListener {
    public final DialogOwnerActivity activity;

    public DialogOwnerActivity$12(DialogOwnerActivity dialogOwnerActivity) {
        activity = dialogOwnerActivity;
    }

    @Override
    public void onNegativeClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
        // The caller's listener is notified before the dialog is dismissed, so it still sees the
        // dialog open.
        if (DialogOwnerActivity.verifyInputListener != null) {
            DialogOwnerActivity.verifyInputListener.onNegativeClick(dialog, anchor, completeCode);
        }
        DialogOwnerActivity.activities.remove("verify_input_dialog");
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
        DialogOwnerActivity.verifyInputListener = null;
        DialogOwnerActivity.verifyInputDialog = null;
    }

    @Override
    public void onPositiveClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
        // Unlike the negative path, the dialog is dismissed before the caller's listener runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        DialogOwnerActivity.handleVerifyInputPositive(activity, dialog, anchor, completeCode);
    }
}
