package cafebabe;

import com.huawei.smarthome.mine.HealthKitActivity;

/**
 * Answer of the cloud to the Health Kit page's request to delete the app's activity records (the
 * second half of "clear data"); the page shows nothing for it, the result is logged.
 */
public class DeleteActivityRecordsCallback implements BaseResultCallback {
    public final HealthKitActivity activity;

    public DeleteActivityRecordsCallback(HealthKitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, HealthKitActivity.logTag, "deleteActivityRecords errorCode = ", errorCode);
    }
}
