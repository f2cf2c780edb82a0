/*
 * Makes the Material app bar re-measure and re-lay itself out at its current size on the next
 * message-loop turn whenever a layout is requested. It also passes each request up to the nearest
 * CustomisedCoordinatorLayoutView ancestor, so the coordinator rearranges its children around the
 * bar.
 */
package com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.appbar.AppBarLayout;

public class CustomisedBarLayoutView extends AppBarLayout {
    /**
     * Builds EXACTLY specs from the current width and height and then lays out at the current
     * bounds, so the size never changes here. A bar that is still 0×0 stays 0×0.
     */
    public final Runnable measureRunable = () -> {
        int width = getWidth();
        int height = getHeight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        measure(widthSpec, heightSpec);
        layout(getLeft(), getTop(), getRight(), getBottom());
    };

    public CustomisedBarLayoutView(Context context) {
        super(context);
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Posted instead of run inline, so the measure happens after the current call returns.
        // Each request posts another copy.
        post(measureRunable);
        ViewParent parent = getParent();
        // Climbs past any other parents and stops at the first coordinator found. If there is
        // none, nothing more is requested.
        while (parent != null) {
            if (parent instanceof CustomisedCoordinatorLayoutView) {
                parent.requestLayout();
                break;
            }
            parent = parent.getParent();
        }
    }
}
