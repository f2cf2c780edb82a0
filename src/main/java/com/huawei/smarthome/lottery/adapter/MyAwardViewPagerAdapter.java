/*
 * Serves a fixed list of fragments as ViewPager pages. The page count is the list size, and only
 * the current page is resumed.
 */
package com.huawei.smarthome.lottery.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * MyAwardViewPagerAdapter
 *
 */
public class MyAwardViewPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public MyAwardViewPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list gets a new blank Fragment instead of an exception.
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        } else {
            return new Fragment();
        }
    }
}
