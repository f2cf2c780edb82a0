/*
 * Click handler for a search result row. It reads the holder's layout position at click time and
 * does nothing unless the adapter has a callback and the position is below the size of
 * adapter.products. Otherwise it asks the hosting SearchActivity to open that position from the
 * activity's own productList.
 */
package cafebabe;

import android.view.View;

import com.huawei.zhixuan.sapplibrary.adapter.search.SearchResultAdapter;
import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;

public class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;

    public final SearchResultAdapter.BaseViewHolder holder;

    public SearchResultClickListener(SearchResultAdapter adapter, SearchResultAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View widget) {
        int position = holder.getLayoutPosition();
        if (adapter.callback == null || position >= adapter.products.size()) {
            return;
        }

        // The rows are inflated from the search page, so the tapped view's context is that page.
        if (widget.getContext() instanceof SearchActivity) {
            SearchActivity searchActivity = (SearchActivity) widget.getContext();
            // A null productList on the activity makes the click do nothing.
            if (searchActivity.productList != null) {
                searchActivity.openProduct(searchActivity.productList, position);
            }
        }
    }
}
