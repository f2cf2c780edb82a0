/*
 * Handles the reply to a trust-circle request made from a security guard list item. The device id
 * and host listener are stored when the request is made and used only when the reply arrives. On
 * success, the host's activity opens that device's result page.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

/**
 * Opens the result page for the device when the trust-circle call returns 1; any other code shows
 * a failure toast.
 */
public class SecurityGuardTrustCallback implements BaseCallback<Object> {
    public final String deviceId;
    public final SecurityGuardItemClickListener host;

    public SecurityGuardTrustCallback(SecurityGuardItemClickListener securityGuardItemClickListener, String deviceId) {
        this.host = securityGuardItemClickListener;
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(int resultCode, String message, Object data) {
        // Only code 1 counts as success here; 0, negative and all other codes fall through to the
        // failure toast.
        if (resultCode == 1) {
            SecurityGuardDeviceResultActivity.startResultActivity(this.host.activity, this.deviceId);
            return;
        }
        ToastUtil.showQuickToast(R.string.security_guard_open_trust_circle_fail);
    }
}
