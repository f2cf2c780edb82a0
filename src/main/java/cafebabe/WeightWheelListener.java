/*
 * Maps the weight wheel's selection onto the user record of whichever of three body-scale pages
 * built the listener. Each constructor fills one page field and leaves the other two null, and
 * onWheelChanged checks them in a fixed order to find the record it writes.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightEditActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightUserManagerActivity;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Weight wheel of the body scale and its user pages: the wheel starts at 2 kg, so index i sets a
 * weight of i + 2 on the user being edited.
 */
public class WeightWheelListener implements OnWheelChangedListener {
    /**
     * Offset between a wheel index and the stored weight, so index 0 stores 2.
     */
    private static final int WHEEL_MIN_WEIGHT = 2;

    private final DeviceBodyWeightUserManagerActivity managerActivity;

    private final DeviceBodyWeightEditActivity editActivity;

    private final DeviceBodyWeightActivity weightActivity;

    public WeightWheelListener(DeviceBodyWeightUserManagerActivity activity) {
        this.managerActivity = activity;
        this.editActivity = null;
        this.weightActivity = null;
    }

    public WeightWheelListener(DeviceBodyWeightEditActivity activity) {
        this.managerActivity = null;
        this.editActivity = activity;
        this.weightActivity = null;
    }

    public WeightWheelListener(DeviceBodyWeightActivity activity) {
        this.managerActivity = null;
        this.editActivity = null;
        this.weightActivity = activity;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        UserDataTable user;
        // The manager page is checked first, then the edit page; the weight page is the fallback
        // once both are null.
        if (managerActivity != null) {
            user = managerActivity.mUser;
        } else if (editActivity != null) {
            user = editActivity.userData;
        } else {
            user = weightActivity.editUser;
        }
        // Only the new index counts and oldValue is ignored: for example, index 58 stores a weight
        // of 60.
        user.setWeight(newValue + WHEEL_MIN_WEIGHT);
    }
}
