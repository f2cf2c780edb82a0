/*
 * Clips an image view's drawing to a rounded rectangle whose corners come from cornerRadii.
 * Callers can change those radii through setCornerRadii, and the next draw uses them.
 */
package com.huawei.hiscenario.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.huawei.hiscenario.ScenarioUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Round Image View.
 *
 */
public class HwRoundImageView extends FixRadioImageView {
    public static final Logger LOG = LoggerFactory.getLogger(HwRoundImageView.class);

    /**
     * Eight values, an x and y radius for each corner in the order Path.addRoundRect reads them:
     * top-left, top-right, bottom-right, bottom-left. The first four give both top corners 12 dp,
     * and the bottom corners stay square.
     */
    public float[] cornerRadii = {ScenarioUtils.dpToPx(12), ScenarioUtils.dpToPx(12), ScenarioUtils.dpToPx(12),
        ScenarioUtils.dpToPx(12), 0, 0, 0, 0};

    public HwRoundImageView(Context context) {
        this(context, null);
    }

    public HwRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Modify rounded baseLine.
     *
     * @param baseLine The baseLine
     * @param sumY     number of leading radius values to replace
     */
    public void setCornerRadii(float baseLine, int sumY) {
        LOG.info("the baseLine is: {}", baseLine);
        // Only the first sumY entries are overwritten, so sumY 4 rounds just the top corners with
        // baseLine and sumY 8 rounds all four. sumY must not exceed 8, the array length, or the
        // loop throws an index exception.
        for (int index = 0; index < sumY; index++) {
            cornerRadii[index] = baseLine;
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        float width = getWidth();
        float height = getHeight();
        // The path is rebuilt from the current width, height and radii on every draw, so size
        // changes and new radii are picked up. Clipping before super.onDraw keeps the image inside
        // the rounded shape.
        path.addRoundRect(new RectF(0, 0, width, height), cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
