/*
 * Runs once, on the first layout change of the view it is registered on. It measures both views in
 * window coordinates and gives the container a delegate rectangle relative to the container's own
 * origin.
 */
package com.huawei.hiscenario;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Once laid out, enlarges the touch area of a view by the given margins through a touch delegate on its container.
 */
public final class TouchAreaExpander implements View.OnLayoutChangeListener {
    public final View targetView;
    public final View container;
    public final int expandTop;
    public final int expandBottom;
    public final int expandLeft;
    public final int expandRight;

    public TouchAreaExpander(View targetView, View container, int expandTop, int expandBottom, int expandLeft, int expandRight) {
        this.targetView = targetView;
        this.container = container;
        this.expandTop = expandTop;
        this.expandBottom = expandBottom;
        this.expandLeft = expandLeft;
        this.expandRight = expandRight;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself from targetView makes this one-shot; it must be registered on
        // targetView, or the removal has no effect.
        this.targetView.removeOnLayoutChangeListener(this);
        int[] targetLocation = new int[2];
        int[] containerLocation = new int[2];
        this.targetView.getLocationInWindow(targetLocation);
        this.container.getLocationInWindow(containerLocation);
        // Shifts to container coordinates. For example, a 48x48 target at window (120,300), a
        // container at (20,100) and 10 on every side give the rect left 90, top 190, right 158,
        // bottom 258.
        int offsetX = -containerLocation[0];
        int offsetY = -containerLocation[1];
        int targetLeft = targetLocation[0] + offsetX;
        int targetTop = targetLocation[1] + offsetY;
        int targetRight = this.targetView.getWidth() + targetLeft;
        int targetBottom = this.targetView.getHeight() + targetTop;
        Rect rect = new Rect();
        rect.top = targetTop - this.expandTop;
        rect.bottom = targetBottom + this.expandBottom;
        rect.left = targetLeft - this.expandLeft;
        rect.right = targetRight + this.expandRight;
        // A view holds a single TouchDelegate, so this replaces any delegate already set on the
        // container.
        this.container.setTouchDelegate(new TouchDelegate(rect, this.targetView));
    }
}
