package cafebabe;

import java.util.Collections;
import java.util.Set;

/**
 * Device types whose cards offer no drag action (share or delete) on the device list.
 */
public final class DeviceTypeFilter {
    private static final DeviceTypeFilter INSTANCE = new DeviceTypeFilter();

    /**
     * The list of filtered device types is not in the sources: no device type is filtered.
     */
    private final Set<String> filteredTypes = Collections.emptySet();

    private DeviceTypeFilter() {
    }

    public static DeviceTypeFilter getInstance() {
        return INSTANCE;
    }

    public boolean isFiltered(String deviceType) {
        return deviceType != null && filteredTypes.contains(deviceType);
    }
}
