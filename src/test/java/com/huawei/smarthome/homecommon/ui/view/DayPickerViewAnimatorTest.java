/*
 * Switches a two-child day picker animator back and forth and checks which of its four slide
 * animations it installs as the in and out animations for each direction. It also checks that an
 * unanimated switch clears both.
 */
package com.huawei.smarthome.homecommon.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DayPickerViewAnimatorTest {
    @Test
    public void switchingPickersSlidesTheMatchingWayAndAnUnanimatedSwitchClearsTheSlides() {
        Context context = RuntimeEnvironment.getApplication();
        DayPickerViewAnimator animator = new DayPickerViewAnimator(context, null);
        animator.addView(new View(context));
        animator.addView(new View(context));

        // Going forward to child 1 brings the month picker in sliding down and sends the day
        // picker out sliding down.
        animator.setDisplayedChildAnimated(1, true);
        assertEquals(1, animator.getDisplayedChild());
        assertSame(animator.mMonthPickerSlideDown, animator.getInAnimation());
        assertSame(animator.mDayPickerSlideDown, animator.getOutAnimation());

        // The plain setDisplayedChild back to 0 still installs slides, this time the upward pair.
        animator.setDisplayedChild(0);
        assertEquals(0, animator.getDisplayedChild());
        assertSame(animator.mDayPickerSlideUp, animator.getInAnimation());
        assertSame(animator.mMonthPickerSlideUp, animator.getOutAnimation());

        // Passing false leaves both animations null, so this switch shows no slide at all.
        animator.setDisplayedChildAnimated(1, false);
        assertEquals(1, animator.getDisplayedChild());
        assertNull(animator.getInAnimation());
        assertNull(animator.getOutAnimation());
    }
}
