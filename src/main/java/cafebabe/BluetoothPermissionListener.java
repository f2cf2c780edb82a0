package cafebabe;

import android.app.Activity;
import android.view.View;

import com.huawei.smarthome.commoversea.ui.fragment.GlobalHomeFragment;

/**
 * "Yes" of the turn-on-Bluetooth dialog before adding a device: Bluetooth is turned on (or the
 * system asked to), then the device scan opens.
 */
public class BluetoothPermissionListener implements PromptDialogParams.ButtonClickListener {
    public final GlobalHomeFragment fragment;

    public BluetoothPermissionListener(GlobalHomeFragment globalHomeFragment) {
        this.fragment = globalHomeFragment;
    }

    @Override
    public void onButtonClick(View view) {
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        AddDeviceNavigator.enableBluetooth(activity);
        this.fragment.navigateToScan(activity);
    }
}
