package cafebabe;

import com.huawei.app.devicecontrol.activity.time.TimerListActivity;

/**
 * Run on the UI thread after the page's timers changed: the add button and the timer list are
 * shown again from the current timers.
 */
public class UiRefreshTask implements Runnable {
    public final TimerListActivity activity;

    public UiRefreshTask(TimerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateAddButton(activity.mTimerEntity);
        activity.refreshTimerAdapter();
    }
}
