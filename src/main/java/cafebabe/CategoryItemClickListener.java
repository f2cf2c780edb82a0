/*
 * Handles a tap on a category item, using the adapter's context for navigation. Type 4 opens an
 * in-app category page through CategoryNavigator.openCategory with the category URL as text, the
 * name and 0. Any other type opens a web URL formed by prefixing the category URL with the domain
 * from DomainManager.
 */
package cafebabe;

import android.view.View;

import com.huawei.zhixuan.sapplibrary.adapter.category.CategoryPagerItemRecycleAdapter;
import com.huawei.zhixuan.vmalldata.network.response.CategoryInfoResponse;

/**
 * 品类item点击事件监听
 *
 */
public class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryInfoResponse.CategoryInfo info;

    public final CategoryPagerItemRecycleAdapter adapter;

    /**
     * 构造
     *
     * @param adapter
     *            CategoryPagerItemRecycleAdapter
     * @param info
     *            CategoryInfoResponse.CategoryInfo
     */
    public CategoryItemClickListener(CategoryPagerItemRecycleAdapter adapter,
            CategoryInfoResponse.CategoryInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // String.valueOf turns a null category URL into the text "null" rather than throwing.
        if (info.getType() == 4) {
            CategoryNavigator.openCategory(adapter.context, String.valueOf(info.getCategoryUrl()),
                    info.getName(), 0);
        } else {
            CategoryNavigator.openUrl(adapter.context, DomainManager.getInstance().getVmallDomain() + info.getCategoryUrl());
        }
    }
}
