/*
 * Checks that the image view measures square when wrapping a 120 by 120 image inside an at-most
 * 400 px limit.
 */
package com.huawei.app.devicecontrol.view.custom;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SquareImageViewTest {
    @Test
    public void aWrapContentImageNarrowerThanItsRowIsMeasuredSquare() {
        SquareImageView view = new SquareImageView(RuntimeEnvironment.getApplication());
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(120);
        image.setIntrinsicHeight(120);
        view.setImageDrawable(image);
        int atMost400 = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST);
        view.measure(atMost400, atMost400);
        // Only equality is checked, so the side length can be either the image's or the limit's.
        assertEquals(view.getMeasuredHeight(), view.getMeasuredWidth());
    }
}
