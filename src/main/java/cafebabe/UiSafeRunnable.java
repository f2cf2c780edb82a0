package cafebabe;

import android.view.View;
import android.widget.Toast;

import com.huawei.smarthome.R;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddDeviceBridgeSubclassActivity;

/**
 * Shows the result of a bridge request on the sub-device guide page (on the UI thread, only while
 * the page is alive): the loading circle goes away, a success (0) re-enables the next button, any
 * other code is told to the user.
 */
public class UiSafeRunnable implements Runnable {
    private static final String TAG = "UiSafeRunnable";

    public final AddDeviceBridgeSubclassActivity activity;

    public final int state;

    public UiSafeRunnable(AddDeviceBridgeSubclassActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AppLogger.info(true, TAG, "bridge result ", state);
        if (activity.loadingProgressBar != null) {
            activity.loadingProgressBar.setVisibility(View.GONE);
        }
        if (activity.nextButton != null && state == 0) {
            activity.nextButton.setEnabled(true);
        }
        if (state != 0) {
            Toast.makeText(activity, R.string.homecommon_sdk_add_device_bind_failure, Toast.LENGTH_SHORT).show();
        }
    }
}
