package cafebabe;

/**
 * The banner data that {@link FullHouseManager} has loaded, by banner type.
 */
public class BannerDataCache {
    public static DeviceGroupBase getBannerData(String type) {
        return FullHouseManager.getInstance().getBanner(type);
    }
}
