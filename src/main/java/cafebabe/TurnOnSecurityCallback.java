package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceVerifyActivity;

/**
 * Result of turning on the security service of a security center with the entered PIN; the
 * verify page ends as for any other device.
 */
public class TurnOnSecurityCallback implements BaseCallback<Object> {
    public final SecurityGuardDeviceVerifyActivity activity;

    public TurnOnSecurityCallback(SecurityGuardDeviceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String msg, Object data) {
        activity.runOnUiThread(new VerifyResultRunnable(activity, resultCode));
    }
}
