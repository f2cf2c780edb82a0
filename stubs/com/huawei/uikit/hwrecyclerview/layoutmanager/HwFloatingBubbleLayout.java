// Stand-in for the uikit HwFloatingBubbleLayout (not served as a jar): only what this app calls.
package com.huawei.uikit.hwrecyclerview.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * One bubble item view; each has its own random factor so bubbles do not shrink in step.
 */
public class HwFloatingBubbleLayout extends FrameLayout {
    private static final float MIN_FACTOR = 0.8f;

    private static final float FACTOR_RANGE = 0.4f;

    private final float mRandomFactor = MIN_FACTOR + new Random().nextFloat() * FACTOR_RANGE;

    public HwFloatingBubbleLayout(Context context) {
        super(context);
    }

    public HwFloatingBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwFloatingBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRandomFactor() {
        return mRandomFactor;
    }
}
