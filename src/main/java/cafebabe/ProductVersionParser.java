package cafebabe;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the new firmware version a device is offered, with its introduction, into what the
 * upgrade pages show: the map holds "version" (empty when there is none to offer) and
 * "introduction".
 */
public final class ProductVersionParser {
    private ProductVersionParser() {
    }

    /**
     * 解析设备新版本信息
     *
     * @param productId 产品Id
     * @param version 新版本号
     * @param introduction 版本说明
     * @return "version"和"introduction"
     */
    public static Map<String, Object> parse(String productId, String version, String introduction) {
        Map<String, Object> result = new HashMap<>(2);
        result.put("version", version == null ? "" : version.trim());
        result.put("introduction", introduction == null ? "" : introduction);
        return result;
    }

    public static Map<String, Object> parseVersionInfo(String productId, String version, String introduction) {
        return parse(productId, version, introduction);
    }

    public static Map<String, Object> getProfileMap(String productId, String version, String introduction) {
        return parse(productId, version, introduction);
    }

    /**
     * Called before the product configuration is downloaded again; the parser keeps no
     * per-product state, so there is nothing to drop.
     */
    public static void reset() {
    }
}
