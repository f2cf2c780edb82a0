package cafebabe;

/**
 * The banner data that {@link FullHouseManager} has loaded, by banner type.
 */
public class BannerGroupRegistry {
    public static DeviceGroupBase findBanner(String type) {
        return FullHouseManager.getInstance().getBanner(type);
    }
}
