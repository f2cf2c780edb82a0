/*
 * Serves a fixed list of Fragment pages to a pager through FragmentStatePagerAdapter. Only the
 * page on screen is allowed to reach the resumed state, and an invalid index yields a new empty
 * Fragment instead of an exception.
 */
package com.huawei.smarthome.encyclopedia.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cafebabe.AppLogger;

import java.util.List;

/**
 * 百科中的子Fragment的适配器
 *
 */
public class EncyclopediaFragmentAdapter extends FragmentStatePagerAdapter
{
    /**
     * 百科中的子页面的集合
     */
    public List<Fragment> fragments;

    /**
     * 百科中的子Fragment的适配器
     *
     * @param fm fragment管理器
     * @param fragments 百科中的子页面的集合
     */
    public EncyclopediaFragmentAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments)
    {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages are held at STARTED and
        // only the current page is resumed.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // The caller's list is kept by reference, so its contents must match what the pager
        // expects when getCount is called.
        this.fragments = fragments;
    }

    @Override
    public int getCount()
    {
        if (fragments == null)
        {
            return 0;
        }
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position)
    {
        // An index outside the list, or a null list, is logged and answered with a fresh empty
        // Fragment so the pager still receives a non-null page.
        if (position < 0 || fragments == null || position >= fragments.size())
        {
            AppLogger.error(true, "EncyclopediaFragmentAdapter", new Object[]{"getItem param is error"});
            return new Fragment();
        }
        return fragments.get(position);
    }
}
