/*
 * Checks where FloatingBubbleCalculator places a new bubble below the last one, and how it blends
 * bubble size by scroll offset.
 */
package com.huawei.uikit.hwrecyclerview.layoutmanager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;

public class FloatingBubbleCalculatorTest {
    @Test
    public void aBubbleAsWideAsTheViewIsPlacedBelowTheLastOne() {
        ApiRequest below = FloatingBubbleCalculator.createBubbleBelow(100, 500, 100,
                Collections.singletonList(new ApiRequest(50, 50, 50)), 10);
        assertEquals(50, below.getX());
        // x stays at the last bubble's 50 and only y moves down.
        assertEquals(160, below.getY());
    }

    @Test
    public void bubblesShrinkToTheMinimumAtTheVisibilityOffset() {
        // 0.65 is halfway between 1 and the 0.3 minimum, reached at half the 0.5 offset; at 0.75,
        // past the offset, the value stays at 0.3.
        assertEquals(0.65f, FloatingBubbleCalculator.blendValue(1f, 0.25f, 0.5f), 1e-6f);
        assertEquals(0.3f, FloatingBubbleCalculator.blendValue(1f, 0.75f, 0.5f), 1e-6f);
    }
}
