package cafebabe;

import android.widget.Toast;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.fiji.activity.IntellectWearActivity;

/**
 * Shows the wear detection page's "setting failed" toast; posted to the UI thread from the
 * earphone protocol callbacks.
 */
public class ErrorToastRunnable implements Runnable {
    private final IntellectWearActivity activity;

    public ErrorToastRunnable(IntellectWearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, R.string.error_setting_msg, Toast.LENGTH_SHORT).show();
    }
}
