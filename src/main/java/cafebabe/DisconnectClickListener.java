/*
 * Dismisses the dialog, checks the Bluetooth adapter and the activity's stored address, then calls
 * the disconnect method of the A2DP and headset proxies kept in BluetoothProfileHolder. Each
 * profile is handled on its own, so a null proxy or a failed reflective call on one still lets the
 * other run.
 */
package cafebabe;

import android.app.Dialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSmartSpeakerActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

import java.lang.reflect.Method;

/**
 * "OK" of the smart speaker page's disconnect dialog: closes the dialog and disconnects the
 * speaker's A2DP and headset profiles (found by reflection, as BluetoothProfileHolder connects them).
 */
public class DisconnectClickListener implements BaseCustomDialog.OnDialogClickListener {
    private static final String TAG = "DisconnectClickListener";

    public final DeviceSmartSpeakerActivity activity;

    public DisconnectClickListener(DeviceSmartSpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        if (dialog != null) {
            dialog.dismiss();
        }
        String address = activity.mBluetoothAddress;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // checkBluetoothAddress rejects null and malformed addresses, which getRemoteDevice below
        // would otherwise throw on.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            Logger.warn(true, TAG, "disconnect invalid adapter or address");
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        disconnect(BluetoothA2dp.class, BluetoothProfileHolder.a2dpProxy, device);
        disconnect(BluetoothHeadset.class, BluetoothProfileHolder.headsetProxy, device);
    }

    private static void disconnect(Class<?> profileClass, Object proxy, BluetoothDevice device) {
        // A profile whose proxy is null is skipped without logging.
        if (proxy == null) {
            return;
        }
        try {
            // disconnect(BluetoothDevice) isn't part of these profile classes' public SDK, so it
            // is looked up and invoked by reflection and its return value is logged.
            Method method = profileClass.getMethod("disconnect", BluetoothDevice.class);
            Logger.info(true, TAG, "disconnect ", method.invoke(proxy, device));
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.error(true, TAG, "disconnect failed");
        }
    }
}
