package com.huawei.perrier.ota.fiji.touchsettings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.ui.BaseActivity;

/**
 * Touch settings of the earphones: the double-click page and the short-press page, swiped in a
 * pager. Only the shown page is resumed, so only its timer and video run.
 */
public class TouchSettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        pager.setId(R.id.view_pager);
        setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new DoubleClickFragment() : new ShortPressFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
