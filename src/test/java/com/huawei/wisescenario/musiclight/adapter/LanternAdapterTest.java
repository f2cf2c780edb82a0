/*
 * Checks LanternAdapter paging over a list of light modes. The adapter gets the whole list, a page
 * index and a page size, shows only that page's slice, and reports clicks and item ids as
 * positions in the whole list.
 */
package com.huawei.wisescenario.musiclight.adapter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.wisescenario.musiclight.bean.LightModeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LanternAdapterTest {
    @Test
    public void lastPageShowsTheRemainderAndReportsAbsoluteIndices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity);
        List<LightModeBean> modes = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            modes.add(LightModeBean.builder().rhythmName("mode" + i).selected(i == 13).build());
        }
        // Page 2 at six per page starts at 2 * 6 = 12, so it holds modes 12 and 13: 14 - 12 = 2
        // items. Page 1 is full, with 6.
        LanternAdapter lastPage = new LanternAdapter(activity, modes, 2, 6);
        List<Integer> picked = new ArrayList<>();
        lastPage.setClickListener(picked::add);

        LanternAdapter.LanternItemHolder holder = lastPage.onCreateViewHolder(new FrameLayout(activity), 0);
        // Local position 1 maps to 12 + 1 = 13, the only mode built as selected. So the name, the
        // selected state and the click all refer to mode13.
        lastPage.onBindViewHolder(holder, 1);
        holder.container.performClick();

        assertEquals(2, lastPage.getItemCount());
        assertEquals(6, new LanternAdapter(activity, modes, 1, 6).getItemCount());
        assertEquals("mode13", holder.nameText.getText().toString());
        assertEquals(true, holder.foregroundImage.isSelected());
        assertEquals(List.of(13), picked);
        // getItemId returns the absolute index as well, 13 as a long.
        assertEquals(13L, lastPage.getItemId(1));
    }
}
