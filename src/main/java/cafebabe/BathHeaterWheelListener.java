package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceBathHeaterActivity;
import com.huawei.app.devicecontrol.view.device.DeviceVerticalWheelDialog;

/**
 * 浴霸滚轮选择事件回调
 *
 */
public class BathHeaterWheelListener implements DeviceVerticalWheelDialog.OnValueSelectListener {
    /**
     * The selected wheel value is stored directly as the activity's default work time, with no
     * range check.
     */
    public final DeviceBathHeaterActivity mActivity;

    public BathHeaterWheelListener(DeviceBathHeaterActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onValueSelected(int value) {
        mActivity.defaultWorkTime = value;
    }
}
