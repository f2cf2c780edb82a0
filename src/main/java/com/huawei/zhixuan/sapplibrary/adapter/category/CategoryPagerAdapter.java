/*
 * ViewPager asks getCount for the number of top categories, then instantiateItem builds the page
 * for a position and returns the page itself as its key, which isViewFromObject compares by
 * identity and destroyItem removes. Each page is a grid whose cells come from a new
 * CategoryPagerItemRecycleAdapter over that category's sub categories.
 */
package com.huawei.zhixuan.sapplibrary.adapter.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.vmalldata.network.response.CategoryInfoResponse;

import java.util.List;

/**
 * Pages of the category page, one per top category: a grid of its sub categories, with as many
 * columns as the page's screen column count (3 when none is set).
 */
public class CategoryPagerAdapter extends PagerAdapter {
    public final Context context;

    public List<CategoryInfoResponse.CategoryInfo> categoryInfoList;

    public AutoScreenColumn autoScreenColumn;

    public CategoryPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so instantiateItem, which reads the list without a check, is
        // not called before the list is set.
        return categoryInfoList != null ? categoryInfoList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView page = new RecyclerView(context);
        // This is read when each page is made, so a later change to columnNum only reaches pages
        // made afterwards. For example, columnNum 0 or no AutoScreenColumn gives 3 columns, and
        // columnNum 4 gives 4.
        int columns = autoScreenColumn != null && autoScreenColumn.columnNum > 0 ? autoScreenColumn.columnNum : 3;
        page.setLayoutManager(new GridLayoutManager(context, columns));
        page.setAdapter(new CategoryPagerItemRecycleAdapter(context,
            categoryInfoList.get(position).getSubCategories()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
