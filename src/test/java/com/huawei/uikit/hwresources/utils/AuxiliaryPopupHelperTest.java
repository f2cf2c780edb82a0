/*
 * Checks AuxiliaryPopupHelper.pointInView. It tests a point in the view's own coordinates against
 * the view's width and height, widened by an 8-pixel margin.
 */
package com.huawei.uikit.hwresources.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AuxiliaryPopupHelperTest {
    @Test
    public void pointInViewUsesLocalSizeWidenedByMarginLowInclusiveHighExclusive() {
        // rect placed away from the origin: only its width (100) and height (50) count
        Rect rect = new Rect(200, 300, 300, 350);

        // With width 100 and height 50, x must lie in [-8, 108) and y in [-8, 58). Both ends of
        // each range are probed here and below.
        assertTrue(AuxiliaryPopupHelper.pointInView(rect, -8f, -8f));
        assertTrue(AuxiliaryPopupHelper.pointInView(rect, 107.9f, 57.9f));
        assertFalse(AuxiliaryPopupHelper.pointInView(rect, -8.1f, 10f));
        assertFalse(AuxiliaryPopupHelper.pointInView(rect, 10f, -8.1f));
        assertFalse(AuxiliaryPopupHelper.pointInView(rect, 108f, 10f));
        assertFalse(AuxiliaryPopupHelper.pointInView(rect, 10f, 58f));
        // This point lies inside the rect's placed position but beyond its local size, so it is
        // rejected.
        assertFalse(AuxiliaryPopupHelper.pointInView(rect, 250f, 320f));
    }
}
