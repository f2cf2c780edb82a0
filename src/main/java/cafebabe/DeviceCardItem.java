package cafebabe;

/**
 * One card of the overseas device widget: the device shown, its status texts and type. The list
 * of cards is kept (as JSON) to restore the user's order.
 */
public class DeviceCardItem {
    public String name;

    public String status;

    public String deviceId;

    public String type;

    public String productId;

    /**
     * A status text that replaces status for the products that report one (MBB devices).
     */
    public String localStatus;

    public DeviceCardItem() {
    }

    public DeviceCardItem(String name, String status, String deviceId, String type) {
        this.name = name;
        this.status = status;
        this.deviceId = deviceId;
        this.type = type;
    }
}
