package cafebabe;

import com.huawei.smarthome.mine.HealthKitActivity;

/**
 * Answer of the cloud to the Health Kit page's request to delete the app's data collectors (the
 * first half of "clear data"); the page shows nothing for it, the result is logged.
 */
public class DeleteDataCollectorsCallback implements BaseResultCallback {
    public final HealthKitActivity activity;

    public DeleteDataCollectorsCallback(HealthKitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, HealthKitActivity.logTag, "deleteDataCollectors errorCode = ", errorCode);
    }
}
