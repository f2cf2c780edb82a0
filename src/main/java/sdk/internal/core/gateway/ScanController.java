package sdk.internal.core.gateway;

import com.jd.smartcloudmobilesdk.gateway.GatewayScanCallback;

/**
 * A running sub-device scan: its session, its countdown and where results go.
 */
public class ScanController extends DeviceBindController {
    public ScanCountdownTimer countdownTimer;

    public GatewayScanCallback scanCallback;

    public ScanSession session;

    /**
     * Stops the requests and the countdown; with notify, the callback hears the scan ended.
     */
    public void stop(boolean notify) {
        if (session != null) {
            session.stopped = true;
            if (session.timer != null) {
                session.timer.cancel();
                session.timer = null;
            }
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (notify && scanCallback != null) {
            scanCallback.onFinish();
        }
    }
}
