/*
 * Checks how the score exchange pager sizes its height when its page is shorter than the height it
 * last had. The test builds a pager with a single page view of minimum height 100, behind a stub
 * fragment and an adapter that skips fragment transactions. It seeds the pager's previous height
 * with 300, then measures before and after 300 ms of main looper time.
 */
package com.huawei.smarthome.score.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ScoreExchangeViewPagerTest {
    /**
     * The width is fixed at exactly 500 px while the height is UNSPECIFIED, so the pager chooses
     * its own height.
     */
    private static final int WIDTH = MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY);
    private static final int ANY_HEIGHT = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    @Test
    public void aShorterPageKeepsTheOldHeightUntilTheShrinkAnimationEnds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View page = new View(activity);
        page.setMinimumHeight(100);
        // getView is overridden to return the page view, so the fragment supplies it without ever
        // being attached or created.
        Fragment fragment = new Fragment() {
            @Override
            public View getView() {
                return page;
            }
        };
        ScoreExchangeViewPager pager = new ScoreExchangeViewPager(activity);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }

            // instantiateItem returns the fragment directly and the update hooks do nothing, so
            // populating the pager runs no fragment transaction.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public void startUpdate(ViewGroup container) {
            }

            @Override
            public void finishUpdate(ViewGroup container) {
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
            }
        });
        // A measure spec is stored here, and the measured 300 that follows shows the pager takes
        // its kept height from it.
        pager.previousHeight = MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY);

        // The first pass and the passes before the animation runs keep the old height.
        pager.measure(WIDTH, ANY_HEIGHT);
        assertEquals(300, pager.getMeasuredHeight());
        pager.measure(WIDTH, ANY_HEIGHT);
        assertEquals(300, pager.getMeasuredHeight());

        // Running 300 ms of main looper time lets the shrink animation finish, after which a
        // measure pass reports the page's own 100 px.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        pager.measure(WIDTH, ANY_HEIGHT);
        assertEquals(100, pager.getMeasuredHeight());
    }
}
