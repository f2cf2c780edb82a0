package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.content.DialogInterface;

/**
 * Button of the over-limit dialog. It does not notify ownerCallback, even though
 * showOverLimitDialog stores one.
 */
public class DialogOwnerActivity$7 implements android.content.DialogInterface.OnClickListener {
    public final DialogOwnerActivity activity;

    public DialogOwnerActivity$7(DialogOwnerActivity dialogOwnerActivity) {
        activity = dialogOwnerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Unregisters the host so dismissAllDialogs will not finish it again.
        DialogOwnerActivity.activities.remove("over_limit_dialog");
        activity.finish();
        DialogOwnerActivity.overLimitDialog = null;
    }
}
