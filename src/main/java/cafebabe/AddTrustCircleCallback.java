package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.mine.securityguard.SecurityGuardAddDeviceActivity;

/**
 * Result of opening the trust circle before a device is added on the security guard add page:
 * once it is open (0) the device is added on the UI thread; otherwise nothing is added, as the
 * shortcut's OpenCircleCallback does.
 */
public class AddTrustCircleCallback implements BaseCallback<Object> {
    private final SecurityGuardAddDeviceActivity.DeviceAddClickListener addListener;

    private final AiLifeDeviceEntity device;

    public AddTrustCircleCallback(SecurityGuardAddDeviceActivity.DeviceAddClickListener addListener,
        AiLifeDeviceEntity device) {
        this.addListener = addListener;
        this.device = device;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, SecurityGuardAddDeviceActivity.TAG, "open trust circle result ", errorCode);
        if (errorCode != 0) {
            return;
        }
        final SecurityGuardAddDeviceActivity activity = addListener.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    addListener.addDevice(device);
                }
            }
        });
    }
}
