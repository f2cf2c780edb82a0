/*
 * Shows that setting a toolbar style to one colour tints both the add device icon and the more
 * icon. Each icon must have a drawable and must carry a filter that draws that colour with
 * SRC_ATOP.
 */
package com.huawei.smarthome.homepage.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HomeToolBarTest {
    @Test
    public void theStyleTintsTheAddAndMoreIconsWithOneColour() {
        HomeToolBar toolBar = new HomeToolBar(RuntimeEnvironment.getApplication());
        toolBar.setStyle(Color.BLACK);

        // PorterDuffColorFilter compares by colour and mode, so a separately built filter can
        // stand in for the expected one.
        PorterDuffColorFilter black = new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        // The drawable checks make sure each icon has an image, so the colour filter is shown on
        // something actually drawn.
        assertNotNull(toolBar.addDeviceView.getDrawable());
        assertNotNull(toolBar.moreView.getDrawable());
        assertEquals(black, toolBar.addDeviceView.getColorFilter());
        assertEquals(black, toolBar.moreView.getColorFilter());
    }
}
