/*
 * Reacts to page selection in a ScenarioFragment's ViewPager. It tells every page fragment whether
 * it is now hidden, switches the more frame and the mine fragment's tab state, and stores the
 * chosen index.
 */
package com.huawei.hiscenario;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.huawei.hiscenario.common.storage.PLSharedPreferences;

public class ScenarioTabChangeListener implements ViewPager.OnPageChangeListener {
    public final ScenarioFragment fragment;

    public ScenarioTabChangeListener(ScenarioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        for (int i = 0; i < this.fragment.mFragments.size(); i++) {
            this.fragment.mFragments.get(i).onHiddenChanged(index != i);
        }
        // Page 0 shows the more frame (0 is View.VISIBLE) and marks mineFragment selected; any
        // other page hides the frame with GONE (8) and marks it unselected.
        if (index == 0) {
            this.fragment.mFrameLayoutMore.setVisibility(0);
            this.fragment.mineFragment.onTabSelected();
        } else {
            this.fragment.mFrameLayoutMore.setVisibility(8);
            this.fragment.mineFragment.onTabUnselected();
        }
        Context context = this.fragment.getContext();
        // The index is written as a long under scenario_tab in hiscenario_data on every selection.
        new PLSharedPreferences(context, "hiscenario_data").putLong("scenario_tab", (long) index);
    }
}
