/*
 * Supplies a fixed set of bridge-mode fragments and their tab titles to a ViewPager, pairing
 * fragments and titles by position. Both lists are copied at construction, so later changes to the
 * caller's lists are not seen.
 */
package com.huawei.app.devicecontrol.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.app.devicecontrol.activity.fragment.BaseBridgeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 网桥模式页面适配器
 *
 */
public class BridgeModePagerAdapter extends FragmentPagerAdapter {
    public List<BaseBridgeFragment> fragments;
    public List<CharSequence> titles;

    /**
     * 构造方法
     *
     * @param fragmentManager fragment管理器
     * @param list           fragment列表
     * @param titleList      标题列表
     */
    public BridgeModePagerAdapter(FragmentManager fragmentManager, List<BaseBridgeFragment> list, List<CharSequence> titleList) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the legacy behaviour in which fragments learn their
        // visibility through setUserVisibleHint.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        fragments = new ArrayList<>(10);
        fragments.addAll(list);
        titles = new ArrayList<>(10);
        titles.addAll(titleList);
    }

    @Override
    public int getCount() {
        // The page count follows fragments only; if titles is shorter, the extra pages get null
        // titles.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position >= fragments.size() || position < 0) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= titles.size() || position < 0) {
            return null;
        }
        return titles.get(position);
    }
}
