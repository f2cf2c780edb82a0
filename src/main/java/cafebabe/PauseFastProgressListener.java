package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceClothesHangerActivity;

/**
 * The fast pause animation's listener: it moves the picture the same way as the slow one.
 */
public class PauseFastProgressListener extends PauseProgressListener {
    public PauseFastProgressListener(DeviceClothesHangerActivity activity) {
        super(activity);
    }
}
