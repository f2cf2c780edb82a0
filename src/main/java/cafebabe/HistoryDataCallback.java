package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.light.LampDataActivity;

/**
 * The desk lamp's tomato-clock history of the last seven days: the answer (JSON text) is counted
 * into the page's study row on the UI thread; a failed request leaves the row hidden.
 */
public class HistoryDataCallback implements NetworkRequestCallback {
    private final LampDataActivity activity;

    public HistoryDataCallback(LampDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int statusCode, final Object response) {
        activity.runOnUiThread(() -> LampDataActivity.updateTomatoData(activity, response));
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, LampDataActivity.TAG, "tomato history failed ", statusCode);
    }
}
