package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceClothesHangerActivity;

/**
 * Moves the clothes hanger picture to the paused position as the pause animation runs.
 * The same progress update as BottomProgressListener.
 */
public class PauseProgressListener extends BottomProgressListener {
    public PauseProgressListener(DeviceClothesHangerActivity activity) {
        super(activity);
    }
}
