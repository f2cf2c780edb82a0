package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

public class BodyWeightWheelListener implements OnWheelChangedListener {

    public final DeviceBodyWeightActivity activity;

    public BodyWeightWheelListener(DeviceBodyWeightActivity deviceBodyWeightActivity) {
        this.activity = deviceBodyWeightActivity;
    }

    /**
     * The selected index i2 picks both the sort name and the sex value, so sortNames must be
     * ordered to match the sex codes. An index outside the array changes nothing.
     */
    @Override // cafebabe.OnWheelChangedListener
    public void onWheelChanged(VerticalWheelView verticalWheelView, int i, int i2) {
        String[] strArr = this.activity.sortNames;
        if (i2 < strArr.length && i2 >= 0) {
            String str = strArr[i2];
            DeviceBodyWeightActivity deviceBodyWeightActivity = this.activity;
            deviceBodyWeightActivity.editUser.setSort(str);
            this.activity.editUser.setSex(i2);
        }
    }
}
