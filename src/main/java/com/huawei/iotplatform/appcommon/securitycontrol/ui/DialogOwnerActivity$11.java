package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.content.DialogInterface;

/**
 * OK button of the refuse dialog. It reports onConfirm once and then clears the owner callback and
 * the dialog reference.
 */
public class DialogOwnerActivity$11 implements android.content.DialogInterface.OnClickListener {
    public final DialogOwnerActivity activity;

    public DialogOwnerActivity$11(DialogOwnerActivity dialogOwnerActivity) {
        activity = dialogOwnerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Unregisters the host before finishing so dismissAllDialogs will not finish it again.
        DialogOwnerActivity.activities.remove("refuse_dialog");
        activity.finish();
        if (DialogOwnerActivity.ownerCallback != null) {
            DialogOwnerActivity.ownerCallback.onConfirm();
            DialogOwnerActivity.ownerCallback = null;
        }
        DialogOwnerActivity.refuseDialog = null;
    }
}
