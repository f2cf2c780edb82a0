/*
 * Timer task that, unless the activity has set its skip flag, posts the jump-to-mine event, clears
 * pending handler work and finishes the waiting activity.
 */
package cafebabe;

import com.huawei.smarthome.activity.WaitingActivity;

import java.util.TimerTask;

public class WaitingTimeoutTask extends TimerTask {
    public final WaitingActivity activity;

    public WaitingTimeoutTask(WaitingActivity waitingActivity) {
        this.activity = waitingActivity;
    }

    @Override
    public void run() {
        if (!this.activity.mIsSkipDispose) {
            SharedHelpers.postNewEvent("jump_to_mine_fragment");
            if (this.activity.mWaitHandler != null) {
                // Passing null removes every pending callback and message on the handler.
                this.activity.mWaitHandler.removeCallbacksAndMessages(null);
            }
            this.activity.finish();
        }
    }
}
