/*
 * Builds AutoPaddingRelativeLayout from attributes at xhdpi and checks its padding at the normal
 * font scale and at 1.3. At xhdpi one dp is 2 px, so the expected 16 px top and bottom under large
 * fonts is 8 dp. That replaces 3 px top and 0 bottom, while start 5 px and end 7 px stay.
 */
package com.huawei.perrier.ota.ui.views;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class, qualifiers = "xhdpi")
public class AutoPaddingRelativeLayoutTest {
    @Test
    public void enlargedFontsWidenOnlyTheVerticalPaddingToEightDp() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.paddingStart, "5px")
                .addAttribute(android.R.attr.paddingEnd, "7px")
                .addAttribute(android.R.attr.paddingTop, "3px")
                .build();

        AutoPaddingRelativeLayout normal = new AutoPaddingRelativeLayout(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(3, normal.getPaddingTop());
        assertEquals(0, normal.getPaddingBottom());

        // A new layout is built after this change so that its constructor sees the 1.3 scale.
        RuntimeEnvironment.setFontScale(1.3f);
        AutoPaddingRelativeLayout large = new AutoPaddingRelativeLayout(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(16, large.getPaddingTop());
        assertEquals(16, large.getPaddingBottom());
        assertEquals(5, large.getPaddingStart());
        assertEquals(7, large.getPaddingEnd());
    }
}
