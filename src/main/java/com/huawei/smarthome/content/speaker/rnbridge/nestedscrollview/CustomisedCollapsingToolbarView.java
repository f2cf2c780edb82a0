/*
 * Builds a collapsing toolbar that fills its parent bar on both axes, starts with its scrim hidden
 * and applies system-window insets.
 */
package com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CustomisedCollapsingToolbarView extends CollapsingToolbarLayout {
    /**
     * CustomisedCollapsingToolbarView
     *
     * @param context context
     */
    public CustomisedCollapsingToolbarView(Context context) {
        super(context);
        AppBarLayout.LayoutParams params =
            new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With false as the first argument the scrim is hidden. The second argument animates that
        // change.
        setScrimsShown(false, true);
        setLayoutParams(params);
        setFitsSystemWindows(true);
    }
}
