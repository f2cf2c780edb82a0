package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightEditActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightUserManagerActivity;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Age wheel of the body scale's user pages: the wheel starts at 0, so index i sets an age of i on
 * the user being edited.
 */
public class AgeWheelListener implements OnWheelChangedListener {
    private final DeviceBodyWeightUserManagerActivity managerActivity;

    private final DeviceBodyWeightEditActivity editActivity;

    private final DeviceBodyWeightActivity weightActivity;

    public AgeWheelListener(DeviceBodyWeightUserManagerActivity activity) {
        this.managerActivity = activity;
        this.editActivity = null;
        this.weightActivity = null;
    }

    public AgeWheelListener(DeviceBodyWeightEditActivity activity) {
        this.managerActivity = null;
        this.editActivity = activity;
        this.weightActivity = null;
    }

    public AgeWheelListener(DeviceBodyWeightActivity activity) {
        this.managerActivity = null;
        this.editActivity = null;
        this.weightActivity = activity;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        UserDataTable user = managerActivity != null ? managerActivity.mUser
            : editActivity != null ? editActivity.userData : weightActivity.editUser;
        user.setAge(newValue);
    }
}
