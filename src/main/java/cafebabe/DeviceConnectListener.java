package cafebabe;

/**
 * Listener of the home page device list that {@link DeviceDataManager2} keeps: it is told when
 * devices are added, removed or refreshed, and when one device's data or status changes.
 */
public interface DeviceConnectListener {
    void onDeviceAdded();

    void onDevicesRemoved();

    void onDevicesRefreshed();

    void onDeviceChanged(String deviceId);

    void onDeviceStatusChanged(String deviceId);
}
