package cafebabe;

/**
 * Finds the local device a web link means when its device id does not match exactly.
 */
public class FuzzyDeviceMatcher {
    private FuzzyDeviceMatcher() {
    }

    /**
     * The id of the first local device of productId whose id ends with the given id, as
     * IntentUtils.findDeviceIdBySuffix finds it; "" when none does.
     */
    public static String findDeviceId(String deviceId, String productId) {
        return IntentUtils.findDeviceIdBySuffix(deviceId, productId);
    }
}
