/*
 * Measures a MediaPlaySurfaceView for a given video width and pair of MeasureSpecs and compares
 * the result as "WxH". The free case, 1440x1040 for a 1440 wide video, sets the ratio that the
 * other cases follow. Sizes derived from it are truncated: 1000 * 1040 / 1440 = 722.2 gives 722.
 */
package com.huawei.perrier.ota.base.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MediaPlaySurfaceViewTest {
    private static final int EXACTLY = MeasureSpec.EXACTLY;
    private static final int AT_MOST = MeasureSpec.AT_MOST;
    private static final int UNSPECIFIED = MeasureSpec.UNSPECIFIED;

    /**
     * Only videoWidth is set on the view; the returned string is the measured width and height
     * after one measure pass.
     */
    private static String measure(int videoWidth, int widthMode, int width, int heightMode, int height) {
        MediaPlaySurfaceView view = new MediaPlaySurfaceView(RuntimeEnvironment.getApplication());
        view.videoWidth = videoWidth;
        view.measure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void twoExactSidesShrinkTheSideThatIsTooLongForTheVideoRatio() {
        // A 1000 wide view needs 722 of height, so the height shrinks. With 500 of height only 500
        // * 1440 / 1040 = 692 of width fits, so the width shrinks.
        assertEquals("1000x722", measure(1440, EXACTLY, 1000, EXACTLY, 1000));
        assertEquals("692x500", measure(1440, EXACTLY, 1000, EXACTLY, 500));
    }

    @Test
    public void oneExactSideGivesTheOtherFromTheRatioUnlessItPassesTheLimit() {
        // An exact 1040 width gives 751 high, within the 2000 limit. An exact 1440 width would
        // need 1040 high, which is past 500, so the height is held at the limit and the width
        // stays.
        assertEquals("1040x751", measure(1440, EXACTLY, 1040, AT_MOST, 2000));
        assertEquals("1440x500", measure(1440, EXACTLY, 1440, AT_MOST, 500));
        // An exact 520 height gives a 720 width. An AT_MOST 500 limit caps that width without
        // changing the height.
        assertEquals("720x520", measure(1440, UNSPECIFIED, 0, EXACTLY, 520));
        assertEquals("500x520", measure(1440, AT_MOST, 500, EXACTLY, 520));
    }

    @Test
    public void freeSidesUseTheVideoSizeScaledDownToAWidthLimit() {
        assertEquals("1440x1040", measure(1440, UNSPECIFIED, 0, UNSPECIFIED, 0));
        assertEquals("720x520", measure(1440, AT_MOST, 720, AT_MOST, 2000));
        // Either limit gives 720x520, half the free size.
        assertEquals("720x520", measure(1440, AT_MOST, 2000, AT_MOST, 520));
    }

    @Test
    public void withoutAVideoSizeTheSpecsAreTakenAsTheyAre() {
        // With videoWidth 0 there is no ratio to apply, so the exact specs pass through unchanged.
        assertEquals("300x200", measure(0, EXACTLY, 300, EXACTLY, 200));
    }
}
