package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.SocketSettingActivity;

/**
 * Shows the result of a socket setting change on the UI thread: 0 commits the change, any other
 * code shows its error toast.
 */
public class UiResultRunnable implements Runnable {
    public final Object handler;
    public final SocketSettingActivity activity;
    public final int resultCode;

    public UiResultRunnable(Object handler, SocketSettingActivity activity, int resultCode) {
        this.handler = handler;
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (resultCode == 0) {
            SocketSettingActivity.applyMemoryStatus(activity);
        } else {
            SocketSettingActivity.showModifyError(activity, resultCode);
        }
    }
}
