package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the request-tip dialog. It reports onCancel and then drops the owner callback
 * so it fires at most once.
 */
public class DialogOwnerActivity$10 implements android.content.DialogInterface.OnClickListener {
    public final DialogOwnerActivity activity;

    public DialogOwnerActivity$10(DialogOwnerActivity dialogOwnerActivity) {
        activity = dialogOwnerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The host is unregistered and finished before the callback runs. A callback that opens
        // another dialog therefore does not find this host still registered.
        DialogOwnerActivity.activities.remove("request_tip_dialog");
        activity.finish();
        if (DialogOwnerActivity.ownerCallback != null) {
            DialogOwnerActivity.ownerCallback.onCancel();
            DialogOwnerActivity.ownerCallback = null;
        }
        DialogOwnerActivity.requestTipDialog = null;
    }
}
