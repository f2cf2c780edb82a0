package cafebabe;

import com.huawei.smarthome.activity.MainActivity;

/**
 * Dismisses the device action popups of the main activity on the UI thread.
 */
public class DismissPopupTask implements Runnable {
    public final DeviceActionController controller;

    public DismissPopupTask(DeviceActionController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        MainActivity activity = controller.mainActivity;
        if (activity != null) {
            activity.dismissPopups();
        }
    }
}
