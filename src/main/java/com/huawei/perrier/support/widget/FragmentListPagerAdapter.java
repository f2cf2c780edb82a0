/*
 * Supplies a caller-provided list of fragments to a ViewPager, and FragmentStatePagerAdapter saves
 * and destroys fragment state as pages leave the window. The public fragments field starts as null
 * and must be assigned before the pager calls getCount or getItem, because both read it directly.
 */
package com.huawei.perrier.support.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 碎片适配器
 *
 */
public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The list order is the page order; position n returns element n.
     */
    public List<Fragment> fragments = null;

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        throw null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
