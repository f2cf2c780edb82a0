/*
 * Timer data callback that ignores the returned string and asks the timer list activity to refresh
 * its list on the UI thread; the handler argument is not stored.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.time.TimerListActivity;

public class TimerListCallback implements TimerDataManager.TimerCallback {
    public final TimerListActivity activity;

    public TimerListCallback(TimerListActivity.TimerMessageHandler timerMessageHandler, TimerListActivity timerListActivity) {
        this.activity = timerListActivity;
    }

    @Override // cafebabe.TimerDataManager.TimerCallback
    public void callback(String str) {
        this.activity.runOnUiThread(this.activity::refreshTimerList);
    }
}
