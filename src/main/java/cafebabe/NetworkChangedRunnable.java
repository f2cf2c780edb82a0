package cafebabe;

import com.huawei.app.about.R;
import com.huawei.smarthome.about.DeviceUpgradeActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * The network of the device upgrade page changed: without a network the running version check can
 * get no answer, so its waiting state ends and the user is told.
 */
public class NetworkChangedRunnable implements Runnable {
    public final DeviceUpgradeActivity activity;

    public NetworkChangedRunnable(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || NetworkUtils.isNetworkAvailable(activity)) {
            return;
        }
        ToastUtil.showToast(activity, activity.getString(R.string.feedback_no_network_connection_prompt));
        activity.releaseTimeoutUi();
    }
}
