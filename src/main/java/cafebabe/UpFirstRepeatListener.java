package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceClothesHangerActivity;

/**
 * The up loop of the experience mode (one repeat) moves the clothes hanger view the same way.
 */
public class UpFirstRepeatListener extends UpFirstListener {
    public UpFirstRepeatListener(DeviceClothesHangerActivity activity) {
        super(activity);
    }
}
