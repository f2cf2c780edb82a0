/*
 * App bar listener for the device BLE version detail screen; clicking cancel finishes the activity
 * it holds, which closes the screen.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceBleVersionDetailActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * 设备蓝牙版本详情页面的表头返回事件
 */
public class DeviceBleBackListener extends HwAppBar.AppBarListener {
    public final DeviceBleVersionDetailActivity activity;

    public DeviceBleBackListener(DeviceBleVersionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * activity关闭事件
     */
    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
