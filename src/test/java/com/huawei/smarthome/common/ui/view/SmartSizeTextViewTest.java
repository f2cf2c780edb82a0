/*
 * Draws a text view that has empty text beside a left icon 10 pixels wider than the view. It
 * checks that the draw finishes and leaves the text size as it was.
 */
package com.huawei.smarthome.common.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SmartSizeTextViewTest {
    @Test
    public void anEmptyTextBesideAnIconWiderThanTheViewIsDrawn() throws Exception {
        SmartSizeTextView view = new SmartSizeTextView(RuntimeEnvironment.getApplication());
        ColorDrawable icon = new ColorDrawable();
        icon.setBounds(0, 0, 40, 40);
        view.setCompoundDrawables(icon, null, null, null);
        view.setText("");
        view.layout(0, 0, 30, 40);
        float size = view.getTextSize();

        // The draw runs on a daemon thread joined for at most 5 seconds. A draw that never returns
        // then fails the isAlive check instead of hanging the run.
        Thread draw = new Thread(() -> view.draw(new Canvas(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888))));
        draw.setDaemon(true);
        draw.start();
        draw.join(5000);

        assertFalse(draw.isAlive());
        // A zero delta, so the size must be unchanged exactly.
        assertEquals(size, view.getTextSize(), 0f);
    }
}
