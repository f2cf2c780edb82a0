/*
 * Checks HwRatingBar's key handling and measuring. D-pad arrows change the rating by one step
 * toward the end of the layout direction, and the measured width is one square, height-sized cell
 * per star.
 */
package com.huawei.uikit.phone.hwratingbar.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HwRatingBarTest {
    private static void press(HwRatingBar bar, int keyCode) {
        // onKeyDown must report each arrow press as handled.
        assertTrue(bar.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    @Test
    public void arrowKeysStepTheRatingTowardTheEndOfTheLayoutDirection() {
        HwRatingBar bar = new HwRatingBar(RuntimeEnvironment.getApplication());
        bar.setNumStars(5);
        bar.setStepSize(1f);
        bar.setRating(2f);

        press(bar, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(3f, bar.getRating(), 0f);
        press(bar, KeyEvent.KEYCODE_DPAD_LEFT);
        press(bar, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(1f, bar.getRating(), 0f);

        // Without the RTL support flag on the app, the view resolves its direction to LTR. The
        // measure call then resolves it to RTL, as the next assertion confirms.
        bar.getContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        bar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        bar.measure(0, 0);
        assertEquals(View.LAYOUT_DIRECTION_RTL, bar.getLayoutDirection());
        // Mirrored, left raises the rating from 1 to 2, and two rights lower it to 0.
        press(bar, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(2f, bar.getRating(), 0f);
        press(bar, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(bar, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(0f, bar.getRating(), 0f);
    }

    @Test
    public void theBarIsAsWideAsOneSquareCellPerStar() {
        HwRatingBar bar = new HwRatingBar(RuntimeEnvironment.getApplication());
        bar.setNumStars(4);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // EXACTLY fixes the height at 40, so four stars give a width of 4 × 40 = 160, well within
        // the 1000 limit.
        assertEquals(40, bar.getMeasuredHeight());
        assertEquals(160, bar.getMeasuredWidth());
        // The bar keeps one alpha value per star.
        assertEquals(4, HwRatingBar.getStarAlphas(bar).length);
    }
}
