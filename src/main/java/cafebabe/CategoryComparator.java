package cafebabe;

import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;

import java.util.Comparator;

/**
 * Orders search hits of equal score by their products' sort score, as SubCategoryComparator
 * orders a sub-category; hits without a product go last.
 */
public class CategoryComparator implements Comparator<EncyclopediaDevice> {
    public final HandDevicesManager manager;

    public CategoryComparator(HandDevicesManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(EncyclopediaDevice first, EncyclopediaDevice second) {
        return new SubCategoryComparator(manager).compare(first == null ? null : first.mainHelpEntity,
            second == null ? null : second.mainHelpEntity);
    }
}
