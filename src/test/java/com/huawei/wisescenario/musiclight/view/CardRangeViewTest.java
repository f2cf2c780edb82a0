/*
 * Checks that CardRangeView, built with null attributes, returns from getRanges exactly the pair
 * given to setRanges, here 53 and 59.
 */
package com.huawei.wisescenario.musiclight.view;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardRangeViewTest {
    @Test
    public void setRangesKeepsTheGivenPercents() {
        CardRangeView view = new CardRangeView(RuntimeEnvironment.getApplication(), null);
        view.setRanges(53, 59);
        assertArrayEquals(new int[] {53, 59}, view.getRanges());
    }
}
