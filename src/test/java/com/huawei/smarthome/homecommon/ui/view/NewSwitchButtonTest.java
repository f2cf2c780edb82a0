/*
 * Drives the switch button with synthetic touch events and checks its checked state, thumb
 * position, listener calls and measured size. Each test gets its switch from the helper below:
 * built on a started activity with track and thumb attributes, given a 100 by 40 track and a 36 by
 * 36 thumb, and measured once with unspecified specs before use. The listener appends every
 * reported state to a shared list. Touches use a fixed y of 20 and go straight to onTouchEvent.
 */
package com.huawei.smarthome.homecommon.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.common.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NewSwitchButtonTest {
    /**
     * JUnit creates a new instance for each test, so this list starts empty every test but is
     * shared by all switches made within one test.
     */
    private final List<Boolean> reported = new ArrayList<>();

    private static ShapeDrawable shape(int width, int height) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        return drawable;
    }

    private NewSwitchButton button() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both attributes point at a stock framework drawable; the sizes the tests depend on come
        // from the shapes set right after construction.
        AttributeSet attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bottomDrawable, "@android:drawable/btn_default")
            .addAttribute(R.attr.thumbDrawable, "@android:drawable/btn_default")
            .build();
        NewSwitchButton button = new NewSwitchButton(activity, attrs);
        button.setDrawable(shape(100, 40), shape(36, 36));
        button.setCheckedChangeListener((view, checked) -> reported.add(checked));
        button.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return button;
    }

    private static void touch(View view, int action, float x) {
        // The event skips dispatchTouchEvent, so no parent or touch listener sees it, and it is
        // recycled once handled.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 20, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aTapFlipsTheSwitchAndTellsTheListener() {
        NewSwitchButton button = button();
        // A down and an up at the same x, with no move between them, counts as a tap.
        touch(button, MotionEvent.ACTION_DOWN, 10);
        touch(button, MotionEvent.ACTION_UP, 10);
        assertTrue(button.isChecked());
        assertEquals(1, reported.size());
        assertTrue(reported.get(0));
    }

    @Test
    public void onlyADragOverAThirdOfTheTrackFlipsTheSwitch() {
        NewSwitchButton button = button();
        touch(button, MotionEvent.ACTION_DOWN, 5);
        // The first move goes one pixel past the touch slop, which turns the gesture into a drag.
        // Here the finger ends 30 pixels plus the slop right of the down point and the switch
        // stays off; the second switch ends at 32 plus the slop and flips.
        touch(button, MotionEvent.ACTION_MOVE, 5 + button.touchSlop + 1);
        touch(button, MotionEvent.ACTION_MOVE, 35 + button.touchSlop);
        touch(button, MotionEvent.ACTION_UP, 35 + button.touchSlop);
        assertFalse(button.isChecked());
        // a fresh switch, so the thumb starts again from the left end
        button = button();

        touch(button, MotionEvent.ACTION_DOWN, 5);
        touch(button, MotionEvent.ACTION_MOVE, 5 + button.touchSlop + 1);
        touch(button, MotionEvent.ACTION_MOVE, 37 + button.touchSlop);
        touch(button, MotionEvent.ACTION_UP, 37 + button.touchSlop);
        assertTrue(button.isChecked());
        assertEquals(2, reported.size());
    }

    @Test
    public void aCheckedSwitchDraggedLeftPastItsEndStopsThereAndTurnsOff() {
        NewSwitchButton button = button();
        button.setChecked(true);
        // Setting checked from code puts the thumb at its right end without any drag.
        assertEquals(button.maxPosition, button.thumbPosition);
        touch(button, MotionEvent.ACTION_DOWN, 90);
        touch(button, MotionEvent.ACTION_MOVE, 90 - button.touchSlop - 1);
        // A finger far left of the track, at -60, holds the thumb at 0 instead of letting it go
        // negative.
        touch(button, MotionEvent.ACTION_MOVE, -60);
        assertEquals(0, button.thumbPosition);
        touch(button, MotionEvent.ACTION_UP, -60);
        assertFalse(button.isChecked());
        // Only the drag's change is reported; the earlier setChecked(true) added nothing to the
        // list.
        assertEquals(List.of(false), reported);
    }

    @Test
    public void touchesWhileDisabledOrStartingOffTheTrackAreIgnored() {
        NewSwitchButton button = button();
        // A down at x 400, past the right end of the track, is dropped, so the following up at 10
        // is not taken as a tap.
        touch(button, MotionEvent.ACTION_DOWN, 400);
        touch(button, MotionEvent.ACTION_UP, 10);
        assertFalse(button.isChecked());

        button.setEnabled(false);
        // Disabling dims the track drawable to alpha 76, and re-enabling restores the full 255.
        assertEquals(76, button.bottomDrawable.getAlpha());
        touch(button, MotionEvent.ACTION_DOWN, 10);
        touch(button, MotionEvent.ACTION_UP, 10);
        assertFalse(button.isChecked());
        button.setEnabled(true);
        assertEquals(255, button.bottomDrawable.getAlpha());
        assertEquals(1, reported.size());
    }

    @Test
    public void theSwitchMeasuresToItsTrackUnlessGivenAnExactSize() {
        NewSwitchButton button = button();
        // With a loose width spec, the switch measures to the 100-pixel track plus its compound
        // padding.
        int padding = button.getCompoundPaddingLeft() + button.getCompoundPaddingRight();
        button.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        assertEquals(100 + padding, button.getMeasuredWidth());

        button.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        assertEquals(250, button.getMeasuredWidth());
        // An exact 250 by 60 spec is taken as given, and the track bounds stretch to the same
        // right and bottom edges.
        assertEquals(250f, button.trackBounds.right, 0f);
        assertEquals(60f, button.trackBounds.bottom, 0f);
    }
}
