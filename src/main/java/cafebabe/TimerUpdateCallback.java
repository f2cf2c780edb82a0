package cafebabe;

import com.huawei.app.devicecontrol.activity.time.TimerListActivity;

/**
 * Redraws the timer list once the timer id mapping updated after a timer was replaced has arrived.
 */
public class TimerUpdateCallback implements TimerDataManager.TimerCallback {
    public final TimerListActivity activity;

    public TimerUpdateCallback(TimerListActivity.TimerMessageHandler timerMessageHandler, TimerListActivity timerListActivity) {
        this.activity = timerListActivity;
    }

    @Override
    public void callback(String data) {
        this.activity.runOnUiThread(this.activity::refreshTimerList);
    }
}
