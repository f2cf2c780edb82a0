package cafebabe;

import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;

/**
 * Shows the wear detection state on the settings page: 1 is on, any other value off.
 */
public class WearSupportRunnable implements Runnable {
    public final DeviceSettingActivity activity;
    public final int wearSupport;

    public WearSupportRunnable(DeviceSettingActivity activity, int wearSupport) {
        this.activity = activity;
        this.wearSupport = wearSupport;
    }

    @Override
    public void run() {
        activity.perceptionEnabled = wearSupport == 1;
        activity.perceptionSwitch.setChecked(activity.perceptionEnabled);
    }
}
