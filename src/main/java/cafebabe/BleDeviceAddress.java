package cafebabe;

/**
 * The hardware identity of an overseas BLE device: its Bluetooth address.
 */
public class BleDeviceAddress {
    public String address;

    public BleDeviceAddress(String address) {
        this.address = address;
    }
}
