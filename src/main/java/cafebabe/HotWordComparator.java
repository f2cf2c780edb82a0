/*
 * Comparator for sorting hot words by their priority value, lowest first.
 */
package cafebabe;

import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;
import com.huawei.zhixuan.vmalldata.network.response.HotWordResponse;

import java.util.Comparator;

public class HotWordComparator implements Comparator {
    public final SearchActivity activity;

    public HotWordComparator(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Casts both sides to HotWord, so other types throw ClassCastException; priorities 5 and 3
     * give 1, which puts the priority-5 word after the other, and equal priorities give 0.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        HotWordResponse.HotWord u1 = (HotWordResponse.HotWord) lhs;
        HotWordResponse.HotWord u2 = (HotWordResponse.HotWord) rhs;
        if (u1 == null || u2 == null) {
            return 0;
        }
        if (u1.getPriority() > u2.getPriority()) {
            return 1;
        }
        if (u1.getPriority() == u2.getPriority()) {
            return 0;
        }
        return -1;
    }
}
