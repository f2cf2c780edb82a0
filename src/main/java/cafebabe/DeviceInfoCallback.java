package cafebabe;

/**
 * Hears the information an accessory reports when asked for it; all three values null means the
 * accessory did not answer in time.
 */
public interface DeviceInfoCallback {
    void onDeviceInfoResult(String first, String second, String third);
}
