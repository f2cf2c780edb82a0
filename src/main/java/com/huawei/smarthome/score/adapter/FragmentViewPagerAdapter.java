/*
 * A fragment pager adapter built with a null fragment manager; getItem returns a new, empty
 * Fragment only when the position is negative.
 */
package com.huawei.smarthome.score.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    protected FragmentViewPagerAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public Fragment getItem(int position) {
        if (position >= 0) {
            throw null;
        }
        return new Fragment();
    }
}
