package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceClothesHangerActivity;

/**
 * Moves the clothes hanger picture down to the bottom as the fast lowering animation runs.
 * The same progress update as BottomProgressListener.
 */
public class DryingProgressListener extends BottomProgressListener {
    public DryingProgressListener(DeviceClothesHangerActivity activity) {
        super(activity);
    }
}
