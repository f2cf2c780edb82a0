/*
 * Pager adapter that shows a caller-supplied list of ready-made views, one per page, adding each
 * to the pager container on demand and removing it on destroy.
 */
package com.huawei.app.devicecontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 音频列表的适配器类
 *
 */
public class MusicAdapter extends PagerAdapter {
    /**
     * The caller owns these views; the adapter adds them to the container and removes them when the pager destroys them.
     */
    public List<View> pages;

    public MusicAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null or empty list both count as zero pages.
        return pages == null || pages.isEmpty() ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Invalid input defers to the base class instead of adding a view.
        if (container == null || pages == null || position < 0 || position >= pages.size()) {
            return super.instantiateItem(container, position);
        }
        container.addView(pages.get(position));
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
