/*
 * Checks that the image view keeps its given width and sets its height from the background's
 * aspect ratio, falling back to a square when there is none.
 */
package com.huawei.app.devicecontrol.view.custom;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ScaleImageViewTest {
    @Test
    public void theHeightFollowsTheBackgroundAspectRatioAndFallsBackToSquare() {
        ScaleImageView view = new ScaleImageView(RuntimeEnvironment.getApplication(), null);
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(width, height);
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(300, view.getMeasuredHeight());

        GradientDrawable background = new GradientDrawable();
        background.setSize(100, 50);
        view.setBackground(background);
        view.measure(width, height);
        assertEquals(300, view.getMeasuredWidth());
        // A 100 by 50 background at width 300 gives 300 * 50 / 100 = 150.
        assertEquals(150, view.getMeasuredHeight());

        background.setSize(40, 120);
        view.measure(width, height);
        // The size change is read at the next measure: 300 * 120 / 40 = 900.
        assertEquals(900, view.getMeasuredHeight());

        view.setBackground(new ColorDrawable(Color.GRAY));
        view.measure(width, height);
        // A color drawable has no intrinsic size, so the height falls back to the width, 300.
        assertEquals(300, view.getMeasuredHeight());
    }
}
