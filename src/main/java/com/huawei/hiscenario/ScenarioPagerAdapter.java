/*
 * Backs a FragmentPagerAdapter with the owning ScenarioFragment's mFragments list, so page count
 * and page content follow that list; getItem expects a position from 0 to size-1 and returns the
 * list element itself rather than building a new fragment.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ScenarioPagerAdapter extends FragmentPagerAdapter {
    public final ScenarioFragment fragment;

    public ScenarioPagerAdapter(ScenarioFragment fragment, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return this.fragment.mFragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return this.fragment.mFragments.get(position);
    }
}
