/*
 * Checks the relative layout's intercept switch. While it is on, the layout consumes touches
 * itself and its child sees none. Once it is off, touches reach the child again.
 */
package com.huawei.wisescenario.dialog.smarthome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InterceptRelativeLayoutTest {
    @Test
    public void whileInterceptingTheChildSeesNoTouchAndItGetsThemAgainWhenCleared() {
        Context context = RuntimeEnvironment.getApplication();
        // Collects the masked action of each touch the child receives. The child returns true so
        // that it claims the gesture.
        List<Integer> childActions = new ArrayList<>();
        View child = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                childActions.add(event.getActionMasked());
                return true;
            }
        };
        InterceptRelativeLayout layout = new InterceptRelativeLayout(context);
        // The child covers the whole 200 by 200 layout, so the point 50,50 always hits it.
        layout.addView(child, new RelativeLayout.LayoutParams(200, 200));
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 200);
        long now = SystemClock.uptimeMillis();

        layout.setIntercept(true);
        // While intercepting, dispatch still returns true for the down event, so the layout itself
        // holds the gesture.
        assertTrue(layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 50f, 0)));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50f, 50f, 0));
        // Neither the down event nor the up event reached the child.
        assertEquals(0, childActions.size());

        layout.setIntercept(false);
        // After the switch is cleared, a fresh down and up pair reaches the child, with down
        // arriving first.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 50f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50f, 50f, 0));
        assertEquals(2, childActions.size());
        assertEquals(MotionEvent.ACTION_DOWN, (int) childActions.get(0));
    }
}
