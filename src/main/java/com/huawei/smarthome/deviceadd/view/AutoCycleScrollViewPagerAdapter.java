/*
 * Supplies a ViewPager with a list of page views, using each view itself as its page key; the
 * caller assigns the views list directly, and a null list counts as empty.
 */
package com.huawei.smarthome.deviceadd.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cafebabe.AppLogger;

import java.util.List;
import java.util.Optional;

public class AutoCycleScrollViewPagerAdapter extends PagerAdapter {
    private static final String TAG = "AutoCycleScrollViewPagerAdapter";
    public List<View> views;
    public Activity activity;

    public AutoCycleScrollViewPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if (views == null) {
            return 0;
        } else {
            return views.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Out-of-range positions are logged and ignored, so a destroy that arrives after the list
        // has shrunk does nothing.
        if (container == null || views == null || position < 0 || position > views.size() - 1) {
            AppLogger.warn(true, TAG, "params invalid");
            return;
        }
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container == null || views == null || position < 0 || position > views.size() - 1) {
            AppLogger.warn(true, TAG, "params invalid");
            // An empty Optional is returned as the key; it equals no view, so isViewFromObject
            // never matches it.
            return Optional.empty();
        }
        // addView throws if the view still has a parent, so destroyItem must have removed it
        // first.
        container.addView(views.get(position));
        return views.get(position);
    }
}
