package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceClothesHangerActivity;

/**
 * Moves the clothes hanger picture down to the bottom as the slow lowering animation runs.
 * The same progress update as BottomProgressListener.
 */
public class DryingEndListener extends BottomProgressListener {
    public DryingEndListener(DeviceClothesHangerActivity activity) {
        super(activity);
    }
}
