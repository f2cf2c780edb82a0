/*
 * Checks HiResTextGroup, a group of three titles: previous, current and next. setFraction
 * cross-fades them. A negative fraction moves its size in alpha from the current title to the
 * previous one, a positive fraction moves it to the next, and zero shows the current title alone.
 * set applies one colour and one text size to all three titles.
 */
package com.huawei.smarthome.content.speaker.view.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiResTextGroupTest {
    private static void assertAlphas(HiResTextGroup group, float previous, float current, float next) {
        assertEquals(previous, group.mPreviousTextView.getAlpha(), 1e-6f);
        assertEquals(current, group.mCurrentTextView.getAlpha(), 1e-6f);
        assertEquals(next, group.mNextTextView.getAlpha(), 1e-6f);
    }

    @Test
    public void swipingCrossFadesTheCurrentTitleIntoItsNeighbour() {
        HiResTextGroup group = new HiResTextGroup(RuntimeEnvironment.getApplication());
        group.setText("Previous album", "Current album", "Next album");
        assertAlphas(group, 0f, 1f, 0f);

        // -0.25 gives the previous title 0.25 and the current one 1 - 0.25 = 0.75, while the next
        // title stays hidden.
        group.setFraction(-0.25f);
        assertAlphas(group, 0.25f, 0.75f, 0f);
        // 0.4 gives the next title 0.4 and the current one 0.6, and the previous title returns to
        // 0 from the earlier swipe.
        group.setFraction(0.4f);
        assertAlphas(group, 0f, 0.6f, 0.4f);
        group.setFraction(0f);
        assertAlphas(group, 0f, 1f, 0f);

        group.set(Color.BLUE, 30f);
        assertEquals(Color.BLUE, group.mPreviousTextView.getCurrentTextColor());
        assertEquals(Color.BLUE, group.mNextTextView.getCurrentTextColor());
        assertEquals(30f, group.mPreviousTextView.getTextSize(), 1e-6f);
        assertEquals(30f, group.mCurrentTextView.getTextSize(), 1e-6f);
        assertEquals(30f, group.mNextTextView.getTextSize(), 1e-6f);
        assertEquals("Next album", group.mNextTextView.getText().toString());
        assertEquals(3, group.getChildCount());
    }
}
