/*
 * Binds a drawable of width and height 24 to a text view with a null position and checks that it
 * lands in the left slot.
 */
package com.huawei.smarthome.content.speaker.mvvm.adapter;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PropertyBindingAdapterTest {
    @Test
    public void drawableBoundWithoutPositionIsShownOnTheLeft() {
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        ColorDrawable drawable = new ColorDrawable();
        PropertyBindingAdapter.setCompoundDrawable(textView, drawable, 24f, 24f, null);
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 0 is
        // the left drawable.
        assertSame(drawable, textView.getCompoundDrawables()[0]);
    }
}
