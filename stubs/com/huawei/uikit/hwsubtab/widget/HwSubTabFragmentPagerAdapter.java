// Stand-in for the uikit HwSubTabFragmentPagerAdapter (not served as a jar): only what this app calls.
package com.huawei.uikit.hwsubtab.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a HwSubTabWidget and a ViewPager of fragments on the same page.
 */
public class HwSubTabFragmentPagerAdapter extends FragmentPagerAdapter
        implements HwSubTabListener, ViewPager.OnPageChangeListener {
    private final List<Fragment> mFragments = new ArrayList<>();

    private final ViewPager mViewPager;

    private final HwSubTabWidget mSubTabWidget;

    public HwSubTabFragmentPagerAdapter(FragmentActivity activity, ViewPager viewPager, HwSubTabWidget subTabWidget) {
        this(activity.getSupportFragmentManager(), viewPager, subTabWidget);
    }

    public HwSubTabFragmentPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager,
            HwSubTabWidget subTabWidget) {
        super(fragmentManager);
        mViewPager = viewPager;
        mSubTabWidget = subTabWidget;
        mViewPager.setAdapter(this);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Adds a tab with the fragment it shows; the arguments, when given, go to the fragment.
     */
    public void addSubTab(HwSubTab subTab, Fragment fragment, Bundle arguments, boolean setSelected) {
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        subTab.setSubTabListener(this);
        mFragments.add(fragment);
        mSubTabWidget.addSubTab(subTab, setSelected);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public void onSubTabSelected(HwSubTab subTab, FragmentTransaction ft) {
        mViewPager.setCurrentItem(subTab.getPosition());
    }

    @Override
    public void onSubTabUnselected(HwSubTab subTab, FragmentTransaction ft) {
    }

    @Override
    public void onSubTabReselected(HwSubTab subTab, FragmentTransaction ft) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mSubTabWidget.setSubTabScrollingOffsets(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        mSubTabWidget.setSubTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
