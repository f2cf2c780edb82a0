package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The domain table of the device-add module: filled from the bundled ailife_domain.properties
 * (DeviceAddImpl) and merged with the cloud's domains.json (GetDomainTask); lookups read it by key.
 */
public class DeviceAddDomainTable {
    public static final DeviceAddDomainTable INSTANCE = new DeviceAddDomainTable();

    /**
     * The same table under the name the device-add code uses.
     */
    public static final DeviceAddDomainTable instance = INSTANCE;

    public final Map<String, String> domainMap = new ConcurrentHashMap<>(16);

    private DeviceAddDomainTable() {
    }

    /**
     * The domain of the key, or "" when the table has none.
     */
    public String getDomain(String key) {
        if (key == null) {
            return "";
        }
        String domain = domainMap.get(key);
        return domain == null ? "" : domain;
    }

    public String getValue(String key) {
        return getDomain(key);
    }
}
