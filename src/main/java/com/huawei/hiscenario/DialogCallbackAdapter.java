/*
 * Reacts to bottom-sheet dialog events for an AddActionEventActivity: showing does nothing, while
 * dismissing clears the activity's second-step dialog and calls onCancel on the controller's
 * current dialog until the main dialog is current again.
 */
package com.huawei.hiscenario;

import androidx.fragment.app.Fragment;

import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddActionEventActivity;

public class DialogCallbackAdapter implements FragmentListener {
    public final AddActionEventActivity activity;

    public DialogCallbackAdapter(AddActionEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogShown(BaseBottomSheetDialogFragment dialog) {}

    @Override
    public void onDialogDismissed(Fragment dialog) {
        activity.secondStepDialog = null;
        SmartHomeDlgController helper = activity.dialogHelper;
        while (helper.currentDlg != helper.mainDlg) {
            helper.currentDlg.onCancel();
        }
    }
}
