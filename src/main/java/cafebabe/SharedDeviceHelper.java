package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's stored devices that can be shared to a home member (the same filters the share page
 * applies), read again by loadSharedDevices: the family page asks a newly added member's sharer
 * whether to share some when there are any.
 */
public final class SharedDeviceHelper {
    private static volatile ArrayList<AiLifeDeviceEntity> sharedDevices = new ArrayList<>(0);

    private SharedDeviceHelper() {
    }

    public static void loadSharedDevices() {
        DeviceListHelper.loadDevices();
        List<AiLifeDeviceEntity> shareable =
            DeviceCapabilityChecker.filterShareableDevices(DeviceListFilter.filter(DeviceListHelper.getDevices()));
        sharedDevices = shareable == null ? new ArrayList<>(0) : new ArrayList<>(shareable);
    }

    /**
     * The shareable devices of the last loadSharedDevices.
     */
    public static ArrayList<AiLifeDeviceEntity> getSharedDevices() {
        return sharedDevices;
    }
}
