/*
 * Checks BatchEditFragment.getPageIndex at a page edge. With pageSize 5 the expected pages match
 * (n - 1) / 5: 5 gives 0 and 6 gives 1.
 */
package com.huawei.wisescenario.musiclight.fragment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BatchEditFragmentTest {
    @Test
    public void withFivePerPageTheFifthModeIsOnTheFirstPage() {
        BatchEditFragment fragment = new BatchEditFragment();
        fragment.pageSize = 5;
        assertEquals(0, fragment.getPageIndex(5));
        assertEquals(1, fragment.getPageIndex(6));
    }
}
