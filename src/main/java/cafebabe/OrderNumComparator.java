/*
 * Sorts TempEliteProduction items by ascending order number and treats a null item as equal to any
 * other item.
 */
package cafebabe;

import com.huawei.zhixuan.sapplibrary.core.model.TempEliteProduction;

import java.util.Comparator;

public class OrderNumComparator implements Comparator {
    public OrderNumComparator(TagPhotoLayout helper) {
    }

    @Override
    public int compare(Object object1, Object object2) {
        TempEliteProduction eliteProduction1 = (TempEliteProduction) object1;
        TempEliteProduction eliteProduction2 = (TempEliteProduction) object2;
        if (eliteProduction1 == null || eliteProduction2 == null) {
            return 0;
        }
        // A smaller first order number gives a negative result, e.g. 2 - 5 = -3, so the first item
        // sorts ahead of the second.
        return eliteProduction1.getOrderNum() - eliteProduction2.getOrderNum();
    }
}
