package cafebabe;

import com.huawei.app.devicecontrol.activity.time.TimerListActivity;

/**
 * Redraws the timer list once the timer id mapping fetched when the page finds the timer service has arrived.
 */
public class TimerIdFetchCallback implements TimerDataManager.TimerCallback {
    public final TimerListActivity activity;

    public TimerIdFetchCallback(TimerListActivity timerListActivity) {
        this.activity = timerListActivity;
    }

    @Override
    public void callback(String data) {
        this.activity.runOnUiThread(this.activity::refreshTimerList);
    }
}
