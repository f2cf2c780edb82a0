package cafebabe;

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

    public HeightWheelListener(DeviceBodyWeightUserManagerActivity activity) {
        this.managerActivity = activity;
        this.editActivity = null;
    }

    public HeightWheelListener(DeviceBodyWeightEditActivity activity) {
        this.managerActivity = null;
        this.editActivity = activity;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        UserDataTable user = managerActivity != null ? managerActivity.mUser : editActivity.userData;
        user.setHeight(newValue + WHEEL_MIN_HEIGHT);
    }
}
