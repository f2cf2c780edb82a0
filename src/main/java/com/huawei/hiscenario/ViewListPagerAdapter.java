/*
 * Pages through a list of prebuilt views, using each view as its own page key. instantiateItem
 * adds the view at that index to the container and returns it, destroyItem removes it again, and
 * isViewFromObject is a plain identity check. The page count follows the list size.
 */
package com.huawei.hiscenario;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.uikit.hwviewpager.widget.HwPagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends HwPagerAdapter {
    public List<View> views;

    public ViewListPagerAdapter(List<View> list) {
        this.views = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView(this.views.get(i));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // addView throws if the view still has a parent, so a view must have been removed by
        // destroyItem before it can be shown again.
        viewGroup.addView(this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
