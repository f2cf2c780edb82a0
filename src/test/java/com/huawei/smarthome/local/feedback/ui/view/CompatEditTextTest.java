/*
 * Checks when the feedback edit text asks its parent to stop intercepting touches. A parent
 * subclass records each requestDisallowInterceptTouchEvent call in order. One line of text that
 * fits makes no request, and onTouch returns false. Text taller than the view makes a down ask to
 * disallow, and an up asks again and then releases. A touch reported for another view makes no
 * request.
 */
package com.huawei.smarthome.local.feedback.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CompatEditTextTest {
    @Test
    public void onlyScrollableTextKeepsTheParentFromInterceptingUntilTheFingerLifts() {
        Context context = RuntimeEnvironment.getApplication();
        List<Boolean> requests = new ArrayList<>();
        // The override records each call instead of passing it on, so the list holds every request
        // in order.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                requests.add(disallow);
            }
        };
        CompatEditText edit = new CompatEditText(context);
        edit.setId(View.generateViewId());
        parent.addView(edit);
        edit.setText("one line");
        // An exact 300 by 120 px measure, followed by layout, gives the view the bounds that
        // decide whether its text can scroll.
        edit.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        edit.layout(0, 0, 300, 120);
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0);

        // One short line fits in 120 px, so there is nothing to scroll and the parent stays free
        // to intercept.
        assertFalse(edit.onTouch(edit, down));
        assertEquals(0, requests.size());

        StringBuilder longText = new StringBuilder();
        // Forty lines are far taller than 120 px, which makes the text scrollable.
        for (int i = 0; i < 40; i++) {
            longText.append("line ").append(i).append('\n');
        }
        edit.setText(longText);
        edit.onTouch(edit, down);
        // A down on scrollable text makes exactly one request, true.
        assertEquals(List.of(true), requests);
        edit.onTouch(edit, up);
        // The up adds true and then false. The final false hands intercepting back to the parent
        // once the finger lifts.
        assertEquals(List.of(true, true, false), requests);

        // Clearing the list isolates the requests made by the next touch.
        requests.clear();
        // Even with scrollable text, a touch reported for a different view makes no request, so
        // the check is tied to the view passed in.
        edit.onTouch(new View(context), down);
        assertEquals(0, requests.size());
    }

}
