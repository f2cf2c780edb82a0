package cafebabe;

/**
 * The device page helpers of DeviceUtils3, under the name the security gateway pages call them
 * by: the current device, its service data, status bar, dialogs and recording files.
 */
public class DeviceControlUtils extends DeviceUtils3 {
    /**
     * The value of the attribute in the current device's service, or null.
     */
    public static Object getServiceValue(String serviceId, String attr) {
        return getServiceData(serviceId, attr);
    }
}
