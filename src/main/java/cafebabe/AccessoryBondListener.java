package cafebabe;

import android.content.Intent;

/**
 * The accessory bond listener: registers a bonded accessory from the page's Intent (mac,
 * versions, SN, product id), as AccessoryBluetoothManager does.
 */
public class AccessoryBondListener implements BondListener {
    public void registerDeviceFromIntent(Intent intent) {
        AccessoryBluetoothManager.registerDeviceFromIntent(intent);
    }
}
