/*
 * Checks that BluetoothProfileHolder reports -1 for a headset's connection state when the phone
 * has no Bluetooth adapter.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/**
 * Headset state on a phone without Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BluetoothProfileHolderTest {
    @After
    public void tearDown() {
        // Restores Bluetooth support and clears the static adapter, so later tests inherit neither
        // the unsupported setting nor a cached adapter.
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        BluetoothProfileHolder.bluetoothAdapter = null;
    }

    @Test
    public void headsetStateIsUnknownWithoutAnAdapter() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // Cleared so that a cached adapter left by an earlier test cannot hide the unsupported
        // setting.
        BluetoothProfileHolder.bluetoothAdapter = null;

        assertEquals(-1, BluetoothProfileHolder.getHeadsetConnectionState(RuntimeEnvironment.getApplication(),
            "00:11:22:33:44:55"));
    }
}
