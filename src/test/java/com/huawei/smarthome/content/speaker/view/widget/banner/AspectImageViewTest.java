/*
 * Checks that an AspectImageView measured with unspecified width and height, as before it is
 * placed in a layout, takes its image's intrinsic size of 200 by 100.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AspectImageViewTest {
    @Test
    public void aViewNotYetInALayoutMeasuresToItsImage() {
        AspectImageView view = new AspectImageView(RuntimeEnvironment.getApplication());
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(200);
        image.setIntrinsicHeight(100);
        view.setImageDrawable(image);
        // UNSPECIFIED on both axes sets no bound to keep a ratio against, so the measured size has
        // to come from the drawable's own width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(200, view.getMeasuredWidth());
        assertEquals(100, view.getMeasuredHeight());
    }
}
