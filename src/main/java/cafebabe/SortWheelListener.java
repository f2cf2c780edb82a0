package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightUserManagerActivity;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Sex wheel of the body scale and its user page: the selected index picks the sort name and the sex
 * value of the user being edited; an index outside the names changes nothing.
 */
public class SortWheelListener implements OnWheelChangedListener {
    private final DeviceBodyWeightUserManagerActivity activity;

    private final DeviceBodyWeightActivity weightActivity;

    public SortWheelListener(DeviceBodyWeightUserManagerActivity activity) {
        this.activity = activity;
        this.weightActivity = null;
    }

    public SortWheelListener(DeviceBodyWeightActivity activity) {
        this.activity = null;
        this.weightActivity = activity;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        String[] sortNames = activity != null ? activity.mSortData : weightActivity.sortNames;
        UserDataTable user = activity != null ? activity.mUser : weightActivity.editUser;
        if (sortNames != null && newValue >= 0 && newValue < sortNames.length) {
            user.setSort(sortNames[newValue]);
            user.setSex(newValue);
        }
    }
}
