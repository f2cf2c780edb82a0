/*
 * Checks that a row holder first bound to a used award and then rebound to a usable one shows the
 * use button and has no click listener on the row. The test reads the adapter's list to find which
 * position holds the used award, so the bind order is right whatever order the list is in.
 */
package com.huawei.smarthome.lottery.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MyAwardAdapterTest {
    /**
     * Builds a type 1 award whose name and exchange status are both the given status, so rows
     * differ only by status.
     */
    private static MyAwardEntity award(String status) {
        MyAwardEntity award = new MyAwardEntity();
        award.setAwardType("1");
        award.setAwardName(status);
        award.setExchangeStatus(status);
        award.setWonTime("2024-03-07 21:15:00");
        return award;
    }

    @Test
    public void aUsableAwardInARowOfAUsedOneCanBeUsed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyAwardAdapter adapter = new MyAwardAdapter(activity,
            Arrays.asList(award("is_exchange"), award("not_exchange")), 1);
        // The used award's position is 0 if it is still first in the adapter's list and 1
        // otherwise.
        int used = "is_exchange".equals(adapter.mAwardLists.get(0).getExchangeStatus()) ? 0 : 1;
        MyAwardAdapter.AwardViewHolder row =
            (MyAwardAdapter.AwardViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 1);
        adapter.onBindViewHolder(row, used);
        // 1 - used is the other position, the usable award, bound into the same holder to mimic
        // recycling.
        adapter.onBindViewHolder(row, 1 - used);
        assertEquals(View.VISIBLE, row.useButton.getVisibility());
        // After the rebind, no click listener is left on the row's item view.
        assertFalse(row.itemView.hasOnClickListeners());
    }
}
