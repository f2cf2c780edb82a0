package com.huawei.perrier.support.widget.hwanimation;

import android.view.animation.PathInterpolator;

/**
 * Easing along the cubic Bezier curve from (0, 0) to (1, 1) with the two given control points.
 */
public class CubicBezierInterpolator extends PathInterpolator {
    public CubicBezierInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        super(controlX1, controlY1, controlX2, controlY2);
    }
}
