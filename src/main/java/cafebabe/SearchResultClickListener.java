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
        // Layout position can reach past the list during updates, so it is checked against the
        // product count first.
        int position = holder.getLayoutPosition();
        if (adapter.callback == null || position >= adapter.products.size()) {
            return;
        }

        // Assumes the callback is a SearchActivity.SearchResultCallback; any other type throws
        // ClassCastException.
        if (((SearchActivity.SearchResultCallback) adapter.callback).searchActivity.productList
            != null) {
            ((SearchActivity.SearchResultCallback) adapter.callback).searchActivity.openProductPage(
                ((SearchActivity.SearchResultCallback) adapter.callback).searchActivity.productList,
                position);
        }
    }
}
