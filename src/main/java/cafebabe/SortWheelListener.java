package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightUserManagerActivity;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Sex wheel of the body scale's user page: the selected index picks the sort name and the sex
 * value of the user being edited; an index outside the names changes nothing.
 */
public class SortWheelListener implements OnWheelChangedListener {
    private final DeviceBodyWeightUserManagerActivity activity;

    public SortWheelListener(DeviceBodyWeightUserManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        String[] sortNames = activity.mSortData;
        if (sortNames != null && newValue >= 0 && newValue < sortNames.length) {
            activity.mUser.setSort(sortNames[newValue]);
            activity.mUser.setSex(newValue);
        }
    }
}
