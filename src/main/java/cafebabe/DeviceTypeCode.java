package cafebabe;

/**
 * The encrypt mode character of a device's soft-AP or broadcast SSID as the Wi-Fi connect page
 * reads it: the same hexadecimal digit EncryptModeParser reads, -1 when missing.
 */
public class DeviceTypeCode {
    public final int code;

    public DeviceTypeCode(String flag) {
        this.code = new EncryptModeParser(flag).encryptMode;
    }
}
