package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshFailureActivity;

/**
 * App bar of the mesh device add failure page: back closes the page.
 */
public class MeshFailureAppBarListener extends HwAppBar.AppBarListener {
    public final BluetoothMeshFailureActivity activity;

    public MeshFailureAppBarListener(BluetoothMeshFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
