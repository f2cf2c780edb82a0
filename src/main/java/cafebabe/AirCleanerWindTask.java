/*
 * Runnable that applies a wind-speed change on the given purifier activity: it sends the "wind"
 * control command with the prepared params, then refreshes the activity's wind-related fields to
 * the same speed.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.purifier.DeviceAirCleanerActivity;

import java.util.Map;

/**
 * 执行风速control
 *
 */
public class AirCleanerWindTask implements Runnable {
    public final DeviceAirCleanerActivity activity;

    public final Map params;

    public final int speed;

    public AirCleanerWindTask(DeviceAirCleanerActivity deviceAirCleanerActivity, Map params, int speed) {
        this.activity = deviceAirCleanerActivity;
        this.params = params;
        this.speed = speed;
    }

    @Override
    public void run() {
        activity.sendControlCommand("wind", params);
        activity.refreshRelatedFields("wind", speed);
    }
}
