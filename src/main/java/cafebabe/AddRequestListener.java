package cafebabe;

import com.huawei.smarthome.mine.securityguard.SecurityGuardAddDeviceActivity;

/**
 * The security guard add page's authorization request (trust circle off, device not a trusted
 * peer) has finished with the user's consent: the chosen device is now added, on the UI thread, as
 * a tap on a trusted device adds it at once.
 */
public class AddRequestListener implements SecurityShareManager.RequestFinishListener {
    private final SecurityGuardAddDeviceActivity.DeviceAddClickListener addListener;

    public AddRequestListener(SecurityGuardAddDeviceActivity.DeviceAddClickListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onRequestFinish() {
        final SecurityGuardAddDeviceActivity activity = addListener.activity;
        Logger2.info(true, SecurityGuardAddDeviceActivity.TAG, "request finish, add device");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    addListener.addDevice(activity.selectedDevice);
                }
            }
        });
    }
}
