package com.huawei.hiscenario;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;

/**
 * Sheet of the navigation map dialog's place list: expanding it raises the search panel over the
 * map; settling in one of the rest states (allowedStates) lowers it again.
 */
public class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AutoNavigationMapDialog dialog;

    public final int[] allowedStates;

    public SheetCallback(AutoNavigationMapDialog dialog, int[] allowedStates) {
        this.dialog = dialog;
        this.allowedStates = allowedStates;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            dialog.showSearchPanel();
            return;
        }
        for (int state : allowedStates) {
            if (state == newState) {
                dialog.hideSearchPanel();
                return;
            }
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
