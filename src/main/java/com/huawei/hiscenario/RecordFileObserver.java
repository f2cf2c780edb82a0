/*
 * Watches a path and, when a file written there is closed, calls the view model's file change
 * listener; any other event, or a missing listener, is ignored.
 */
package com.huawei.hiscenario;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

public class RecordFileObserver extends FileObserver {
    public final RecordViewModel viewModel;

    public RecordFileObserver(RecordViewModel viewModel, String path) {
        super(path);
        this.viewModel = viewModel;
    }

    @Override // android.os.FileObserver
    public void onEvent(int event, @Nullable String path) {
        // 8 is FileObserver.CLOSE_WRITE
        if (event == 8 && RecordViewModel.getOnFileChangeListener(this.viewModel) != null) {
            // The listener is looked up on each event, so one set after the observer was created
            // is still reached.
            RecordViewModel.getOnFileChangeListener(this.viewModel).onFileChanged();
        }
    }
}
