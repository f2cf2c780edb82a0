package cafebabe;

import android.content.Intent;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.mine.securityguard.SecurityGuardAddDeviceActivity;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

/**
 * Ends the protection request of the device chosen on the add-device page, on the UI thread: a
 * failure shows the add-failed toast; success opens the result page of the device (its id
 * encrypted in DEVICE_ID) and closes the add-device page, as VerifyResultRunnable does after a PIN.
 */
public class QueryResultRunnable implements Runnable {
    public final SecurityGuardAddDeviceActivity activity;
    public final int resultCode;

    public QueryResultRunnable(SecurityGuardAddDeviceActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        Logger2.info(true, SecurityGuardAddDeviceActivity.TAG, "open protection result = ", resultCode);
        if (resultCode != 0 || activity.selectedDevice == null) {
            ToastUtil.showToast(R.string.security_guard_add_device_fail);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("DEVICE_ID", CryptoUtil.encrypt(activity.selectedDevice.getDeviceId()));
        intent.setClassName(activity.getPackageName(), SecurityGuardDeviceResultActivity.class.getName());
        activity.startActivity(intent);
        activity.finish();
    }
}
