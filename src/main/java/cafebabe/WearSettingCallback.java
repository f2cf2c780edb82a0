package cafebabe;

import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;

/**
 * Answer of the glasses to the wear detection query: the loading dialog and its timeout end, and
 * the switch shows the state.
 */
public class WearSettingCallback implements RequestCallback2 {
    public final DeviceSettingActivity activity;

    public WearSettingCallback(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(() -> {
            activity.dismissDialog();
            activity.handler.removeMessages(0);
        });
        if (result instanceof Integer) {
            activity.runOnUiThread(new WearSupportRunnable(activity, (Integer) result));
        }
    }

    @Override
    public void onFailed(int errorCode) {
        Logger.info("DeviceSettingActivity", "getWearSetting failed " + errorCode);
    }
}
