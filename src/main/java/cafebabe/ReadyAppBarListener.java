package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshReadyActivity;

/**
 * Back of the sub-device code page's app bar: leaves the page.
 */
public class ReadyAppBarListener extends HwAppBar.AppBarListener {
    public final BluetoothMeshReadyActivity activity;

    public ReadyAppBarListener(BluetoothMeshReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
