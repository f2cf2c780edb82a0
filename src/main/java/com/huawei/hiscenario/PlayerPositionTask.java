/*
 * Timer task that reports a media player's current position to the record dialog's handler on each
 * run, copying what and arg1 from a template message. If the position can't be read, it cancels
 * the view model's timer and resets the player, so the timer schedules no further runs.
 */
package com.huawei.hiscenario;

import android.media.MediaPlayer;
import android.os.Message;

import com.huawei.wisescenario.dialog.record.RecordDialog;
import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

import java.util.TimerTask;

public class PlayerPositionTask extends TimerTask {
    public final RecordDialog.MessageHandler handler;
    public final Message message;
    public final MediaPlayer player;
    public final RecordViewModel viewModel;

    public PlayerPositionTask(RecordViewModel recordViewModel, Message message2, MediaPlayer mediaPlayer, RecordDialog.MessageHandler messageHandler) {
        this.viewModel = recordViewModel;
        this.message = message2;
        this.player = mediaPlayer;
        this.handler = messageHandler;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        // A fresh message is taken on each run because a message passed to sendMessage belongs to
        // the queue and can't be sent again.
        Message positionMessage = Message.obtain();
        positionMessage.what = this.message.what;
        positionMessage.arg1 = this.message.arg1;
        try {
            positionMessage.obj = Integer.valueOf(this.player.getCurrentPosition());
            this.handler.sendMessage(positionMessage);
        } catch (IllegalStateException unused) {
            RecordViewModel.LOG.error("Failed to send message.");
            RecordViewModel.getTimer(this.viewModel).cancel();
            this.player.reset();
        }
    }
}
