// Stand-in for the vendor ViewEx (not served as a jar): only what this app calls.
package com.huawei.android.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Vendor view extras. Without the vendor blur, a blurred view keeps its look and gets the rounded
 * outline its corners ask for.
 */
public final class ViewEx {
    private ViewEx() {
    }

    public static void setBlurEnabled(View view, boolean isEnabled) {
        view.setClipToOutline(isEnabled);
    }

    public static void setBlurCornerRadius(View view, int radiusX, int radiusY) {
        int radius = Math.max(radiusX, radiusY);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View target, Outline outline) {
                outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), radius);
            }
        });
    }
}
