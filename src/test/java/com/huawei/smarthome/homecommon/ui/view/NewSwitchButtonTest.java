package com.huawei.smarthome.homecommon.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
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
@Config(application = Application.class)
public class NewSwitchButtonTest {
    private final List<Boolean> reported = new ArrayList<>();

    private static ShapeDrawable shape(int width, int height) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        return drawable;
    }

    private NewSwitchButton button() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 20, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aTapFlipsTheSwitchAndTellsTheListener() {
        NewSwitchButton button = button();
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
}
