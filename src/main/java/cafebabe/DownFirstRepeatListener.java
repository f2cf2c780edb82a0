package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceClothesHangerActivity;

/**
 * The down loop of the experience mode (one repeat) moves the clothes hanger view the same way.
 */
public class DownFirstRepeatListener extends DownFirstListener {
    public DownFirstRepeatListener(DeviceClothesHangerActivity activity) {
        super(activity);
    }
}
