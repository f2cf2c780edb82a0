package cafebabe;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

/**
 * Runs on the UI thread with the result of taking a device off the protected list: the loading
 * dialog goes; on success the device (the page's deviceId) leaves the list, otherwise a toast
 * says the delete failed.
 */
public class DeleteResultRunnable implements Runnable {
    private static final String TAG = "DeleteResultRunnable";

    private final SecurityGuardDeviceResultActivity activity;

    private final int resultCode;

    public DeleteResultRunnable(SecurityGuardDeviceResultActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
        AppLogger.info(true, TAG, "closeSensitiveProtected resultCode = ", resultCode);
        if (resultCode != 0) {
            ToastUtil.showToast(R.string.delete_failure);
            return;
        }
        activity.adapter.deviceIds.remove(activity.deviceId);
        activity.adapter.notifyDataSetChanged();
    }
}
