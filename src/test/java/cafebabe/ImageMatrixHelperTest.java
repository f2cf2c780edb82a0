/*
 * Checks how ImageMatrixHelper turns content bounds into a content rect, limits scale and
 * translation, and applies matrices to a view, all on a 1080 × 600 content area with left, top,
 * right and bottom insets of 20, 10, 40 and 30. Each test starts from chartViewPort and sets scale
 * ranges where it needs them. Results are read back from the matrix values and from the helper's
 * fields. The clamp helper packs one scale and one translation per axis into a Matrix, clamps it
 * against contentRect and returns the nine values.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ImageMatrixHelperTest {
    private static ImageMatrixHelper chartViewPort() {
        ImageMatrixHelper helper = new ImageMatrixHelper();
        helper.contentWidth = 1080f;
        helper.contentHeight = 600f;
        // The last two arguments are insets, not coordinates: right becomes 1080 − 40 = 1040 and
        // bottom becomes 600 − 30 = 570, as the first test asserts.
        helper.setContentBounds(20f, 10f, 40f, 30f);
        return helper;
    }

    private static float[] clamp(ImageMatrixHelper helper, float scaleX, float transX, float scaleY, float transY) {
        Matrix matrix = new Matrix();
        matrix.setValues(new float[] {scaleX, 0f, transX, 0f, scaleY, transY, 0f, 0f, 1f});
        // Clamping changes the matrix in place, which is why the values are read back from the
        // same object; the second test also reads the clamped translation from the helper's
        // transX.
        helper.clampMatrix(matrix, helper.contentRect);
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    @Test
    public void contentBoundsTakeRightAndBottomAsInsetsAndEdgesAllowOnePixelOfSlack() {
        ImageMatrixHelper helper = chartViewPort();
        assertEquals(1040f, helper.contentRect.right, 0f);
        assertEquals(570f, helper.contentRect.bottom, 0f);
        assertEquals(40f, helper.getRightGap(), 0f);
        assertEquals(30f, helper.getBottomGap(), 0f);
        assertEquals(1020f, helper.getContentWidth(), 0f);

        // An edge tolerates less than a pixel of overshoot: 1040.999 still reaches the right edge
        // at 1040 and 19.5 the left edge at 20, while 1042.5 and 18.5 do not.
        assertTrue(helper.isRightReached(1040.999f));
        assertFalse(helper.isRightReached(1042.5f));
        assertTrue(helper.isLeftReached(19.5f));
        assertFalse(helper.isLeftReached(18.5f));
    }

    @Test
    public void scaleRangesFloorAtOneTreatZeroAsUnlimitedAndClampTheMatrix() {
        ImageMatrixHelper helper = chartViewPort();
        // A minimum below 1 is raised to 1, and a maximum of 0 means there is no upper bound.
        helper.setScaleRange(0.5f, 0f);
        assertEquals(1f, helper.minScale, 0f);
        assertEquals(Float.MAX_VALUE, helper.maxScale, 0f);

        helper.setScaleXRange(1f, 3f);
        helper.setScaleRange(1f, 2f);
        // Both scales drop to their maxima, 3 and 2. The expected translations fit X being kept
        // between −1020 × (3 − 1) = −2040 and 0, and Y between 0 and 560 × (2 − 1) = 560, where
        // 1020 and 560 are the content rect's width and height.
        float[] zoomedIn = clamp(helper, 5f, 100f, 4f, 1000f);
        assertEquals(3f, zoomedIn[Matrix.MSCALE_X], 0f);
        assertEquals(0f, zoomedIn[Matrix.MTRANS_X], 0f);
        assertEquals(2f, zoomedIn[Matrix.MSCALE_Y], 0f);
        assertEquals(560f, zoomedIn[Matrix.MTRANS_Y], 0f);

        // X keeps scale 3, so −5000 is pulled back to −2040. Y's scale of 0.5 rises to the minimum
        // of 1, which leaves no room to translate, so −50 becomes 0.
        float[] draggedFar = clamp(helper, 3f, -5000f, 0.5f, -50f);
        assertEquals(-2040f, draggedFar[Matrix.MTRANS_X], 0f);
        assertEquals(1f, draggedFar[Matrix.MSCALE_Y], 0f);
        assertEquals(0f, draggedFar[Matrix.MTRANS_Y], 0f);
        assertEquals(-2040f, helper.transX, 0f);
    }

    @Test
    public void appliedMatrixIsClampedInPlaceAndTranslationBringsThePointToTheContentCorner() {
        ImageMatrixHelper helper = chartViewPort();
        helper.setScaleXRange(1f, 3f);
        int[] invalidations = new int[1];
        View chart = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void invalidate() {
                invalidations[0]++;
            }
        };
        // Reset after construction so that only invalidate calls made by the helper are counted.
        invalidations[0] = 0;

        Matrix zoom = new Matrix();
        zoom.postScale(30f / 7f, 1f);
        // A scale of about 4.29 is cut to the X maximum of 3 on the same matrix object that is
        // returned; with false as the last argument no invalidate is expected.
        assertSame(zoom, helper.applyMatrix(zoom, chart, false));
        float[] values = new float[9];
        zoom.getValues(values);
        assertEquals(3f, values[Matrix.MSCALE_X], 0f);
        assertEquals(0, invalidations[0]);

        // The point (500, 10) is moved onto the content's top-left corner (20, 10), which gives
        // translations of 20 − 500 = −480 and 10 − 10 = 0, followed by one invalidate of the view.
        helper.applyTranslation(new float[] {500f, 10f}, chart);
        helper.matrix.getValues(values);
        assertEquals(-480f, values[Matrix.MTRANS_X], 0f);
        assertEquals(0f, values[Matrix.MTRANS_Y], 0f);
        assertEquals(1, invalidations[0]);

        // 20 − 5000 = −4980 goes past the limit, so the translation stops at −2040, the same bound
        // the clamping test shows.
        helper.applyTranslation(new float[] {5000f, 10f}, chart);
        helper.matrix.getValues(values);
        assertEquals(-2040f, values[Matrix.MTRANS_X], 0f);
    }
}
