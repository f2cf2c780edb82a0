/*
 * Checks that the text view keeps its set size when the text fits: 600 px wide minus 20 px of
 * padding on each side leaves 560 px for "Hi-Fi" at 40 px.
 */
package com.huawei.app.devicecontrol.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MinTextSizeTextViewTest {
    @Test
    public void aNameThatFitsKeepsItsSize() {
        MinTextSizeTextView view = new MinTextSizeTextView(RuntimeEnvironment.getApplication());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        view.setPadding(20, 0, 20, 0);
        view.setText("Hi-Fi");
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 600, view.getMeasuredHeight());
        // Measure, layout and draw all run before the size is read, so any size change made in
        // these passes would show up.
        view.draw(new Canvas(Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(40f, view.getTextSize(), 0f);
    }
}
