/*
 * Draws the text first and then, while isShowBadge is true, a red circle in the top right corner.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a red dot at its top right corner while isShowBadge is set.
 */
public class BadgeTextView extends TextView {
    private static final float BADGE_RADIUS_DP = 3.0f;

    /**
     * Setting it to true shows the dot at the next redraw; only hideBadge calls invalidate.
     */
    public boolean isShowBadge;

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgePaint.setColor(Color.RED);
    }

    /**
     * Removes the dot.
     */
    public void hideBadge() {
        if (isShowBadge) {
            isShowBadge = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowBadge) {
            // Radius in pixels from the density: at 3.0 it is 9 px, and a centre at (width - 9, 9)
            // makes the circle touch the top and right edges.
            float radius = BADGE_RADIUS_DP * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() - radius, radius, radius, mBadgePaint);
        }
    }
}
