package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.smarthome.common.entity.startup.BootAction;

/**
 * Queued by the FA deep link while FaWaitingActivity waits for a device that is not yet usable; run
 * on the device-data-change event (2), it opens the device's shortcut page as the deep link does for a
 * ready device.
 */
public class FaLaunchTask implements Runnable {
    private static final String TAG = "FaLaunchTask";

    private final String deviceId;

    private final Intent intent;

    /**
     * dispatcher is the deep-link action object that queued the task; the launch needs only the
     * device and the intent.
     */
    public FaLaunchTask(Object dispatcher, String deviceId, Intent intent) {
        this.deviceId = deviceId;
        this.intent = intent;
    }

    @Override
    public void run() {
        BootAction.removeEvent(2);
        Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
        Context context = activity != null ? activity : AppContextHelper.getAppContext();
        if (context == null || intent == null) {
            AppLogger.warn(true, TAG, "no context to open the device");
            return;
        }
        intent.setClassName(context.getPackageName(), "com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity");
        intent.putExtra("exec_id", deviceId);
        intent.putExtra("exec_from", "deepLink");
        intent.putExtra("exec_type", "device_type");
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
