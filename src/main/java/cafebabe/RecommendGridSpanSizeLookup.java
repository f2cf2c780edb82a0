package cafebabe;

import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;

/**
 * The span rule of the search results grid after its columns change: the same rule as
 * SearchSpanSizeLookup (the footer row fills the row, every product takes one span).
 */
public class RecommendGridSpanSizeLookup extends SearchSpanSizeLookup {
    public RecommendGridSpanSizeLookup(SearchActivity activity) {
        super(activity);
    }
}
