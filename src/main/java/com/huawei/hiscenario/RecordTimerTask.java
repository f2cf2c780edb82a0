/*
 * Timer task that advances the view model's record time by 20 on each run and posts the new total
 * to the record dialog's handler as code 0.
 */
package com.huawei.hiscenario;

import android.os.Message;

import com.huawei.wisescenario.dialog.record.RecordDialog;
import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

import java.util.TimerTask;

public class RecordTimerTask extends TimerTask {
    public final RecordDialog.MessageHandler handler;
    public final RecordViewModel viewModel;

    public RecordTimerTask(RecordViewModel recordViewModel, RecordDialog.MessageHandler messageHandler) {
        this.viewModel = recordViewModel;
        this.handler = messageHandler;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Message message = Message.obtain();
        message.what = 0;
        // The time is read, incremented and stored in separate steps, then read again for the
        // message; after 50 runs it has grown by 1000.
        RecordViewModel.updateRecordTime(this.viewModel, RecordViewModel.getRecordTime(this.viewModel) + 20);
        message.obj = Long.valueOf(RecordViewModel.getRecordTime(this.viewModel));
        this.handler.sendMessage(message);
    }
}
