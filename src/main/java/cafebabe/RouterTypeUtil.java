package cafebabe;

/**
 * Router type checks of the add-device dialogs (the rules are AddDeviceInfoFactory's).
 */
public final class RouterTypeUtil {
    private RouterTypeUtil() {
    }

    /**
     * A child (slave) router hangs on a main router.
     */
    public static boolean isChildRouter(String deviceTypeId) {
        return AddDeviceInfoFactory.isChildRouter(deviceTypeId);
    }
}
