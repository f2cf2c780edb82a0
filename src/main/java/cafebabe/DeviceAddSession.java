package cafebabe;

/**
 * The device add in progress, as the add pages record it (product, device, steps and results): its
 * data is the add's event data.
 */
public final class DeviceAddSession {
    private DeviceAddSession() {
    }

    public static AddDeviceEventData getInstance() {
        return AddDeviceEventData.getInstance();
    }
}
