package cafebabe;

import android.os.CountDownTimer;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBaseActivity;

/**
 * Countdown of the speaker's UPnP request: the page's remaining seconds follow each tick; at the
 * end they are 0, so the request counts as expired (checkUpnpTimeout) and the prompt closes.
 */
public class UpnpCountDownTimer extends CountDownTimer {
    public final PhoenixBaseActivity activity;

    public UpnpCountDownTimer(PhoenixBaseActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.upnpTimeoutSeconds = (int) (millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        activity.upnpTimeoutSeconds = 0;
        activity.dismissPlacementDialog();
    }
}
