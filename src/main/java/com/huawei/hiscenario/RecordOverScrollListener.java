/*
 * Closes the record dialog when its list is over-scrolled by a positive amount; zero or negative
 * amounts do nothing, and the start and end callbacks are empty.
 */
package com.huawei.hiscenario;

import com.huawei.uikit.hwrecyclerview.widget.HwOnOverScrollListener;
import com.huawei.wisescenario.dialog.record.RecordDialog;

public class RecordOverScrollListener implements HwOnOverScrollListener {
    public final RecordDialog recordDialog;

    @Override // com.huawei.uikit.hwrecyclerview.widget.HwOnOverScrollListener
    public void onOverScrollEnd() {
    }

    @Override // com.huawei.uikit.hwrecyclerview.widget.HwOnOverScrollListener
    public void onOverScrollStart() {
    }

    public RecordOverScrollListener(RecordDialog recordDialog) {
        this.recordDialog = recordDialog;
    }

    @Override // com.huawei.uikit.hwrecyclerview.widget.HwOnOverScrollListener
    public void onOverScrolled(float f) {
        if (f > 0) {
            // If a recording is running or paused, the dialog's recorder is set up again and the
            // view model toggles recording with the dialog's handler before the dismiss below.
            if (RecordDialog.getViewModel(this.recordDialog).getStates().getIsRecording().get() || RecordDialog.getViewModel(this.recordDialog).getStates().getIsPausing().get()) {
                RecordDialog.initDialogRecorder(this.recordDialog);
                RecordDialog.getViewModel(this.recordDialog).toggleRecording(this.recordDialog.getContext(), RecordDialog.getHandler(this.recordDialog));
            }
            this.recordDialog.dismiss();
        }
    }
}
