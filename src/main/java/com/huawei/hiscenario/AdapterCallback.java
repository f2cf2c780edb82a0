package com.huawei.hiscenario;

import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

/**
 * Bubble dialogs opened from the rows of the scene detail list: the page's own dialog listener is
 * told about them, and when one closes the bubble guards are released and the list is redrawn on
 * the page's handler.
 */
public class AdapterCallback implements FragmentListener {
    public final DetailShowFragment fragment;

    public AdapterCallback(DetailShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogShown(BaseBottomSheetDialogFragment dialog) {
        if (fragment.dialogCallback != null) {
            fragment.dialogCallback.onDialogShown(dialog);
        }
    }

    @Override
    public void onDialogDismissed(Fragment dialog) {
        BubbleDialogController.dialogShowing = false;
        BubbleTextView.clickFlag = false;
        if (fragment.dialogCallback != null) {
            fragment.dialogCallback.onDialogDismissed(dialog);
        }
        DetailShowFragment.getHandler(fragment).sendEmptyMessage(1);
    }
}
