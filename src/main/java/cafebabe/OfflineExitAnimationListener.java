package cafebabe;

import com.huawei.smarthome.activity.DeviceOfflineActivity;

/**
 * When the offline page's exit animation ends, the page closes without a further transition
 * (finish itself would start the exit animation again).
 */
public class OfflineExitAnimationListener extends BaseAction {
    private final DeviceOfflineActivity activity;

    public OfflineExitAnimationListener(DeviceOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.finishForSingleInstance();
        activity.overridePendingTransition(0, 0);
    }
}
