/*
 * Checks how PageIndicatorLayout builds per-dot rows of {left, right, center} and then picks
 * centers, edges and settled states from them. Most tests start from threeDots, whose init call
 * fills the target and swipe tables from coordinate 0. RTL results are read from those same tables
 * with the flag set.
 */
package com.huawei.uikit.hwdotspageindicator.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PageIndicatorLayoutTest {
    private static final float DELTA = 0.001f;

    /** Three horizontal dots: start 0, strip width 20, stride 4, spacing 6. */
    private static PageIndicatorLayout threeDots(boolean isRtl) {
        PageIndicatorLayout layout = new PageIndicatorLayout();
        layout.setDotCount(3);
        layout.setStripWidth(20f);
        layout.setDotStride(4f);
        layout.setDotSpacing(6);
        layout.setRtl(isRtl);
        // Fills the target and swipe tables that the assertions below read, starting at coordinate
        // 0.
        layout.initSwipeAndTargetCoords(0f);
        return layout;
    }

    @Test
    public void coordinateTablesStepEachDotBySpacingAndStride() {
        PageIndicatorLayout layout = threeDots(false);
        // Each target row spans the strip width 20 and rows step by 14, so dot 1 runs 14..34 with
        // center 24.
        assertArrayEquals(new float[] {0f, 20f, 10f}, layout.getTargetCoords()[0], DELTA);
        assertArrayEquals(new float[] {14f, 34f, 24f}, layout.getTargetCoords()[1], DELTA);
        assertArrayEquals(new float[] {28f, 48f, 38f}, layout.getTargetCoords()[2], DELTA);
        // Swipe column 0 holds the target center, column 1 that center minus 6 and column 2 that
        // center plus 6. Dot 0 keeps 10 in column 2 and the last dot keeps 38 in column 1.
        assertArrayEquals(new float[] {10f, 4f, 10f}, layout.getSwipeCoords()[0], DELTA);
        assertArrayEquals(new float[] {24f, 18f, 30f}, layout.getSwipeCoords()[1], DELTA);
        assertArrayEquals(new float[] {38f, 38f, 44f}, layout.getSwipeCoords()[2], DELTA);

        PageIndicatorLayout vertical = new PageIndicatorLayout();
        vertical.setDotCount(2);
        vertical.setStripHeight(10f);
        vertical.setVerticalSpacing(4f);
        vertical.setStepSpacing(2);
        vertical.initStartAndEndCoords(0f);
        // Here rows step by 6 over a strip height of 10, and the start table shifts centers by 3
        // in the same column pattern.
        assertArrayEquals(new float[] {0f, 10f, 5f}, vertical.getEndCoords()[0], DELTA);
        assertArrayEquals(new float[] {6f, 16f, 11f}, vertical.getEndCoords()[1], DELTA);
        assertArrayEquals(new float[] {5f, 2f, 5f}, vertical.getStartCoords()[0], DELTA);
        assertArrayEquals(new float[] {11f, 11f, 14f}, vertical.getStartCoords()[1], DELTA);
    }

    @Test
    public void centersPickTheColumnBySideOfFocusAndMirrorInRtl() {
        PageIndicatorLayout ltr = threeDots(false);
        // getSwipeCenter(dot, focus) reads column 0 when the dot has focus, column 2 when focus
        // lies before it and column 1 when it lies after. Dot 3 is past the end and gives 0.
        assertEquals(24f, ltr.getSwipeCenter(1, 1), DELTA);
        assertEquals(30f, ltr.getSwipeCenter(1, 0), DELTA);
        assertEquals(18f, ltr.getSwipeCenter(1, 2), DELTA);
        assertEquals(0f, ltr.getSwipeCenter(3, 0), DELTA);

        PageIndicatorLayout rtl = threeDots(true);
        // Dot indices are mirrored: dot 0 reads row 2 (38), and dot 2 with focus on dot 0 reads
        // row 0, column 1 (4).
        assertEquals(38f, rtl.getSwipeCenter(0, 0), DELTA);
        assertEquals(4f, rtl.getSwipeCenter(2, 0), DELTA);
        assertEquals(44f, rtl.getSwipeCenter(0, 2), DELTA);
        // Mirrored, the leading edge of dot 0 is the right end (48) of target row 2 and its
        // trailing edge is that row's left end (28).
        assertEquals(48f, rtl.getLeadingEdge(true, 0), DELTA);
        assertEquals(28f, rtl.getTrailingEdge(true, 0), DELTA);
        assertEquals(14f, ltr.getLeadingEdge(true, 1), DELTA);
        assertEquals(34f, ltr.getTrailingEdge(true, 1), DELTA);
    }

    @Test
    public void settledChecksAllowOnePixelForCentersAndAnEighthForEdges() {
        PageIndicatorLayout layout = threeDots(false);
        // With the swipe table as the start coordinates, the centers for focus 0 count as settled,
        // as the first check shows.
        layout.setStartCoords(layout.getSwipeCoords());
        float[] centers = layout.getSwipeCenters(0);
        assertTrue(layout.isCentersSettled(true, 0, centers));
        centers[0] += 5f;
        assertTrue("the focused dot is not compared", layout.isCentersSettled(true, 0, centers));
        // A 1.5 shift on an unfocused dot exceeds the one-pixel allowance.
        centers[2] += 1.5f;
        assertFalse(layout.isCentersSettled(true, 0, centers));

        // Target row 1 spans 14..34, so each edge may be off by less than 2.5.
        assertTrue(layout.isNearEdges(true, 1, 16f, 32f));
        assertFalse(layout.isNearEdges(true, 1, 16.5f, 34f));
        assertFalse("no end table gives a zero extent", layout.isNearEdges(false, 1, 0f, 0f));
    }
}
