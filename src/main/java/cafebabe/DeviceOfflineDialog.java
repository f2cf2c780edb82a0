package cafebabe;

/**
 * Offline guide of a device found offline: the page that hosts it implements the callback and
 * takes the user to the device setup.
 */
public final class DeviceOfflineDialog {
    private DeviceOfflineDialog() {
    }

    /**
     * Called when the user chooses to set the offline device up again.
     */
    public interface OfflineGuideCallback {
        void jumpToDeviceSetup();
    }
}
