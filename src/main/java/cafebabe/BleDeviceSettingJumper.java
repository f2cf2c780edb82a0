package cafebabe;

/**
 * Remembers the BLE device whose setting page was opened for deletion; the main activity deletes
 * its profile device when the page answers request code 2000, then clears the id.
 */
public class BleDeviceSettingJumper {
    public static String lastDeletedBleDeviceId = "";
}
