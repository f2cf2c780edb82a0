package cafebabe;

import com.huawei.smarthome.content.speaker.kugou.callback.KuGouBindFinishCallback;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * The KuGou binding the speaker's set-up page opened is finished: the page then does what it skips
 * for it (the upgrade switch and going to the main page with the new device).
 */
public class KuGouBindCallback implements KuGouBindFinishCallback {
    private final AddDeviceInfoSettingActivity activity;

    public KuGouBindCallback(AddDeviceInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.updateDeviceUpgradeSwitch();
        activity.goToMainActivity(activity.deviceId);
    }
}
