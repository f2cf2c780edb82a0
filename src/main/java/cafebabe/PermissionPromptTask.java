/*
 * Posted as a task, it shows the prepared location dialog only if the guide page is still alive
 * when the task runs.
 */
package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * Shows the device guide's location permission dialog once the permission callback has returned.
 */
public class PermissionPromptTask implements Runnable {
    public final DeviceSettingGuideActivity activity;
    public final PromptDialogParams dialogParams;

    public PermissionPromptTask(DeviceSettingGuideActivity activity, PromptDialogParams dialogParams) {
        this.activity = activity;
        this.dialogParams = dialogParams;
    }

    @Override
    public void run() {
        // The task can run after the page has closed, and no dialog is shown on a finishing or
        // destroyed activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogHelper2.showDialog(activity, dialogParams);
    }
}
