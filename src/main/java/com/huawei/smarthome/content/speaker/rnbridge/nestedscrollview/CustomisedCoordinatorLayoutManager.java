/*
 * Registers the coordinator container with React Native as HWCoordinatorLayout and creates
 * CustomisedCoordinatorLayoutView instances. When React Native adds a child that is a
 * NestedScrollView, which includes CustomisedNestedScrollView, the child gets full-size layout
 * params that carry the app bar's scrolling behavior. That behavior places the child below the app
 * bar and moves it as the bar collapses.
 */
package com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.google.android.material.appbar.AppBarLayout;

public class CustomisedCoordinatorLayoutManager extends ViewGroupManager<CustomisedCoordinatorLayoutView> {
    public static final String REACT_CLASS = "HWCoordinatorLayout";

    /**
     * getName
     *
     * @return String
     */
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public CustomisedCoordinatorLayoutView createViewInstance(ThemedReactContext reactContext) {
        return new CustomisedCoordinatorLayoutView(reactContext);
    }

    @Override
    public void addView(CustomisedCoordinatorLayoutView parent, View child, int index) {
        // 为内嵌的NestedScrollView设置ScrollingViewBehavior
        super.addView(parent, child, index);
        // This runs after super.addView, so these params replace whatever params the child was
        // added with. Children of any other type keep their own params.
        if (child instanceof NestedScrollView) {
            CoordinatorLayout.LayoutParams params =
                new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            AppBarLayout.ScrollingViewBehavior scrollingViewBehavior =
                new AppBarLayout.ScrollingViewBehavior();
            params.setBehavior(scrollingViewBehavior);
            child.setLayoutParams(params);
        }
    }
}
