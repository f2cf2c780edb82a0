package cafebabe;

import android.view.View;

import com.huawei.zhixuan.sapplibrary.adapter.category.CategoryProductAdapter;

/**
 * A tap on a row of the category product list: opens the product.
 */
public class CategoryProductClickListener implements View.OnClickListener {
    private final CategoryProductAdapter adapter;
    private final CategoryProductAdapter.BaseViewHolder holder;

    public CategoryProductClickListener(CategoryProductAdapter adapter, CategoryProductAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CategoryProductAdapter.openProductDetail(adapter, holder);
    }
}
