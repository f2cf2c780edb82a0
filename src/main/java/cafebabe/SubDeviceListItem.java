package cafebabe;

/**
 * A sub-device found for adding under a hub: a Bluetooth mesh device (mac, name, icon) or a
 * speaker sub-device (product, serial number, name, icon), with its selection state.
 */
public class SubDeviceListItem {
    public String deviceMac;

    public String deviceName;

    public String iconUrl;

    public String productId;

    public String deviceSn;

    public String subDeviceName;

    public String subDeviceIcon;

    public String iotId;

    /**
     * Already added to the home; such an item cannot be chosen.
     */
    public boolean isAdded;

    public boolean isChecked;
}
