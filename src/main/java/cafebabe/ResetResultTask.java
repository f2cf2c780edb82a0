package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.robot.SweepRobotSettingConsumableActivity;

/**
 * Runs on the main thread when the robot answered a consumable reset: the loading dialog shown by
 * the confirm closes. The new percentages come with the device's next data change event.
 */
public class ResetResultTask implements Runnable {
    public final SweepRobotSettingConsumableActivity.ActivityHandler handler;
    public final SweepRobotSettingConsumableActivity activity;
    public final int requestType;

    public ResetResultTask(SweepRobotSettingConsumableActivity.ActivityHandler handler,
        SweepRobotSettingConsumableActivity activity, int requestType) {
        this.handler = handler;
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void run() {
        AppLogger.info(true, "ResetResultTask", "consumable reset answered, request ", requestType);
        if (activity.dialog != null && activity.dialog.isShowing() && !activity.isFinishing()) {
            activity.dialog.dismiss();
        }
    }
}
