package cafebabe;

/**
 * The device the home vision add page binds: its product id and model, taken from the page's
 * intent, and its id and device type once the device is found.
 */
public class HomeVisionDeviceInfo {
    public String deviceId;

    public String deviceType;

    public String productId;

    public String deviceModel;
}
