package com.huawei.smarthome.content.speaker.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of the whole view with rounded corners of the given radius in pixels.
 */
public class RoundCornerOutlineProvider extends ViewOutlineProvider {
    private final float mRadius;

    public RoundCornerOutlineProvider(float radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
    }
}
