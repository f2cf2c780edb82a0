/*
 * Sets the grid span for each item on the search page. Items of view type 2 fill a whole row,
 * using the layout manager's current span count; every other item takes one column.
 */
package cafebabe;

import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;

/**
 * 搜索页网格列表的跨列规则
 */
public class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchActivity activity;

    /**
     * 构造方法
     *
     * @param searchActivity 搜索页
     */
    public SearchSpanSizeLookup(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.resultAdapter.getItemViewType(position)
            == 2 ? activity.gridLayoutManager.getSpanCount() : 1;
    }
}
