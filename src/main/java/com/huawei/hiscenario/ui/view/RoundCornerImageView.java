/*
 * Clips the image to a rounded rectangle the size of the view before drawing it, rounding only the
 * corners picked by the corners bitmask.
 */
package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;

/**
 * Image view clipped to a rectangle with rounded corners of hiscenario_corner_radius.
 */
public class RoundCornerImageView extends HwImageView {
    public static final int TOP_LEFT = 1;
    public static final int TOP_RIGHT = 2;
    public static final int BOTTOM_RIGHT = 4;
    public static final int BOTTOM_LEFT = 8;

    /**
     * Corners to round, as TOP_LEFT | TOP_RIGHT | ...; -1 rounds all four.
     */
    private final int corners;

    private final Path clipPath = new Path();

    private final RectF bounds = new RectF();

    public RoundCornerImageView(Context context) {
        // The short constructors pass -1, which has every bit set, so all four corners are
        // rounded.
        this(context, null, -1);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int corners) {
        super(context, attrs);
        this.corners = corners;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = getResources().getDimension(R.dimen.hiscenario_corner_radius);
        float[] radii = new float[8];
        // The masks follow the order in which addRoundRect reads its radii: top left, top right,
        // bottom right, bottom left, each as an x and y pair. For example, corners 3 (TOP_LEFT |
        // TOP_RIGHT) gives r, r, r, r, 0, 0, 0, 0.
        int[] masks = {TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT};
        for (int i = 0; i < masks.length; i++) {
            float value = (corners & masks[i]) != 0 ? radius : 0;
            radii[i * 2] = value;
            radii[i * 2 + 1] = value;
        }
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image is drawn inside it.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
