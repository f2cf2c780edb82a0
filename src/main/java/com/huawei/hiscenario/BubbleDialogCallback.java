package com.huawei.hiscenario;

import androidx.fragment.app.Fragment;

import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemBaseCapabilityActivity;

/**
 * Bubble dialogs of a capability page: closing one lets the page open the next (the results go to
 * the page itself, which the dialogs find as their activity).
 */
public class BubbleDialogCallback implements FragmentListener {
    public final SystemBaseCapabilityActivity activity;

    public BubbleDialogCallback(SystemBaseCapabilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogShown(BaseBottomSheetDialogFragment dialog) {
        // nothing to do while the dialog shows
    }

    @Override
    public void onDialogDismissed(Fragment fragment) {
        BubbleDialogController.dialogShowing = false;
    }
}
