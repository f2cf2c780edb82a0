package cafebabe;

/**
 * A Bluetooth device whose firmware is checked for an update (parsed from the "deviceEntity" JSON
 * of the check message): its serial number, firmware version, device and sub-device name and
 * device type.
 */
public class BleDeviceEntity {
    public String deviceSn;

    public String firmware;

    public String deviceName;

    public String subDeviceName;

    public String deviceType;
}
