package cafebabe;

import com.huawei.hwidauth.api.QrAuthLoginResult;
import com.huawei.hwidauth.api.ResultCallBack;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceHmsSyncActivity;

/**
 * Result of the QR code account sign-in that the HMS sync page runs without HMS: on success the
 * page goes on to check the device's registration, as after the HMS sign-in; otherwise the sync
 * fails (message 4).
 */
public class QrCodeAuthCallback implements ResultCallBack<QrAuthLoginResult> {
    public final AddDeviceHmsSyncActivity activity;

    public QrCodeAuthCallback(AddDeviceHmsSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(QrAuthLoginResult result) {
        boolean isSuccess = result != null && result.getStatus() != null && result.isSuccess();
        AppLogger.info(true, AddDeviceHmsSyncActivity.TAG, "qrCodeAuthLogin success: ", isSuccess);
        if (isSuccess) {
            activity.runOnUiThread(activity::checkDeviceRegister);
        } else {
            activity.handler.sendEmptyMessage(4);
        }
    }
}
