package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceBathHeaterActivity;
import com.huawei.app.devicecontrol.view.device.DeviceVerticalWheelDialog;

/**
 * 浴霸滚轮选择事件回调
 *
 */
public class BathHeaterWheelListener implements DeviceVerticalWheelDialog.OnValueSelectListener {
    /**
     * The temperature wheel's selected index picks the pending temperature, which its confirm
     * commits and sends.
     */
    public final DeviceBathHeaterActivity mActivity;

    public BathHeaterWheelListener(DeviceBathHeaterActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onValueSelected(int value) {
        mActivity.pendingTemp = mActivity.tempOptions[value];
    }
}
