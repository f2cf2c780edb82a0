package cafebabe;

/**
 * The keeper of the current HiLink device's record; DeviceManager saves the record (as JSON under
 * "HilinkDeviceEntity") while holding it.
 */
public class HilinkDeviceHelper {
    public static final HilinkDeviceHelper INSTANCE = new HilinkDeviceHelper();
}
