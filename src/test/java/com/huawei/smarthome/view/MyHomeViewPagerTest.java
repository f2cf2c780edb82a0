/*
 * Checks that a page change listener removed from the home view pager hears no later page
 * selection. The test gives the pager a three-page adapter whose pages are plain views, and adds a
 * listener that records selected positions. It moves to page 1, removes the listener, and then
 * moves to page 2.
 */
package com.huawei.smarthome.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MyHomeViewPagerTest {
    @Test
    public void aRemovedPageListenerHearsNoLaterPageChange() {
        MyHomeViewPager pager = new MyHomeViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Each page is a bare view added to the container and returned as its own key, which
            // isViewFromObject compares by identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        List<Integer> selected = new ArrayList<>();
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        };
        pager.addOnPageChangeListener(listener);
        pager.setCurrentItem(1);
        pager.removeOnPageChangeListener(listener);
        // Only the move to page 1 happened while the listener was attached, so exactly one
        // position is recorded.
        pager.setCurrentItem(2);

        assertEquals(1, selected.size());
    }
}
