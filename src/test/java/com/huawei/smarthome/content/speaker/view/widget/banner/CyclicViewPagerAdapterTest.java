/*
 * Checks that CyclicViewPagerAdapter maps its own positions onto a wrapped adapter. It is built
 * with 5 real items and a supplier that returns 3. Its positions 0 to 2 come before the real
 * items, so destroying them reaches the last three real items.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CyclicViewPagerAdapterTest {
    @Test
    public void leadingPaddingPagesShowTheLastItems() {
        List<Integer> destroyed = new ArrayList<>();
        // Stub adapter with five items that records each position its destroyItem receives.
        PagerAdapter items = new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                destroyed.add(position);
            }
        };
        CyclicViewPagerAdapter adapter = new CyclicViewPagerAdapter(items, null, () -> 3);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // Destroying outer positions 0, 1 and 2 must reach real positions 2, 3 and 4, each being p
        // + 5 - 3.
        for (int position = 0; position < 3; position++) {
            adapter.destroyItem(container, position, container);
        }

        assertEquals(Arrays.asList(2, 3, 4), destroyed);
    }
}
