/*
 * Holds the record dialog's bottom sheet in the expanded state, which BottomSheetBehavior numbers
 * 3, at every state change while recording and whenever it would settle lower.
 */
package com.huawei.hiscenario;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.wisescenario.dialog.record.RecordDialog;

public class RecordBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final RecordDialog recordDialog;

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onSlide(@NonNull View view, float slideOffset) {
    }

    public RecordBottomSheetCallback(RecordDialog recordDialog) {
        this.recordDialog = recordDialog;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onStateChanged(@NonNull View view, int newState) {
        // While a recording is running, any new state, including dragging, is answered by forcing
        // the sheet back to expanded.
        if (RecordDialog.getViewModel(this.recordDialog).getStates().getIsRecording().get()) {
            this.recordDialog.behavior.setState(3);
        } else if (newState == 4 || newState == 6) {
            this.recordDialog.behavior.setState(3);
        }
    }
}
