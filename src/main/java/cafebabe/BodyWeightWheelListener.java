package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

public class BodyWeightWheelListener implements OnWheelChangedListener {

    public final DeviceBodyWeightActivity activity;

    public BodyWeightWheelListener(DeviceBodyWeightActivity deviceBodyWeightActivity) {
        this.activity = deviceBodyWeightActivity;
    }

    /**
     * The selected index picks both the sort name and the sex value, so sortNames must be
     * ordered to match the sex codes. An index outside the array changes nothing.
     */
    @Override // cafebabe.OnWheelChangedListener
    public void onWheelChanged(VerticalWheelView verticalWheelView, int oldIndex, int selectedIndex) {
        String[] sortNames = this.activity.sortNames;
        if (selectedIndex < sortNames.length && selectedIndex >= 0) {
            String sortName = sortNames[selectedIndex];
            DeviceBodyWeightActivity deviceBodyWeightActivity = this.activity;
            deviceBodyWeightActivity.editUser.setSort(sortName);
            this.activity.editUser.setSex(selectedIndex);
        }
    }
}
