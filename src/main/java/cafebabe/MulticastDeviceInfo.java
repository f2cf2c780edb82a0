package cafebabe;

/**
 * What a multicast network config sends a Wi-Fi device: the home Wi-Fi (SSID, password) and the
 * device's serial number, encryption mode, hotspot SSID and product id.
 */
public class MulticastDeviceInfo {
    public String ssid;

    public String password;

    public String deviceSn;

    public int encryptMode;

    public String deviceSsid;

    public String productId;
}
