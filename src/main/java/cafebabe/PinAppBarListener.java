package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshPinActivity;

/**
 * App bar of the sub device PIN page: back closes the page.
 */
public class PinAppBarListener extends HwAppBar.AppBarListener {
    public final BluetoothMeshPinActivity activity;

    public PinAppBarListener(BluetoothMeshPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
