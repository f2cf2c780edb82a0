package cafebabe;

import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

/**
 * The security guard result page's authorization request (trust circle off, device not a trusted
 * peer) has finished with the user's consent: the page's delete confirmation is now shown, on the
 * UI thread, as a tap on a trusted device shows it at once. The device is the one of the finished
 * request: every finish goes through SecurityShareManager.requestAuthorizationInner, which keeps
 * it in requestInfo (resetData leaves it).
 */
public class DeleteRequestListener implements SecurityShareManager.RequestFinishListener {
    private final SecurityGuardItemClickListener deleteListener;

    public DeleteRequestListener(SecurityGuardItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onRequestFinish() {
        final SecurityGuardDeviceResultActivity activity = deleteListener.activity;
        DeviceInfo2 requestInfo = SecurityShareManager.INSTANCE.requestInfo;
        final String deviceId = requestInfo == null ? null : requestInfo.deviceId;
        Logger2.info(true, SecurityGuardDeviceResultActivity.TAG, "request finish, delete device");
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
