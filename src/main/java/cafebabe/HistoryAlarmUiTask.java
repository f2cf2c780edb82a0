package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareHistoryAlarmActivity;

/**
 * Shows the alarm history the page holds now (on the UI thread it is posted to).
 */
public class HistoryAlarmUiTask implements Runnable {
    public final FamilyCareHistoryAlarmActivity activity;

    public HistoryAlarmUiTask(FamilyCareHistoryAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            FamilyCareHistoryAlarmActivity.onHistoryAlarmsLoaded(activity, activity.historyList);
        }
    }
}
