/*
 * Checks ViewUtils' angle wrapping, the bounding box of a rotated rectangle, rounding of axis
 * intervals to one significant digit, and its nextUp against Math.nextUp.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ViewUtilsTest {
    @Test
    public void anglesWrapIntoZeroTo360AndRotatedBoxesSwapSidesAtNinetyDegrees() {
        // -750 + 3 × 360 = 330 and 725 - 720 = 5, while 360 itself gives 0, so results lie in [0,
        // 360).
        assertEquals(330f, ViewUtils.normalizeAngle(-750f), 0f);
        assertEquals(5f, ViewUtils.normalizeAngle(725f), 0f);
        assertEquals(0f, ViewUtils.normalizeAngle(360f), 0f);
        // At 90° width and height swap; at 45° a 10 × 10 box is 10·cos45° + 10·sin45° ≈ 14.142
        // wide.
        SizeF rotated = ViewUtils.rotatedBounds(10f, 20f, 90f);
        assertEquals(20f, rotated.width, 1e-4f);
        assertEquals(10f, rotated.height, 1e-4f);
        SizeF diagonal = ViewUtils.rotatedBounds(10f, 10f, 45f);
        assertEquals(14.142f, diagonal.width, 1e-3f);
    }

    @Test
    public void axisIntervalsRoundToOneSignificantDigitAndNextUpStepsOneUlpUpwards() {
        // 1234 rounds to 1000 with its sign kept, 0.0456 to 0.05, and 1.5 to 2, so a half rounds
        // away from zero.
        assertEquals(1000f, ViewUtils.roundSignificant(1234), 1e-3f);
        assertEquals(-1000f, ViewUtils.roundSignificant(-1234), 1e-3f);
        assertEquals(0.05f, ViewUtils.roundSignificant(0.0456), 1e-7f);
        assertEquals(2f, ViewUtils.roundSignificant(1.5), 0f);
        // NaN and zero both give 0.
        assertEquals(0f, ViewUtils.roundSignificant(Double.NaN), 0f);
        assertEquals(0f, ViewUtils.roundSignificant(0), 0f);

        assertEquals(Math.nextUp(1.0), ViewUtils.nextUp(1.0), 0.0);
        assertEquals(Math.nextUp(-1.0), ViewUtils.nextUp(-1.0), 0.0);
        // Negative zero steps up to the smallest positive double, and positive infinity stays as
        // it is.
        assertEquals(Double.MIN_VALUE, ViewUtils.nextUp(-0.0), 0.0);
        assertEquals(Double.POSITIVE_INFINITY, ViewUtils.nextUp(Double.POSITIVE_INFINITY), 0.0);
    }
}
