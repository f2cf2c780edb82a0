package cafebabe;

import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.smarthome.laboratory.entity.HomeAlertHistoryEntity;
import com.huawei.smarthome.laboratory.activity.FamilyCareHistoryAlarmActivity;

import java.util.List;

/**
 * Loads the alarm history of the page's device from the device (newest first, see
 * FamilyCareManager.getHistoryHomeAlertList) and shows it on the UI thread; a failure shows the
 * empty state.
 */
public class HomePageAlarmLoadTask implements Runnable {
    public final FamilyCareHistoryAlarmActivity activity;

    public HomePageAlarmLoadTask(FamilyCareHistoryAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FamilyCareManager.INSTANCE.getHistoryHomeAlertList(activity.deviceId,
            new DataCallback<List<HomeAlertHistoryEntity>>() {
                @Override
                public void onSuccess(List<HomeAlertHistoryEntity> list) {
                    activity.historyList = list;
                    FamilyCareHistoryAlarmActivity.refreshOnUiThread(activity);
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    AppLogger.warn(true, FamilyCareHistoryAlarmActivity.TAG, "load alarms fail ", errorCode);
                    activity.historyList = null;
                    FamilyCareHistoryAlarmActivity.refreshOnUiThread(activity);
                }
            });
    }
}
