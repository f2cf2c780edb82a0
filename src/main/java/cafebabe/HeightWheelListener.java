package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightEditActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightUserManagerActivity;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Height wheel of the body scale's user pages: the wheel starts at 50 cm, so index i sets a
 * height of i + 50 on the user being edited.
 */
public class HeightWheelListener implements OnWheelChangedListener {
    private static final int WHEEL_MIN_HEIGHT = 50;

    private final DeviceBodyWeightUserManagerActivity managerActivity;

    private final DeviceBodyWeightEditActivity editActivity;

    private final DeviceBodyWeightActivity weightActivity;

    public HeightWheelListener(DeviceBodyWeightUserManagerActivity activity) {
        this.managerActivity = activity;
        this.editActivity = null;
        this.weightActivity = null;
    }

    public HeightWheelListener(DeviceBodyWeightEditActivity activity) {
        this.managerActivity = null;
        this.editActivity = activity;
        this.weightActivity = null;
    }

    public HeightWheelListener(DeviceBodyWeightActivity activity) {
        this.managerActivity = null;
        this.editActivity = null;
        this.weightActivity = activity;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        editedUser().setHeight(newValue + WHEEL_MIN_HEIGHT);
    }

    /**
     * The user that the page holding the wheel edits.
     */
    UserDataTable editedUser() {
        return managerActivity != null ? managerActivity.mUser
            : editActivity != null ? editActivity.userData : weightActivity.editUser;
    }
}
