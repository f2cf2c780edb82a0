package cafebabe;

import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * Start work of the overseas main page that can wait (run 2 s after it is created, off the UI
 * thread): the device manager and its control service binding, and the plugin host.
 */
public class DelayedStartTask implements Runnable {
    private static final String TAG = "DelayedStartTask";

    public final OverseaMainActivity activity;

    public DelayedStartTask(OverseaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        AppLogger.info(true, TAG, "delayed start");
        com.huawei.smarthome.homeservice.manager.device.DeviceManager.getInstance();
        AppPluginManager.getInstance();
    }
}
