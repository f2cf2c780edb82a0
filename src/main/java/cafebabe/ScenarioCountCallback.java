package cafebabe;

import android.os.Message;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;
import com.huawei.hiscenario.callbacks.QueryScenarioCountWithDeviceIdResult;

/**
 * The security gateway home page's count of the alarm scenes using the gateway: the count goes to
 * the page's handler as message 3 (arg1 = count), which refreshes the scene grid item, as the
 * "auto_scene_type" broadcast does.
 */
public class ScenarioCountCallback implements QueryScenarioCountWithDeviceIdResult {
    private static final String TAG = "ScenarioCountCallback";

    public final DeviceHomeActivity activity;

    public ScenarioCountCallback(DeviceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int scenarioCount) {
        if (activity.handler != null) {
            Message message = Message.obtain(activity.handler, 3);
            message.arg1 = scenarioCount;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Logger3.w(true, TAG, "query scenario count failed ", errorCode);
    }
}
