package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

/**
 * Result of opening the trust circle before a device is taken off the security guard result page:
 * once it is open (0) the page's delete confirmation for the device is shown on the UI thread;
 * otherwise nothing is deleted, as AddTrustCircleCallback does for an add.
 */
public class DeleteTrustCircleCallback implements BaseCallback<Object> {
    private final SecurityGuardItemClickListener deleteListener;

    private final String deviceId;

    public DeleteTrustCircleCallback(SecurityGuardItemClickListener deleteListener, String deviceId) {
        this.deleteListener = deleteListener;
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, SecurityGuardDeviceResultActivity.TAG, "open trust circle result ", errorCode);
        if (errorCode != 0) {
            return;
        }
        final SecurityGuardDeviceResultActivity activity = deleteListener.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    SecurityGuardDeviceResultActivity.showDeleteDialog(activity, deviceId);
                }
            }
        });
    }
}
