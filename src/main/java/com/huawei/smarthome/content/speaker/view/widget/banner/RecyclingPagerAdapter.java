package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that builds its pages through getView and hands a destroyed page back to getView
 * as convertView, so pages are reused instead of inflated again.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final List<View> mScrapViews = new ArrayList<>();

    /**
     * Builds or refills the page for one data index.
     *
     * @param index data index
     * @param convertView a page removed earlier, or null
     * @param container the pager
     * @return the page view
     */
    public abstract View getView(int index, View convertView, ViewGroup container);

    /**
     * Maps a pager position to a data index: the position modulo the page count.
     *
     * @param position pager position
     * @return data index
     */
    public int convert(int position) {
        int count = getCount();
        return count <= 0 ? position : position % count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = mScrapViews.isEmpty() ? null : mScrapViews.remove(mScrapViews.size() - 1);
        View view = getView(convert(position), convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            mScrapViews.add(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
