package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightEditActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightUserManagerActivity;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Weight wheel of the body scale's user pages: the wheel starts at 2 kg, so index i sets a
 * weight of i + 2 on the user being edited.
 */
public class WeightWheelListener implements OnWheelChangedListener {
    private static final int WHEEL_MIN_WEIGHT = 2;

    private final DeviceBodyWeightUserManagerActivity managerActivity;

    private final DeviceBodyWeightEditActivity editActivity;

    public WeightWheelListener(DeviceBodyWeightUserManagerActivity activity) {
        this.managerActivity = activity;
        this.editActivity = null;
    }

    public WeightWheelListener(DeviceBodyWeightEditActivity activity) {
        this.managerActivity = null;
        this.editActivity = activity;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        UserDataTable user = managerActivity != null ? managerActivity.mUser : editActivity.userData;
        user.setWeight(newValue + WHEEL_MIN_WEIGHT);
    }
}
