/*
 * Watches a bottom sheet's state and dismisses the given dialog fragment when the sheet reaches
 * the hidden state; slide offsets are ignored.
 */
package com.huawei.hiscenario;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;

/**
 * Closes a bottom sheet dialog once the user has dragged its sheet away (hidden).
 */
public class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseBottomSheetDialogFragment dialog;

    public BottomSheetStateCallback(BaseBottomSheetDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only the hidden state acts; dragging, settling, collapsed and expanded states leave the
        // dialog open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
