package com.huawei.hiscenario;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

/**
 * Tells the view model's file listener when a write to the watched path is closed.
 */
public class RecordFileObserver extends FileObserver {
    public final RecordViewModel viewModel;

    public RecordFileObserver(RecordViewModel recordViewModel, String str) {
        super(str);
        this.viewModel = recordViewModel;
    }

    @Override // android.os.FileObserver
    public void onEvent(int i, @Nullable String str) {
        // 8 is FileObserver.CLOSE_WRITE
        if (i == 8 && RecordViewModel.getOnFileChangeListener(this.viewModel) != null) {
            RecordViewModel.getOnFileChangeListener(this.viewModel).onFileChanged();
        }
    }
}
