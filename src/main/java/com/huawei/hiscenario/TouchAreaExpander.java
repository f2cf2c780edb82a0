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

    public TouchAreaExpander(View view, View view2, int i, int i2, int i3, int i4) {
        this.targetView = view;
        this.container = view2;
        this.expandTop = i;
        this.expandBottom = i2;
        this.expandLeft = i3;
        this.expandRight = i4;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.targetView.removeOnLayoutChangeListener(this);
        int[] iArr = new int[2];
        int[] iArr2 = new int[2];
        this.targetView.getLocationInWindow(iArr);
        this.container.getLocationInWindow(iArr2);
        // Turns window coordinates into container coordinates, e.g. target at (120,300), container
        // at (20,100) gives (100,200).
        int i9 = -iArr2[0];
        int i10 = -iArr2[1];
        int i11 = iArr[0] + i9;
        int i12 = iArr[1] + i10;
        int width = this.targetView.getWidth() + i11;
        int height = this.targetView.getHeight() + i12;
        Rect rect = new Rect();
        rect.top = i12 - this.expandTop;
        rect.bottom = height + this.expandBottom;
        rect.left = i11 - this.expandLeft;
        rect.right = width + this.expandRight;
        // Any earlier touch delegate on the container is replaced.
        this.container.setTouchDelegate(new TouchDelegate(rect, this.targetView));
    }
}
