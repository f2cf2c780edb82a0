package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshPinActivity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;

/**
 * Confirm button of the sub device PIN page: restarts the wait and the search, and sends the typed
 * PIN to the bridge, as a retry from the failure page does.
 */
public class PinButtonClickListener implements View.OnClickListener {
    private final BluetoothMeshPinActivity activity;

    public PinButtonClickListener(BluetoothMeshPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubDevicePinController controller = activity.subDevicePinController;
        if (controller == null || controller.countDownTimer == null || controller.timeoutHandler == null) {
            return;
        }
        controller.countDownTimer.cancel();
        controller.timeoutHandler.reset();
        controller.countDownTimer.start();
        controller.restartSearch();
        BridgeDeviceManager.discoverSwitchSubclass(controller.bridgeId, 1, activity.productId,
            activity.pinEditText.getText().toString());
    }
}
