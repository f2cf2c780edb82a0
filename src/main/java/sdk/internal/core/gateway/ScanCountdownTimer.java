/*
 * Ignores its ticks. Once millisInFuture has passed, it calls stop(true), which cancels the
 * session's request timer and this countdown and tells the scan callback the scan has finished.
 */
package sdk.internal.core.gateway;

import android.os.CountDownTimer;

/**
 * Ends a sub-device scan when its time is up.
 */
public class ScanCountdownTimer extends CountDownTimer {
    public final ScanController controller;

    public final long timeout;

    public ScanCountdownTimer(ScanController controller, long millisInFuture, long countDownInterval, long timeout) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
        this.timeout = timeout;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        controller.stop(true);
    }
}
