package cafebabe;

/**
 * The device-add side's manager of BLE devices (network config and registration). Holders keep it
 * under this type and cast it to the manager class they need; nothing is called through it.
 */
public interface BleDeviceManager {
}
