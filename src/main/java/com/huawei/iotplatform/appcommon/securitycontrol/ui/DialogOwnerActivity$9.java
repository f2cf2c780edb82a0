package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.content.DialogInterface;

/**
 * Positive button of the request-tip dialog. It reports onConfirm once and then drops the owner
 * callback.
 */
public class DialogOwnerActivity$9 implements android.content.DialogInterface.OnClickListener {
    public final DialogOwnerActivity activity;

    public DialogOwnerActivity$9(DialogOwnerActivity dialogOwnerActivity) {
        activity = dialogOwnerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The host is unregistered and finished before the callback, matching the cancel path.
        DialogOwnerActivity.activities.remove("request_tip_dialog");
        activity.finish();
        if (DialogOwnerActivity.ownerCallback != null) {
            DialogOwnerActivity.ownerCallback.onConfirm();
            DialogOwnerActivity.ownerCallback = null;
        }
        DialogOwnerActivity.requestTipDialog = null;
    }
}
