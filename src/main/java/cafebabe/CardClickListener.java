package cafebabe;

import android.view.View;

import com.huawei.zhixuan.sapplibrary.adapter.category.CategoryProductAdapter;
import com.huawei.zhixuan.sapplibrary.adapter.search.SearchResultAdapter;

/**
 * A tap on the card of a product row (category product list or search results): opens the
 * product, as a tap on the row itself does.
 */
public class CardClickListener implements View.OnClickListener {
    private CategoryProductAdapter categoryAdapter;
    private CategoryProductAdapter.BaseViewHolder categoryHolder;
    private SearchResultAdapter searchAdapter;
    private SearchResultAdapter.BaseViewHolder searchHolder;

    public CardClickListener(CategoryProductAdapter adapter, CategoryProductAdapter.BaseViewHolder holder) {
        this.categoryAdapter = adapter;
        this.categoryHolder = holder;
    }

    public CardClickListener(SearchResultAdapter adapter, SearchResultAdapter.BaseViewHolder holder) {
        this.searchAdapter = adapter;
        this.searchHolder = holder;
    }

    @Override
    public void onClick(View view) {
        if (categoryAdapter != null) {
            CategoryProductAdapter.openProductDetail(categoryAdapter, categoryHolder);
        } else if (searchAdapter != null) {
            new SearchResultClickListener(searchAdapter, searchHolder).onClick(view);
        }
    }
}
