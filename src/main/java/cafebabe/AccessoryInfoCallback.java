package cafebabe;

/**
 * Hears the device information an accessory answers a query with (AccessoryConnection, event code
 * 888): Bluetooth address, MAC address, model id and HiCar code; all empty when it never answered.
 */
public interface AccessoryInfoCallback {
    void onDeviceInfo(String bdAddress, String macAddress, String modelId, String hiCarCode);
}
