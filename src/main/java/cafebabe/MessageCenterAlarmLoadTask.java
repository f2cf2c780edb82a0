package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareHistoryAlarmActivity;

/**
 * Loads the page's alarm history from the message center (the page was opened for a device).
 */
public class MessageCenterAlarmLoadTask implements Runnable {
    public final FamilyCareHistoryAlarmActivity activity;

    public MessageCenterAlarmLoadTask(FamilyCareHistoryAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FamilyCareHistoryAlarmActivity.getHistoryAlarmFromMessageCenter(activity);
    }
}
