package cafebabe;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;

import java.util.Comparator;

/**
 * Orders the devices of one subcategory of the add-device list by their category sort score,
 * lowest (own ecosystem) first; a null entry goes last.
 */
public class SubCategoryComparator implements Comparator<MainHelpEntity> {
    public final HandDevicesManager manager;

    public SubCategoryComparator(HandDevicesManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(MainHelpEntity first, MainHelpEntity second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        return Integer.compare(first.getSortScore(), second.getSortScore());
    }
}
