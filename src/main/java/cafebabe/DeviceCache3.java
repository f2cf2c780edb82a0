package cafebabe;

/**
 * The device cache, under the name the host page handlers reach it by.
 */
public final class DeviceCache3 {
    public static final DeviceCacheManager3 instance = DeviceCacheManager3.INSTANCE;

    private DeviceCache3() {
    }
}
