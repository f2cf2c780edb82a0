package cafebabe;

/**
 * The device cache, under the name the host page handlers reach it by.
 */
public final class DeviceCache3 {
    public static final DeviceCacheApiImpl instance = DeviceCacheApiImpl.INSTANCE;

    private DeviceCache3() {
    }
}
