package cafebabe;

/**
 * Read access to the banner data that {@link FullHouseManager} has loaded, by banner type.
 */
public class BannerManager {
    public static DeviceGroupBase getBanner(String type) {
        return FullHouseManager.getInstance().getBanner(type);
    }
}
