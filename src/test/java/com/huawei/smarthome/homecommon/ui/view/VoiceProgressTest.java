/*
 * Exercises the voice progress control: a thumb view dragged along a horizontal bar, with the
 * percentage clamped to a settable range, reported to a command callback and coloured by selection
 * state. The bar helper lays the control out at 500 by 40 on a started activity, repeating
 * measure, layout and a looper idle twice before any touch. The styled helper builds one from
 * colour attributes alone, with or without gradients. Touches are placed relative to the bar's
 * screen origin and sent to the thumb view.
 */
package com.huawei.smarthome.homecommon.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.homecommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class VoiceProgressTest {
    /**
     * Collects each value the control hands to its progress command; JUnit gives each test a fresh
     * list.
     */
    private final List<Integer> reported = new ArrayList<>();

    private VoiceProgress bar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceProgress bar = new VoiceProgress(activity);
        bar.setProgressCommand(reported::add);
        activity.setContentView(bar);
        // The second pass gives anything the first layout posted a chance to run; the width check
        // then confirms the bar really is 500 wide.
        for (int pass = 0; pass < 2; pass++) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
            bar.layout(0, 0, 500, 40);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(500, bar.horizontalProgress.getWidth());
        return bar;
    }

    private static void touch(VoiceProgress bar, int action, float x) {
        int[] origin = new int[2];
        bar.horizontalProgress.getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        // Adding the bar's screen origin turns x into a distance along the bar, while a y of 5
        // stays inside its 40-pixel height.
        MotionEvent event = MotionEvent.obtain(now, now, action, origin[0] + x, origin[1] + 5, 0);
        bar.circleProgress.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void draggingTheThumbSetsThePercentOfTheBarAndReportsOnlyOnRelease() {
        VoiceProgress bar = bar();
        // A down at 100 of 500 pixels gives 20 percent. A move to 350 gives 70 and puts the thumb
        // at x 350, but nothing is reported before release.
        touch(bar, MotionEvent.ACTION_DOWN, 100);
        assertEquals(20, bar.progress);
        touch(bar, MotionEvent.ACTION_MOVE, 350);
        assertEquals(70, bar.progress);
        assertEquals(350f, bar.circleProgress.getX(), 0.5f);
        assertEquals(0, reported.size());
        // a release past the bar end counts as the end of the bar
        touch(bar, MotionEvent.ACTION_UP, 900);
        assertEquals(100, bar.progress);
        assertEquals(500f, bar.circleProgress.getX(), 0.5f);
        assertEquals(List.of(100), reported);
    }

    @Test
    public void progressIsHeldInsideTheAllowedRange() {
        VoiceProgress bar = bar();
        // With a range of 10 to 80, an update of 95 is held at 80, and a release left of the bar
        // at -40 gives 10, which is the only value reported.
        bar.setMinProgress(10);
        bar.setMaxProgress(80);
        bar.updateProgress(95);
        assertEquals(80, bar.progress);
        touch(bar, MotionEvent.ACTION_UP, -40);
        assertEquals(10, bar.progress);
        assertEquals(List.of(10), reported);
        // a maximum of 100 or more and a minimum of 0 or less are ignored
        bar.setMaxProgress(100);
        bar.setMinProgress(0);
        // Because the limits of 100 and 0 were ignored, 120 is still clamped to 80 and -3 to 10.
        bar.updateProgress(120);
        assertEquals(80, bar.progress);
        bar.updateProgress(-3);
        assertEquals(10, bar.progress);
    }

    private static VoiceProgress styled(boolean gradient) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.colorProgress, "#ff0000ff")
            .addAttribute(R.attr.colorProgressForChanged, "#ff00ff00")
            .addAttribute(R.attr.colorSecondProgress, "#ff888888");
        if (gradient) {
            attrs.addAttribute(R.attr.gradientColorStart, "#ff110000")
                .addAttribute(R.attr.gradientColorEnd, "#ff220000")
                .addAttribute(R.attr.gradientColorStartForChanged, "#ff003300")
                .addAttribute(R.attr.gradientColorEndForChanged, "#ff004400");
        }
        AttributeSet set = attrs.build();
        return new VoiceProgress(activity, set);
    }

    @Test
    public void solidBarsTakeTheChangedColourWhenNotSelected() {
        VoiceProgress bar = styled(false);
        // Solid colours start at the normal progress colour. Deselecting swaps in the changed
        // colour and selecting brings the normal one back, while the secondary colour comes
        // straight from its attribute.
        assertEquals(0xff0000ff, bar.horizontalProgress.colorProgress);
        assertEquals(0xff888888, bar.horizontalProgress.colorSecondProgress);
        bar.setSelected(false);
        assertEquals(0xff00ff00, bar.horizontalProgress.colorProgress);
        bar.setSelected(true);
        assertEquals(0xff0000ff, bar.horizontalProgress.colorProgress);
    }

    @Test
    public void gradientBarsSwitchToTheChangedGradientWhenNotSelected() {
        VoiceProgress bar = styled(true);
        assertEquals(0xff110000, bar.horizontalProgress.gradientStartColor);
        assertEquals(0xff220000, bar.horizontalProgress.gradientEndColor);
        // With gradient attributes, deselecting swaps both gradient ends to the changed pair.
        bar.setSelected(false);
        assertEquals(0xff003300, bar.horizontalProgress.gradientStartColor);
        assertEquals(0xff004400, bar.horizontalProgress.gradientEndColor);
        bar.setSelected(true);
        assertEquals(0xff110000, bar.horizontalProgress.gradientStartColor);
    }

    @Test
    public void aNewColourReappliesTheProgressTheScreenSetWithinTheRange() {
        VoiceProgress bar = bar();
        bar.setMaxProgress(90);
        // A screen value of 95, set directly above the 90 maximum, is clamped when the colour
        // change reapplies it, so the bar ends up with both the clamped 90 and the new colour.
        bar.currentProgress = 95;
        bar.setColorProgress(0xff123456);
        assertEquals(90, bar.progress);
        assertEquals(90, bar.horizontalProgress.progress);
        assertEquals(0xff123456, bar.horizontalProgress.colorProgress);
    }
}
