/*
 * Checks that DeviceGridLayoutManager, built with 3 columns, scrolls vertically by default and
 * follows setVerticalScrollEnabled both ways. Once the orientation turns horizontal it stays off
 * even with the flag on.
 */
package com.huawei.wisescenario.musiclight.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceGridLayoutManagerTest {
    @Test
    public void verticalScrollingFollowsTheGridUntilSwitchedOffAndNeverTurnsOnAHorizontalGrid() {
        DeviceGridLayoutManager manager = new DeviceGridLayoutManager(RuntimeEnvironment.getApplication(), 3);
        assertTrue(manager.canScrollVertically());

        manager.setVerticalScrollEnabled(false);
        assertFalse(manager.canScrollVertically());

        manager.setVerticalScrollEnabled(true);
        assertTrue(manager.canScrollVertically());

        // The flag is still true here. The false comes from the horizontal orientation, since a
        // grid layout manager reports vertical scrolling only when its orientation is vertical.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        assertFalse(manager.canScrollVertically());
    }
}
