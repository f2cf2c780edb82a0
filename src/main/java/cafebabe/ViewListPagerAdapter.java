/*
 * Pager adapter that shows a fixed list of ready-made views: each page is the view at its
 * position, added to the container when created and removed when destroyed. The view itself serves
 * as the page key, so view-to-page matching is identity.
 */
package cafebabe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.uikit.hwviewpager.widget.HwPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的适配器
 */
public class ViewListPagerAdapter extends HwPagerAdapter {
    public List<View> views = new ArrayList<>();

    public ViewListPagerAdapter(List<View> views) {
        // The given views are copied into this adapter's own list, so later changes to the
        // caller's list do not change the pages.
        this.views.clear();
        this.views.addAll(views);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View && container != null) {
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A position past the end yields null and adds nothing to the container.
        if (position >= views.size()) {
            return null;
        }
        View view = views.get(position);
        container.addView(view);
        return view;
    }
}
