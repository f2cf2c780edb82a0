package cafebabe;

import android.content.Intent;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.mine.securityguard.SecurityGuardAddDeviceActivity;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceVerifyActivity;

/**
 * Ends the PIN verification of a security device on the UI thread: a failure shows the add-failed
 * toast and closes the page; success opens the result page of the device (its id encrypted in
 * DEVICE_ID) and closes the add-device page under it.
 */
public class VerifyResultRunnable implements Runnable {
    public final SecurityGuardDeviceVerifyActivity activity;
    public final int resultCode;

    public VerifyResultRunnable(SecurityGuardDeviceVerifyActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        Logger2.info(true, SecurityGuardDeviceVerifyActivity.TAG, "verify result = ", resultCode);
        if (resultCode != 0) {
            ToastUtil.showToast(R.string.security_guard_add_device_fail);
            activity.finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("DEVICE_ID", CryptoUtil.encrypt(activity.getExtraDeviceId()));
        intent.setClassName(activity.getPackageName(), SecurityGuardDeviceResultActivity.class.getName());
        activity.startActivity(intent);
        LiveActivityStack.getInstance().finishActivityByName(SecurityGuardAddDeviceActivity.class.getName());
        activity.finish();
    }
}
