package cafebabe;

import com.huawei.smarthome.mine.HealthKitActivity;

/**
 * Answer of the cloud to the new Health Kit sync status: on success the page's button shows that
 * status (on the UI thread); a failure leaves the button as it was.
 */
public class HealthKitStatusUpdateCallback implements BaseResultCallback {
    private final HealthKitActivity activity;

    private final String status;

    public HealthKitStatusUpdateCallback(HealthKitActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, HealthKitActivity.logTag, "update healthKitStatus errorCode = ", errorCode);
        if (errorCode != 0 || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> HealthKitActivity.updateBtnText(activity, status));
    }
}
