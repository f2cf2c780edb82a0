package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddDeviceBridgeSubclassActivity;

/**
 * First layout of the bridge sub-device guide page: the loading circle is hidden and the page
 * progress bar starts empty until the help page loads.
 */
public class InitLayoutRunnable implements Runnable {
    public final AddDeviceBridgeSubclassActivity activity;

    public InitLayoutRunnable(AddDeviceBridgeSubclassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingProgressBar != null) {
            activity.loadingProgressBar.setVisibility(View.GONE);
        }
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(0);
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
