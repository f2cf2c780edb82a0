package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.content.DialogInterface;

/**
 * Button of the offline dialog. It does not notify ownerCallback, and it clears the only reference
 * to offlineDialog.
 */
public class DialogOwnerActivity$8 implements android.content.DialogInterface.OnClickListener {
    public final DialogOwnerActivity activity;

    public DialogOwnerActivity$8(DialogOwnerActivity dialogOwnerActivity) {
        activity = dialogOwnerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Unregisters the host so dismissAllDialogs will not finish it again.
        DialogOwnerActivity.activities.remove("offline_dialog");
        activity.finish();
        DialogOwnerActivity.offlineDialog = null;
    }
}
