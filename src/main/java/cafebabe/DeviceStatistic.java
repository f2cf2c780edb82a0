package cafebabe;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The usage statistic of a device page: the device shown and the page ("page"), reported under
 * "key_device_statistic" when the page stops. The list and map conversions are those of
 * JsonUtils.
 */
public class DeviceStatistic extends JsonUtils {
    /**
     * The values of the statistic, filled by the page; the three names are one map.
     */
    public static final Map<String, String> statisticMap = new ConcurrentHashMap<>();

    public static final Map<String, String> statisticParams = statisticMap;

    public static final Map<String, String> extraParams = statisticMap;

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The device the statistic is about; a null value leaves its entry out.
     */
    public static void setDeviceInfo(String serialNumber, String productId) {
        putIfPresent("device_sn", serialNumber == null ? null : SecurityHelper.maskSensitive(serialNumber));
        putIfPresent("device_product_id", productId);
    }

    private static void putIfPresent(String key, String value) {
        if (value == null) {
            statisticMap.remove(key);
        } else {
            statisticMap.put(key, value);
        }
    }

    /**
     * A copy of the statistic as it is now, to report.
     */
    public static LinkedHashMap<String, String> buildStatisticData() {
        return new LinkedHashMap<>(statisticMap);
    }

    public static LinkedHashMap<String, String> getStatisticData() {
        return buildStatisticData();
    }

    public static SecureRandom getRandom() {
        return RANDOM;
    }
}
