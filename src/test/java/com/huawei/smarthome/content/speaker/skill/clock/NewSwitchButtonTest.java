/*
 * Drags across a switch built with no drawables and checks that it stays unchecked. The switch is
 * measured at 200 by 60 pixels, then receives a down, two moves and an up.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NewSwitchButtonTest {
    /**
     * Builds a single-point event at y 20 with equal down and event times, delivers it straight to
     * onTouchEvent, then recycles it.
     */
    private static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 20, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aDragOnASwitchWithoutDrawablesLeavesItOff() {
        NewSwitchButton button = new NewSwitchButton(Robolectric.buildActivity(Activity.class).setup().get());
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        touch(button, MotionEvent.ACTION_DOWN, 10);
        // This move goes one pixel past the touch slop from the down point at 10, so it counts as
        // a drag.
        touch(button, MotionEvent.ACTION_MOVE, 11 + button.mTouchSlop);
        touch(button, MotionEvent.ACTION_MOVE, 150);
        touch(button, MotionEvent.ACTION_UP, 150);

        assertFalse(button.isChecked());
    }
}
