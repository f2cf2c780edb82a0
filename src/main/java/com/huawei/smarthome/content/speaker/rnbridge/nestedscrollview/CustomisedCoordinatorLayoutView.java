package com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Coordinator view for React Native: like CustomisedBarLayoutView, it re-measures and lays itself
 * out after every layout request, so a relayout asked by its app bar takes effect.
 */
public class CustomisedCoordinatorLayoutView extends CoordinatorLayout {
    private final Runnable measureRunable = () -> {
        measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    };

    public CustomisedCoordinatorLayoutView(Context context) {
        super(context);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        post(measureRunable);
    }
}
